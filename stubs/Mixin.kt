// Stand-in for Mixin's annotation; a mixin here is an open subclass of its target.
package org.spongepowered.asm.mixin

annotation class Mixin(val value: Array<kotlin.reflect.KClass<*>>)
