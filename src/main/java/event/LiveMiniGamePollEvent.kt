package event

/**
 * Posted by the mini game poll task for its room: the land mine game data of liveId is to be
 * loaded again.
 */
class LiveMiniGamePollEvent(val liveId: Long)
