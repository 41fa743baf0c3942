package com.dorvinia.cylavik.dore;

/**
 * Receives 16-bit PCM as short arrays: local capture through onLocalAudio, each remote user's
 * audio through onRemoteAudio.
 */
public interface IAudioFrameObserver {

    /**
     * Gets the captured audio frame.
     *
     * @param sampleRate 采样率
     * @param channels
     * @param pcmLength
     * @param pcmData
     */
    void onLocalAudio(int sampleRate, int channels, int pcmLength, short[] pcmData);

    /**
     * Gets the audio frame of a specified remote Client.
     *
     * @param uid           远端用户 id
     * @param sampleRate    采样率
     * @param channelsCount 声道数
     * @param pcmData       音频数据
     */
    void onRemoteAudio(int uid, int sampleRate, int channelsCount, short[] pcmData);
}
