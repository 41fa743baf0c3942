package com.dorvinia.cylavik.liveinteractive;

import android.os.Handler;
import com.tellato.LiveStateContext;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseResourceType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.PitchScoreDifficulty;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.InternalEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveAudioProcessor;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveinteractive.utils.msg.LiveInteractiveMsg;
import com.dorvinia.cylavik.liveinteractive.utils.msg.SetAiVoiceMsg;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import audio.interactive.info.RtcConfig;

/**
 * 直播互动引擎
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents,
        IInteractiveRtcListener,
        LiveInteractiveDispatcherServer.ILiveRequestListener, PollingUtil.PollingStatusObserver,
        GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {

    /**
     * Lifecycle of the room. leaveChannel sets kUnjoined immediately.
     */
    public enum RoomStatus {
        kJoining,
        kJoined,
        kUnjoined
    }

    // #region constants

    private static final String TAG = "LiveInteractiveEngine";

    // #endregion

    // #region global fields

    /**
     * 串行用的handler
     */
    public final Handler mainHandler;
    public final Handler timerHandler;
    /**
     * This field is read from handler-run methods and checked against null before each use;
     * volatile makes writes from other threads visible.
     */
    public volatile InternalEngine rtcEngine2;
    public AudioConfig2 rtcEngine;
    /**
     * 上层interactive实现事件状态暴露
     */
    public final InteractiveEventNotifier eventListener;
    /**
     * 直播请求调度中心
     */
    public LiveInteractiveDispatcherServer dispatcherServer;
    /**
     * 直播应用配置管理器
     */
    public AppConfigManager engineState;
    /**
     * 状态机
     */
    public LiveStateContext liveStateContext;

    /**
     * 房间状态
     */
    public RoomStatus roomStatus;
    /**
     * 场景类型
     */
    public BaseSceneType sceneType;

    /**
     * 加入频道后频道信息
     */
    public volatile RtcConfig channelInfo;

    /**
     * 音效类型
     */
    public LiveInteractiveConstant.SoundConsoleType soundConsoleType;

    /**
     * 应用id
     */
    public String appId;

    /**
     * Cleared together with mainHandler when leaving the channel.
     */
    public final Handler callbackHandler2;
    /**
     * 本地麦克风静音标志，置位时本地采集数据被清零
     */
    public final AtomicBoolean eventLocked;
    /**
     * 已调用离开频道
     */
    public boolean channelLeft;

    // #endregion

    /**
     * 判断是否正在播放伴奏
     * @return 是否正在播放伴奏
     */
    @Override
    public boolean isMusicPlaying() {
        MethodTracer.i(67363);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67363);
            return false;
        }

        // This is read synchronously on the caller's thread, not through mainHandler. Before init
        // it returns false, which looks the same as "not playing".
        boolean playing = LiveInteractiveAudioProcessor.getInstance().isMusicPlaying();
        MethodTracer.o(67363);
        return playing;
    }

    // #region live connection apis

    /**
     * 加入频道
     * @param channelId
     * @param uid
     * @return code
     */
    @Override
    public int joinChannel(String appId, String channelId, long uid) {
        MethodTracer.i(67333);
        AudioLogger.logInfo(TAG, "[api] joinChannel appid=" + appId + " channel=" + channelId + " uid=" + uid);
        // Delegates to the four-argument overload, with null as the last argument.
        int ret = joinChannel(appId, channelId, uid, null);
        MethodTracer.o(67333);
        return ret;
    }

    /**
     * 离开频道
     * @return code
     */
    @Override
    public int leaveChannel() {
        MethodTracer.i(67339);
        AudioLogger.logInfo(TAG, "[api] leaveChannel");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67339);
            // -2 means the engine was not initialised. The media-player and event APIs use the
            // same code.
            return -2;
        }

        AppConfigManager engineState = this.engineState;
        if (null != engineState) {
            // The config reset is posted before the leave work is queued.
            engineState.postReset();
        }

        mainHandler.post(() -> leaveChannelInternal());

        // The status becomes kUnjoined at once on the caller's thread, before any queued leave
        // work has run.
        roomStatus = RoomStatus.kUnjoined;
        // Drops every callback and message still queued on the main handler, so media-player and
        // event work posted by earlier API calls does not run after leaving; the callback handler
        // is cleared the same way.
        mainHandler.removeCallbacksAndMessages(null);
        callbackHandler2.removeCallbacksAndMessages(null);

        channelLeft = true;

        // Posted after the purge above, so this step is not removed by it and runs after anything
        // already running on the main handler.
        mainHandler.post(() -> finishLeaveChannel());

        MethodTracer.o(67339);
        return 0;
    }

    // #endregion

    // #region sound frame data callBack methods

    @Override
    public void localSpeakerData(
        int streamId,
        short[] data,
        int length,
        byte[] buffers,
        int[] pcmData
    ) {
        MethodTracer.i(67427);
        // When the mute flag is set, the caller's array is zeroed in place. Only data is cleared;
        // buffers and pcmData are left as they are.
        if (eventLocked.get()) {
            // A null or empty array has nothing to clear, so it returns early.
            if (null == data || 0 == data.length) {
                MethodTracer.o(67427);
                return;
            }

            Arrays.fill(data, (short) 0);
        }
        MethodTracer.o(67427);
    }

    // #endregion

    // #region media player apis

    @Override
    public int mediaPlayerSetPublishVolume(final int volume) {
        MethodTracer.i(67502);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSetPublishVolume volume=: " + volume);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67502);
            return -2;
        }

        // A return of 0 only means the request was queued on mainHandler. The result of the actual
        // call is not returned to the caller.
        mainHandler.post(() -> setMediaPlayerPublishVolume(volume));
        MethodTracer.o(67502);
        return 0;
    }

    /**
     * Unlike the other APIs, this one has no hasContext check; the return code comes straight from
     * muteLocalMedia.
     */
    @Override
    public int muteLocalAudioStream(boolean mute) {
        MethodTracer.i(67345);
        AudioLogger.logInfo(TAG, "[api] muteLocalAudioStream muted=" + mute);

        // The flag is set before muteLocalMedia and is not guarded by hasContext, so local capture
        // is zeroed even when the engine is not initialised or the mute call fails. The previous
        // value from getAndSet is not used.
        eventLocked.getAndSet(mute);

        int ret = muteLocalMedia(MediaType.audio, MediaContentType.mic, mute);
        MethodTracer.o(67345);
        return ret;
    }

    @Override
    public int muteAllRemoteAudioStream(final float volume) {
        MethodTracer.i(67351);
        AudioLogger.logInfo(TAG, "[api] muteAllRemoteAudioStream volume=" + volume);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67351);
            return -2;
        }

        // As with the other APIs, 0 means the request was queued, not that it was applied.
        mainHandler.post(() -> muteAllRemoteAudioStream2(volume));
        MethodTracer.o(67351);
        return 0;
    }

    @Override
    public int mediaPlayerLoadWithScoring(
        final String resId,
        final ByteBuffer scoreMediaInfo,
        final int scoreInfoLength,
        final String filePath,
        final String pitchInfo,
        final PitchScoreDifficulty difficulty,
        final int algorithmVersion,
        final int algorithmLevel,
        final int algorithmExp
    ) {
        MethodTracer.i(67494);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerLoadWithScoring sid=: " + resId);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67494);
            return -2;
        }

        // The argument order differs from this method's: the score buffer and its length come
        // first, then resId.
        mainHandler.post(() -> loadSongWithScoring(
            scoreMediaInfo,
            scoreInfoLength,
            resId,
            filePath,
            pitchInfo,
            difficulty,
            algorithmVersion,
            algorithmLevel,
            algorithmExp
        ));
        MethodTracer.o(67494);
        return 0;
    }

    @Override
    public int mediaPlayerSetPlayVolume(final int volume) {
        MethodTracer.i(67501);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSetPlayVolume volume=: " + volume);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67501);
            return -2;
        }

        mainHandler.post(() -> setMediaPlayerPlayVolume(volume));
        MethodTracer.o(67501);
        return 0;
    }

    @Override
    public int mediaPlayerSetAudioTrackPublishIndex(final int audioTrackPublishIndex) {
        MethodTracer.i(67504);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSetAudioTrackPublishIndex index=: " + audioTrackPublishIndex);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67504);
            return -2;
        }

        mainHandler.post(() -> setAudioTrackPublishIndex(audioTrackPublishIndex));
        MethodTracer.o(67504);
        return 0;
    }

    @Override
    public int mediaPlayerSetAudioTrackIndex(final int audioTrackIndex) {
        MethodTracer.i(67503);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSetAudioTrackIndex index=: " + audioTrackIndex);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67503);
            return -2;
        }

        mainHandler.post(() -> setMediaPlayerAudioTrackInternal(audioTrackIndex));
        MethodTracer.o(67503);
        return 0;
    }

    @Override
    public int mediaPlayerEnableRepeat(final boolean enabled) {
        MethodTracer.i(67500);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerEnableRepeat enabled=: " + enabled);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67500);
            return -2;
        }

        mainHandler.post(() -> execMediaPlayerEnableRepeat(enabled));
        MethodTracer.o(67500);
        return 0;
    }

    @Override
    public int mediaPlayerGetInfo() {
        MethodTracer.i(67505);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerGetInfo");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67505);
            return -2;
        }

        mainHandler.post(() -> execMediaPlayerGetInfo());
        MethodTracer.o(67505);
        return 0;
    }

    @Override
    public int mediaPlayerLoad(final String sid, final String filePathOrUrl, final BaseResourceType resourceType) {
        MethodTracer.i(67492);
        AudioLogger.logInfo(
            TAG,
            "[api] mediaPlayerLoad sid=: " + sid + " filePath=: " + filePathOrUrl + " type=: " + resourceType
        );
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67492);
            return -2;
        }

        mainHandler.post(() -> execMediaPlayerLoad(sid, filePathOrUrl, resourceType));
        MethodTracer.o(67492);
        return 0;
    }

    @Override
    public int mediaPlayerLoadMemory(final String sid, final ByteBuffer mediaData) {
        MethodTracer.i(67493);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerLoadMemory sid=: " + sid);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67493);
            return -2;
        }

        // The order is reversed here: the buffer comes first, then sid.
        mainHandler.post(() -> execMediaPlayerLoadMemory(mediaData, sid));
        MethodTracer.o(67493);
        return 0;
    }

    @Override
    public int mediaPlayerPlay() {
        MethodTracer.i(67495);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerPlay");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67495);
            return -2;
        }

        mainHandler.post(() -> playMediaPlayer());
        MethodTracer.o(67495);
        return 0;
    }

    @Override
    public int mediaPlayerStop() {
        MethodTracer.i(67496);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerStop");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67496);
            return -2;
        }

        mainHandler.post(() -> stopMediaPlayer());
        MethodTracer.o(67496);
        return 0;
    }

    @Override
    public int mediaPlayerPause() {
        MethodTracer.i(67497);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerPause");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67497);
            return -2;
        }

        mainHandler.post(() -> pauseMediaPlayer());
        MethodTracer.o(67497);
        return 0;
    }

    @Override
    public int mediaPlayerResume() {
        MethodTracer.i(67498);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerResume");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67498);
            return -2;
        }

        mainHandler.post(() -> handleMediaPlayerResume());
        MethodTracer.o(67498);
        return 0;
    }

    @Override
    public int mediaPlayerSeek(final int positionMs) {
        MethodTracer.i(67499);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSeek positionMs=: " + positionMs);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67499);
            return -2;
        }

        mainHandler.post(() -> seekMediaPlayerInternal(positionMs));
        MethodTracer.o(67499);
        return 0;
    }

    @Override
    public int mediaPlayerSetProgressInterval(final int progressIntervalMs) {
        MethodTracer.i(67506);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSetProgressInterval ms= " + progressIntervalMs);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67506);
            return -2;
        }

        mainHandler.post(() -> setMediaPlayerProgressInterval(progressIntervalMs));
        MethodTracer.o(67506);
        return 0;
    }

    // #endregion

    // #region event apis

    public final void execMediaPlayerEnableRepeat(boolean enabled) {
        MethodTracer.i(67514);
        // A true result cancels the event. unlockEvent is still called on that path, as on every
        // other exit, so each lockEvent is matched by exactly one unlockEvent. Keep this pairing
        // when adding early returns.
        if (lockEvent(true, "mediaPlayerEnableRepeat")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerEnableRepeat");
            unlockEvent();
            MethodTracer.o(67514);
            return;
        }

        // Acts only when the channel info and the engine both exist. Otherwise only a warning is
        // logged, and the value is not kept by this method.
        if (channelInfo != null && rtcEngine2 != null) {
            AudioLogger.logInfo(TAG, "exec mediaPlayerEnableRepeat enabled:" + enabled);
            rtcEngine2.mediaPlayerEnableRepeat(enabled);
            unlockEvent();
            MethodTracer.o(67514);
            return;
        }

        AudioLogger.logWarn(TAG, "mediaPlayerEnableRepeat will take effect after joined");
        unlockEvent();
        MethodTracer.o(67514);
    }

    public final void handleRemoteAudioStats(IRtcEngineListener.RemoteAudioStats stats) {
        MethodTracer.i(67534);
        // The first argument is false here, unlike the exec methods, which pass true.
        if (lockEvent(false, "onRemoteAudioStats")) {
            AudioLogger.logWarn(TAG, "cancel event: onRemoteAudioStats");
            unlockEvent();
            MethodTracer.o(67534);
            return;
        }

        // The stats are forwarded without checking the channel state.
        eventListener.onLIERemoteAudioQualityOfUid(stats.uid, stats.quality);
        unlockEvent();
        MethodTracer.o(67534);
    }

    public final void execSetMusicPosition(long position) {
        MethodTracer.i(67606);
        if (lockEvent(true, "setMusicPosition")) {
            AudioLogger.logWarn(TAG, "cancel event: setMusicPosition");
            unlockEvent();
            MethodTracer.o(67606);
            return;
        }

        AudioLogger.logInfo(TAG, "exec setMusicPosition position=: " + position);
        // No channel check is made; this goes straight to the audio processor singleton.
        LiveInteractiveAudioProcessor.getInstance().setMusicPosition(position);
        unlockEvent();
        MethodTracer.o(67606);
    }

    public final void execMediaPlayerGetInfo() {
        MethodTracer.i(67509);
        if (lockEvent(true, "mediaPlayerGetInfo")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerGetInfo");
            unlockEvent();
            MethodTracer.o(67509);
            return;
        }

        if (channelInfo != null && rtcEngine2 != null) {
            AudioLogger.logInfo(TAG, "exec mediaPlayerGetInfo");
            rtcEngine2.mediaPlayerGetInfo();
            unlockEvent();
            MethodTracer.o(67509);
            return;
        }

        AudioLogger.logWarn(TAG, "mediaPlayerGetInfo will take effect after joined");
        unlockEvent();
        MethodTracer.o(67509);
    }

    public final void notifyRemoteMuteStateChange(
        long userId,
        long operatorId,
        boolean mute,
        MediaType mediaType,
        MediaContentType contentType
    ) {
        MethodTracer.i(67569);
        // Forwarded without lockEvent or unlockEvent, so no cancellation check applies to this
        // event.
        eventListener.onLIERemoteMuteStateChange(userId, operatorId, mute, mediaType, contentType);
        MethodTracer.o(67569);
    }

    public final void execSetMusicVolume(float volume) {
        MethodTracer.i(67607);
        if (lockEvent(true, "setMusicVolume")) {
            AudioLogger.logWarn(TAG, "cancel event: setMusicVolume");
            unlockEvent();
            MethodTracer.o(67607);
            return;
        }

        AudioLogger.logInfo(TAG, "exec setMusicVolume volume=: " + volume);
        // No channel check is made; the volume goes straight to the audio processor singleton.
        LiveInteractiveAudioProcessor.getInstance().setMusicVolume(volume);
        unlockEvent();
        MethodTracer.o(67607);
    }

    public final void execMediaPlayerLoad(String sid, String filePathOrUrl, BaseResourceType resourceType) {
        MethodTracer.i(67522);
        if (lockEvent(true, "mediaPlayerLoad")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerLoad");
            unlockEvent();
            MethodTracer.o(67522);
            return;
        }

        if (channelInfo != null && rtcEngine2 != null) {
            AudioLogger.logInfo(TAG,
                    "exec mediaPlayerLoad sid=" + sid + ", filePath=" + filePathOrUrl + ", ResourceType=" + resourceType.name());
            rtcEngine2.mediaPlayerLoad(sid, filePathOrUrl, resourceType);
            unlockEvent();
            MethodTracer.o(67522);
            return;
        }

        AudioLogger.logWarn(TAG, "mediaPlayerLoad will take effect after joined");
        unlockEvent();
        MethodTracer.o(67522);
    }

    public final void handleAiVoiceMessage(LiveInteractiveMsg msg) {
        MethodTracer.i(67567);
        // Only the set-AI-voice message type is handled; any other type is ignored. The cast below
        // relies on this check.
        if (msg.msgType == LiveInteractiveMsg.LZLiveInteractiveMsgType.kLZMsgSetAiVoiceType) {
            SetAiVoiceMsg aiVoiceMsg = (SetAiVoiceMsg) msg;
            // 这几种变声使用通讯类型 0，其余使用 1
            if (!Objects.equals(aiVoiceMsg.voiceType, "Ghost") && !Objects.equals(aiVoiceMsg.voiceType, "Damon")
                    && !Objects.equals(aiVoiceMsg.voiceType, "Dark")) {
                liveStateContext.updateCommunicationType(1);
            } else {
                liveStateContext.updateCommunicationType(0);
            }
            // The listener is told after the communication type has been updated.
            eventListener.onLIERemoteSetAiVoice(msg.userId, aiVoiceMsg.voiceType);
        }
        MethodTracer.o(67567);
    }

    public final void execSetScene(BaseSceneType sceneType) {
        MethodTracer.i(67644);
        if (lockEvent(true, "setScene")) {
            AudioLogger.logWarn(TAG, "cancel event: setScene");
            unlockEvent();
            MethodTracer.o(67644);
            return;
        }

        AudioLogger.logInfo(TAG, "[api][scene] exec setScene sceneType=" + sceneType);
        // The scene can only change before joining. Once channelInfo is set, the call is rejected
        // and the field keeps its old value.
        if (channelInfo != null) {
            AudioLogger.logError(TAG, "setScene unsupported invoker after join");
            unlockEvent();
            MethodTracer.o(67644);
            return;
        }

        // Setting the same scene again is a no-op and only logs a warning.
        if (sceneType == this.sceneType) {
            AudioLogger.logWarn(TAG, "[api][scene] same as prv " + sceneType.getName());
            unlockEvent();
            MethodTracer.o(67644);
            return;
        }

        // The new scene is stored only here, after both checks have passed.
        this.sceneType = sceneType;
        unlockEvent();
        MethodTracer.o(67644);
    }

    public final void execMediaPlayerLoadMemory(ByteBuffer mediaData, String sid) {
        MethodTracer.i(67521);
        if (lockEvent(true, "mediaPlayerLoadMemory")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerLoadMemory");
            unlockEvent();
            MethodTracer.o(67521);
            return;
        }

        if (channelInfo != null && rtcEngine2 != null) {
            // The buffer must be non-null and have bytes between its position and its limit. The
            // logged size is remaining(), not capacity, so the caller's position matters.
            if (mediaData != null && mediaData.hasRemaining()) {
                AudioLogger.logInfo(TAG,
                        "exec mediaPlayerLoadMemory sid=" + sid + ", mediaData=" + mediaData.remaining());
                rtcEngine2.mediaPlayerLoadMemory(sid, mediaData);
                unlockEvent();
                MethodTracer.o(67521);
                return;
            }

            AudioLogger.logError(TAG, "mediaData is null or empty");
            unlockEvent();
            MethodTracer.o(67521);
            return;
        }

        AudioLogger.logWarn(TAG, "mediaPlayerLoadMemory will take effect after joined");
        unlockEvent();
        MethodTracer.o(67521);
    }

    public final void notifyRemoteRoleChange(long userId, BaseRoleType roleType) {
        MethodTracer.i(67568);
        StringBuffer buffer = new StringBuffer().append("\u8fdc\u7aef\u7528\u6237: ").append(userId)
                .append(", \u89d2\u8272\u5207\u6362\u4e3a: ").append(roleType.getName());
        // Sent only through the test callback, under the key "remoteRole".
        eventListener.onTestCallBack("remoteRole", buffer.toString());
        MethodTracer.o(67568);
    }

    public final void execSetSoundConsoleType(LiveInteractiveConstant.SoundConsoleType soundConsoleType) {
        MethodTracer.i(67601);
        if (lockEvent(true, "setSoundConsoleType")) {
            AudioLogger.logWarn(TAG, "cancel event: setSoundConsoleType");
            unlockEvent();
            MethodTracer.o(67601);
            return;
        }

        // Without an audio processor, the call is dropped and the field is not updated, so
        // soundConsoleType only holds a value that was actually applied.
        if (!LiveInteractiveAudioProcessor.getInstance().hasAudioProcessor()) {
            AudioLogger.logError(TAG, "setSoundConsoleType ap is null start");
            unlockEvent();
            MethodTracer.o(67601);
            return;
        }

        this.soundConsoleType = soundConsoleType;
        AudioLogger.logInfo(TAG, "exec setSoundConsoleType type=" + soundConsoleType);
        LiveInteractiveAudioProcessor.getInstance().setSoundConsoleType(soundConsoleType);
        unlockEvent();
        MethodTracer.o(67601);
    }

    // #endregion
}
