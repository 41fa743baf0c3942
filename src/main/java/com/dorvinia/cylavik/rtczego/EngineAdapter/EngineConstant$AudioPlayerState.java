package com.dorvinia.cylavik.rtczego.EngineAdapter;

import com.dorvinia.cylavik.rtczego.VelveRo.player.KTVPlayerState;

    /**
     * Player lifecycle states. The declaration order matches the 0 to 5 codes listed in the player
     * state callbacks.
     */
    public enum EngineConstant$AudioPlayerState {
        kInitial,
        kLoading,
        kPlaying,
        kPaused,
        kStopped,
        kPlayEnded;


        /**
         * Maps a KTV player state by identity. Null, STOPPED and any other unmatched state all
         * give kStopped.
         */
        public static EngineConstant$AudioPlayerState parseBy(KTVPlayerState state) {
            EngineConstant$AudioPlayerState audioPlayerState = kStopped;
            if (state == KTVPlayerState.INITIAL) {
                audioPlayerState = kInitial;
            } else if (state == KTVPlayerState.LOADING) {
                audioPlayerState = kLoading;
            } else if (state == KTVPlayerState.PLAYING) {
                audioPlayerState = kPlaying;
            } else if (state == KTVPlayerState.PAUSED) {
                audioPlayerState = kPaused;
            } else if (state == KTVPlayerState.PLAY_ENDED) {
                audioPlayerState = kPlayEnded;
            }
            return audioPlayerState;
        }

    }
