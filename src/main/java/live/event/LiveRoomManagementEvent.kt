package live.event

/**
 * Posted when the room management entry is chosen from the room info area.
 */
class LiveRoomManagementEvent
