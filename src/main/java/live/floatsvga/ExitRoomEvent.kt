package live.floatsvga

/**
 * Posted when the current user has been kicked out of the room, so the room (or its mini player)
 * is closed.
 */
class ExitRoomEvent
