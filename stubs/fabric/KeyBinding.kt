// Stand-in for Fabric API's key binding registration.
package net.fabricmc.fabric.api.client.keybinding.v1

import net.minecraft.class_304

object KeyBindingHelper { fun registerKeyBinding(key: class_304) = key.also { class_304.ALL += it } }
