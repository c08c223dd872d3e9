package garvebex.hattened

import dev.kosmx.playerAnim.api.*
import dev.kosmx.playerAnim.api.layered.AnimationStack
import dev.kosmx.playerAnim.core.util.Vec3f
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess
import garvebex.hattened.inits.HattenedSounds
import garvebex.hattened.misc.*
import garvebex.hattened.misc.HattenedHelper.getHatData
import garvebex.hattened.misc.UserInput.*
import garvebex.hattened.networking.*
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.send
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry.Companion.C2S
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry.Companion.S2C
import net.minecraft.*
import kotlin.test.*

class HattenedTest {
	private val player = Host.join()
	private fun wear(vararg counts: Int) = Host.wear(player, counts.toList())
	private fun input(vararg inputs: UserInput) = inputs.forEach { send(HatInputPayload(it)) }.also { Host.tick() }
	private fun counts(cards: List<Card>? = getHatData(player).storage) = cards?.map { it.stack.method_7947() }
	private fun handCounts() = counts(player.method_5998(class_1268.field_5808).method_58694(HattenedMain.CARDS))

	@Test fun wearAndTakeOff() {
		assertEquals(class_1269.field_5812, wear(1, 2))
		assertEquals(class_1269.field_5811, wear())
		send(HatKeybindPayload())
		assertEquals(listOf(1, 2), counts())
		player.method_6122(class_1268.field_5808, class_1799.field_8037)
		send(HatKeybindPayload())
		assertEquals(listOf(1, 2), handCounts())
		assertFalse(getHatData(player).hasHat)
		assertEquals(HattenedSounds.HAT_EQUIP, Host.world.sounds.last())
	}

	@Test fun codecsAndDirtyCards() {
		val at = class_243(1.0, 2.0, 3.0)
		assertEquals(ConfettiPayload(7, at, at), S2C.pass(ConfettiPayload(7, at, at)))
		assertEquals(9, (S2C.pass(SuckItemPayload(4, 9)) as SuckItemPayload).collector)
		assertEquals(HatInputPayload(ScrollDown), C2S.pass(HatInputPayload(ScrollDown)))
		assertIs<HatKeybindPayload>(C2S.pass(HatKeybindPayload()))
		val cards = Host.hat(listOf(3, 1)).method_58694(HattenedMain.CARDS)!!
		val back = HatData.CODEC.decode(HatData.CODEC.encode(HatData(true, cards))).storage
		assertEquals(cards.map { "${it.uuid} ${it.stack}" }, back.map { "${it.uuid} ${it.stack}" })
		assertEquals(back[0].uuid, back[0].apply { markDirty() }.replacement?.uuid)
		assertNull(Card(class_1799.field_8037).apply { markDirty() }.replacement)
	}

	@Test fun searchScrollAndTake() {
		wear(1, 2, 3)
		input(LeftAltPressed, ScrollUp, ScrollDown, ScrollDown, LeftMousePressed)
		assertEquals(listOf(1, 2), counts())
		assertEquals(3, player.method_31548().main[0].method_7947())
		player.method_31548().main.replaceAll { class_1799(Host.stone) }
		input(LeftMousePressed)
		assertEquals(listOf(1, 2), counts())
	}

	@Test fun vacuum() {
		input(LeftAltPressed)
		assertEquals(HatPose.OnHead, HattenedHelper.getPose(player))
		wear()
		listOf(2, 5, 9).forEach { Host.drop(it, it - 4.0) }
		input(LeftAltPressed, RightMousePressed)
		assertEquals(listOf(2, 5), counts())
		assertEquals(2, Host.world.entities.size)
		assertEquals(listOf(2, 5), Host.client.handler.pickups.takeLast(2).map { it.amount })
	}

	@Test fun keysAndMouse() {
		Host.mouse.method_1601(0, 0, 1, 0)
		assertEquals("button 0", Host.mouse.handled.last())
		wear(1, 2)
		class_304.press(342, true)
		Host.tick()
		Host.mouse.method_1598(0, 0.0, 1.0)
		Host.tick()
		class_304.press(342, false)
		Host.key(72)
		assertEquals(listOf(2, 1), handCounts())
	}

	@Test fun renderAndAnimate() {
		val stack = AnimationStack().also { PlayerAnimationAccess.REGISTER_ANIMATION_EVENT.invoker().registerAnimation(player, it) }
		assertFalse(stack.isActive())
		assertEquals(0, Host.render(player).size)
		wear()
		assertEquals(2, Host.render(player).size)
		HattenedHelper.setPose(player, HatPose.SearchingHat)
		assertEquals(Vec3f(-50f, 45f, 0f).scale(0.017453292f), stack.get3DTransform(PartKey.LEFT_ARM, TransformType.ROTATION, 0f, Vec3f(0f, 0f, 0f)))
	}

	@Test fun hudAndTooltip() {
		assertTrue(Host.hud().isEmpty())
		wear(1, 2)
		HattenedHelper.setPose(player, HatPose.SearchingHat)
		repeat(10) { Host.tick() }
		assertEquals(2, Host.hud().count { it.first == HattenedMain.id("textures/card.png") })
		assertEquals(70 to 52, Host.tooltip(Host.hat(listOf(1, 2))))
		assertEquals(0 to 0, Host.tooltip(Host.hat(listOf())))
	}

	@Test fun confetti() {
		input(MiddleMousePressed)
		assertEquals(List(30) { 0.75 }, Host.world.particles.takeLast(30).map { it.second.field_1351 })
	}
}
