/*
 * Declares queuing a UserInput and proposing an item stack for implementers.
 */
package garvebex.hattened.misc

import net.minecraft.class_1799

interface ServerPlayerEntityMinterface {
	fun queueUserInput(input: UserInput)
	fun proposeItemStack(stack: class_1799)
}
