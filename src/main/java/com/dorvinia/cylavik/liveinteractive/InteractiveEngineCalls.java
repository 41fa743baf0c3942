/*
 * Static helpers, each taking an IInteractiveEngineInterface first and then the arguments of the
 * engine method with the same or a similar name. Examples are joinChannelWithConfig beside the
 * four-argument joinChannel, and dispatchRecvLyrics beside onRecvLyrics. The class is abstract and
 * holds no state, so it is used only through these static methods. As written, each body does
 * nothing or returns a constant: 0, 0.0f, false, true or null, depending on the declared return
 * type.
 */
package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;

import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioProcessPar;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;

import audio.interactive.info.JoinConfig;

public abstract class InteractiveEngineCalls {
    public static int joinChannel(IInteractiveEngineInterface engineInterface, String token, String channel, long uid) {
        return 0;
    }

    /**
     * Counterpart of the four-argument joinChannel overload. It is given its own name instead of
     * overloading joinChannel above, so call sites must use this name when passing a JoinConfig.
     */
    public static int joinChannelWithConfig(IInteractiveEngineInterface engineInterface, String token, String channel, long uid, JoinConfig joinConfig) {
        return 0;
    }

    public static int leaveChannel(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    /**
     * The float parameter mirrors muteAllRemoteAudioStream(float) on the engine interface.
     */
    public static int muteAllRemoteAudioStream(IInteractiveEngineInterface engineInterface, float value) {
        return 0;
    }

    public static int muteLocalAudioStream(IInteractiveEngineInterface engineInterface, boolean mute) {
        return 0;
    }

    public static int muteLocalMedia(IInteractiveEngineInterface engineInterface, MediaType mediaType, MediaContentType mediaContentType, boolean mute) {
        return 0;
    }

    public static int muteMicRecord(IInteractiveEngineInterface engineInterface, boolean mute) {
        return 0;
    }

    /**
     * uid is an int, matching muteRemoteAudioStream(int, boolean) on the engine interface, while
     * the other uid-taking helpers here use long.
     */
    public static int muteRemoteAudioStream(IInteractiveEngineInterface engineInterface, int uid, boolean mute) {
        return 0;
    }

    /**
     * Despite the dispatch prefix, this pairs with the engine's onRecvLyrics and returns void like
     * it.
     */
    public static void dispatchRecvLyrics(IInteractiveEngineInterface engineInterface, long token, int channel, int uid, int pitch, String name, String describe) {
    }

    public static int disableVideo(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static int enableVideo(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static int pauseAudioMixing(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static int resumeAudioMixing(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static int stopAudioMixing(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    /**
     * The handler registration helpers here and at removeCameraEventHandler and removeEventHandler
     * return void, matching the add and remove methods of the engine interface.
     */
    public static void addCameraEventHandler(
            IInteractiveEngineInterface engineInterface,
            CameraEventHandler cameraEventHandler
    ){
    }

    public static void addEventHandler(
            IInteractiveEngineInterface engineInterface,
            IInteractiveEventHandler iInteractiveEventHandler
    ) {
    }

    public static int startAudioEffectPlay(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static int sendSyncInfo(IInteractiveEngineInterface engineInterface, byte[] syncInfo) {
        return 0;
    }

    public static void setAIVCPitchOffset(IInteractiveEngineInterface engineInterface, int offset) {
    }

    public static void setAIVoice(IInteractiveEngineInterface engineInterface, boolean set, String voiceUrl, String genBeatFileUrl, String requestId) {
    }

    public static int setAudioMixingPosition(IInteractiveEngineInterface engineInterface, int time) {
        return 0;
    }

    /**
     * Returns false, as do the other boolean helpers setScene, enableAEC, enableAGC, enableANS and
     * isAudioEffectPlaying.
     */
    public static boolean setAudioProcessPar(IInteractiveEngineInterface engineInterface, BaseAudioProcessPar baseAudioProcessPar) {
        return false;
    }

    public static int setClientRole(IInteractiveEngineInterface engineInterface, BaseRoleType baseRoleType) {
        return 0;
    }

    public static int setMonitorVolume(IInteractiveEngineInterface engineInterface, int volume) {
        return 0;
    }

    public static void setEnableSyncInfo(IInteractiveEngineInterface engineInterface, boolean enable) {
    }

    public static int setKTVAccompanyMode(IInteractiveEngineInterface engineInterface, LiveInteractiveConstant.MusicTrackType musicTrackType) {
        return 0;
    }

    public static void removeCameraEventHandler(
            IInteractiveEngineInterface engineInterface,
            CameraEventHandler cameraEventHandler
    ) {
    }

    public static int setKTVRecordDelay(IInteractiveEngineInterface engineInterface, int delay) {
        return 0;
    }

    public static void removeEventHandler(
            IInteractiveEngineInterface engineInterface,
            IInteractiveEventHandler iInteractiveEventHandler
    ) {
    }

    /**
     * setMicVolume and setMusicVolume take a float, while setMonitorVolume and
     * adjustAudioMixingVolume take an int, following the engine interface's types.
     */
    public static int setMicVolume(IInteractiveEngineInterface engineInterface, float volume) {
        return 0;
    }

    public static int setMusicPitch(IInteractiveEngineInterface engineInterface, int pitch) {
        return 0;
    }

    public static int setDefaultAudioRoute(IInteractiveEngineInterface engineInterface, int routerType) {
        return 0;
    }

    public static int switchCallRouter(IInteractiveEngineInterface engineInterface, int routerType) {
        return 0;
    }

    /**
     * Returns int, while the engine method of the same name returns void and names its parameter
     * activeSpeaker rather than profile.
     */
    public static int setChannelProfileAgora(IInteractiveEngineInterface engineInterface, int profile) {
        return 0;
    }

    public static int adjustUserPlaybackSignalVolume(IInteractiveEngineInterface engineInterface, long uid, MediaContentType mediaContentType, int volume) {
        return 0;
    }

    public static int setMusicPosition(IInteractiveEngineInterface engineInterface, long position) {
        return 0;
    }

    public static void appResumeForeground(IInteractiveEngineInterface engineInterface) {
    }

    public static int setMusicVolume(IInteractiveEngineInterface engineInterface, float volume) {
        return 0;
    }

    public static void bindRemoteVideoView(IInteractiveEngineInterface engineInterface, long uid, MediaContentType mediaContentType, LiveTextureView liveTextureView) {
    }

    public static boolean setScene(
            IInteractiveEngineInterface engineInterface,
            BaseSceneType baseSceneType
    ) {
        return false;
    }

    /**
     * Returns null, so a caller must check the view before binding or using it; getScreenCapture
     * below behaves the same way.
     */
    public static LiveTextureView createTextureView(IInteractiveEngineInterface engineInterface, Context context) {
        return null;
    }

    public static int setSoundConsoleType(IInteractiveEngineInterface engineInterface, LiveInteractiveConstant.SoundConsoleType soundConsoleType) {
        return 0;
    }

    public static void debug(IInteractiveEngineInterface engineInterface, String title) {
    }

    public static int enableVoiceMonitor(IInteractiveEngineInterface engineInterface, boolean enabled) {
        return 0;
    }

    public static int getAudioMixingDuration(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static void setDebugParam(IInteractiveEngineInterface engineInterface, String param) {
    }

    public static boolean enableAEC(IInteractiveEngineInterface engineInterface, BaseAecType baseAecType) {
        return false;
    }

    public static int startMusicPlay(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static boolean enableAGC(IInteractiveEngineInterface engineInterface, BaseAgcType baseAgcType) {
        return false;
    }

    /**
     * The parameter order after the engine matches the interface method exactly, so arguments can
     * be forwarded positionally.
     */
    public static int startAudioMixing(IInteractiveEngineInterface engineInterface, String filePath, boolean loopback, boolean cycle, int cycleCount, int position) {
        return 0;
    }

    public static boolean enableANS(IInteractiveEngineInterface engineInterface, BaseAnsType baseAnsType) {
        return false;
    }

    public static int stopMusicPlay(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static int getAudioMixingCurrentPosition(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static int pauseMusicPlay(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static int setSpeakerphone(IInteractiveEngineInterface engineInterface, boolean enabled) {
        return 0;
    }

    public static int getAudioMixingPlayoutVolume(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static int prepareResourceOutsideRoom(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static int adjustAudioMixingVolume(IInteractiveEngineInterface engineInterface, int volume) {
        return 0;
    }

    public static int releaseResourceOutsideRoom(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static int switchChannel(IInteractiveEngineInterface engineInterface, String channel) {
        return 0;
    }

    public static int resumeAudioEffectPlay(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static void unbindRemoteVideoView(IInteractiveEngineInterface engineInterface, LiveTextureView liveTextureView) {
    }

    /**
     * Music duration and position are long, while the audio-mixing duration and position helpers
     * above return int, following the engine interface.
     */
    public static long getMusicDuration(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    public static long getMusicPosition(IInteractiveEngineInterface engineInterface) {
        return 0;
    }

    /**
     * Returns 0.0f, matching the float type of the engine's getMusicVolume.
     */
    public static float getMusicVolume(IInteractiveEngineInterface engineInterface) {
        return 0.0f;
    }

    public static ScreenCaptureControllerInterface getScreenCapture(IInteractiveEngineInterface engineInterface) {
        return null;
    }

    public static int importAudioEffectPath(IInteractiveEngineInterface engineInterface, String path) {
        return 0;
    }

    public static int importMusicPath(IInteractiveEngineInterface engineInterface, String path) {
        return 0;
    }

    public static boolean isAudioEffectPlaying(IInteractiveEngineInterface engineInterface) {
        return false;
    }

    /**
     * Returns true, unlike isAudioEffectPlaying, which returns false. Code that branches on both
     * therefore sees music as playing and effects as stopped.
     */
    public static boolean isMusicPlaying(IInteractiveEngineInterface engineInterface) {
        return true;
    }
}
