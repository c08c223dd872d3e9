/*
 * Tests the mod end to end through Host. It covers the scripted example run, taking a card into a
 * full inventory and then removing the hat while searching, and rendering, animation, HUD and
 * tooltip before and after a hat is worn. Each test starts from a world that holds only a fresh
 * player; start gets this from main, which calls join itself.
 */
package garvebex.hattened

import dev.kosmx.playerAnim.api.*
import dev.kosmx.playerAnim.api.layered.AnimationStack
import dev.kosmx.playerAnim.core.util.Vec3f
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess
import garvebex.hattened.inits.HattenedSounds
import garvebex.hattened.misc.*
import net.minecraft.*
import kotlin.test.*

class HattenedTest {
	private fun handCards(player: class_1657) = player.method_5998(class_1268.field_5808).method_58694(HattenedMain.CARDS)!!

	@Test fun start() = with(Host) {
		main()
		val player = client.field_1724!!
		// The cards are checked on the hand's stack and again after a HatData codec round trip, so
		// saving keeps the counts.
		for (cards in listOf(handCards(player), HatData.CODEC.decode(HatData.CODEC.encode(HatData(true, handCards(player)))).storage))
			// After main, the vacuum added 3 to [1, 2], the scroll made [2, 3, 1], and the click
			// took the 2, leaving [3, 1].
			assertEquals(listOf(3, 1), cards.map { it.stack.method_7947() })
		// The taken card of 2 lands in the first empty slot.
		assertEquals(2, player.method_31548().main[0].method_7947())
		assertEquals(List(30) { 0.75 }, world.particles.map { it.first.field_1351 })
		assertEquals(HattenedSounds.HAT_EQUIP, world.sounds.last())
	}

	@Test fun takeIntoFullInventoryThenTakeOffWhileSearching() = with(Host) {
		val player = join()
		wear(player, hat(1))
		// Every slot holds a hat, so the left click that follows finds no empty slot.
		player.method_31548().main.replaceAll { class_1799(HattenedMain.HAT) }
		val card = HattenedHelper.getHatData(player).storage[0]
		class_304.press(342, true)
		tick()
		mouse.method_1601(0, 0, 1, 0)
		tick()
		class_304.press(72, true)
		class_304.press(72, false)
		class_304.press(342, false)
		tick()
		assertSame(card.replacement, handCards(player).single())
		assertEquals(card.uuid, handCards(player)[0].uuid)
		assertEquals(HatPose.OnHead, HattenedHelper.getPose(player))
	}

	@Test fun renderAnimateHudAndTooltip() = with(Host) {
		val player = join()
		val layer = AnimationStack().also { PlayerAnimationAccess.REGISTER_ANIMATION_EVENT.invoker().registerAnimation(player, it) }.layers.values.single()
		// With no hat worn, the animation layer stays inactive.
		assertFalse(layer.isActive())
		assertEquals(listOf(0, 0, 0 to 0), listOf(frame(player), hud(), tooltip(hat())))
		wear(player, hat(1, 2))
		HattenedHelper.setPose(player, HatPose.SearchingHat)
		tick()
		assertEquals(listOf(2, 6, 70 to 52), listOf(frame(player), hud(), tooltip(hat(1, 2))))
		// 0.017453292 turns degrees into radians, so the left arm is expected at -50 degrees on x
		// and 45 degrees on y.
		assertEquals(Vec3f(-50f, 45f, 0f).scale(0.017453292f), layer.get3DTransform(PartKey.LEFT_ARM, TransformType.ROTATION, 0f, Vec3f(0f, 0f, 0f)))
	}
}
