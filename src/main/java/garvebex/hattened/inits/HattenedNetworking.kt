/*
 * Registers four custom payload types and sets up server receivers for the two that travel from
 * client to server. A hat-input payload is always queued on the sending player. On a middle-mouse
 * press it also sends a ConfettiPayload packet to each target in world.method_18456(). A
 * hat-keybind payload moves the stored hat into the class_1268.field_5808 slot and then clears the
 * hat data.
 */
package garvebex.hattened.inits

import garvebex.hattened.misc.HatData
import garvebex.hattened.misc.HattenedHelper
import garvebex.hattened.misc.ServerPlayerEntityMinterface
import garvebex.hattened.misc.UserInput
import garvebex.hattened.networking.ConfettiPayload
import garvebex.hattened.networking.HatInputPayload
import garvebex.hattened.networking.HatKeybindPayload
import garvebex.hattened.networking.SuckItemPayload

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1268
import net.minecraft.class_3419

object HattenedNetworking {
	fun init() {
		// ConfettiPayload and SuckItemPayload go from server to client, and the input payloads go
		// from client to server; each is registered with its codec before any receiver below can
		// handle it.
		PayloadTypeRegistry.playS2C().register(ConfettiPayload.ID, ConfettiPayload.CODEC)
		PayloadTypeRegistry.playS2C().register(SuckItemPayload.ID, SuckItemPayload.CODEC)
		PayloadTypeRegistry.playC2S().register(HatInputPayload.ID, HatInputPayload.CODEC)
		PayloadTypeRegistry.playC2S().register(HatKeybindPayload.ID, HatKeybindPayload.CODEC)

		ServerPlayNetworking.registerGlobalReceiver(HatInputPayload.ID) { payload, context ->
			val player = context.player()
			val world = player.method_51469()
			(player as ServerPlayerEntityMinterface).queueUserInput(payload.input)
			if (payload.input == UserInput.MiddleMousePressed) {
				player.method_23667(class_1268.field_5808, true)
				for (target in world.method_18456())
					// The packet carries 0, the method_19538 position raised by 0.75 on y, and
					// method_5720. A new packet is built for each target.
					world.method_14191(target, false, player.method_23317(), player.method_23318(), player.method_23321(), ServerPlayNetworking.createS2CPacket(ConfettiPayload(0, player.method_19538().method_1031(0.0, 0.75, 0.0), player.method_5720())))
			}
		}

		ServerPlayNetworking.registerGlobalReceiver(HatKeybindPayload.ID) { _, context ->
			val player = context.player()
			val hat = HattenedHelper.getHatData(player)
			// Nothing changes unless the field_5808 stack reports method_7960 and a hat is stored.
			if (player.method_5998(class_1268.field_5808).method_7960() && hat.hasHat) {
				player.method_23667(class_1268.field_5808, true)
				player.method_6122(class_1268.field_5808, hat.toItemStack())
				// The hat data is reset only after toItemStack has been placed, so the hat moves
				// instead of being duplicated.
				HattenedHelper.setHatData(player, HatData(false, listOf()))
				player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), HattenedSounds.HAT_EQUIP, class_3419.field_15248, 1f, 1f)
			}
		}
	}
}
