/*
 * Carries a hat stack's cards to the client tooltip callback, which builds a HatTooltipComponent
 * from them.
 */
package garvebex.hattened.misc

import net.minecraft.class_5632

class HatTooltipData(val storage: List<Card>) : class_5632
