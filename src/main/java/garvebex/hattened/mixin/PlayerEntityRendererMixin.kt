/*
 * Adds the hat feature to the player renderer. Each time a render state is updated, it copies the
 * player's hat data and pose into that state, where HatFeatureRenderer can read them.
 */
package garvebex.hattened.mixin

import garvebex.hattened.misc.HatDataSmuggler
import garvebex.hattened.misc.HattenedHelper
import garvebex.hattened.render.HatFeatureRenderer

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.*

import org.spongepowered.asm.mixin.Mixin

@Environment(EnvType.CLIENT)
@Mixin(value = [class_1007::class])
open class PlayerEntityRendererMixin(context: class_5617.class_5618) : class_1007(context) {
	init {
		method_4046(HatFeatureRenderer(this))
	}

	override fun method_62604(player: class_1657, state: class_10055, tickProgress: Float) {
		super.method_62604(player, state, tickProgress)
		(state as HatDataSmuggler).hat = HattenedHelper.getHatData(player)
		state.pose = HattenedHelper.getPose(player)
	}
}
