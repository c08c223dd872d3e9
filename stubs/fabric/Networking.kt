// Stand-in for Fabric API's networking: payloads pass through their codecs.
package net.fabricmc.fabric.api.networking.v1

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.*

class PayloadTypeRegistry {
	private val codecs = mutableMapOf<class_8710.class_9154<*>, class_9139<class_9129, class_8710>>()
	fun <T : class_8710> register(id: class_8710.class_9154<T>, codec: class_9139<class_9129, T>) { codecs[id] = codec as class_9139<class_9129, class_8710> }
	fun pass(payload: class_8710) = codecs.getValue(payload.method_56479()).let { codec -> codec.decode(class_9129().also { codec.encode(payload, it) }) }
	companion object { val S2C = PayloadTypeRegistry(); val C2S = PayloadTypeRegistry(); fun playS2C() = S2C; fun playC2S() = C2S }
}

open class PlayNetworking(private val registry: PayloadTypeRegistry) {
	fun interface PlayPayloadHandler<T> { fun receive(payload: T, context: Context) }
	class Context { fun client() = class_310.method_1551(); fun player() = client().field_1724 as class_3222 }
	private val receivers = mutableMapOf<class_8710.class_9154<*>, PlayPayloadHandler<class_8710>>()
	fun <T : class_8710> registerGlobalReceiver(id: class_8710.class_9154<T>, handler: PlayPayloadHandler<T>) = receivers.put(id, handler as PlayPayloadHandler<class_8710>) == null
	/**
	 * Delivery is an immediate in-memory codec round trip on the caller's thread; Fabric API sends
	 * payloads over the connection.
	 */
	fun receive(payload: class_8710) = receivers[payload.method_56479()]?.receive(registry.pass(payload), Context())
}

object ServerPlayNetworking : PlayNetworking(PayloadTypeRegistry.C2S) { fun createS2CPacket(payload: class_8710) = class_2596 { ClientPlayNetworking.receive(payload) } }
