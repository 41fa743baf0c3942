/*
 * Mutable holder of the encoder's sample rate, channel count and codec parameters. The no-arg
 * constructor gives 48000 Hz stereo with BaseAudioEncoderPar(128000, 1, 0). The three-argument
 * constructor builds a fresh parameter object from the one passed in.
 */
package com.dorvinia.cylavik.audio;

/**
 * 编码相关的一些参数
 */
public class AudioEncoderConfig {
    public int sampleRate; // 采样率
    public int channels; // 声道数
    public BaseAudioEncoderPar encoderPar; //编码参数

    public AudioEncoderConfig() {
        this.sampleRate = 48000;
        this.channels = 2;
        this.encoderPar = new BaseAudioEncoderPar(128000, 1, 0);
    }

    /**
     * Reads three values from audioEncoderPar to build the copy, so a null argument throws
     * NullPointerException. Later changes to the caller's object do not reach this config.
     */
    public AudioEncoderConfig(int sampleRate, int channels, BaseAudioEncoderPar audioEncoderPar) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        // 深拷贝
        this.encoderPar = new BaseAudioEncoderPar(
                audioEncoderPar.Bitrate(),
                audioEncoderPar.opusMode(),
                audioEncoderPar.inBandFec()
        );
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public BaseAudioEncoderPar getEncoderPar() {
        return encoderPar;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    /**
     * Stores the given object itself, unlike the constructor, so changes the caller makes to it
     * afterwards show through getEncoderPar.
     */
    public void setEncoderPar(BaseAudioEncoderPar encoderPar) {
        this.encoderPar = encoderPar;
    }
}
