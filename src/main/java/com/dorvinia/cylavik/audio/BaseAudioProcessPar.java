/*
 * Holds an unchangeable pair of a sample rate and a channel count. Each is an enum whose value is
 * the number handed on, and 0 stands for auto in both. The no-argument constructor delegates to
 * the two-argument one with auto for both. toString prints the enum names, not the numbers, for
 * example "BaseAudioProcessPar{sampleRate=rate48000, channels=stereo}".
 */
package com.dorvinia.cylavik.audio;

/**
 * The sample rate and channel count audio is processed at; auto leaves the choice to the engine.
 * The default is auto for both.
 */
public class BaseAudioProcessPar {

    /**
     * Values are in hertz, so rate44100.getValue() returns 44100; auto's 0 is no real rate.
     */
    public enum InteractiveAudioSampleRate {
        auto(0),
        rate8000(8000),
        rate16000(16000),
        rate32000(32000),
        rate44100(44100),
        rate48000(48000);

        private final int value;

        InteractiveAudioSampleRate(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * getValue is the channel count itself: mono gives 1 and stereo gives 2.
     */
    public enum InteractiveAudioChannels {
        auto(0),
        mono(1),
        stereo(2);

        private final int value;

        InteractiveAudioChannels(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final InteractiveAudioSampleRate sampleRate;
    private final InteractiveAudioChannels channels;

    public BaseAudioProcessPar() {
        this(InteractiveAudioSampleRate.auto, InteractiveAudioChannels.auto);
    }

    /**
     * Neither argument is checked, so a null is stored as given and toString prints "null".
     */
    public BaseAudioProcessPar(InteractiveAudioSampleRate sampleRate, InteractiveAudioChannels channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    public InteractiveAudioSampleRate sampleRate() {
        return sampleRate;
    }

    public InteractiveAudioChannels channels() {
        return channels;
    }

    @Override
    public String toString() {
        return "BaseAudioProcessPar{sampleRate=" + sampleRate + ", channels=" + channels + "}";
    }
}
