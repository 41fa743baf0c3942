package com.zentezo.seal.sud.state;

/**
 * The payloads of the game's state notifications that the app reads (parsed from their JSON by
 * Gson; the fields carry the keys' names).
 */
public class SudGIPMGState {

    /** mg_common_self_headphone: whether the game wants the other players' audio on. */
    public static class MGCommonSelfHeadphone {
        public boolean isOn;
    }

    /** mg_common_self_microphone: whether the game wants the own microphone on. */
    public static class MGCommonSelfMicrophone {
        public boolean isOn;
    }

    /** mg_common_player_ready: the player is ready or no longer ready. */
    public static class MGCommonPlayerReady {
        public boolean isReady;
    }

    /** mg_common_player_playing: the player is in a running round (gameRoundId) or has left it. */
    public static class MGCommonPlayerPlaying {
        public boolean isPlaying;
        public String gameRoundId;
    }

    /** mg_common_player_in: the player joined or left; reason 1 with kickUID when kicked out. */
    public static class MGCommonPlayerIn {
        public boolean isIn;
        public int reason;
        public String kickUID;
    }
}
