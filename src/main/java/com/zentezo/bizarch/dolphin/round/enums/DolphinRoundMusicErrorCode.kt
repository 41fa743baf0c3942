package com.zentezo.bizarch.dolphin.round.enums

/** Why the song of a round could not be played. */
enum class DolphinRoundMusicErrorCode {
    UNKNOWN,
    RESOURCE_DOWNLOAD_FAILED,
    AUDIO_DATA_LOAD_FAILED,
    PLAYBACK_FAILED
}
