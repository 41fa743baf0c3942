/*
 * Abstract base for the interactive audio engines: it widens InternalEngine with channel,
 * per-stream mute, playback volume, audio mixing, media player and pitch scoring calls, and
 * restates several InternalEngine calls as no-ops. A caller holds the engine as this type and
 * calls any method without checking which engine is behind it. Nothing here keeps state or
 * enforces an order of calls, so any join-before-leave or load-before-play rule lives in the
 * overriding engine. Several calls come in pairs under two names, and each of a pair has its own
 * empty body.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseResourceType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaSource;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.PitchScoreDifficulty;
import com.dorvinia.cylavik.audio.PitchScoreType;
import com.dorvinia.cylavik.liveinteractive.utils.msg.LiveInteractiveMsg;

import java.nio.ByteBuffer;

import audio.interactive.info.RtcConfig;

/**
 * The engine contract LiveInteractiveEngine drives: InternalEngine plus channel, media player,
 * audio mixing, pitch scoring and per-stream mute calls. As in InternalEngine, these are empty
 * defaults, so an engine overrides only the features it supports and other calls are ignored;
 * the int getters then report -1 (not supported).
 */
public abstract class InteractiveAudioEngine extends InternalEngine {

    // Channel

    public void joinChannel(RtcConfig interactiveInfo) {
    }

    /**
     * Has its own empty body and does not forward to joinChannel(RtcConfig), so an engine serving
     * both kinds of join overrides both.
     */
    public void joinLiveChannel(RtcConfig config) {
    }

    /**
     * Overloads the no-argument leaveChannel() below, which returns -1; overriding one leaves the
     * other as a no-op.
     */
    public void leaveChannel(int reason) {
    }

    public void leaveLiveChannel(int lastmilesecond) {
    }

    public void renewToken(String token) {
    }

    /**
     * renewToken and updateToken are separate no-ops; an engine that takes a new token under
     * either name overrides that one.
     */
    public void updateToken(String token) {
    }

    public void setClientRole(BaseRoleType roleType) {
    }

    public void setKTVRole(BaseKTVRoleType ktvRoleType) {
    }

    /**
     * Returns -1 without applying the scene, so a caller checking the result sees the call as
     * unsupported.
     */
    public int setAudioScene(int scene) {
        return -1;
    }

    public int getNetworkState() {
        return -1;
    }

    public int getRecordState() {
        return -1;
    }

    /**
     * false tells the caller the probe event was not taken; event and data are ignored.
     */
    public boolean probeUpdate(int event, String data) {
        return false;
    }

    public void debug(String command) {
    }

    /**
     * The message is dropped unless an engine overrides this.
     */
    public void sendMsgToPeer(LiveInteractiveMsg msg) {
    }

    // InternalEngine calls the engines do not all implement

    @Override
    public int joinChannel(String channelId, boolean isMic, boolean isVideoShow, int joinCode, int accountUid) {
        // Overriding InternalEngine's version here means a subclass of this class gets -1 for the
        // five-argument join unless it overrides it again.
        return -1;
    }

    @Override
    public int leaveChannel() {
        return -1;
    }

    /**
     * setAppId, setEventHandler and setLogLevel drop their arguments, so an engine that needs the
     * app id or the event handler keeps it in its own override.
     */
    @Override
    public void setAppId(String appId) {
    }

    @Override
    public void setEventHandler(RtcConfig rtcConfig) {
    }

    @Override
    public void setLogLevel(int level) {
    }

    @Override
    public void setMediaEnabled(MediaType mediaType, MediaContentType mediaContentType, boolean isEnable) {
    }

    @Override
    public void setRemoteMediaEnabled(MediaType mediaType, MediaContentType mediaContentType, boolean isEnable) {
    }

    @Override
    public void setUserMediaEnabled(long uid, MediaType mediaType, MediaContentType mediaContentType, boolean isEnable) {
    }

    /**
     * setMediaMute here and setMediaMuted below take the same arguments but are distinct methods,
     * each a no-op.
     */
    @Override
    public void setMediaMute(MediaType mediaType, MediaContentType contentType, boolean mute) {
    }

    @Override
    public int getNetworkQuality() {
        return -1;
    }

    @Override
    public int setVolumeLevel(int volumeLevel) {
        return -1;
    }

    @Override
    public int setAudioQuality(int quality) {
        return -1;
    }

    /**
     * Like the array forms addMediaSources and removeMediaSources further down, this does nothing;
     * the array forms do not loop over the single-source calls.
     */
    @Override
    public void addMediaSource(MediaSource mediaSource) {
    }

    @Override
    public void removeMediaSource(MediaSource mediaSource) {
    }

    // Streams and devices

    @Override
    public void setLocalMute(boolean isLocalMute) {
    }

    /**
     * No data is pushed; the stream handle and flag are ignored.
     */
    @Override
    public int pushMediaData(long stream, MediaContentType dataType, int flag) {
        return -1;
    }

    public void setMediaMuted(MediaType mediaType, MediaContentType contentType, boolean muted) {
    }

    /**
     * muteLocalMedia and muteLocalStream, muteRemoteMedia and muteRemoteStream, muteAllRemoteMedia
     * and muteRemoteAllStream are pairs with matching arguments and separate empty bodies.
     */
    public void muteMicRecord(boolean mute) {
    }

    public void muteLocalMedia(MediaType type, MediaContentType contentType, boolean mute) {
    }

    public void muteLocalStream(MediaType mediaType, MediaContentType contentType, boolean muted) {
    }

    public void muteRemoteMedia(long uid, MediaType type, MediaContentType contentType, boolean mute) {
    }

    public void muteRemoteStream(long uid, MediaType mediaType, MediaContentType contentType, boolean mute) {
    }

    public void muteAllRemoteMedia(MediaType type, MediaContentType contentType, boolean mute) {
    }

    public void muteRemoteAllStream(MediaType mediaType, MediaContentType contentType, boolean muted) {
    }

    /**
     * Takes a float, unlike the int volumes of the two adjust calls below; none of them clamps or
     * stores a value here.
     */
    public void setAllRemoteVolume(float volume) {
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return -1;
    }

    public int adjustUserPlaybackSignalVolume(long channelId, MediaContentType contentType, int volume) {
        return -1;
    }

    public void setAec(BaseAecType aecType) {
    }

    /**
     * setVoiceMonitor and enableVoiceMonitor, setMonitorVolume and setVoiceMonitorVolume are
     * further pairs with their own empty bodies.
     */
    public void setVoiceMonitor(boolean enable) {
    }

    public void enableVoiceMonitor(boolean voiceMonitor) {
    }

    public void setMonitorVolume(int volume) {
    }

    public void setVoiceMonitorVolume(int volume) {
    }

    public void addMediaSources(MediaSource[] mediaSource) {
    }

    public void removeMediaSources(MediaSource[] mediaSource) {
    }

    /**
     * Binding does nothing here, and unbinding takes only the view, with no uid to match against.
     */
    public void bindRemoteVideoView(long uid, MediaContentType contentType, LiveTextureView renderView) {
    }

    public void unbindRemoteVideoView(LiveTextureView videoView) {
    }

    // Audio mixing

    public int startAudioMixing(String audioMixingFilePath, boolean loopback, boolean replace, int cycle, int startPos) {
        // Mixing is not started; the path, loop, replace, cycle and start position are all
        // ignored.
        return -1;
    }

    public int pauseAudioMixing() {
        return -1;
    }

    public int resumeAudioMixing() {
        return -1;
    }

    public int setAudioMixingPosition(int pos) {
        return -1;
    }

    /**
     * The position, duration and playout volume getters each answer -1 here, so progress built on
     * them reads -1 until an engine overrides them.
     */
    public int getAudioMixingCurrentPosition() {
        return -1;
    }

    public int getAudioMixingDuration() {
        return -1;
    }

    public int getAudioMixingPlayoutVolume() {
        return -1;
    }

    /**
     * Returns nothing, so a caller gets no sign that an engine without it kept the old speed.
     */
    public void setPlaybackSpeed(float speed) {
    }

    // Media player

    public void mediaPlayerLoad(String path, String pitchPath, BaseResourceType resourceType) {
    }

    /**
     * Neither the key nor the buffer is read or kept here.
     */
    public void mediaPlayerLoadMemory(String key, ByteBuffer buffer) {
    }

    public void mediaPlayerLoadWithScoring(String path, ByteBuffer buffer, int volume, String mediaIo, String isAutoDetect,
                                           PitchScoreDifficulty playMode, int offset, int audioEffect, int srcErrList) {
    }

    /**
     * playMediaPlayer and mediaPlayerPlay, mediaPlayerStop and stopMediaPlayer, mediaPlayerGetInfo
     * and requestMediaPlayerInfo are name pairs; overriding one name gets nothing through the
     * other.
     */
    public void playMediaPlayer() {
    }

    public void mediaPlayerPlay() {
    }

    public void mediaPlayerPause() {
    }

    public void mediaPlayerResume() {
    }

    public void mediaPlayerStop() {
    }

    public void stopMediaPlayer() {
    }

    public void mediaPlayerSeek(int position) {
    }

    public void mediaPlayerEnableRepeat(boolean enabled) {
    }

    public void setMediaPlayerRepeat(boolean startPublish) {
    }

    public void mediaPlayerGetInfo() {
    }

    public void requestMediaPlayerInfo() {
    }

    /**
     * Takes volumeTrackIndex, while the two publish-index setters take a track index; all three
     * drop it here.
     */
    public void mediaPlayerSetAudioTrackIndex(int volumeTrackIndex) {
    }

    public void mediaPlayerSetAudioTrackPublishIndex(int trackIndex) {
    }

    public void setAudioTrackPublishIndex(int index) {
    }

    /**
     * Play and publish volumes each have two setter names, and all four are empty.
     */
    public void mediaPlayerSetPlayVolume(int volume) {
    }

    public void setMediaPlayerPlayVolume(int volume) {
    }

    public void mediaPlayerSetPublishVolume(int volume) {
    }

    public void setMediaPlayerPublishVolume(int volume) {
    }

    /**
     * Both progress interval setters ignore intervalMs.
     */
    public void mediaPlayerSetProgressInterval(int intervalMs) {
    }

    public void setMediaPlayerProgressInterval(int intervalMs) {
    }

    // Pitch scoring

    public int setPitchScoreType(PitchScoreType type) {
        // The type is not kept, so getPitchScore has no type to score by in this class.
        return -1;
    }

    public int getPitchScore(PitchScoreType pitchScoreType) {
        return -1;
    }

    /**
     * The default reads neither data nor dataLen, so nothing here checks that dataLen fits the
     * buffer.
     */
    public void loadPitchScore(String songId, ByteBuffer data, int dataLen, String lyricPath, String pitchPath,
                               PitchScoreDifficulty difficulty, int sampleRate, int channels, int startPos) {
    }
}
