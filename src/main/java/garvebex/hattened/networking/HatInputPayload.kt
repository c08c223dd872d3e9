/*
 * Network payload sending one UserInput under the "hat_control" id, encoded as an int.
 */
package garvebex.hattened.networking

import com.mojang.serialization.Codec

import garvebex.hattened.HattenedMain
import garvebex.hattened.misc.UserInput

import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9135
import net.minecraft.class_9139

data class HatInputPayload(val input: UserInput): class_8710 {
	/**
	 * Indexes UserInput.values(), so an ordinal outside the enum's range throws, and reordering
	 * UserInput changes what each number means.
	 */
	constructor(ordinal: Int) : this(UserInput.values()[ordinal])
	override fun method_56479(): class_8710.class_9154<HatInputPayload> {
		return ID
	}

	companion object {
		val ID = class_8710.class_9154<HatInputPayload>(HattenedMain.id("hat_control"))
		// The input travels as its ordinal
		val CODEC: class_9139<class_9129, HatInputPayload> = class_9139.method_56434(
			class_9135.method_56368(Codec.INT),
			{ it.input.ordinal },
			{ HatInputPayload(it) }
		)
	}
}
