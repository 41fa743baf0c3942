/*
 * Constants for the audio engine adapter, grouped as nested enums. Enums with a numeric code
 * expose it through value() and, in most cases, a static lookup that compares an int against each
 * constant in turn and returns the one whose value is equal. Those lookups return null when
 * nothing matches, except PitchScoreDifficulty.fromValue, which falls back to kEasiest.
 * AudioPlayerState.parseBy translates the player's KTVPlayerState. Every lookup calls
 * MethodTracer.i on entry and MethodTracer.o before each exit with the same per-method number.
 */
package com.dorvinia.cylavik.rtczego.EngineAdapter;

import com.dorvinia.cylavik.rtczego.VelveRo.player.KTVPlayerState;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Constants of the audio engine adapter (roles, player states, audio settings, error codes),
 * as nested enums.
 */
public class EngineConstant {

    /**
     * Player states as seen by the adapter; parseBy builds them from KTVPlayerState.
     */
    public enum AudioPlayerState {
        kInitial,
        kLoading,
        kPlaying,
        kPaused,
        kStopped,
        kPlayEnded;


        /**
         * Compares the state by reference against five KTVPlayerState constants. Any state not
         * listed, and null, falls through to kStopped without an exception. For example,
         * parseBy(KTVPlayerState.PAUSED) returns kPaused.
         */
        public static AudioPlayerState parseBy(KTVPlayerState state) {
            AudioPlayerState audioPlayerState = kStopped;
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

    /**
     * Codes run from -1 to 3, so a code differs from the constant's ordinal. For example,
     * kAgcUndefined has ordinal 0 but value -1.
     */
    public enum AutoGainType {

        kAgcUndefined(-1),

        kAgcDisable(0),
        /**
         * 自动调节人声增益
         */
        kAgcAdapt(1),

        /**
         * 动态压缩增益
         */
        kAgcDrc(2),
        /**
         * 非限制增益
         */
        kAgcNoLimit(3);

        /**
         * Set once by the constructor from the code written beside each constant.
         */
        private int value;

        AutoGainType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * For example, getSampleRate(2) returns kAgcDrc, while 4 or -2 returns null, so callers
         * must check for null before using the result.
         */
        public static AutoGainType getSampleRate(int sampleRate) {
            // Each branch below calls MethodTracer.o with this same number before returning or
            // throwing. A new branch needs the same call to keep i and o paired.
            MethodTracer.i(82551);
            try {
                if (kAgcUndefined.value == sampleRate) {
                    MethodTracer.o(82551);
                    return kAgcUndefined;
                } else if (kAgcDisable.value == sampleRate) {
                    MethodTracer.o(82551);
                    return kAgcDisable;
                } else if (kAgcAdapt.value == sampleRate) {
                    MethodTracer.o(82551);
                    return kAgcAdapt;
                } else if (kAgcDrc.value == sampleRate) {
                    MethodTracer.o(82551);
                    return kAgcDrc;
                } else if (kAgcNoLimit.value == sampleRate) {
                    MethodTracer.o(82551);
                    return kAgcNoLimit;
                } else {
                    MethodTracer.o(82551);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82551);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    }

    /**
     * For mono and stereo the code equals the channel count; 0 stands for undefined.
     */
    public enum Channels {

        kChannelUnDefined(0),

        kChannelMono(1),

        kChannelStereo(2);

        private int value;

        Channels(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Compares against 0, 1 and 2 in turn. getSampleRate(2) returns kChannelStereo, and 6
         * returns null.
         */
        public static Channels getSampleRate(int sampleRate) {
            MethodTracer.i(82554);
            try {
                if (kChannelUnDefined.value == sampleRate) {
                    MethodTracer.o(82554);
                    return kChannelUnDefined;
                } else if (kChannelMono.value == sampleRate) {
                    MethodTracer.o(82554);
                    return kChannelMono;
                } else if (kChannelStereo.value == sampleRate) {
                    MethodTracer.o(82554);
                    return kChannelStereo;
                } else {
                    MethodTracer.o(82554);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82554);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }

    }

    /**
     * Has no numeric codes; the constants carry only their names and ordinals.
     */
    public enum ClientRole {

        kRoleBroadcast,

        kRoleAudience;

    }

    /**
     * Codes run from -1 to 3, like AutoGainType, and are looked up the same way.
     */
    public enum DenoiserType {

        kAnsUndefined(-1),

        kAnsDisable(0),

        kAnsWebrtc(1),

        kAnsAi(2),

        kAnsMusic(3);

        private int value;

        DenoiserType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * For example, getSampleRate(2) returns kAnsAi, and 5 returns null.
         */
        public static DenoiserType getSampleRate(int sampleRate) {
            MethodTracer.i(82559);
            try {
                if (kAnsUndefined.value == sampleRate) {
                    MethodTracer.o(82559);
                    return kAnsUndefined;
                } else if (kAnsDisable.value == sampleRate) {
                    MethodTracer.o(82559);
                    return kAnsDisable;
                } else if (kAnsWebrtc.value == sampleRate) {
                    MethodTracer.o(82559);
                    return kAnsWebrtc;
                } else if (kAnsAi.value == sampleRate) {
                    MethodTracer.o(82559);
                    return kAnsAi;
                } else if (kAnsMusic.value == sampleRate) {
                    MethodTracer.o(82559);
                    return kAnsMusic;
                } else {
                    MethodTracer.o(82559);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82559);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }

    }

    /**
     * Six codes from -1 to 4, the most of the 3A enums.
     */
    public enum EchoCancellerType {

        kAecUndefined(-1),

        kAecDisable(0),

        kAecAi(1),

        kAecTradition(2),

        kAecLinear(3),

        kAecWebrtc(4);


        private int value;

        EchoCancellerType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Checks the six codes in declaration order. getSampleRate(4) returns kAecWebrtc, and 5
         * returns null.
         */
        public static EchoCancellerType getSampleRate(int sampleRate) {
            MethodTracer.i(82562);
            try {
                if (kAecUndefined.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecUndefined;
                } else if (kAecDisable.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecDisable;
                } else if (kAecAi.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecAi;
                } else if (kAecTradition.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecTradition;
                } else if (kAecLinear.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecLinear;
                } else if (kAecWebrtc.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecWebrtc;
                } else {
                    MethodTracer.o(82562);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82562);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }

    }

    /**
     * Has no static lookup. Turning a number back into a constant means comparing value() across
     * values(). The codes are 0 and 300000 to 310003.
     */
    public enum ErrorCode {

        kOk(0),

        /**
         * roomToken即将过期
         *
         * @value 300000
         */
        kRoomTokenWillExpire(300000),
        /**
         * roomToken相关错误
         *
         * @value 310000
         */
        kRoomTokenError(310000),

        /**
         * 加入room失败
         *
         * @value 310001
         */
        kRoomJoinRoomFailed(310001),

        /**
         * 被踢出房间
         *
         * @value 310002
         */
        kRoomKickOut(310002),

        /**
         * 房间断连
         *
         * @value 310003
         */
        kRoomDisconnect(310003);

        private int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Has no numeric codes; only the name and ordinal identify a role.
     */
    public enum KtvRole {

        /**
         * 观众
         */
        kGuest,

        /**
         * 独唱
         */
        kSoloSinger,

        /**
         * 领唱
         */
        kLeaderSinger,

        /**
         * 从唱
         */
        kChorusSinger
    }

    /**
     * Codes rise by one in declaration order, from kVerbose at 0 to kError at 4.
     */
    public enum LogLevel {
        kVerbose(0),
        /**
         * 调试模式
         */
        kDebug(1),

        /**
         * 简易信息模式
         */
        kInfo(2),
        /**
         * 警告模式
         */
        kWarn(3),
        /**
         * 错误模式
         */
        kError(4);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * For example, getLogLevel(3) returns kWarn, while 5 or -1 returns null.
         */
        public static LogLevel getLogLevel(int logValue) {
            MethodTracer.i(82569);
            try {
                if (kVerbose.value == logValue) {
                    MethodTracer.o(82569);
                    return kVerbose;
                } else if (kDebug.value == logValue) {
                    MethodTracer.o(82569);
                    return kDebug;
                } else if (kInfo.value == logValue) {
                    MethodTracer.o(82569);
                    return kInfo;
                } else if (kWarn.value == logValue) {
                    MethodTracer.o(82569);
                    return kWarn;
                } else if (kError.value == logValue) {
                    MethodTracer.o(82569);
                    return kError;
                } else {
                    MethodTracer.o(82569);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82569);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    }

    public enum PitchScoreDifficulty {

        /**
         * 简单难度 
         */
        kEasiest(0),

        /**
         * 普通难度
         */
        kNormal(1),

        /**
         * 困难难度
         */
        kHardest(2);


        private final int value;

        PitchScoreDifficulty(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Scans values() in declaration order. An unmatched value returns kEasiest instead of
         * null, so fromValue(7) and fromValue(-1) both give kEasiest.
         */
        public static PitchScoreDifficulty fromValue(int value) {
            MethodTracer.i(82572);
            for (PitchScoreDifficulty type : values()) {
                if (type.value == value) {
                    MethodTracer.o(82572);
                    return type;
                }
            }
            MethodTracer.o(82572);
            return kEasiest;
        }
    }

    /**
     * Has value() but no lookup method.
     */
    public enum PitchScoreType {

        /**
         * 最近一句歌词分数 
         */
        kPrevious(0),

        /**
         * 总分
         */
        kTotal(1),

        /**
         * 平均分
         */
        kAverage(2);


        private final int value;

        PitchScoreType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

    }

    public enum ResourceType {
        /**
         * 本地歌曲
         */
        kResourceTypeLocal,

        /**
         * 版权歌曲
         */
        kResourceTypeCopyright;

    }

    /**
     * Only 16000 and 48000 have constants, plus 0 for undefined.
     */
    public enum SampleRate {

        kSampleRateUnDefined(0),

        kSampleRate16kHz(16000),

        kSampleRate48kHz(48000);

        private int value;

        SampleRate(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * A rate without a constant returns null. For example, 44100, the default sampleRate of
         * the mixer's AudioController, gives null here.
         */
        public static SampleRate getSampleRate(int sampleRate) {
            MethodTracer.i(82579);
            try {
                if (kSampleRateUnDefined.value == sampleRate) {
                    MethodTracer.o(82579);
                    return kSampleRateUnDefined;
                } else if (kSampleRate16kHz.value == sampleRate) {
                    MethodTracer.o(82579);
                    return kSampleRate16kHz;
                } else if (kSampleRate48kHz.value == sampleRate) {
                    MethodTracer.o(82579);
                    return kSampleRate48kHz;
                } else {
                    MethodTracer.o(82579);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82579);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }

    }

    /**
     * Has no numeric codes.
     */
    public enum SceneType {

        kEntertainment,

        kCommunication,

        kMedia
    }

    /**
     * Has no numeric codes. Code that relies on ordinal would see changed numbers if constants
     * were reordered or inserted.
     */
    public enum SoundType {
        /**
         * 原声
         */
        kSoundNone,

        /**
         * 默认音效
         */
        kSoundDefault,

        /**
         * KTV
         */
        kSoundKtv,

        /**
         * 演唱会
         */
        kSoundConcert,

        /**
         * 小黄人
         */
        kSoundMinion,

        /**
         * 温暖女声
         */
        kSoundWarmFemale,

        /**
         * 低沉男声
         */
        kSoundDeepMale,

        /**
         * 恶魔
         */
        kSoundDemon,

        /**
         * 低沉暗音
         */
        kSoundDark,

        kSoundFat
    }

    /**
     * The codes are 0, 1 and 10, so they are not contiguous.
     */
    public enum VolumeType {
        /**
         * 麦克风音量
         */
        kInputMic(0),

        /**
         * 播放器音量
         */
        kInputPlayer(1),

        /**
         * 输出到房间声音
         */
        kOutputRoom(10);


        private final int value;

        VolumeType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * For example, getVolumeType(10) returns kOutputRoom, while 2 through 9 return null.
         */
        public static VolumeType getVolumeType(int type) {
            MethodTracer.i(82586);
            try {
                if (kInputMic.value == type) {
                    MethodTracer.o(82586);
                    return kInputMic;
                } else if (kInputPlayer.value == type) {
                    MethodTracer.o(82586);
                    return kInputPlayer;
                } else if (kOutputRoom.value == type) {
                    MethodTracer.o(82586);
                    return kOutputRoom;
                } else {
                    MethodTracer.o(82586);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82586);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    }
}
