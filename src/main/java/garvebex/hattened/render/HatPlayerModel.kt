/*
 * Animation layer that rotates player body parts while a hat is worn. It is active only when the
 * player's hat data has `hasHat` set. Position and scale transforms pass through unchanged, and
 * rotations come from Poser for the part in the player's current pose.
 */
package garvebex.hattened.render

import dev.kosmx.playerAnim.api.PartKey
import dev.kosmx.playerAnim.api.TransformType
import dev.kosmx.playerAnim.api.layered.IAnimation
import dev.kosmx.playerAnim.core.util.Vec3f

import garvebex.hattened.misc.HattenedHelper
import garvebex.hattened.misc.Poser

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1657

@Environment(EnvType.CLIENT)
class HatPlayerModel(val player: class_1657) : IAnimation {
    /**
     * Nothing is prepared ahead of time; all the work happens per part in `get3DTransform`.
     */
    override fun setupAnim(tickDelta: Float) {}

    override fun isActive(): Boolean {
        return HattenedHelper.getHatData(player).hasHat
    }

    override fun get3DTransform(modelKey: PartKey, type: TransformType, tickDelta: Float, original: Vec3f): Vec3f {
        if (type != TransformType.ROTATION)
            return original
        // Poser works in degrees, the animation expects radians
        return Poser.rotateBody(HattenedHelper.getPose(this.player), modelKey, tickDelta, this.player)?.scale(0.017453292f) ?: original
    }
}
