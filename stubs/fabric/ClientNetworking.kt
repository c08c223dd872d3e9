// Stand-in for Fabric API's client networking.
package net.fabricmc.fabric.api.client.networking.v1

import net.fabricmc.fabric.api.networking.v1.*
import net.minecraft.class_8710

object ClientPlayNetworking : PlayNetworking(PayloadTypeRegistry.S2C) { fun send(payload: class_8710) = ServerPlayNetworking.receive(payload) }
