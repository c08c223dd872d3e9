/*
 * Runs the hat on the server player. Inputs arriving from the client are queued and then applied
 * in arrival order on each tick, after the normal tick. After that, a player wearing a hat in the
 * Vacuuming pose pulls in nearby dropped items. Inputs switch poses. While the player is searching
 * and holds at least one card, scrolling rotates the card list and a left click moves the first
 * card into the inventory.
 */
package garvebex.hattened.mixin

import garvebex.hattened.misc.*
import garvebex.hattened.misc.HatPose.*
import garvebex.hattened.misc.UserInput.*
import garvebex.hattened.networking.SuckItemPayload

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.*

import org.spongepowered.asm.mixin.Mixin

@Mixin(value = [class_3222::class])
open class ServerPlayerEntityMixin(world: class_3218) : class_3222(world), ServerPlayerEntityMinterface {
	private val inputs = ArrayDeque<UserInput>()

	override fun queueUserInput(input: UserInput) = inputs.addLast(input)

	/**
	 * An offered stack always becomes a new last card, with no limit and no merging.
	 */
	override fun proposeItemStack(stack: class_1799) {
		val hat = HattenedHelper.getHatData(this)
		HattenedHelper.setHatData(this, HatData(hat.hasHat, hat.storage + Card(stack)))
	}

	override fun method_5773() {
		super.method_5773()
		while (inputs.isNotEmpty())
			// Pose and storage are read again for each input, so a pose set by one input governs
			// the next input in the same tick.
			handle(inputs.removeFirst(), HattenedHelper.getPose(this), HattenedHelper.getHatData(this).storage)
		// Checked after the inputs, so a RightMousePressed handled this tick already vacuums in
		// the same tick.
		if (HattenedHelper.getHatData(this).hasHat && HattenedHelper.getPose(this) == Vacuuming)
			vacuum()
	}

	private fun handle(input: UserInput, pose: HatPose, storage: List<Card>) {
		when {
			input == LeftAltPressed -> HattenedHelper.setPose(this, SearchingHat)
			input == LeftAltReleased -> HattenedHelper.setPose(this, OnHead)
			input == RightMousePressed && pose == SearchingHat -> HattenedHelper.setPose(this, Vacuuming)
			input == RightMouseReleased && pose == Vacuuming -> HattenedHelper.setPose(this, SearchingHat)
			// Every case below needs SearchingHat and at least one card; otherwise the input is
			// dropped, such as a scroll while OnHead or a click with no cards.
			pose != SearchingHat || storage.isEmpty() -> {}
			// Storage index 0 is the selected card.
			input == ScrollUp -> HattenedHelper.setHatData(this, HatData(true, storage.drop(1) + storage.first()))
			// The inverse of ScrollUp: [a, b, c] becomes [c, a, b], while scrolling up gives [b,
			// c, a].
			input == ScrollDown -> HattenedHelper.setHatData(this, HatData(true, listOf(storage.last()) + storage.dropLast(1)))
			input == LeftMousePressed -> {
				method_31548().method_7394(storage.first().stack)
				storage.first().markDirty()
				// Every card flagged mutated is swapped for its replacement, or left out when that
				// is null.
				HattenedHelper.setHatData(this, HatData(true, storage.mapNotNull { if (it.mutated) it.replacement else it }))
				method_23667(class_1268.field_5808, true)
			}
		}
	}

	/**
	 * Takes every item entity whose box meets this player's box grown by 4 blocks each way. For
	 * each one, it sends every player in the world a suck payload at this position, adds a copy of
	 * the entity's stack as a new card, and removes the entity.
	 */
	private fun vacuum() {
		val world = method_51469()
		for (item in world.method_18467(class_1542::class.java, method_5829().method_1014(4.0))) {
			for (target in world.method_18456())
				world.method_14191(target, false, method_23317(), method_23318(), method_23321(), ServerPlayNetworking.createS2CPacket(SuckItemPayload(item.method_5628(), method_5628())))
			proposeItemStack(item.method_6983().method_7972())
			item.method_31472()
		}
	}
}
