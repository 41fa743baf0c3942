package live.seating.model

/**
 * Posted when the music personal room switches between singing and chat; receivers read the new
 * state from LiveLanmeBexMusicPersonalDataManager.
 */
class LiveLanmeBexMusicPersonalSingEvent
