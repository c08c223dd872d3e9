// The host's part, over the stand-ins: Fabric Loader starts the mod, and one world holds the client's player, the keys, mouse, frames and HUD.
package garvebex.hattened

import garvebex.hattened.misc.*
import garvebex.hattened.mixin.*
import net.fabricmc.fabric.api.client.rendering.v1.*
import net.minecraft.*

object Host {
	val client = class_310.method_1551()
	val world = class_1937()
	val mouse = MouseMixin()
	private val renderer = PlayerEntityRendererMixin(class_5617.class_5618())
	// Server-side init runs first so HAT and CARDS exist before the client side registers; Host is
	// an object, so this runs once, on first use.
	init { HattenedMain.onInitialize(); HattenedClient.onInitializeClient(); client.field_1687 = world }
	// Each join empties the world's entity list and the card widgets, so a run starts with only
	// this player; recorded particles and sounds are kept.
	fun join() = ServerPlayerEntityMixin(world).also { world.entities.clear(); world.entities += it; client.field_1724 = it; ClientStorage.cards.clear() }
	fun tick() { client.tick(); world.tick() }
	// hat(1, 2) builds a hat stack whose two cards are hat stacks of 1 and 2.
	fun hat(vararg counts: Int) = HatData(true, counts.map { Card(class_1799(HattenedMain.HAT, it)) }).toItemStack()
	// Using the hat moves its cards into the player's hat data and empties the hand.
	fun wear(player: class_1657, hat: class_1799) { player.method_6122(class_1268.field_5808, hat); HattenedMain.HAT.method_7836(world, player, class_1268.field_5808) }
	fun hud() = class_332().also { HudRenderCallback.EVENT.invoker().onHudRender(it, class_9779()) }.drawn.size
	// Fills a render state from the player, renders the features, and sums the vertices over all
	// buffers.
	fun frame(player: class_1657) = class_4597().also { renderer.method_3936(PlayerEntityRenderStateMixin().also { renderer.method_62604(player, it, 0f) }, class_4587(), it, 0) }.buffers.values.sumOf { it.vertices.size }
	fun tooltip(stack: class_1799) = TooltipComponentCallback.EVENT.invoker().getComponent(HattenedMain.HAT.method_32346(stack).get())!!.let { it.method_32664(client.field_1772) to it.method_32661(client.field_1772) }
}

fun main() = with(Host) {
	val player = join()
	// Placed 2 blocks along x, its box spans x 1.7 to 2.3 and meets the player's box grown by 4 (x
	// -4.3 to 4.3), so vacuuming collects it.
	world.entities += class_1542(world, 2.0, 0.0, 0.0, class_1799(HattenedMain.HAT, 3))
	wear(player, hat(1, 2))
	// With cards [1, 2], vacuuming adds the dropped 3, scrolling up makes [2, 3, 1], and the left
	// click takes the selected 2.
	listOf<Pair<String, () -> Unit>>(
		"Left Alt down" to { class_304.press(342, true) },
		"right mouse down" to { mouse.method_1601(0, 1, 1, 0) },
		"right mouse up" to { mouse.method_1601(0, 1, 0, 0) },
		"scroll" to { mouse.method_1598(0, 0.0, 1.0) },
		"left click" to { mouse.method_1601(0, 0, 1, 0) },
		"middle click" to { mouse.method_1601(0, 2, 1, 0) },
		"Left Alt up" to { class_304.press(342, false) },
		"H" to { class_304.press(72, true); class_304.press(72, false) },
	).forEach { (step, act) ->
		act()
		// The client tick sends key changes first, then the world tick lets the player handle its
		// queued inputs, so each step takes effect within one tick.
		tick()
		val inventory = player.method_31548().main.filterNot { it.method_7960() }
		println("$step: ${HattenedHelper.getPose(player)}, cards ${HattenedHelper.getHatData(player).storage.map { it.stack.method_7947() }}, inventory ${inventory.map { it.method_7947() }}, ${world.particles.size} particles, ${client.handler.pickups.size} pickups, HUD drew ${hud()}, hat ${frame(player)} vertices")
	}
	println("Tooltip of the hat in the hand: ${tooltip(player.method_5998(class_1268.field_5808))}")
}
