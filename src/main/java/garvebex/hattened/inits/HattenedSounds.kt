/*
 * Registers the hat-equip sound when the object first loads; HattenedMain calls the empty init()
 * to trigger that load.
 */
package garvebex.hattened.inits

import garvebex.hattened.HattenedMain

import net.minecraft.*

object HattenedSounds {
	val HAT_EQUIP: class_3414 = HattenedMain.id("hat_equip").let { class_2378.method_10230(class_7923.field_41172, it, class_3414.method_47908(it)) }
	fun init() {}
}
