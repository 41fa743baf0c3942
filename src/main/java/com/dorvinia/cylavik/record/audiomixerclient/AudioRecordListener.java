/*
 * Callback set that a recorder reports through. It covers error callbacks for media, file,
 * channel, microphone and storage failures, and volume and dBFS level updates. It also carries raw
 * PCM bytes, completion notices for init, recording, encoding, playback and stop, and encode
 * progress as a float.
 */
package com.dorvinia.cylavik.record.audiomixerclient;

/**
 * 录音操作的返回监听
 */
public interface AudioRecordListener {
    void onOpenMediaError();

    void onInitMediaError();

    void onMusicFileNonExist();

    void onRecordFileLostError();

    void onRecordChannelHasBeenForbidden();

    void onRecordChannelRecordingError();

    void onRecordChannelWhiffMic();

    void onStorageFull();

    void onAddVolumeData(float volume);

    void onAddMicVolume(float volume);

    void onAddMusicVolumeData(float volume);

    void onInitFinish();

    void onRecordResourceFinished();

    void onEncodeFinished();

    void onMusicPlayFinished();

    void onEffectPlayFinished();

    void onControllerStopFinished();

    void onSaveRecordState();

    void onEncodeUpdata(float percent);

    void onUsbMicStatusChanged(boolean isAttach);

    void onVolumeChanged(float dBFS, float micdBFS);

    void onRecordPcmData(byte[] pcmData);

    void onUsbRecording();
}
