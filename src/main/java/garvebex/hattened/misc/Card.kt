/*
 * Pairs an item stack with a UUID, and a codec stores both. markDirty marks the card mutated and
 * builds a replacement that shares the same stack and UUID, or null when method_7960 holds.
 */
package garvebex.hattened.misc

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder

import java.util.UUID

import net.minecraft.class_1799
import net.minecraft.class_4844

class Card(val stack: class_1799, var uuid: UUID) {
	var mutated = false
	var replacement: Card? = null

	/**
	 * Gives a new card a random UUID, while decoding keeps the stored UUID.
	 */
	constructor(stack: class_1799) : this(stack, UUID.randomUUID())

	fun markDirty() {
		this.mutated = true
		this.replacement = if (this.stack.method_7960()) null else Card(this.stack, this.uuid)
	}

	companion object {
		val CODEC: Codec<Card> = RecordCodecBuilder.create {
			it.group(
				class_1799.field_24671.fieldOf("stack").forGetter(Card::stack),
				class_4844.field_40825.fieldOf("uuid").forGetter(Card::uuid),
			).apply(it, ::Card)
		}
	}
}
