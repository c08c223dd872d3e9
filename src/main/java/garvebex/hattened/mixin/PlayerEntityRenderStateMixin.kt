/*
 * Adds hat data and pose fields to the player render state. They default to no hat and OnHead
 * until the renderer fills them on each update.
 */
package garvebex.hattened.mixin

import garvebex.hattened.misc.*

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_10055

import org.spongepowered.asm.mixin.Mixin

@Environment(EnvType.CLIENT)
@Mixin(value = [class_10055::class])
open class PlayerEntityRenderStateMixin : class_10055(), HatDataSmuggler {
	override var hat = HatData(false, listOf())
	override var pose = HatPose.OnHead
}
