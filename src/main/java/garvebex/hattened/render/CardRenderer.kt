/*
 * Draws one card centred on the current origin of the GUI matrix stack: an optional name label,
 * the card background, and then the card's item stack with its overlay on top. Callers move the
 * origin first (CardWidget and HatTooltipComponent both translate before calling), and `scale`
 * enlarges the card.
 */
package garvebex.hattened.render

import garvebex.hattened.HattenedMain
import garvebex.hattened.misc.Card

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332

@Environment(EnvType.CLIENT)
object CardRenderer {
	fun render(context: class_332, textRenderer: class_327, card: Card, scale: Float, drawText: Boolean) {
		if (drawText) {
			val text = card.stack.method_7964()
			// The label is centred horizontally by shifting it left by half its measured width.
			// Its vertical offset uses `scale.toInt()`, so it drops fractions: scale 4 gives -61,
			// and scale 2.5 is treated as 2.
			context.method_51439(textRenderer, text, -textRenderer.method_27525(text) / 2, -14 * scale.toInt() - 5, -1, true)
		}
		// The outer push and pop keep the card scale from leaking into the caller's transform.
		context.method_51448().pushMatrix()
		context.method_51448().scale(scale)
		context.method_70845(HattenedMain.id("textures/card.png"), -8, -12, 8, 12, 0.0f, 1.0f, 0.0f, 1.0f)
		context.method_51448().pushMatrix()
		// After the 0.6 scale, the -8 offset centres a 16-pixel item on the card.
		context.method_51448().scale(0.6f)
		context.method_51448().translate(-8.0f, -8.0f)
		context.method_51427(card.stack, 0, 0)
		context.method_51431(class_310.method_1551().field_1772, card.stack, 0, 0)
		context.method_51448().popMatrix()
		context.method_51448().popMatrix()
	}
}
