/*
 * Makes the hat item. Using it moves the stack's cards into the player's hat data and empties that
 * hand, but only when no hat is worn yet. Its tooltip data lists the same cards.
 */
package garvebex.hattened.misc

import garvebex.hattened.HattenedMain

import java.util.Optional

import net.minecraft.*

class HatItem(settings: class_1792.class_1793) : class_1792(settings) {
	override fun method_7836(world: class_1937, user: class_1657, hand: class_1268): class_1269 {
		if (HattenedHelper.getHatData(user).hasHat)
			return class_1269.field_5811
		// Only a non-client world changes data; both sides return the same result.
		if (!world.method_8608()) {
			HattenedHelper.setHatData(user, HatData(true, cards(user.method_5998(hand))))
			user.method_6122(hand, class_1799.field_8037)
		}
		return class_1269.field_5812
	}

	override fun method_32346(stack: class_1799): Optional<class_5632> = Optional.of(HatTooltipData(cards(stack)))

	// A stack without the component gives no cards.
	private fun cards(stack: class_1799) = stack.method_58694(HattenedMain.CARDS) ?: listOf()
}
