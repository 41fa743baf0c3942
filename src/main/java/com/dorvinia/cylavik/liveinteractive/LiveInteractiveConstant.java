/*
 * Collects shared values for live interactive audio and video. These are numeric result codes,
 * retry and timeout defaults, event name strings, protocol names, a room id, and enums for music
 * tracks, sound console presets, audio routes, player status, capture sources and AI sound effect
 * results. DeviceRoute and LZAISoundEffectError carry their own int index. Only
 * LZAISoundEffectError maps an int back to a constant.
 */
package com.dorvinia.cylavik.liveinteractive;

public class LiveInteractiveConstant {

    public static final int RESULT_CODE_8006 = 8006;
    public static final int RESULT_CODE_8007 = 8007;
    public static final int DEFAULT_RETRY_TIMES = 10;
    /**
     * This timeout is in seconds, while DEFAULT_TIMEOUT_MS is in milliseconds: 10 seconds here
     * against 1 second there.
     */
    public static final int DEFAULT_TIMEOUT_SECONDS = 10;

    /**
     * Each value is its constant's name with EVENT moved to the front, so AUDIO_PUSH_EVENT holds
     * "EVENT_AUDIO_PUSH".
     */
    public static final String AUDIO_INTERACTIVE_SERVER_EVENT = "EVENT_AUDIO_INTERACTIVE_SERVER";
    public static final String AUDIO_INTERACTIVE_DNS_EVENT = "EVENT_AUDIO_INTERACTIVE_DNS";
    public static final String AUDIO_INTERACTIVE_TCP_EVENT = "EVENT_AUDIO_INTERACTIVE_TCP";
    public static final String AUDIO_INTERACTIVE_FLOW_EVENT = "EVENT_AUDIO_INTERACTIVE_FLOW";

    public static final String VIDEO_RTC_STATUS_EVENT = "EVENT_VIDEO_RTC_STATUS";

    public static final String AUDIO_PUSH_EVENT = "EVENT_AUDIO_PUSH";
    public static final String AUDIO_DEVICE_COMPATIBILITY_EVENT = "EVENT_AUDIO_DEVICE_COMPATIBILITY";

    // code
    public static final int CODE_MINUS_1 = -1;
    /**
     * Each code is named by its value, so a changed value also needs a new name.
     */
    public static final int CODE_MINUS_2 = -2;
    public static final int CODE_MINUS_3 = -3;
    public static final int CODE_MINUS_5 = -5;
    public static final int CODE_MINUS_6 = -6;
    public static final int CODE_4000 = 4000;
    public static final int CODE_8000 = 8000;
    public static final int CODE_8001 = 8001;
    public static final int CODE_8002 = 8002;
    public static final int CODE_8003 = 8003;
    public static final int CODE_8004 = 8004;
    public static final int CODE_8005 = 8005;

    public static final int MAX_LIMIT_ALT = 999999;
    /**
     * Both limits hold the same value.
     */
    public static final int MAX_LIMIT = 999999;

    /**
     * The protocol names are lower-case scheme names with no "://" suffix.
     */
    public static final String PROTOCOL_HTTP = "http";
    public static final String PROTOCOL_WS = "ws";

    public static final int DEFAULT_TIMEOUT_MS = 1000;

    public static final long ROOM_ID_1001 = 1001L;

    public enum MusicTrackType {
        OriginalSinging,
        Accompany,
        unknown
    }

    /**
     * The order of these constants fixes ordinal(), so inserting one in the middle shifts every
     * later ordinal.
     */
    public enum SoundConsoleType {
        SOUND_CONSOLE_NONE,
        SOUND_CONSOLE_DEFAULT, // 默认
        SOUND_CONSOLE_KTV, // KTV
        SOUND_CONSOLE_CONCERT, // 演唱会
        SOUND_CONSOLE_MINION, // 小黄人
        SOUND_CONSOLE_WARM_FEMALE_VOICE, // 暖阳女声
        SOUND_CONSOLE_DEEP_MALE_VOICE, // 厚实男声
        SOUND_CONSOLE_DAMON, // 恶魔
        SOUND_CONSOLE_DARK, // VoiceChangerDark
        SOUND_CONSOLE_FAT, // VoiceChangerFat

    }

    @Deprecated
    public enum DeviceRoute {
        /**
         * The indexes skip 2, 4 and 5 and do not match ordinals, so use getIndex for the route
         * value: HEADSET has ordinal 1 but index 0, and BLUETOOTH_DEVICE has ordinal 4 but index
         * 6.
         */
        AUDIO_ROUTE_UNKNOWN(-1),
        AUDIO_ROUTE_HEADSET(0),
        AUDIO_ROUTE_EARPIECE(1),
        AUDIO_ROUTE_SPEAKERPHONE(3),
        AUDIO_ROUTE_BLUETOOTH_DEVICE(6);

        private final int index;

        private DeviceRoute(int index) {
            this.index = index;
        }

        public int getIndex() {
            return this.index;
        }
    }

    public enum PlayerStatus {
        STATE_IDLE, // 完全空闲状态
        STATE_INTERRUPT, // 数据连接中断
        STATE_NORMAL // 数据正常工作时
    }

    public enum VideoCaptureSource {
        kVideoCaptureSourceNone,
        kVideoCaptureSourceCamera,
        kVideoCaptureSourceShareScreen,
    }

    /**
     * Result of switching an AI voice effect on or off: kNone on success, kLowPerformanceDevice
     * when the device is too slow (the effect still runs). Codes the engine may add later read as
     * kUnknown.
     */
    public enum LZAISoundEffectError {
        /**
         * -1 is this constant's own index and also the fallback of fromInt.
         */
        kUnknown(-1),
        kNone(0),
        kLowPerformanceDevice(1);

        private final int index;

        LZAISoundEffectError(int index) {
            this.index = index;
        }

        public int getIndex() {
            return this.index;
        }

        public static LZAISoundEffectError fromInt(int index) {
            // This is a linear scan over a fresh values() array. Indexes are distinct, so at most
            // one constant matches: 1 returns kLowPerformanceDevice, and 2 finds no match.
            for (LZAISoundEffectError error : values()) {
                if (error.index == index) {
                    return error;
                }
            }
            return kUnknown;
        }
    }
}
