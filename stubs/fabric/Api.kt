// Stand-in for Fabric Loader's entrypoints and side marker.
package net.fabricmc.api

enum class EnvType { CLIENT }
annotation class Environment(val value: EnvType)
interface ModInitializer { fun onInitialize() }
interface ClientModInitializer { fun onInitializeClient() }
