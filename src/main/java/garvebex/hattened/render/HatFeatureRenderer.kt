/*
 * Adds the hat to rendered players. If the render state's hat data says a hat is worn, it saves
 * the matrix stack and lets Poser move it into the hat's place for the current pose and context
 * model. It then draws the shared HatModel and restores the stack so later layers are unaffected.
 */
package garvebex.hattened.render

import garvebex.hattened.misc.HatDataSmuggler
import garvebex.hattened.misc.Poser

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_10055
import net.minecraft.class_3883
import net.minecraft.class_3887
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_591

@Environment(EnvType.CLIENT)
class HatFeatureRenderer(context: class_3883<class_10055, class_591>) :
    class_3887<class_10055, class_591>(context) {
    private val hatModel = HatModel()

    override fun method_4199(
        matrices: class_4587,
        vertexConsumers: class_4597,
        light: Int,
        state: class_10055,
        limbAngle: Float,
        limbDistance: Float
    ) {
        // The cast requires every state passed here to implement HatDataSmuggler. Returning before
        // the push means no pop is owed.
        if (!(state as HatDataSmuggler).hat.hasHat) return

        matrices.method_22903()
        Poser.transformHat(
            state.pose,
            matrices,
            method_17165()
        )
        hatModel.render(matrices, vertexConsumers, light)
        matrices.method_22909()
    }
}
