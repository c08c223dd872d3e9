/*
 * Tooltip section that shows the stored cards in a single row. It reports zero size when storage
 * is empty, so no space is reserved. Otherwise it is 52 pixels tall and 35 pixels wide per card.
 */
package garvebex.hattened.render

import garvebex.hattened.misc.HatTooltipData

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_5684

@Environment(EnvType.CLIENT)
class HatTooltipComponent(val data: HatTooltipData) : class_5684 {
	override fun method_32661(textRenderer: class_327): Int {
		if (this.data.storage.isEmpty())
			return 0
		return 52
	}

	override fun method_32664(textRenderer: class_327): Int {
		if (this.data.storage.isEmpty())
			return 0
		return this.data.storage.size * 35
	}

	override fun method_32666(textRenderer: class_327, x: Int, y: Int, width: Int, height: Int, context: class_332) {
		data.storage.forEachIndexed { index, card ->
			context.method_51448().pushMatrix()
			// Each card is centred 18 pixels into its 35-pixel slot. For example, index 2 lands at
			// x + 88.
			context.method_51448().translate(x + index * 35 + 18.0f, y + 24.0f)
			// Scale 2 without the label keeps each card inside the 52-pixel height.
			CardRenderer.render(context, textRenderer, card, 2.0f, false)
			context.method_51448().popMatrix()
		}
	}
}
