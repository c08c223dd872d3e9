/*
 * Takes over the mouse while the player wears a hat in any pose other than OnHead. Button and
 * scroll events then go to the server as HatInputPayloads and never reach the normal handlers.
 * Otherwise they pass through to super.
 */
package garvebex.hattened.mixin

import garvebex.hattened.misc.*
import garvebex.hattened.misc.HatPose.*
import garvebex.hattened.misc.UserInput.*
import garvebex.hattened.networking.HatInputPayload

import net.fabricmc.api.*
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_310
import net.minecraft.class_312

import org.spongepowered.asm.mixin.Mixin

@Environment(EnvType.CLIENT)
@Mixin(value = [class_312::class])
open class MouseMixin : class_312() {
	/**
	 * == true turns the null result for no player into false.
	 */
	private fun hatInput() = class_310.method_1551().field_1724?.let { HattenedHelper.getHatData(it).hasHat && HattenedHelper.getPose(it) != OnHead } == true

	override fun method_1601(window: Long, button: Int, action: Int, mods: Int) {
		if (!hatInput())
			return super.method_1601(window, button, action, mods)
		// Action 1 is a press; any other action on buttons 0 and 1 counts as a release. On other
		// buttons only a press of button 2 is sent, and every other event is swallowed, neither
		// sent nor passed on.
		val input = when (button) {
			0 -> if (action == 1) LeftMousePressed else LeftMouseReleased
			1 -> if (action == 1) RightMousePressed else RightMouseReleased
			else -> if (button == 2 && action == 1) MiddleMousePressed else return
		}
		ClientPlayNetworking.send(HatInputPayload(input))
	}

	override fun method_1598(window: Long, horizontal: Double, vertical: Double) {
		if (!hatInput())
			return super.method_1598(window, horizontal, vertical)
		// Any vertical value above 0 is ScrollUp, so exactly 0 also sends ScrollDown; the
		// horizontal value is ignored.
		ClientPlayNetworking.send(HatInputPayload(if (vertical > 0) ScrollUp else ScrollDown))
	}
}
