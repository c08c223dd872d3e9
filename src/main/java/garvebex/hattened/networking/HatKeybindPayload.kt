/*
 * Network payload with no data under the "hat_keybind" id; its arrival is the whole message.
 */
package garvebex.hattened.networking

import garvebex.hattened.HattenedMain

import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

class HatKeybindPayload: class_8710 {
	override fun method_56479(): class_8710.class_9154<HatKeybindPayload> {
		return ID
	}

	companion object {
		val ID = class_8710.class_9154<HatKeybindPayload>(HattenedMain.id("hat_keybind"))
		/**
		 * The encoder writes nothing and the decoder reads nothing, so each received packet yields
		 * a fresh instance.
		 */
		val CODEC: class_9139<class_9129, HatKeybindPayload> = class_9139.method_56438(
			{ _: HatKeybindPayload, _: class_9129 -> },
			{ _: class_9129 -> HatKeybindPayload() }
		)
	}
}
