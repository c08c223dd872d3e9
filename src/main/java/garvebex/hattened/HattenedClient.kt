/*
 * Wires the client side of the hat. At the end of every client tick it advances ClientStorage,
 * then turns key presses into payloads for the server. Each queued press of the hat key becomes
 * one payload. The search key sends a payload only when its held state changes, with the last
 * state kept in searching between ticks. Two receivers turn server payloads into a burst of 30
 * particles and a packet for the network handler. The HUD, tooltip and animation hooks pass their
 * work to HatGUI, HatTooltipComponent and HatPlayerModel.
 */
package garvebex.hattened

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess

import garvebex.hattened.misc.*
import garvebex.hattened.networking.*
import garvebex.hattened.render.*

import java.util.Random

import net.fabricmc.api.*
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.client.rendering.v1.*
import net.minecraft.*

@Environment(EnvType.CLIENT)
object HattenedClient : ClientModInitializer {
	// Last search-key state sent to the server; comparing against it sends one payload per change
	// rather than one per tick.
	private var searching = false

	override fun onInitializeClient() {
		val hatKey = KeyBindingHelper.registerKeyBinding(class_304("key.hattened.hat", class_3675.class_307.field_1668, 72, "category.hattened"))
		val searchKey = KeyBindingHelper.registerKeyBinding(class_304("key.hattened.search", class_3675.class_307.field_1668, 342, "category.hattened"))

		ClientTickEvents.END_CLIENT_TICK.register { client ->
			ClientStorage.tick(client)
			// A while rather than an if, so every press counted since the last tick is sent: two
			// quick taps give two payloads.
			while (hatKey.method_1436())
				ClientPlayNetworking.send(HatKeybindPayload())
			if (searchKey.method_1434() != searching)
				ClientPlayNetworking.send(HatInputPayload(if (searching) UserInput.LeftAltReleased else UserInput.LeftAltPressed))
			searching = searchKey.method_1434()
		}

		ClientPlayNetworking.registerGlobalReceiver(ConfettiPayload.ID) { payload, context ->
			val random = Random(payload.seed)
			val at = payload.position
			repeat(30) {
				// Each velocity is the payload direction plus Gaussian noise with a standard
				// deviation of 0.1 on each axis.
				val velocity = payload.direction.method_1031(random.nextGaussian() * 0.1, random.nextGaussian() * 0.1, random.nextGaussian() * 0.1)
				// With no world loaded, the ?. drops the burst.
				context.client().field_1687?.method_8406(class_2398.field_11220, at.field_1352, at.field_1351, at.field_1350, velocity.field_1352, velocity.field_1351, velocity.field_1350)
			}
		}

		ClientPlayNetworking.registerGlobalReceiver(SuckItemPayload.ID) { payload, context ->
			context.client().method_1562()?.method_11150(class_2775(payload.item, payload.collector, 1))
		}

		HudRenderCallback.EVENT.register { context, _ -> HatGUI.render(context, ClientStorage.progress) }
		// Returning null for other data leaves it to other listeners.
		TooltipComponentCallback.EVENT.register { data -> if (data is HatTooltipData) HatTooltipComponent(data) else null }
		PlayerAnimationAccess.REGISTER_ANIMATION_EVENT.register { player, stack -> stack.addAnimLayer(1000, HatPlayerModel(player)) }
	}
}
