// Stand-in for the player-animation library.
package dev.kosmx.playerAnim.api

enum class PartKey { LEFT_ARM, RIGHT_ARM }
enum class TransformType { POSITION, ROTATION, SCALE }
