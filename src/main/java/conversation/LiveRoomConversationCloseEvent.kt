package conversation

/**
 * Asks the live-room conversation panel to close.
 */
class LiveRoomConversationCloseEvent
