package com.zentezo.bizarch.dolphin.vocalcore.enums

import com.dorvinia.cylavik.audio.BaseAudioPlayerState

/** State of the song player, mirroring the engine's player states. */
enum class DolphinVocalPlayState {
    INITIAL,
    LOADING,
    STOPPED,
    PLAYING,
    PAUSED,
    END;

    companion object {
        /** The state for the engine's player state; null counts as INITIAL. */
        fun fromPlayerStatus(state: BaseAudioPlayerState?): DolphinVocalPlayState = when (state) {
            BaseAudioPlayerState.loading -> LOADING
            BaseAudioPlayerState.stopped -> STOPPED
            BaseAudioPlayerState.playing -> PLAYING
            BaseAudioPlayerState.paused -> PAUSED
            BaseAudioPlayerState.playEnded -> END
            BaseAudioPlayerState.initial, null -> INITIAL
        }
    }
}
