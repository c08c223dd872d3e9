// The start: the host's part around the mod (one world, a server player who is the client's player, input, ticks, a frame).
import garvebex.hattened.*
import garvebex.hattened.misc.*
import garvebex.hattened.mixin.*
import net.fabricmc.fabric.api.client.rendering.v1.*
import net.minecraft.*

object Host {
	val client: class_310 = class_310.method_1551()
	val world = class_3218()
	val mouse = MouseMixin()
	val stone: class_1792

	init {
		HattenedMain.onInitialize()
		HattenedClient.onInitializeClient()
		client.field_1687 = world
		val id = class_2960("minecraft", "stone")
		stone = class_2378.method_10230(class_7923.field_41178, id, class_1792(class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id))))
	}

	fun join() = ServerPlayerEntityMixin(world).also { world.entities.clear(); world.entities += it; client.field_1724 = it; ClientStorage.cards.clear() }
	fun drop(count: Int, x: Double) = world.entities.add(class_1542(world, x, 0.0, 0.0, class_1799(stone, count)))
	fun hat(counts: List<Int>) = HatData(true, counts.map { Card(class_1799(stone, it)) }).toItemStack()
	fun wear(player: class_1657, counts: List<Int>) = player.method_6122(class_1268.field_5808, hat(counts)).let { HattenedMain.HAT.method_7836(world, player, class_1268.field_5808) }
	fun tick() { client.tick(); world.tick() }
	fun key(code: Int) = listOf(true, false).forEach { class_304.press(code, it); tick() }
	fun hud() = class_332().also { HudRenderCallback.EVENT.invoker().onHudRender(it, class_9779()) }.drawn
	fun render(player: class_1657) = class_4597().also { PlayerEntityRendererMixin(class_5617.class_5618()).run { method_3936(PlayerEntityRenderStateMixin().also { method_62604(player, it, 0f) }, class_4587(), it, 0) } }.buffers.values.flatMap { it.vertices }
	fun tooltip(stack: class_1799) = TooltipComponentCallback.EVENT.invoker().getComponent(HattenedMain.HAT.method_32346(stack).get())!!.let { it.method_32664(client.field_1772) to it.method_32661(client.field_1772) }
}

fun main() {
	val player = Host.join()
	Host.drop(3, 1.0)
	Host.drop(1, 2.0)
	for ((step, input) in listOf<Pair<String, () -> Any>>("use the hat" to { Host.wear(player, listOf()) }, "Left Alt down" to { class_304.press(342, true) },
		"right mouse down" to { Host.mouse.method_1601(0, 1, 1, 0) }, "held" to {}, "right mouse up" to { Host.mouse.method_1601(0, 1, 0, 0) },
		"scroll" to { Host.mouse.method_1598(0, 0.0, 1.0) }, "left click" to { Host.mouse.method_1601(0, 0, 1, 0) },
		"middle click" to { Host.mouse.method_1601(0, 2, 1, 0) }, "Left Alt up" to { class_304.press(342, false) }, "H" to { Host.key(72) })) {
		input()
		Host.tick()
		println("$step: pose ${HattenedHelper.getPose(player)}, cards ${HattenedHelper.getHatData(player).storage.map { it.stack }}, hand ${player.method_5998(class_1268.field_5808)}, " +
			"inventory ${player.method_31548().main.filter { !it.method_7960() }}, particles ${Host.world.particles.size}, pickups ${Host.client.handler.pickups.size}")
	}
	println("frame: hat model at ${Host.render(player)}, HUD ${Host.hud()}, tooltip ${Host.tooltip(player.method_5998(class_1268.field_5808))}")
}
