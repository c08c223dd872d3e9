/*
 * Network payload carrying two ints, item and collector, under the "suck_item" id.
 */
package garvebex.hattened.networking

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder

import garvebex.hattened.HattenedMain

import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9135
import net.minecraft.class_9139

/**
 * A plain class, not a data class, so two payloads with equal ints are not equal and print without
 * their values.
 */
class SuckItemPayload(val item: Int, val collector: Int): class_8710 {
	override fun method_56479(): class_8710.class_9154<SuckItemPayload> {
		return ID
	}

	companion object {
		val ID = class_8710.class_9154<SuckItemPayload>(HattenedMain.id("suck_item"))
		/**
		 * The fields are encoded by name as "item" then "collector" and passed to the constructor
		 * in that order.
		 */
		val CODEC: class_9139<class_9129, SuckItemPayload> = class_9135.method_56896(
			RecordCodecBuilder.create { builder: RecordCodecBuilder.Instance<SuckItemPayload> -> builder.group(
				Codec.INT.fieldOf("item").forGetter { it.item },
				Codec.INT.fieldOf("collector").forGetter { it.collector }
			).apply(builder, ::SuckItemPayload) })
	}
}
