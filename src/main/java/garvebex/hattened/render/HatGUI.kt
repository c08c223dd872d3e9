/*
 * Lays out the hand of cards at the bottom centre of the screen from a `progress` value between 0
 * and 1. For each entry of `ClientStorage.orderedCards` it sets the widget's targets, then ticks
 * and renders it in the same pass.
 */
package garvebex.hattened.render

import garvebex.hattened.misc.ClientStorage

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310
import net.minecraft.class_332

import org.joml.Vector2f

import kotlin.math.abs
import kotlin.math.pow

@Environment(EnvType.CLIENT)
object HatGUI {
    @JvmStatic
    fun render(context: class_332, progress: Float) {
        if (ClientStorage.cards.isEmpty())
            return

        // First half of the progress raises the cards, second half fans them out
        val riseProgress = (progress / 0.5f).coerceAtMost(1.0f)
        // Example: progress 0.75 gives rise 1 and spread 0.5.
        val spreadProgress = ((progress - 0.5f) / 0.5f).coerceIn(0.0f, 1.0f)
        val matrices = context.method_51448()
        matrices.pushMatrix()
        val client = class_310.method_1551()
        // This puts the origin at the middle of the bottom edge.
        matrices.translate(client.method_22683().method_4486() / 2.0f, client.method_22683().method_4502().toFloat())
        ClientStorage.orderedCards.forEach { (card, i) ->
            val distance = 75.0f * 0.75.pow(abs(i.toDouble()) - 1.0).toFloat()
            // Cards rise from y 70 to -70 as the rise progress goes from 0 to 1.
            card.targetPosition = Vector2f(spreadProgress * i * distance,-140.0f * riseProgress + 70)
            card.targetAngle = spreadProgress * i * 10.0f
            // The centre card has scale 1, ±1 has 0.75 and ±2 has 0.5625.
            card.targetScale = 0.75.pow(abs(i.toDouble())).toFloat()
            card.tick()
            card.render(context)
        }
        matrices.popMatrix()
    }
}
