/*
 * Holds the on-screen state of one animated card in the hand. Each `tick` moves position, angle
 * and scale 15% of the remaining way toward targets that HatGUI sets, and `render` draws the card
 * with those eased values. Setting `removing` forces the target scale to zero so the card shrinks
 * away, and `canRemove` reports when it is small enough to discard.
 */
package garvebex.hattened.render

import garvebex.hattened.misc.Card

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_3532

import org.joml.Vector2f

import kotlin.math.PI

@Environment(EnvType.CLIENT)
class CardWidget(var index: Int, var card: Card) {
    private var angle = 0.0f
    /**
     * Starting 75 below the origin makes a new card slide up into its slot.
     */
    private var position = Vector2f(0.0f, 75.0f)
    private var scale = 1.0f
    var removing = false
    var targetAngle = 0.0f
    var targetPosition = Vector2f()
    var targetScale = 1.0f

    fun tick() {
        // JOML's `lerp` updates `position` in place as well as returning it.
        position = position.lerp(targetPosition, LERP_SPEED)
        angle = class_3532.method_16439(LERP_SPEED, angle, targetAngle)
        if (removing)
            targetScale = 0.0f
        scale = class_3532.method_16439(LERP_SPEED, scale, targetScale)
    }
    
    fun render(context: class_332) {
        val textRenderer = class_310.method_1551().field_1772
        context.method_51448().pushMatrix()
        context.method_51448().translate(position.x, position.y)
        context.method_51448().rotate(angle / 180.0f * PI.toFloat())
        context.method_51448().scale(scale)
        CardRenderer.render(context, textRenderer, card, 4.0f, true)
        context.method_51448().popMatrix()
    }

    fun canRemove(): Boolean {
        // Easing never reaches zero exactly, so a threshold is needed. From scale 1, 0.85^18 ≈
        // 0.054 and 0.85^19 ≈ 0.046, so removal takes 19 ticks. HatGUI ticks once per render call.
        return this.scale <= 0.05f && this.removing
    }

    companion object {
        private const val LERP_SPEED = 0.15f
    }
}
