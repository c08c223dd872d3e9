/*
 * Lets a player render state carry hat data and pose from the player to the hat renderer.
 */
package garvebex.hattened.misc

interface HatDataSmuggler {
	var hat: HatData
	var pose: HatPose
}
