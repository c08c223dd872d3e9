// Stand-in for the player-animation library.
package dev.kosmx.playerAnim.core.util

data class Vec3f(val x: Float, val y: Float, val z: Float) { fun scale(f: Float) = Vec3f(x * f, y * f, z * f) }
object MathHelper { fun lerp(delta: Float, start: Float, end: Float) = start + delta * (end - start) }
