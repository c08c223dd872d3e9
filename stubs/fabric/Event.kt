// Stand-in for Fabric API's events.
package net.fabricmc.fabric.api.event

import java.lang.reflect.Proxy

class Event<T>(type: Class<T>) {
	private val listeners = mutableListOf<T>()
	fun register(listener: T) { listeners += listener }
	/**
	 * Every event here returns the first non-null listener result; in Fabric API each event
	 * defines how its listeners combine.
	 */
	private val invoker = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> listeners.map { method.invoke(it, *args) }.firstOrNull { it != null } })
	fun invoker() = invoker
}
