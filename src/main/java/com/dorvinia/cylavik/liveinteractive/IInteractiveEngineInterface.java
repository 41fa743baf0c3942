/*
 * Declares the control surface of a live interactive audio and video engine: joining, switching
 * and leaving a channel, muting local and remote streams, music, audio-effect and audio-mixing
 * playback, audio processing toggles, routing, and video view binding. It extends
 * CameraControllerInterface and IInteractiveKTV, so any implementation must also carry their
 * methods. Events travel the other way, through IInteractiveEventHandler and CameraEventHandler
 * objects registered with the add and remove methods at the end. Most operations return an int or
 * boolean result, and the meaning of that result is left to the implementation.
 */
package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;

import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioProcessPar;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.ChannelConfig;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;

import audio.interactive.info.JoinConfig;

public interface IInteractiveEngineInterface extends CameraControllerInterface, IInteractiveKTV {

    public int adjustAudioMixingVolume(int volume);

    public int adjustPlaybackSignalVolume(int volume);

    public int adjustUserPlaybackSignalVolume(long uid, MediaContentType type, int volume);

    public void appResumeForeground();

    public void bindRemoteVideoView(long uid, MediaContentType type, LiveTextureView liveTextureView);

    public LiveTextureView createTextureView(Context context);

    public void debug(String title);

    public int disableVideo();

    public boolean enableAEC(BaseAecType aecType);

    public boolean enableAGC(BaseAgcType agcType);

    public boolean enableANS(BaseAnsType ansType);

    public int enableVideo();

    public int enableVoiceMonitor(boolean enabled);

    public int getAudioMixingCurrentPosition();

    public int getAudioMixingDuration();

    public int getAudioMixingPlayoutVolume();

    public ChannelConfig getChannelStatus();

    public BaseAudioRouterType[] getDeviceRoutes();

    public long getMusicDuration();

    public long getMusicPosition();

    public float getMusicVolume();

    public ScreenCaptureControllerInterface getScreenCapture();

    public int importAudioEffectPath(String audio);

    public int importMusicPath(String path);

    public boolean isAudioEffectPlaying();

    public boolean isMusicPlaying();

    public int joinChannel(String token, String channel, long uid);

    /**
     * Overload of the three-argument join that also carries a JoinConfig. InteractiveEngineCalls
     * mirrors it under the separate name joinChannelWithConfig.
     */
    public int joinChannel(String token, String channel, long uid, JoinConfig joinConfig);

    public int leaveChannel();

    public int muteAllRemoteAudioStream(float value);

    public int muteLocalAudioStream(boolean mute);

    public int muteLocalMedia(MediaType type, MediaContentType contentType, boolean mute);

    public int muteMicRecord(boolean mute);

    /**
     * The remote uid is an int here, while most other uid parameters in this interface are long,
     * so a caller holding a long uid must narrow it.
     */
    public int muteRemoteAudioStream(int uid, boolean mute);

    /**
     * Takes the same parameter list as IInteractiveEventHandler.onLIERecvLyrics, so lyric data can
     * be handed from the engine side to listeners unchanged.
     */
    public void onRecvLyrics(long token, int channel, int uid, int pitch, String name, String describe);

    public int pauseAudioEffectPlay();

    public int pauseAudioMixing();

    public int pauseMusicPlay();

    public int prepareResourceOutsideRoom();

    public int releaseResourceOutsideRoom();

    public int resumeAudioMixing();

    public int sendSyncInfo(byte[] syncInfo);

    public void setAIVCPitchOffset(int offset);

    public void setAIVoice(boolean set, String voiceUrl, String genBeatFileUrl, String requestId);

    public int setAudioMixingPosition(int time);

    public boolean setAudioProcessPar(BaseAudioProcessPar par);

    public void setAudioProfileAgora(int scene, int profile);

    public void setChannelProfileAgora(int activeSpeaker);

    public int setClientRole(BaseRoleType role);

    public void setDebugParam(String param);

    public int setDefaultAudioRoute(int routerType);

    public void setEnableSyncInfo(boolean enable);

    public int setKTVAccompanyMode(LiveInteractiveConstant.MusicTrackType trackType);

    public int setKTVRecordDelay(int delay);

    public int setMicVolume(float volume);

    public int setMonitorVolume(int volume);

    public int setMusicPitch(int pitch);

    public int setMusicPosition(long position);

    public int setMusicVolume(float volume);

    public boolean setScene(BaseSceneType type);

    public int setSoundConsoleType(LiveInteractiveConstant.SoundConsoleType type);

    public int setSpeakerphone(boolean enabled);

    public void setUnavailableIpList(String ipList);

    public int startAudioEffectPlay();

    /**
     * The parameters are passed together in this order (filePath, loopback, cycle, cycleCount,
     * position), and InteractiveEngineCalls.startAudioMixing keeps the same order after its engine
     * argument.
     */
    public int startAudioMixing(String filePath, boolean loopback, boolean cycle, int cycleCount, int position);

    public int startMusicPlay();

    public int stopAudioMixing();

    public int stopMusicPlay();

    public int switchChannel(String channel);

    public int switchCallRouter(int routerType);

    public void unbindRemoteVideoView(LiveTextureView liveTextureView);

    /**
     * Registers a receiver for the events declared in IInteractiveEventHandler; removeEventHandler
     * takes the same instance back out.
     */
    public void addEventHandler(IInteractiveEventHandler handler);

    public void removeEventHandler(IInteractiveEventHandler handler);

    /**
     * Camera events use their own handler type and registration pair. They lack the public
     * modifier, which changes nothing, because interface methods are implicitly public.
     */
    void addCameraEventHandler(CameraEventHandler handler);

    void removeCameraEventHandler(CameraEventHandler handler);
}
