package garvebex.hattened

import dev.kosmx.playerAnim.api.*
import dev.kosmx.playerAnim.api.layered.AnimationStack
import dev.kosmx.playerAnim.core.util.Vec3f
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess
import garvebex.hattened.inits.HattenedSounds
import garvebex.hattened.misc.*
import garvebex.hattened.misc.UserInput.*
import garvebex.hattened.mixin.*
import garvebex.hattened.networking.*
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.send
import net.fabricmc.fabric.api.client.rendering.v1.*
import net.minecraft.*
import kotlin.test.*

class HattenedTest {
	companion object {
		val client = class_310.method_1551()
		val world = class_1937()
		init { HattenedMain.onInitialize(); HattenedClient.onInitializeClient(); client.field_1687 = world }
	}
	private val player = ServerPlayerEntityMixin(world).also { world.entities.clear(); world.entities += it; client.field_1724 = it; ClientStorage.cards.clear() }
	private val mouse = MouseMixin()
	private val hand = class_1268.field_5808
	private fun hat(vararg counts: Int) = HatData(true, counts.map { Card(class_1799(HattenedMain.HAT, it)) }).toItemStack()
	private fun wear(vararg counts: Int) = player.method_6122(hand, hat(*counts)).let { HattenedMain.HAT.method_7836(world, player, hand) }
	private fun tick() { client.tick(); world.tick() }
	private fun input(vararg inputs: UserInput) = inputs.forEach { send(HatInputPayload(it)) }.also { tick() }
	private fun counts(cards: List<Card>? = HattenedHelper.getHatData(player).storage) = cards?.map { it.stack.method_7947() }
	private fun handCounts() = counts(player.method_5998(hand).method_58694(HattenedMain.CARDS))
	private fun hud() = class_332().also { HudRenderCallback.EVENT.invoker().onHudRender(it, class_9779()) }.drawn
	private fun tooltip(stack: class_1799) = TooltipComponentCallback.EVENT.invoker().getComponent(HattenedMain.HAT.method_32346(stack).get())!!.let { it.method_32664(client.field_1772) to it.method_32661(client.field_1772) }

	@Test fun wearAndTakeOff() {
		assertEquals(class_1269.field_5812, wear(1, 2))
		assertEquals(class_1269.field_5811, wear())
		send(HatKeybindPayload())
		assertEquals(listOf(1, 2), counts(HatData.CODEC.decode(HatData.CODEC.encode(HattenedHelper.getHatData(player))).storage))
		player.method_6122(hand, class_1799.field_8037)
		send(HatKeybindPayload())
		assertEquals(listOf(1, 2), handCounts())
		assertFalse(HattenedHelper.getHatData(player).hasHat)
		assertEquals(HattenedSounds.HAT_EQUIP, world.sounds.last())
	}

	@Test fun searchScrollAndTake() {
		wear(1, 2, 3)
		input(LeftAltPressed, ScrollUp, ScrollDown, ScrollDown, LeftMousePressed)
		assertEquals(listOf(1, 2), counts())
		assertEquals(3, player.method_31548().main[0].method_7947())
		player.method_31548().main.replaceAll { class_1799(HattenedMain.HAT) }
		val card = HattenedHelper.getHatData(player).storage[0]
		input(LeftMousePressed)
		assertEquals(card.uuid, HattenedHelper.getHatData(player).storage[0].uuid)
	}

	@Test fun vacuum() {
		input(LeftAltPressed)
		assertEquals(HatPose.OnHead, HattenedHelper.getPose(player))
		wear()
		listOf(2, 5, 9).forEach { world.entities += class_1542(world, it - 4.0, 0.0, 0.0, class_1799(HattenedMain.HAT, it)) }
		input(LeftAltPressed, RightMousePressed)
		assertEquals(listOf(2, 5), counts())
		assertEquals(2, world.entities.size)
		assertEquals(2, client.handler.pickups.size)
	}

	@Test fun keysAndMouse() {
		mouse.method_1601(0, 0, 1, 0)
		assertEquals("button 0", mouse.handled.last())
		wear(1, 2)
		class_304.press(342, true)
		tick()
		mouse.method_1598(0, 0.0, 1.0)
		mouse.method_1601(0, 2, 1, 0)
		assertEquals(List(30) { 0.75 }, world.particles.takeLast(30).map { it.first.field_1351 })
		tick()
		class_304.press(342, false)
		class_304.press(72, true)
		tick()
		class_304.press(72, false)
		assertEquals(listOf(2, 1), handCounts())
	}

	@Test fun renderAndAnimate() {
		val layer = AnimationStack().also { PlayerAnimationAccess.REGISTER_ANIMATION_EVENT.invoker().registerAnimation(player, it) }.layers.values.single()
		val renderer = PlayerEntityRendererMixin(class_5617.class_5618())
		fun render() = class_4597().also { renderer.method_3936(PlayerEntityRenderStateMixin().also { renderer.method_62604(player, it, 0f) }, class_4587(), it, 0) }.buffers
		assertFalse(layer.isActive())
		assertTrue(render().isEmpty())
		wear()
		assertEquals(2, render().values.single().vertices.size)
		HattenedHelper.setPose(player, HatPose.SearchingHat)
		assertEquals(Vec3f(-50f, 45f, 0f).scale(0.017453292f), layer.get3DTransform(PartKey.LEFT_ARM, TransformType.ROTATION, 0f, Vec3f(0f, 0f, 0f)))
	}

	@Test fun hudAndTooltip() {
		assertTrue(hud().isEmpty())
		wear(1, 2)
		HattenedHelper.setPose(player, HatPose.SearchingHat)
		repeat(10) { tick() }
		assertEquals(2, hud().count { it == HattenedMain.id("textures/card.png") })
		assertEquals(70 to 52, tooltip(hat(1, 2)))
		assertEquals(0 to 0, tooltip(hat()))
	}
}
