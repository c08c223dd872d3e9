/*
 * Keeps client-only state for the hat GUI and refreshes it once per client tick. It holds a tick
 * counter, a progress value in 0 to 1, and one card widget for each stored card, matched by UUID.
 */
package garvebex.hattened.misc

import garvebex.hattened.render.CardWidget

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310

import kotlin.math.abs

@Environment(EnvType.CLIENT)
object ClientStorage {
	var ticks = 0
	var progress = 0f
	val cards = mutableListOf<CardWidget>()

	// Farthest first, so the selected card is drawn on top.
	val orderedCards: List<Pair<CardWidget, Int>>
		get() {
			val n = cards.count { !it.removing }
			// With 5 live cards, indices 0, 1 and 2 keep their offsets while 3 and 4 become -2 and
			// -1, so the cards wrap around index 0, which sorts last.
			return cards.map { it to if (it.index <= n / 2) it.index else it.index - n }.sortedByDescending { abs(it.second) }
		}

	fun tick(client: class_310) {
		// This counts up even when there is no player.
		ticks++
		val player = client.field_1724 ?: return
		// Progress moves 0.1 per tick toward 1 only in SearchingHat; Vacuuming counts as not
		// searching, so progress falls then.
		progress = (progress + if (HattenedHelper.getPose(player) == HatPose.SearchingHat) 0.1f else -0.1f).coerceIn(0f, 1f)
		val storage = HattenedHelper.getHatData(player).storage
		val known = cards.associateBy { it.card.uuid }
		// A known UUID keeps its widget and takes the new index, so scrolling moves widgets rather
		// than replacing them.
		storage.forEachIndexed { i, card ->
			known[card.uuid]?.let { it.index = i; it.card = card } ?: cards.add(CardWidget(i, card))
		}
		// Cards gone from storage are only marked; the next line drops them once canRemove()
		// allows.
		cards.forEach { if (storage.none { card -> card.uuid == it.card.uuid }) it.removing = true }
		cards.removeIf { it.canRemove() }
	}
}
