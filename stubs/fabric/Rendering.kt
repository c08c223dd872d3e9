// Stand-in for Fabric API's HUD and tooltip callbacks.
package net.fabricmc.fabric.api.client.rendering.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.*

fun interface HudRenderCallback {
	fun onHudRender(context: class_332, tickCounter: class_9779)
	companion object { val EVENT = Event(HudRenderCallback::class.java) }
}

fun interface TooltipComponentCallback {
	fun getComponent(data: class_5632): class_5684?
	companion object { val EVENT = Event(TooltipComponentCallback::class.java) }
}
