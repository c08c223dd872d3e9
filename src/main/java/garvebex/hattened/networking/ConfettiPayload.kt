/*
 * Network payload carrying a random seed, a position and a direction for confetti, registered
 * under the "confetti" id. CODEC turns a record codec into the stream codec.
 */
package garvebex.hattened.networking

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder

import garvebex.hattened.HattenedMain

import net.minecraft.class_243
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9135
import net.minecraft.class_9139

data class ConfettiPayload(val seed: Long, val position: class_243, val direction: class_243): class_8710 {
	override fun method_56479(): class_8710.class_9154<ConfettiPayload> = ID

	companion object {
		val ID = class_8710.class_9154<ConfettiPayload>(HattenedMain.id("confetti"))
		/**
		 * The seed, position and direction fields are read back in that order and passed to the
		 * constructor, so the group order must match the constructor parameters.
		 */
		val CODEC: class_9139<class_9129, ConfettiPayload> = class_9135.method_56896(
			RecordCodecBuilder.create { builder: RecordCodecBuilder.Instance<ConfettiPayload> -> builder.group(
				Codec.LONG.fieldOf("seed").forGetter { it.seed },
				class_243.field_38277.fieldOf("position").forGetter { it.position },
				class_243.field_38277.fieldOf("direction").forGetter { it.direction }
			).apply(builder, ::ConfettiPayload) })
	}
}
