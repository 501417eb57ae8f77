package app.calls.state

/**
 * One choice in the in-call audio route list; id is the CallAudioState route it selects
 * (ROUTE_EARPIECE 1, ROUTE_BLUETOOTH 2, ROUTE_WIRED_HEADSET 4, ROUTE_SPEAKER 8, 5 wired or earpiece).
 */
data class OptionItem(val id: Int)
