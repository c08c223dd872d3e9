/*
 * Registers the mod's content at startup: the sounds, the hat item under its key, the cards
 * component that keeps a list of Card on a stack, and then the networking. HAT and CARDS are
 * lateinit, so reading them before onInitialize has run throws.
 */
package garvebex.hattened

import garvebex.hattened.inits.HattenedNetworking
import garvebex.hattened.inits.HattenedSounds
import garvebex.hattened.misc.Card
import garvebex.hattened.misc.HatItem

import net.fabricmc.api.ModInitializer
import net.minecraft.*

object HattenedMain : ModInitializer {
	lateinit var HAT: HatItem
	lateinit var CARDS: class_9331<List<Card>>

	// Every id of the mod uses the hattened namespace; for example id("hat") prints as
	// hattened:hat.
	fun id(path: String): class_2960 = class_2960.method_60655("hattened", path)

	override fun onInitialize() {
		HattenedSounds.init()
		val hatKey = class_5321.method_29179(class_7924.field_41197, id("hat"))
		HAT = class_2378.method_10230(class_7923.field_41178, id("hat"), HatItem(class_1792.class_1793().method_63686(hatKey).method_7889(1)))
		// The same list codec serves as the component's codec and, wrapped, as its packet codec.
		CARDS = class_2378.method_10230(class_7923.field_49658, id("cards"), class_9331.method_57873<List<Card>>()
			.method_57881(Card.CODEC.listOf()).method_57882(class_9135.method_56896(Card.CODEC.listOf())).method_57880())
		HattenedNetworking.init()
	}
}
