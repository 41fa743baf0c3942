/*
 * Event data holding a live id and a new switch state that defaults to false.
 */
package live.seating

data class LiveLanmeBexWaitMicSwitchRefreshEvent(val liveId: Long, val newState: Boolean = false)
