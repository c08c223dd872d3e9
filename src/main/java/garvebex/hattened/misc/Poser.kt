/*
 * Places a hat model and poses the arms for each HatPose on the client. transformHat applies
 * matrix steps to matrices, starting from a part of contextModel except for Vacuuming. rotateBody
 * returns arm angles, or null for parts it leaves alone. Both build time on ClientStorage.ticks,
 * so the sine and cosine terms advance with it.
 */
package garvebex.hattened.misc

import dev.kosmx.playerAnim.api.PartKey
import dev.kosmx.playerAnim.core.util.MathHelper
import dev.kosmx.playerAnim.core.util.Vec3f

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1657
import net.minecraft.class_310
import net.minecraft.class_4587
import net.minecraft.class_591
import net.minecraft.class_7833

import kotlin.math.cos
import kotlin.math.sin

@Environment(EnvType.CLIENT)
object Poser {
	fun transformHat(pose: HatPose, matrices: class_4587, contextModel: class_591) {
		val time = ClientStorage.ticks + class_310.method_1551().method_61966().method_60637(false)
		when (pose) {
			HatPose.OnHead -> {
				contextModel.field_3398.method_22703(matrices)
				matrices.method_46416(0.5f, -0.5f, -0.5f)
			}

			HatPose.SearchingHat -> {
				contextModel.field_27433.method_22703(matrices)
				// These steps compose in order, each acting in the frame left by the previous one,
				// so reordering them moves the hat.
				matrices.method_22907(class_7833.field_40714.rotationDegrees(-90f))
				matrices.method_22907(class_7833.field_40716.rotationDegrees(180f))
				matrices.method_22907(class_7833.field_40714.rotationDegrees(30f))
				matrices.method_22907(class_7833.field_40718.rotationDegrees(-30f))
				matrices.method_22905(0.8f, 0.8f, 0.8f)
				matrices.method_46416(0.65f, -0.15f, -1.4f)
			}

			HatPose.Vacuuming -> {
				// Dividing by 200 keeps the drift within 0.005 units. At time 0 the offset is 0.5,
				// about -0.0027 and -0.8.
				matrices.method_46416(0.5f + sin(time / 5f).toFloat() / 200, -cos(time / 6f + 1f).toFloat() / 200, -0.8f)
				matrices.method_22907(class_7833.field_40714.rotationDegrees(-90f))
			}
		}
	}

	fun rotateBody(pose: HatPose, key: PartKey, tickDelta: Float, player: class_1657): Vec3f? {
		val time = ClientStorage.ticks + tickDelta
		return when (pose) {
			HatPose.OnHead -> null

			HatPose.SearchingHat -> {
				if (key == PartKey.LEFT_ARM) {
					Vec3f(-50f, 45f, 0f)
				} else if (key == PartKey.RIGHT_ARM) {
					if (player.field_6252) {
						// As the player's progress value goes from 0 to 1, pitch moves from -50 to
						// -110 and yaw from -25 to -20.
						Vec3f(MathHelper.lerp(player.method_6055(tickDelta), -50f, -110f), MathHelper.lerp(player.method_6055(tickDelta), -25f, -20f), 0f)
					} else {
						val pitchOffset = sin(time / 3f).toFloat() * 2f
						val yawOffset = cos(time / 2f).toFloat() * 2f
						Vec3f(-50f + pitchOffset, -25f + yawOffset, 0f)
					}
				} else {
					null
				}
			}

			HatPose.Vacuuming -> {
				if (key == PartKey.LEFT_ARM) {
					// Both arms share one wobble, at most 0.5 degrees of pitch and 1 of yaw,
					// around yaws of 10 and -10.
					Vec3f(-50f + sin(time / 5f).toFloat() / 2, 10f + cos(time / 6f + 1f).toFloat(), 0f)
				} else if (key == PartKey.RIGHT_ARM) {
					Vec3f(-50f + sin(time / 5f).toFloat() / 2, -10f + cos(time / 6f + 1f).toFloat(), 0f)
				} else {
					null
				}
			}
		}
	}
}
