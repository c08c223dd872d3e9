// Stand-in for Mojang's serialization library.
package com.mojang.serialization.codecs

import com.mojang.serialization.*

class RecordCodecBuilder<O, F>(private val field: MapCodec<F>, private val getter: (O) -> F) {
	// A missing key decodes as null, so the cast throws; Mojang's library returns an error result.
	fun get(plain: Any?) = field.codec.decode((plain as Map<*, *>)[field.name])

	class Instance<O> {
		fun <A, B> group(a: RecordCodecBuilder<O, A>, b: RecordCodecBuilder<O, B>) = P2(a, b)
		fun <A, B, C> group(a: RecordCodecBuilder<O, A>, b: RecordCodecBuilder<O, B>, c: RecordCodecBuilder<O, C>) = P3(a, b, c)
	}
	class P2<O, A, B>(val a: RecordCodecBuilder<O, A>, val b: RecordCodecBuilder<O, B>) { fun apply(i: Instance<O>, f: (A, B) -> O) = record(a, b) { f(a.get(it), b.get(it)) } }
	class P3<O, A, B, C>(val a: RecordCodecBuilder<O, A>, val b: RecordCodecBuilder<O, B>, val c: RecordCodecBuilder<O, C>) { fun apply(i: Instance<O>, f: (A, B, C) -> O) = record(a, b, c) { f(a.get(it), b.get(it), c.get(it)) } }

	companion object {
		fun <O> create(builder: (Instance<O>) -> Codec<O>) = builder(Instance())
		private fun <O> record(vararg fields: RecordCodecBuilder<O, *>, decode: (Any?) -> O) =
			Codec.of({ o -> fields.associate { (it as RecordCodecBuilder<O, Any?>).run { field.name to field.codec.encode(getter(o)) } } }, decode)
	}
}
