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
	val layers = sortedMapOf<Int, IAnimation>()
	/**
	 * Equal priority overwrites; the library keeps both.
	 */
	fun addAnimLayer(priority: Int, layer: IAnimation) { layers[priority] = layer }
}
