/*
 * Abstract engine contract over BaseRtcEngine: the abstract methods cover roles, channel join and
 * leave, audio processing, media enabling and state queries, and every concrete engine must
 * implement all of them. The remaining hooks have default bodies that do nothing or return null or
 * false. A subclass overrides only those it supports, and callers can call any hook on any engine
 * without a type check.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioDumpType;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseRtcEngine;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.BaseThirdDeviceStrategy;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaSource;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.liveinteractive.utils.msg.LiveInteractiveMsg;

import audio.interactive.info.RtcConfig;

public abstract class InternalEngine extends BaseRtcEngine {

    public abstract boolean startAudioDump(long sessionId, String audioFileDirPath, boolean dumpAudioFile, int maxFileNum, String suffixFromForm, BaseAudioDumpType baseAudioDumpType);

    public abstract boolean setAudioMode(BaseAudioModeType audioMode, boolean isUseAnd, boolean isBypass);

    /**
     * Returns an int result whose values are chosen by the subclass that implements it.
     */
    public abstract int setRole(BaseRoleType baseRoleType);

    public abstract void setEventHandler(RtcConfig rtcConfig);

    public abstract void setLogLevel(int level);

    public abstract void setMediaEnabled(MediaType mediaType, MediaContentType mediaContentType, boolean isEnable);

    public abstract void setRemoteMediaEnabled(MediaType mediaType, MediaContentType mediaContentType, boolean isEnable);

    public abstract void setUserMediaEnabled(long uid, MediaType mediaType, MediaContentType mediaContentType, boolean isEnable);

    public abstract int getConnectionState();

    public abstract void setAppId(String appId);

    public abstract int getNetworkQuality();

    public abstract int setVolumeLevel(int volumeLevel);

    public abstract int setKtvRole(BaseKTVRoleType baseKTVRoleType);

    public abstract void setScene(BaseSceneType baseSceneType);

    public abstract int joinChannel(String channelId, boolean isMic, boolean isVideoShow, int joinCode, int accountUid);

    public abstract int leaveChannel();

    public abstract int setExtraInfo(String key, String value);

    public abstract int setAudioProfile(int profile);

    public abstract boolean setAecType(BaseAecType baseAecType);

    public abstract boolean setAgc(BaseAgcType baseAgcType, float level);

    public abstract boolean setAns(BaseAnsType baseAnsType);

    public abstract void setLocalMute(boolean isLocalMute);

    public abstract int setAudioQuality(int quality);

    public abstract int pushMediaData(long stream, MediaContentType dataType, int flag);

    public abstract int getState();

    public abstract int getPlayState();

    public abstract int getLastError();

    /**
     * Default no-op: the name is dropped unless a subclass overrides this.
     */
    public void setChannelName(String channelName) {

    }

    public void setVideoView(LiveTextureView liveTextureView) {

    }

    /**
     * By default media passed here is silently ignored; only engines that override this play
     * anything.
     */
    public void playMediaSource(MediaSource mediaSource) {

    }

    public void playMediaSources(MediaSource[] mediaSources) {

    }

    public void startVideoRender(long uid, MediaContentType mediaType, LiveTextureView liveTextureView) {

    }

    /**
     * Returns null by default, so callers must handle null for engines that do not override it.
     */
    public BaseThirdDeviceStrategy getThirdDeviceStrategy() {
        return null;
    }

    // 是否需要处理消息
    public boolean handleCustomEvent(int eventType, String eventname) {
        return false;
    }

    public void onInteractiveMessage(LiveInteractiveMsg liveInteractiveMsg){

    }

    /**
     * Volume setters do nothing by default, so values sent to an engine that does not override
     * them are lost.
     */
    public void setMicVolume(float volume){

    }

    public void setPlaybackVolume(float volume){

    }

    /**
     * Storing sources is a default no-op, like playMediaSource and playMediaSources above.
     */
    public void setMediaSource(MediaSource mediaSource){

    }

    public void setMediaSources(MediaSource[] mediaSources){

    }

    // 同步数据
    public void onSynchronData(byte[] byteSharedData) {

    }
}
