/*
 * Hat control inputs; declaration order fixes each entry's ordinal on the wire.
 */
package garvebex.hattened.misc

enum class UserInput {
	LeftAltPressed,
	LeftAltReleased,
	LeftMousePressed,
	LeftMouseReleased,
	RightMousePressed,
	RightMouseReleased,
	MiddleMousePressed,
	ScrollUp, ScrollDown
}
