/*
 * Defines the hat's mesh and draws it. The companion builds a 64×64-textured model with one part
 * named "hat", made of two cuboids. The no-argument constructor bakes that data into a root part,
 * and the hat child is looked up from it by name. `render` draws only that child, using the mod's
 * hat texture and the same render-layer factory that is given to the base model.
 */
package garvebex.hattened.render

import garvebex.hattened.HattenedMain

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1921
import net.minecraft.class_2960
import net.minecraft.class_3879
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_5603
import net.minecraft.class_5606
import net.minecraft.class_5607
import net.minecraft.class_5609
import net.minecraft.class_630

@Environment(EnvType.CLIENT)
class HatModel(root: class_630) : class_3879(root, { texture: class_2960 -> class_1921.method_23576(texture) }) {
    // The name must match the part added in `texturedModelData`, or the lookup fails.
    val hat: class_630 = root.method_32086("hat")

    constructor() : this(texturedModelData.method_32109())

    fun render(matrices: class_4587, provider: class_4597, light: Int) {
        val consumer = provider.getBuffer(class_1921.method_23576(texture))
        this.hat.method_22698(matrices, consumer, light, class_4608.field_21444)
    }

    companion object {
        private val texture: class_2960 = HattenedMain.id("textures/hat.png")

        /**
         * The getter builds fresh model data on every access.
         */
        val texturedModelData: class_5607
            get() {
                val data = class_5609()
                val root = data.method_32111()
                // The 11×2×11 brim spans y -2 to 0 and the 8×8×8 crown spans y -10 to -2, both
                // centred on x -8 and z 8. The brim's UV block covers 11+2 = 13 rows, so the
                // crown's UV starts at v 13.
                root.method_32117("hat", class_5606.method_32108().method_32101(0, 0).method_32097(-13.5f, -2.0f, 2.5f, 11.0f, 2.0f, 11.0f).method_32101(0, 13).method_32097(-12.0f, -10.0f, 4.0f, 8.0f, 8.0f, 8.0f), class_5603.field_27701)
                return class_5607.method_32110(data, 64, 64)
            }
    }
}
