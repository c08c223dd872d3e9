// Stand-in for Mixin's annotation; mixins here are open subclasses of their targets.
package org.spongepowered.asm.mixin

annotation class Mixin(val value: Array<kotlin.reflect.KClass<*>>)
