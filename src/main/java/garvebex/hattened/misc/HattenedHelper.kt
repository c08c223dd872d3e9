/*
 * Stores each player's hat data and pose as Fabric attachments on the player. The getters fall
 * back to no hat with no cards, and to OnHead, when nothing is attached. Hat data is saved with
 * its codec and synced to all players. The pose is only synced, not saved, so after a load it
 * reads as OnHead.
 */
package garvebex.hattened.misc

import com.mojang.serialization.Codec

import garvebex.hattened.HattenedMain

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate
import net.minecraft.class_1657
import net.minecraft.class_9135

object HattenedHelper {
	private val HAT = AttachmentRegistry.create<HatData>(HattenedMain.id("hat")) {
		it.persistent(HatData.CODEC).syncWith(class_9135.method_56896(HatData.CODEC), AttachmentSyncPredicate.all())
	}
	private val POSE = AttachmentRegistry.create<HatPose>(HattenedMain.id("pose")) {
		// The pose travels as its ordinal, so reordering HatPose changes what a synced number
		// means; a number outside the entries throws when decoded.
		it.syncWith(class_9135.method_56896(Codec.INT.xmap({ i -> HatPose.entries[i] }, HatPose::ordinal)), AttachmentSyncPredicate.all())
	}

	/**
	 * The fallback is a new empty HatData on each call and is not attached.
	 */
	fun getHatData(player: class_1657): HatData = player.getAttachedOrElse(HAT, HatData(false, listOf()))

	fun setHatData(player: class_1657, data: HatData) = player.setAttached(HAT, data)

	fun getPose(player: class_1657): HatPose = player.getAttachedOrElse(POSE, HatPose.OnHead)

	fun setPose(player: class_1657, pose: HatPose) = player.setAttached(POSE, pose)
}
