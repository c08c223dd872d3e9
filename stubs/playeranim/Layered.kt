// Stand-in for the player-animation library.
package dev.kosmx.playerAnim.api.layered

import dev.kosmx.playerAnim.api.*
import dev.kosmx.playerAnim.core.util.Vec3f

interface IAnimation {
	fun isActive(): Boolean
	fun setupAnim(tickDelta: Float)
	fun get3DTransform(modelKey: PartKey, type: TransformType, tickDelta: Float, original: Vec3f): Vec3f
}

class AnimationStack {
	private val layers = sortedMapOf<Int, IAnimation>()
	fun addAnimLayer(priority: Int, layer: IAnimation) { layers[priority] = layer }
	fun isActive() = layers.values.any { it.isActive() }
	fun get3DTransform(key: PartKey, type: TransformType, tickDelta: Float, value: Vec3f) = layers.values.filter { it.isActive() }.fold(value) { v, layer -> layer.get3DTransform(key, type, tickDelta, v) }
}
