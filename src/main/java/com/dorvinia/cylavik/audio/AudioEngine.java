/*
 * Base class for audio and RTC engines in which every method is a no-op or returns a fixed value,
 * so a subclass overrides only what it supports and callers can hold any engine through this type.
 * Every int-returning method defaults to -1 or 0. Boolean methods default to true for some
 * setters, such as enableAEC, and to false for others and for the state queries. getDoreVersion
 * defaults to null. The only state is the static isLeaveChannel flag, which is shared by all
 * engine instances and subclasses.
 */
package com.dorvinia.cylavik.audio;

import android.content.Context;

import com.tellato.LiveStateContext;

import java.nio.ByteBuffer;

import org.webrtc.audio.AudioDeviceModule;

/**
 * 音频引擎基类，各接口默认为空实现
 */
public abstract class AudioEngine {
    /** 是否已离开房间 */
    public static boolean isLeaveChannel;

    /**
     * 向engine设置listener
     */
    public void setCallListener(IRtcEngineListener listener) {}

    /**
     * 初始化引擎
     */
    public void initEngine(Context context, boolean enableVideo, boolean audioOutput, String channelProfile,
                           String entrance, long fileID, byte[] encryptionKey, BaseRoleType role, String appId, long ownerId,
                           String extra, int deviceType, int detectMode, long heartBeatTime, boolean isRelease, BaseAgoraAudioProfilePar audioProfile, int sampleRate) {}

    /**
     * Variant of the engines that log in with a vendor id and token: the app key, the channel and
     * uid, and the JSON setup strings (server, extra, device and feature configs) with the
     * report's transaction id and the scene's audio config.
     */
    public void initEngine(Context context, boolean enableVideo, String appKey, String channelProfile,
                           String entrance, long vendorId, byte[] token, BaseRoleType role, String channelId, long uid,
                           String extra, String serverConfig, String extraConfig, long transactionId, AudioConfig audioConfig,
                           String deviceConfig, String featureConfig) {}

    /**
     * Takes an AudioConfig2 and a LiveStateContext on top of the first overload's parameters.
     * Overloads do not forward to one another, so a subclass must override the exact overload its
     * callers use.
     */
    public void initEngine(Context context, AudioConfig2 screenDimens, boolean enableVideo, boolean audioOutput, String channelProfile,
                           String entrance, long fileID, byte[] encryptionKey, BaseRoleType role, String appId, long ownerId,
                           String extra, int deviceType, int detectMode, long heartBeatTime, boolean isRelease, BaseAgoraAudioProfilePar audioProfile, int sampleRate,
                           AudioConfig config, LiveStateContext liveStateContext) {}

    /**
     * Shortest overload, taking an AudioDeviceModule in place of the room and role parameters. On
     * an engine that overrides only another overload, a call to this one does nothing.
     */
    public void initEngine(Context context, AudioConfig2 screenDimens, AudioDeviceModule audioDeviceModule, boolean isPubAudioForMix, LiveStateContext liveStateContext) {}

    public void initLZSoundConsole() {}

    public void releaseLZSoundConsole() {}

    /**
     * 释放引擎
     */
    public void liveEngineRelease() {}

    /**
     * 获取引擎版本号
     * @return
     */
    public String getDoreVersion() {
        // Returns null rather than an empty string, so callers that print or compare the version
        // must check for null when no subclass overrides this.
        return null;
    }

    /**
     * 设置引擎版本号
     * @param engineVersion
     */
    public void setEngineVersion(String engineVersion) {}

    /**
     * 加入房间
     */
    public void joinChannel(String fileID, BaseRoleType role, String encryptionKey, long ownerId, boolean isBrodcaster, AudioConfig config) {}

    /**
     * 离开房间
     */
    public void leaveLiveChannel(int timeout) {}


    /**
     * 刷新token
     * @param token
     */
    public void renewToken(String token) {}

    /**
     * 切换房间
     * @param channel
     * @param token
     * @return
     */
    public int switchChannel(String channel, String token) {
        // Returns 0 without switching anything, so the return value alone does not show whether a
        // subclass handled the call.
        return 0;
    }

    /**
     * 增删单个媒体源
     * @param media
     */
    public void addMediaSource(MediaSource media) {}
    public void removeMediaSource(MediaSource media) {}

    /**
     * 批量增删媒体源
     */
    public void addMutiMediaSource(MediaSource[] media) {}
    /**
     * The array forms are separate hooks. The base class does not loop over the array and forward
     * each element to addMediaSource or removeMediaSource.
     */
    public void removeMutiMediaSource(MediaSource[] media) {}

    public void addRtmpPushStreamUrl(String url, int mediaId, int dimesions, int mediaStream) {}

    /**
     * Object form of the four-argument overload above. Neither delegates to the other, so each
     * must be overridden on its own.
     */
    public void addRtmpPushStreamUrl(RtmpPushConfig rtmpPushConfig) {}

    public void removeRtmpPushStreamUrl() {}

    /**
     * 设置引擎业务场景
     * @param scenario
     */
    public void setScene(BaseSceneType scenario) {}

    public void sendMsgToPeer(String message) {}

    public void debug(String message) {}

    public void setDispatchRespond(String public_str_egret) {}

    public void headsetStatusChanged(boolean egret) {}

    public void setLocalFileMode(boolean enabled) {}

    /**
     * 切换通话路由
     * @param sound_mode
     * @return
     */
    public int switchCallRouter(int sound_mode) {
        // Returns 0 for every sound_mode and changes no route.
        return 0;
    }

    /**
     * setEarMonitor below stores nothing, so this stays false by default even after
     * setEarMonitor(true).
     */
    public boolean isEarMonitoring() {
        return false;
    }

    /**
     * Returns false whatever switchCallRouter was given, because the base class keeps no routing
     * state.
     */
    public boolean isSpeakerMode() {
        return false;
    }

    public void setEarMonitor(boolean isEarMonitoring) {}

    public void setAllRemoteAudioVolume(float getRight) {}

    /**
     * Returns 0.0F. No method in this class feeds it, and setMusicVolume and setVoiceVolume are
     * no-ops.
     */
    public float getSingMusicVolume() {
        return 0.0F;
    }

    public void setStrength(float strength) {}

    public void setConnectMode(boolean connMode, boolean singMode) {}

    // ------------------------------------------------------------------------------
    // 媒体播放器
    // ------------------------------------------------------------------------------

    /**
     * 加载媒体源
     */
    public void mediaPlayerLoad(String filePath, String pcmFormatName, BaseResourceType origin) {}

    public void mediaPlayerLoadMemory(String pcmFormatName, ByteBuffer bytes) {}
    public void mediaPlayerLoadWithScoring(String filePath, ByteBuffer bytes, int offset, String position, String pcmFormatName, PitchScoreDifficulty autoPlay, int mediaId, int startOffsetMs, int endOffsetMs) {}
    /**
     * Returns 0L even after mediaPlayerLoad, because the base class keeps no loaded-media state.
     */
    public long getMusicLength() {
        return 0L;
    }
    /**
     * 停止媒体源
     */
    public void mediaPlayerStop() {}

    public void mediaPlayerPause() {}

    public void mediaPlayerPlay() {}

    public void mediaPlayerResume() {}
    public void mediaPlayerSetPublishVolume(int mediaId) {}
    public void setScreenshotSize(int width, int height) {}

    public void setMonitorVolume(int last) {}

    public void mediaPlayerSetProgressInterval(int position) {}

    public void setQosTestIndex(String index) {}

    public void muteMicRecord(boolean aecm) {}
    public void muteRemoteAllStream(MediaType mediaType, MediaContentType mediaContentType, boolean isMuteAllRemoteStream) {}
    public void muteRemoteStream(long ownerId, MediaType mediaType, MediaContentType mediaContentType, boolean isMuteAllRemoteStream) {}
    public void muteLocalStream(MediaType mediaType, MediaContentType mediaContentType, boolean isMuteAllRemoteStream) {}
    public void muteSocoalLocalVoice(boolean isMuteAllRemoteStream) {}
    public void mediaPlayerSeek(int position) {}
    public void mediaPlayerEnableSoundLevelMonitor(boolean pref_keep_screen_on, int islocal) {}
    public void mediaPlayerSetPlayVolume(int mediaId) {}
    public void mediaPlayerSetAudioTrackPublishIndex(int mediaId) {}
    public void mediaPlayerSetAudioTrackIndex(int mediaId) {}
    public void mediaPlayerEnableRepeat(boolean repeat) {}
    public void mediaPlayerGetInfo() {}

    /**
     * 设置伴音的位置
     * @param timestamp
     * @return
     */
    public int setAudioMixingPosition(int timestamp) {
        // Defaults to -1. The audio-effect, mixing and pitch-score methods below also default to
        // -1, while switchChannel, switchCallRouter, the playback-volume methods and the video
        // toggles default to 0.
        return -1;
    }

    public void setMusicDelaySlices(int timestamp) {}

    public void setSingRoles(boolean accompany) {}
    public void setConnectSingMode(boolean enabled) {}
    public void setMusicStatus(boolean enable) {}

    public void setMusicPosition(long position) {}
    public void setVoiceVolume(float volume) {}

    public void probeStart(String appId, String joinToken, String channelName) {}

    public String probeRequestNode(String address) {
        // Returns an empty string, not null, when no subclass resolves the node.
        return "";
    }

    /**
     * Returns false whatever grade and result are passed.
     */
    public boolean probeUpdate(int qualityGrade, String result) {
        return false;
    }

    public void probeStop() {}

    public void sendSynchroInfo(byte[] message) {}

    public void setVoiceMonitor(boolean enabled) {}

    public void setMusicVolume(float vol) {}

    /**
     * Reports true without applying anything, so true does not show that the mode changed.
     */
    public boolean setBuiltIn3A(BaseAudioModeType musical, boolean selected, boolean b) {
        return true;
    }

    /**
     * Defaults to false, the opposite of setBuiltIn3A just above.
     */
    public boolean setKTVRole(BaseKTVRoleType music) {
        return false;
    }

    public boolean enableAudioVolumeIndication(int interval) {
        return true;
    }
    /**
     * Unlike enableAudioVolumeIndication and the enableAGC, enableANS and enableAEC methods, which
     * report true, enableRecord and enablePlayout default to false.
     */
    public boolean enableRecord(boolean enabled) {
        return false;
    }
    public boolean enablePlayout(boolean enabled) {
        return false;
    }

    /**
     * Reports true and ignores gain. Like enableANS and enableAEC below, it does nothing in the
     * base class.
     */
    public boolean enableAGC(BaseAgcType agcType, float gain) {
        return true;
    }
    public boolean enableANS(BaseAnsType ansType) {
        return true;
    }
    public boolean enableAEC(BaseAecType aecType) {
        return true;
    }
    /**
     * Returns true without writing any dump file, whatever isBegin and dumpLength are.
     */
    public boolean dumpAudioEnable(long ownerId, String filePath, boolean isBegin, int dumpLength, String callID, BaseAudioDumpType dumpAudioType) {
        return true;
    }
    public void setLowLatencyMode(boolean enable) {}

    /**
     * Binding and unbinding a LiveTextureView are no-ops, and the base class keeps no map from
     * owner to view.
     */
    public void bindRemoteVideoView(long ownerId, MediaContentType mediaContentType, LiveTextureView callView) {}
    public void unbindRemoteVideoView(LiveTextureView callView) {}
    /**
     * Separate from setCallListener even though both take an IRtcEngineListener. The base class
     * stores neither listener, so a subclass that uses listeners must override whichever one its
     * callers call.
     */
    public void setEngineListener(IRtcEngineListener engineListener) {}

    public void setMusicPitchOpen(boolean isOpen) {}

    public void setMusicPitch(int mode) {}

    public void setMusicDecoder(String decode) {}

    public void setSingEffectDecoder(String seekTime) {}
    public void setSingEffectOn(boolean open) {}

    /**
     * This method and the four effect methods after it default to -1, including the duration and
     * position getters. A caller must therefore treat -1 apart from a real time value.
     */
    public int pauseAudioEffectPlaying() {
        return -1;
    }
    public int stopAudioEffectPlaying() {
        return -1;
    }
    public int getAudioEffectDuration() {
        return -1;
    }
    public int getAudioEffectCurrentPosition() {
        return -1;
    }
    public int resumeAudioEffectPlaying() {
        return -1;
    }

    public int adjustPlaybackSignalVolume(int Audiovolume) {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }
    public int enableVideo() {
        return 0;
    }

    public int setClientRole(BaseRoleType role) {
        return -1;
    }
    /**
     * Returns false because no base method records any playing state.
     */
    public boolean isMusicPlaying() {
        return false;
    }

    public int startAudioEffectPlaying(String filePath, boolean isPub, boolean isPlay, int code, int lyricOffset) {
        return -1;
    }

    /**
     * The one-argument form does not delegate to the five-argument overload above. Both return -1
     * until overridden.
     */
    public int startAudioEffectPlaying(String filePath) {
        return -1;
    }
    public int startAudioMixing(String filePath, boolean filter, boolean isPub, int index, int loop) {
        return -1;
    }

    public int getAudioMixingPlayoutVolume() {
        return -1;
    }

    /**
     * Defaults to 0, not -1 like the mixing-volume methods around it.
     */
    public int adjustUserPlaybackSignalVolume(long uid, MediaContentType streamType, int volume) {
        return 0;
    }

    public int adjustAudioMixingVolume(int savedMusicVol) {
        return -1;
    }

    /**
     * Returns 0L when no subclass supplies a handle.
     */
    public long getEngineHandle() {
        return 0L;
    }

    /**
     * Returns -1 for every PitchScoreType until a subclass scores pitch.
     */
    public int getPitchScore(PitchScoreType scoreType) {
        return -1;
    }
}
