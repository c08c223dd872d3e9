/*
 * Poses of the hat. Their order matters, because the pose syncs as its ordinal.
 */
package garvebex.hattened.misc

enum class HatPose {
	OnHead,
	SearchingHat,
	Vacuuming
}
