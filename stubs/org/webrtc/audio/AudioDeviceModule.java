// Stand-in for the (modified) WebRTC Android SDK's AudioDeviceModule: the audio device the engine is given.
package org.webrtc.audio;

public interface AudioDeviceModule {
    long getNativeAudioDeviceModulePointer();

    void release();

    void setSpeakerMute(boolean mute);

    void setMicrophoneMute(boolean mute);
}
