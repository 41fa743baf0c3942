package live.floatsvga

/**
 * Posted to shrink the open live room to its mini state.
 */
class LiveStudioMinRoomEvent
