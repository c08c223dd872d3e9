// Stand-in for Mojang's serialization library: values encode into plain ones.
package com.mojang.serialization

import com.mojang.serialization.codecs.RecordCodecBuilder

interface Codec<A> {
	/**
	 * No DynamicOps or DataResult here: bad input throws instead of giving an error result.
	 */
	fun encode(value: A): Any?
	fun decode(plain: Any?): A
	fun <B> xmap(to: (A) -> B, from: (B) -> A): Codec<B> = of({ encode(from(it)) }, { to(decode(it)) })
	fun listOf(): Codec<List<A>> = of({ it.map(::encode) }, { (it as List<*>).map(::decode) })
	fun fieldOf(name: String) = MapCodec(name, this)

	companion object {
		fun <A> of(encode: (A) -> Any?, decode: (Any?) -> A) = object : Codec<A> { override fun encode(value: A) = encode(value); override fun decode(plain: Any?) = decode(plain) }
		private fun <A> plain(decode: (Any?) -> A) = of<A>({ it }, decode)
		val LONG = plain { (it as Number).toLong() }
		val INT = plain { (it as Number).toInt() }
		val DOUBLE = plain { (it as Number).toDouble() }
		val BOOL = plain { it as Boolean }
		val STRING = plain { it as String }
	}
}

class MapCodec<A>(val name: String, val codec: Codec<A>) { fun <O> forGetter(getter: (O) -> A) = RecordCodecBuilder(this, getter) }
