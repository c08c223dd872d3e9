// Stand-in for the player-animation library.
package dev.kosmx.playerAnim.minecraftApi

import dev.kosmx.playerAnim.api.layered.AnimationStack
import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1657

object PlayerAnimationAccess {
	fun interface AnimationRegister { fun registerAnimation(player: class_1657, stack: AnimationStack) }
	val REGISTER_ANIMATION_EVENT = Event(AnimationRegister::class.java)
}
