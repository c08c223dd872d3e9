/*
 * Describes a player's hat: whether one is worn and the cards inside it, with a codec that saves
 * both fields. toItemStack turns the cards back into a hat stack that holds them in its cards
 * component.
 */
package garvebex.hattened.misc

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder

import garvebex.hattened.HattenedMain

import net.minecraft.class_1799

class HatData(val hasHat: Boolean, val storage: List<Card>) {
	fun toItemStack() = class_1799(HattenedMain.HAT).also { it.method_57379(HattenedMain.CARDS, storage) }

	companion object {
		val CODEC: Codec<HatData> = RecordCodecBuilder.create {
			it.group(
				Codec.BOOL.fieldOf("hasHat").forGetter(HatData::hasHat),
				Card.CODEC.listOf().fieldOf("storage").forGetter(HatData::storage),
			).apply(it, ::HatData)
		}
	}
}
