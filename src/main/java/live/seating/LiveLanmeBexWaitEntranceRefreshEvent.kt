/*
 * Event data holding a live id and an anonymous-state flag that defaults to false.
 */
package live.seating

data class LiveLanmeBexWaitEntranceRefreshEvent(
    val liveId: Long,
    val toRoomAnonymousState: Boolean = false
)
