/*
 * Drives a live interactive audio session in one of two ways: it joins a real-time channel through
 * an AudioEngine over UDP, or it plays the room's stream from a CDN through
 * LiveInteractivePlayerManager, which the code calls TCP. Public calls and most engine callbacks
 * are posted to one worker thread. There, handleJoinChannel, handleJoinChannelSuccess and
 * handleLivePlayerState decide which path an audience member keeps: whichever of UDP join success
 * and first TCP playback comes first wins, and the other is closed. A broadcaster joins over UDP
 * from the start. Sync data from either path becomes speaking states, KTV singer status and music
 * positions for the IInteractiveRtcListener, and join, stall and interrupt statistics are posted
 * as events.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.tellato.LiveStateContext;
import com.tellato.modules.DrtcNtpManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AppContextHolder;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioEngine;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.AudioSpeakerInfo;
import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioDumpType;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BasePullAudioStreamType;
import com.dorvinia.cylavik.audio.BaseResourceType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseRtcMode;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaSource;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.PitchScoreDifficulty;
import com.dorvinia.cylavik.audio.PitchScoreType;
import com.dorvinia.cylavik.audio.RtmpPushConfig;
import com.dorvinia.cylavik.audio.SingerStatus;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant;
import com.dorvinia.cylavik.liveinteractive.utils.HttpDnsEngine;
import com.dorvinia.cylavik.liveinteractive.utils.msg.LiveInteractiveMsg;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;

import audio.interactive.info.LatencyRecord;
import audio.interactive.info.RtcConfig;
import audio.interactive.info.SignalLevelUtil;

import app.io2.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.audio.AudioDeviceModule;

/**
 * Engine events and TCP player events both arrive in this one object. The engine listener is
 * attached only in joinUdpChannel and detached by closeUdp or leave. The player listener is
 * attached in doStartPullTcp and detached by closeTcp.
 */
public class LiveInteractiveDoreEngine extends InteractiveAudioEngine implements IRtcEngineListener,
        LiveInteractiveBasePlayer.ILiveInteractivePlayerListener {
    // Shared counter for KTV sync info log throttling
    public static int ktvSyncCounter;

    // QoS test index; when set, it is passed to the engine together with a log path
    public static String qosTestIndex = "";

    /**
     * Builds a long from the first eight bytes in little-endian order, so data needs at least
     * eight bytes and any extra bytes are ignored. Each byte is masked with 0xFF before widening,
     * so a negative byte does not sign-extend into the higher bits. Example: bytes 01 02 00 00 00
     * 00 00 00 give 0x0201 = 513.
     */
    public static long readLongLE(byte[] data) {
        return ((long) (data[0] & 0xFF)) |
                ((long) (data[1] & 0xFF) << 8) |
                ((long) (data[2] & 0xFF) << 16) |
                ((long) (data[3] & 0xFF) << 24) |
                ((long) (data[4] & 0xFF) << 32) |
                ((long) (data[5] & 0xFF) << 40) |
                ((long) (data[6] & 0xFF) << 48) |
                ((long) (data[7] & 0xFF) << 56);
    }

    /**
     * Join progress. handleJoinChannel sets kJoining, handleJoinChannelSuccess or doStartPullTcp
     * sets kJoined once either path is up, and handleLeaveChannel sets kUnjoined.
     */
    public enum RoomStatus {
        kJoining,
        kJoined,
        kUnjoined
    }

    /**
     * Created in the constructor. Many methods still check it for null, and then return false or
     * -1 or do nothing.
     */
    public AudioEngine rtcEngine;
    /**
     * Started in the constructor. Both handlers below run on its looper, so everything posted to
     * either one runs one task at a time, in order, off the caller's thread.
     */
    public final HandlerThread workerThread;
    public final Handler workHandler;
    /**
     * A separate Handler on the same looper as workHandler, used only for TCP player callbacks.
     * Because it is a distinct handler, closeTcp and handleLivePlayerError can drop queued player
     * events with removeCallbacksAndMessages(null) without discarding work posted to workHandler.
     */
    public final Handler playerHandler;
    /**
     * Config of the current channel. It is set by handleJoinChannel and set back to null at the
     * end of handleLeaveChannel, and many callbacks treat null as already left and return early.
     */
    public RtcConfig interactiveInfo;
    public IInteractiveRtcListener rtcListener;
    public LiveInteractivePlayerManager livePlayerManager;
    /**
     * True once the engine reports UDP join success. It is reset to false at join start and when a
     * UDP pull starts. handleLivePlayerState reads it to decide whether to close the TCP player or
     * the UDP channel, and onReceiveSyncInfo parses sync data only while it is true.
     */
    public boolean pullingByUdp = false;
    /**
     * Set when the TCP player reaches PLAYING. If it is already true when an audience member's UDP
     * join succeeds, the UDP channel is left instead of the TCP stream.
     */
    public boolean tcpPlaybackReady = false;
    /**
     * Starts as the uid from the join config and is replaced by the uid the engine reports on join
     * success. onAudioVolumeIndication maps the engine's uid 0 to this value.
     */
    public long localUid;
    public long firstPlayTimeMs = 0;
    /**
     * True until the first TCP PLAYING. Once cleared it stays false for the life of this object,
     * so later PLAYING events close interrupts and interrupts start being counted.
     */
    public boolean firstSubscribePending = true;
    /**
     * Last buffer state seen from the TCP player, so that only transitions are acted on. It starts
     * as BUFFER_UNDERRUN, so an underrun reported before any BUFFER_NORMAL is not counted as a
     * stall.
     */
    public LiveInteractiveBasePlayer.PlayerStatusInternal playerInternalStatus = LiveInteractiveBasePlayer.PlayerStatusInternal.BUFFER_UNDERRUN;
    /**
     * Player state reported to the listener. Repeated PLAYING or interrupt reports are ignored
     * until the state changes.
     */
    public LiveInteractiveConstant.PlayerStatus playerStatus = LiveInteractiveConstant.PlayerStatus.STATE_IDLE;
    public AudioEffectPlayer audioMixingPlayer;
    /**
     * Total stall time in ms. It grows by the time from a counted BUFFER_UNDERRUN to the next
     * BUFFER_NORMAL and is reported on leave.
     */
    public long stuckDurationMs = 0;
    /**
     * Start time of the open counted stall, or 0 when none is open. A value of 0 keeps
     * BUFFER_NORMAL from adding any duration.
     */
    public long bufferUnderrunStartMs = 0;
    /**
     * Host of the first CDN address tried when the first player is built, or "none". It is
     * compared with the host actually playing to decide whether first-address timing is reported.
     */
    public String firstNodeIp = "none";
    /**
     * Defaults to broadcaster until handleJoinChannel copies the config's role. applyClientRole
     * changes it afterwards.
     */
    public BaseRoleType clientRole = BaseRoleType.broadcaster;
    /**
     * Time the first player was built after DNS resolution. firstIpSubTimeMs is first play minus
     * this value.
     */
    public long firstDnsStartMs;
    public long joinChannelTimeMs;
    /**
     * Set only when startPullTcp runs with no player. subTimeoutMs on the first TCP play is
     * measured from it.
     */
    public long tcpPullStartMs;
    /**
     * Counts interrupts of TCP playback that happen after the first play while the player is not
     * muted. interruptDurationMs totals them, and interruptStartMs holds the start of the open
     * one, or 0.
     */
    public int interruptCount;
    public long interruptDurationMs;
    public long interruptStartMs;
    public int stuckCount;
    /**
     * These two delays come from the join config. They go to the audio processor on broadcaster
     * join and are used to align KTV music positions, where a positive mediaDelayMs takes the
     * place of the player offset.
     */
    public long mediaDelayMs = 0;
    public long commDelayMs = 0;
    /**
     * Last KTV music position sent to the listener. A position is sent only if it is larger, and a
     * raw mPos below 500 resets this value so smaller positions can be sent again.
     */
    public long lastKtvPositionMs = 0;
    /**
     * Turns false after the first KTV mix record posts the flow delay event, so that event is sent
     * at most once per instance.
     */
    public boolean flowReportPending = true;
    /**
     * Sources this engine holds a reference to. Each distinct source is retained once on add and
     * released once on remove or leave, and joinUdpChannel hands the whole list to the engine
     * again before each join.
     */
    public List mediaSources = new ArrayList<MediaSource>();
    public RoomStatus roomStatus = RoomStatus.kUnjoined;
    /**
     * Stored so that a player created later by doStartPullTcp starts at a speed set before it
     * existed.
     */
    public float playbackSpeed = 1.0f;

    /**
     * Starts the worker thread and creates both handlers on its looper. It then loads the engine
     * and initializes it with the given context, config and device module. The engine listener is
     * not attached here; joinUdpChannel attaches it just before each join.
     */
    public LiveInteractiveDoreEngine(Context context, AudioConfig2 audioConfig, AudioDeviceModule audioDeviceModule, LiveStateContext LiveStateContext) {
        AudioLogger.logInfo("LiveInteractiveDoreEngine","LiveInteractiveDoreEngine");
        workerThread = new HandlerThread("interactive_dore_engine");
        workerThread.start();
        workHandler = new Handler(workerThread.getLooper());
        playerHandler = new Handler(workHandler.getLooper());
        if (rtcEngine == null) {
            rtcEngine = RtcEngineLoader.getEngine(2);
            rtcEngine.initEngine(context, audioConfig, audioDeviceModule, false, LiveStateContext);
        }
    }

    public void setRtcListener(IInteractiveRtcListener rtcListener) {
        // A plain field write with no thread handoff. The listener is then called from the worker
        // thread, from the main looper (delayed speaking and extra-info posts) and directly on the
        // threads that call the engine callbacks.
        this.rtcListener = rtcListener;
    }

    @Override
    public void setScene(BaseSceneType scene) {

    }

    @Override
    public int setRole(BaseRoleType roleType) {
        // Returns 0 at once. The role change happens later in applyClientRole on the worker
        // thread, so the return value says nothing about the outcome.
        MethodTracer.i(68037);
        workHandler.post(() -> applyClientRole(roleType));
        MethodTracer.o(68037);
        return 0;
    }

    @Override
    public int setKtvRole(BaseKTVRoleType ktvRole) {
        return 0;
    }

    @Override
    public boolean setAudioMode(BaseAudioModeType audioMode, boolean inputOpen, boolean outputOpen) {
        return true;
    }

    @Override
    public boolean setAecType(BaseAecType type) {
        // Runs on the caller's thread, unlike the posted setters. It returns false when there is
        // no engine and otherwise returns the engine's result.
        MethodTracer.i(68017);
        if (rtcEngine == null) { MethodTracer.o(68017); return false; }
        boolean result = rtcEngine.enableAEC(type);
        MethodTracer.o(68017);
        return result;
    }

    @Override
    public boolean setAns(BaseAnsType type) {
        MethodTracer.i(68018);
        if (rtcEngine == null) { MethodTracer.o(68018); return false; }
        boolean result = rtcEngine.enableANS(type);
        MethodTracer.o(68018);
        return result;
    }

    @Override
    public boolean setAgc(BaseAgcType type, float targetLeveldBOv) {
        // targetLeveldBOv is passed to the engine unchanged, and a missing engine gives false.
        MethodTracer.i(68019);
        if (rtcEngine == null) { MethodTracer.o(68019); return false; }
        boolean result = rtcEngine.enableAGC(type, targetLeveldBOv);
        MethodTracer.o(68019);
        return result;
    }

    @Override
    public int setPitchScoreType(PitchScoreType type) {
        return 0;
    }

    @Override
    public int setExtraInfo(String key, String value) {
        return 0;
    }

    @Override
    public int setAudioProfile(int profile) {
        return -1;
    }

    @Override
    public int setAudioScene(int scene) {
        return -1;
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        // Posted like setRole. The volume reaches the engine in applyPlaybackVolume, which does
        // nothing when there is no engine.
        MethodTracer.i(68038);
        workHandler.post(() -> applyPlaybackVolume(volume));
        MethodTracer.o(68038);
        return 0;
    }

    @Override
    public int adjustUserPlaybackSignalVolume(long channelId, MediaContentType contentType, int volume) {
        // The argument order changes on the way: applyUserPlaybackVolume takes volume before
        // contentType, then calls the engine with contentType before volume.
        MethodTracer.i(68039);
        workHandler.post(() -> applyUserPlaybackVolume(channelId, volume, contentType));
        MethodTracer.o(68039);
        return 0;
    }

    @Override
    public void addMediaSource(MediaSource mediaSource) {
        // Duplicates are found with contains, so equals decides. A source already held is not
        // retained again, but it is still passed to the engine on every call.
        MethodTracer.i(68095);
        if (!mediaSources.contains(mediaSource)) {
            mediaSources.add(mediaSource);
            mediaSource.retain();
        }

        if (rtcEngine != null) {
            rtcEngine.addMediaSource(mediaSource);
        }
        MethodTracer.o(68095);
    }

    @Override
    public void addMediaSources(MediaSource[] mediaSource) {
        // An empty array returns before the list or the engine is touched. Only new items are
        // retained, but the whole array, duplicates included, is passed to the engine.
        MethodTracer.i(68097);
        if (mediaSource.length <= 0) {
            MethodTracer.o(68097);
            return;
        }

        for (MediaSource item : mediaSource) {
            if (!mediaSources.contains(item)) {
                mediaSources.add(item);
                item.retain();
            }
        }

        if (rtcEngine != null) {
            rtcEngine.addMutiMediaSource(mediaSource);
        }
        MethodTracer.o(68097);
    }

    @Override
    public void removeMediaSource(MediaSource mediaSource) {
        // Releases only a source this engine retained, so one remove balances one add. The engine
        // is asked to remove it either way.
        MethodTracer.i(68096);
        if (mediaSources.contains(mediaSource)) {
            mediaSources.remove(mediaSource);
            mediaSource.release();
        }

        if (rtcEngine != null) {
            rtcEngine.removeMediaSource(mediaSource);
        }
        MethodTracer.o(68096);
    }

    @Override
    public void removeMediaSources(MediaSource[] mediaSource) {
        // Mirrors addMediaSources: only items held in the list are released, and the whole array
        // goes to the engine.
        MethodTracer.i(68098);
        if (mediaSource.length <= 0) {
            MethodTracer.o(68098);
            return;
        }

        for (MediaSource item : mediaSource) {
            if (mediaSources.contains(item)) {
                mediaSources.remove(item);
                item.release();
            }
        }

        if (rtcEngine != null) {
            rtcEngine.removeMutiMediaSource(mediaSource);
        }
        MethodTracer.o(68098);
    }

    @Override
    public boolean probeUpdate(int event, String data) {
        MethodTracer.i(68101);
        if (rtcEngine == null) { MethodTracer.o(68101); return false; }
        boolean result = rtcEngine.probeUpdate(event, data);
        MethodTracer.o(68101);
        return result;
    }

    @Override
    public boolean startAudioDump(long channelId, String path, boolean enable, int time, String asan, BaseAudioDumpType type) {
        MethodTracer.i(68020);
        if (rtcEngine == null) { MethodTracer.o(68020); return false; }
        // Passes every argument through unchanged and returns false when there is no engine.
        boolean result = rtcEngine.dumpAudioEnable(channelId, path, enable, time, asan, type);
        MethodTracer.o(68020);
        return result;
    }

    public void startProbe(String host, String userId, String extra) {
        MethodTracer.i(68099);
        if (rtcEngine == null) { MethodTracer.o(68099); return; }
        rtcEngine.probeStart(host, userId, extra);
        MethodTracer.o(68099);
    }

    @Override
    public void sendMsgToPeer(LiveInteractiveMsg msg) {
        // Sends the message as its toString form. A null message or a missing engine is dropped
        // without any report.
        MethodTracer.i(68103);
        if (rtcEngine != null && msg != null) {
            rtcEngine.sendMsgToPeer(msg.toString());
            MethodTracer.o(68103);
            return;
        }
        MethodTracer.o(68103);
    }

    @Override
    public void joinChannel(RtcConfig interactiveInfo) {
        MethodTracer.i(68026);
        // Only posts. All join work, including the state resets, happens in handleJoinChannel on
        // the worker thread, so a leave posted later runs after it.
        workHandler.post(() -> handleJoinChannel(interactiveInfo));
        MethodTracer.o(68026);
    }

    @Override
    public int startAudioMixing(String audioMixingFilePath, boolean loopback, boolean replace, int cycle, int startPos) {
        // Runs on the caller's thread. It returns -1 for a missing engine or an empty path and 0
        // otherwise, even when the asset copy failed and the original path is played.
        MethodTracer.i(68040);
        if (rtcEngine == null) { MethodTracer.o(68040); return -1; }
        if (audioMixingFilePath == null || audioMixingFilePath.isEmpty()) { MethodTracer.o(68040); return -1; }

        String targetPath;
        // A path under /assets/ is reduced to its last segment and copied out of the assets voice
        // folder. For example, /assets/music/bg.mp3 becomes bg.mp3, which is read from assets
        // voice/bg.mp3 and written to the app files directory.
        if (audioMixingFilePath.startsWith("/assets/")) {
            int index = audioMixingFilePath.lastIndexOf("/");
            String modelPath = audioMixingFilePath.substring(index + 1);
            String copied = copyModelToSdcard(modelPath);
            if (!TextUtils.isEmpty(copied)) {
                targetPath = copied;
            } else {
                AudioLogger.logError("LiveInteractiveDoreEngine", "startAudioMixing copy flie error : path =" + audioMixingFilePath);
                targetPath = audioMixingFilePath;
            }
        } else {
            targetPath = audioMixingFilePath;
        }

        // Releases the previous mixer before building the new one, so only one mixing player is
        // kept. The new player reports to the current rtcListener.
        if (audioMixingPlayer != null) audioMixingPlayer.release();
        audioMixingPlayer = new AudioEffectPlayer();
        audioMixingPlayer.setListener(rtcListener);
        audioMixingPlayer.playMusic(targetPath);
        audioMixingPlayer.setMusicStatus(true);
        audioMixingPlayer.startPlayback();
        MethodTracer.o(68040);
        return 0;
    }

    // ==================== LiveInteractivePlayerListener 回调 ====================

    @Override
    public void onLivePlayerStateChanged(LiveInteractiveBasePlayer.PlayerStatusInternal status) {
        // Player callbacks go through playerHandler, so closeTcp can discard any still queued from
        // a player it has just torn down.
        MethodTracer.i(68071);
        playerHandler.post(() -> handleLivePlayerState(status));
        MethodTracer.o(68071);
    }

    @Override
    public void onLivePlayerError(int errorCode, String message) {
        MethodTracer.i(68072);
        playerHandler.post(() -> handleLivePlayerError(errorCode, message));
        MethodTracer.o(68072);
    }

    @Override
    public void onGetSynchronData(byte[] data, int dataLen) {
        MethodTracer.i(68077);
        // Sync bytes from the TCP stream go to handleSyncInfo on the worker thread, through
        // playerHandler.
        playerHandler.post(() -> handleSyncInfo(data));
        MethodTracer.o(68077);
    }

    @Override
    public void onPlayerFlush() {

    }

    @Override
    public int getState() {
        return -1;
    }

    @Override
    public int getConnectionState() {
        return -1;
    }

    @Override
    public int getPlayState() {
        return -1;
    }

    @Override
    public int getLastError() {
        return -1;
    }

    @Override
    public int getNetworkState() {
        return -1;
    }

    @Override
    public int getRecordState() {
        return -1;
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onError(int errorCode) {
        MethodTracer.i(68058);
        // Posted to notifyError on the worker thread, which logs the code and forwards it.
        workHandler.post(() -> notifyError(errorCode));
        MethodTracer.o(68058);
    }

    @Override
    public void onErrorCode(int errorCode) {

    }

    @Override
    public void onStreamidUpdate(String streamId) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onVolumeChanged(int volume) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onTimeChanged(int time) {
    }

    @Override
    public void onBufferChanged(int buffer) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onUsbRecording() {
    }

    @Override
    public void onRenderVolumeWave(int volume) {
    }

    @Override
    public void onSilenceChanged(boolean silent) {
    }

    @Override
    public void onRecordStateChanged(boolean recording) {
    }

    @Override
    public void onResourceLoaded(String name, String path, BaseResourceType type) {
    }

    @Override
    public void muteLocalStream(MediaType mediaType, MediaContentType contentType, boolean muted) {
        MethodTracer.i(68030);
        // The local mute is applied to the engine later on the worker thread, in applyLocalMute.
        workHandler.post(() -> applyLocalMute(mediaType, contentType, muted));
        MethodTracer.o(68030);
    }

    @Override
    public void muteRemoteAllStream(MediaType mediaType, MediaContentType contentType, boolean muted) {
        MethodTracer.i(68032);
        workHandler.post(() -> applyRemoteAllMute(mediaType, contentType, muted));
        MethodTracer.o(68032);
    }

    @Override
    public void muteRemoteStream(long uid, MediaType mediaType, MediaContentType contentType, boolean mute) {
        MethodTracer.i(68031);
        // Unlike the other mute calls, this one reaches the engine directly on the caller's
        // thread. It does not use the CDN player muting that applyRemoteAllMute applies to http
        // and rtmp audiences.
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "muteRemoteStream uid=" + uid + " mediaType:" + mediaType + "contentType:" + contentType + " muted=" + mute);
        if (rtcEngine == null) { MethodTracer.o(68031); return; }
        rtcEngine.muteRemoteStream(uid, mediaType, contentType, mute);
        MethodTracer.o(68031);
    }

    @Override
    public void renewToken(String token) {
        MethodTracer.i(68028);
        workHandler.post(() -> applyRenewToken(token));
        MethodTracer.o(68028);
    }

    @Override
    public void setLocalMute(boolean enable) {
        MethodTracer.i(68029);
        workHandler.post(() -> applyMicMute(enable));
        MethodTracer.o(68029);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        MethodTracer.i(68034);
        // Applied on the caller's thread, not posted. The speed is stored first so a future player
        // picks it up. The manager field is read once into a local, so the null check and the call
        // use the same object.
        playbackSpeed = speed;
        LiveInteractivePlayerManager manager = livePlayerManager;
        if (manager != null) {
            manager.setPlaybackSpeed(speed);
        }
        MethodTracer.o(68034);
    }

    @Override
    public void setMicVolume(float volume) {
        MethodTracer.i(68033);
        workHandler.post(() -> applyMicVolume(volume));
        MethodTracer.o(68033);
    }

    @Override
    public void leaveChannel(int reason) {
        MethodTracer.i(68027);
        // All teardown runs later in handleLeaveChannel on the worker thread.
        workHandler.post(() -> handleLeaveChannel(reason));
        MethodTracer.o(68027);
    }

    @Override
    public void onFirstRemoteAudioFrame() {
        MethodTracer.i(68054);
        workHandler.post(() -> notifyFirstRemoteAudio());
        MethodTracer.o(68054);
    }

    @Override
    public void onFirstRemoteVideoFrame(int w, int h, int elapsed, int err) {
        MethodTracer.i(68055);
        // Forwarded on the caller's thread and dropped once leave has cleared interactiveInfo.
        if (interactiveInfo == null) { MethodTracer.o(68055); return; }
        if (rtcListener != null) rtcListener.onFirstRemoteVideoFrame(w, h, elapsed, err);
        MethodTracer.o(68055);
    }

    @Override
    public void onVideoSizeChanged(int w, int h, int angle, int err) {
        MethodTracer.i(68070);
        if (rtcListener != null) rtcListener.onVideoSizeChanged(w, h, angle, err);
        MethodTracer.o(68070);
    }

    @Override
    public void onLocalAudioStats(IRtcEngineListener.LocalAudioStats2 status) {
        MethodTracer.i(68065);
        workHandler.post(() -> notifyLocalAudioStats(status));
        MethodTracer.o(68065);
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineListener.RemoteAudioStats2 remoteAudioStatus) {
        MethodTracer.i(68066);
        workHandler.post(() -> dispatchRemoteAudioStats(remoteAudioStatus));
        MethodTracer.o(68066);
    }

    @Override
    public void onNullStream(String reason) {
        MethodTracer.i(68080);
        // Turned into listener error 4000 on the caller's thread.
        if (rtcListener != null) rtcListener.onError(4000);
        MethodTracer.o(68080);
    }

    @Override
    public void onLocalMediaChannelDestroyed(MediaStreamInfo info, MediaChannelDestroyReson reson) {
        MethodTracer.i(68085);
        if (rtcListener != null) rtcListener.onLocalMediaChannelDestroyed(info, reson);
        MethodTracer.o(68085);
    }

    @Override
    public void onUserMediaTrackUpdate(long uid, MediaStreamInfo[] tracks) {
        MethodTracer.i(68084);
        if (rtcListener != null) rtcListener.onUserMediaTrackUpdate(uid, tracks);
        MethodTracer.o(68084);
    }

    @Override
    public void onRemoteMuteStateChange(long remoteUid, long muteUid, boolean mute, int mediaType, int contentType) {
        MethodTracer.i(68086);
        if (rtcListener != null) {
            // Converts the engine's int codes to MediaType and MediaContentType with fromValue
            // before forwarding.
            rtcListener.onRemoteMuteStateChange(remoteUid, muteUid, mute, MediaType.fromValue(mediaType), MediaContentType.fromValue(contentType));
        }
        MethodTracer.o(68086);
    }

    @Override
    public void onRemoteRoleStateChange(long uid, BaseRoleType role) {
        MethodTracer.i(68087);
        if (rtcListener != null) rtcListener.onRemoteRoleStateChange(uid, role);
        MethodTracer.o(68087);
    }

    @Override
    public void onSetAiVoiceResult(String info1, boolean val, int flag) {
        MethodTracer.i(68089);
        if (rtcListener != null) rtcListener.onSetAiVoiceResult(info1, val, flag);
        MethodTracer.o(68089);
    }

    @Override
    public void OnRemotePeerMsg(long uid, String msg) {
        MethodTracer.i(68088);
        if (rtcListener != null) {
            // Parses the peer message as JSON and logs and drops one that cannot be parsed. The
            // sender uid is stored in the message's timestamp field before forwarding.
            LiveInteractiveMsg msgInfo = LiveInteractiveMsg.fromJson(msg);
            if (msgInfo == null) {
                AudioLogger.logWarn("LiveInteractiveDoreEngine", "parse msg err, uid: " + uid + " msg: " + msg);
                MethodTracer.o(68088);
                return;
            }
            msgInfo.timestamp = uid;
            rtcListener.onRemotePeerMsg(msgInfo);
        }
        MethodTracer.o(68088);
    }

    @Override
    public void singEffectFinished() {
    }

    @Override
    public void singMixData(short[] data, int len) {
    }

    @Override
    public void singMusicData(short[] data, int len) {
    }

    @Override
    public void localSpeakerZegoProcessData(short[] data, int len) {
    }

    @Override
    public void localSpeakerData(int sampleRate, short[] data, int len, byte[] dataE, int[] effort) {
        MethodTracer.i(68042);
        // Local audio goes to the shared audio processor first and then to the listener. An
        // exception from either is printed and swallowed, so it never propagates back to the
        // engine's caller.
        try {
            LiveInteractiveAudioProcessor.getInstance().processLocalSpeakerData(sampleRate, data, len, dataE, effort);
            if (rtcListener != null) {
                rtcListener.localSpeakerData(sampleRate, data, len, dataE, effort);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodTracer.o(68042);
    }

    @Override
    public void remoteSpeakerData(short[] data, int len, byte[] dataE, int flag) {
        MethodTracer.i(68043);
        try {
            LiveInteractiveAudioProcessor.getInstance().processRemoteSpeakerData(data, len, dataE, flag);
            if (rtcListener != null) {
                rtcListener.remoteSpeakerData(data, len, dataE, flag);
            }

            // flag is used as the byte count of JSON text in dataE. When it is positive, the first
            // flag bytes are read as a JSON array, and each element goes to parseKtvSyncInfo as an
            // already parsed object.
            if (flag > 0 && dataE != null) {
                String ktvInfo = new String(dataE, 0, flag);
                JSONArray sci = new JSONArray(ktvInfo);
                for (int i = 0; i < sci.length(); i++) {
                    JSONObject itemObj = sci.getJSONObject(i);
                    parseKtvSyncInfo(null, itemObj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(68043);
    }

    @Override
    public void onSeekComplete(int v) {
    }

    @Override
    public void onDataReceived(String type, ByteBuffer data) {
    }

    @Override
    public void loadPitchScore(String songId, ByteBuffer data, int dataLen, String lyricPath, String pitchPath,
            PitchScoreDifficulty difficulty, int sampleRate, int channels, int startPos) {
    }

    @Override
    public void onAudioVolumeIndication(AudioSpeakerInfo[] alphaTestLogInfos, int channels) {
        MethodTracer.i(68047);
        if (alphaTestLogInfos == null) {
            MethodTracer.o(68047);
            return;
        }

        List<LatencyRecord> list = new ArrayList<>();
        for (AudioSpeakerInfo alphaTestLogInfo : alphaTestLogInfos) {
            // Volume is normalized by dividing by 255. With the 0.13 threshold below, raw 34 and
            // above counts as speaking: 33/255 ≈ 0.129 is silent and 34/255 ≈ 0.133 is speaking.
            double speaker = (double) alphaTestLogInfo.volume * 1.0 / 255.0;
            LatencyRecord record = new LatencyRecord();
            // The engine reports uid 0 for the local user, and that is replaced with localUid
            // before the record goes to the listener.
            if (alphaTestLogInfo.uid == 0) {
                record.uid = localUid;
            } else {
                record.uid = alphaTestLogInfo.uid;
            }

            // speaking threshold on the normalized volume
            record.speaking = (speaker > 0.13) ? 1 : 0;
            record.volume = alphaTestLogInfo.volume;
            list.add(record);
        }
        if (rtcListener != null) {
            rtcListener.onSpeakingStates(list);
        }

        MethodTracer.o(68047);
    }

    @Override
    public void onEngineChannelError(int errorID) {
        MethodTracer.i(68046);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onEngineChannelError errorID = " + errorID);

        // Engine channel errors are forwarded unchanged on the caller's thread.
        if (rtcListener != null) {
            rtcListener.onError(errorID);
        }
        MethodTracer.o(68046);
    }

    @Override
    public void onRecordPermissionProhibited() {
        MethodTracer.i(68044);
        AudioLogger.logError("LiveInteractiveDoreEngine", "onRecordPermissionProhibited");
        // Reported as listener error 1018. A server event with the current role name is also
        // posted, all on the caller's thread.
        if (rtcListener != null) {
            rtcListener.onError(1018);
        }

        try {
            JSONObject traceInfo = new JSONObject();
            traceInfo.put("errMsg", "record permission prohibited");
            traceInfo.put("clientType", getClientRoleName());
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", traceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodTracer.o(68044);
    }

    @Override
    public void onConnectionInterrupt() {
        MethodTracer.i(68045);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onConnectionInterrupt");
        // The interrupt is reported to the listener as STATE_INTERRUPT only while a channel config
        // is set.
        if (interactiveInfo == null) {
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "onConnectionInterrupt: already leave or destroy");
            MethodTracer.o(68045);
            return;
        }
        if (rtcListener != null) {
            rtcListener.onPlayerStateChanged(LiveInteractiveConstant.PlayerStatus.STATE_INTERRUPT);
        }

        if (clientRole == BaseRoleType.broadcaster) {
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "ignore reconnect " + getClientRoleName());
            MethodTracer.o(68045);
            return;
        }

        if (interactiveInfo.pullType == BasePullAudioStreamType.invalid) {
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "ignore only support udp");
            MethodTracer.o(68045);
            return;
        }
        MethodTracer.o(68045);
    }

    @Override
    public void onNetworkQuality(long uid, String info, int lastmileQuality, int lastmileDelay) {
        MethodTracer.i(68056);
        workHandler.post(() -> notifyNetworkQuality(uid, lastmileQuality, lastmileDelay));
        MethodTracer.o(68056);
    }

    @Override
    public void onAllUserNetworkQuality(long[] info, String[] uids, int[] lastmileQuality, int[] lastmileDelay) {
        MethodTracer.i(68057);
        workHandler.post(() -> notifyAllUsersQuality(info, lastmileQuality, lastmileDelay));
        MethodTracer.o(68057);
    }

    @Override
    public void onAudioEffectFinished() {
        MethodTracer.i(68059);
        workHandler.post(this::notifyAudioEffectFinished);
        MethodTracer.o(68059);
    }

    @Override
    public void onRecvSideInfoDelay(int channels) {
    }

    @Override
    public void onReceiveSyncInfo(byte[] info) {
        MethodTracer.i(68060);
        if (info == null || info.length <= 0) {
            MethodTracer.o(68060);
            return;
        }

        String ktvSyncInfo = new String(info);
        List<LatencyRecord> list = new ArrayList<>();
        // Per-user parsing runs only while in a channel and while audio is pulled over UDP. Sync
        // data from the CDN player arrives through handleSyncInfo instead.
        if (interactiveInfo != null && pullingByUdp && ktvSyncInfo.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(ktvSyncInfo);
                JSONArray sci = jsonObject.optJSONArray("sci");
                if (sci != null) {
                    // Each sci item may carry vol, ext and net independently. vol adds a speaking
                    // record, a non-empty ext string is forwarded as bytes through
                    // onReceiveSyncInfo, and net becomes a RemoteAudioStats2 with only quality and
                    // uid set.
                    for (int i = 0; i < sci.length(); i++) {
                        JSONObject itemObj = sci.getJSONObject(i);
                        long uid = itemObj.optLong("uid");

                        if (itemObj.has("vol")) {
                            // With a threshold of 23 on this path, vol 24 is speaking and vol 23
                            // is not.
                            long vol = itemObj.optLong("vol");
                            LatencyRecord record = new LatencyRecord();
                            record.uid = uid;

                            // speaking threshold on the reported volume
                            record.speaking = (vol > 23) ? 1 : 0;
                            record.volume = (int) vol;
                            list.add(record);
                        }

                        if (itemObj.has("ext")) {
                            String syncInfo = itemObj.optString("ext");
                            if (!TextUtils.isEmpty(syncInfo)) {
                                if (rtcListener != null) {
                                    rtcListener.onReceiveSyncInfo(syncInfo.getBytes());
                                }
                            }
                        }

                        if (itemObj.has("net")) {
                            int lastmileQuality = itemObj.optInt("net");
                            if (rtcListener != null) {
                                IRtcEngineListener.RemoteAudioStats2 networkQuality = new IRtcEngineListener.RemoteAudioStats2();
                                networkQuality.quality = lastmileQuality;
                                networkQuality.uid = uid;
                                rtcListener.onRemoteAudioStats(networkQuality);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                AudioLogger.logError("LiveInteractiveDoreEngine", e.toString());
            }
        }

        if (interactiveInfo != null && pullingByUdp && list.size() > 0) {
            if (rtcListener != null) {
                rtcListener.onSpeakingStates(list);
            }
        }

        // The raw bytes are forwarded whether or not they were parsed, after any per-item ext
        // forwards. A listener therefore receives both the extracted ext payloads and the full
        // message.
        if (rtcListener != null) {
            rtcListener.onReceiveSyncInfo(info);
        }
        MethodTracer.o(68060);
    }

    @Override
    public void onAudioRouteChanged(int route) {
        MethodTracer.i(68081);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onAudioRouteChanged " + route);
        MethodTracer.o(68081);
    }

    @Override
    public void onJoinChannelSuccess(long uid) {
        MethodTracer.i(68049);
        workHandler.post(() -> handleJoinChannelSuccess(uid));
        MethodTracer.o(68049);
    }

    @Override
    public void onOtherJoinChannelSuccess(long uid, String channel) {
        MethodTracer.i(68050);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onOtherJoinChannelSuccess uid=" + uid);
        if (rtcListener != null) rtcListener.onUserJoined(uid);
        MethodTracer.o(68050);
    }

    @Override
    public void onRejoinChannelSuccess(long uid) {

    }

    @Override
    public void onOtherUserOffline(long uid, String channel) {
        MethodTracer.i(68051);
        workHandler.post(() -> notifyUserOffline(uid));
        MethodTracer.o(68051);
    }

    @Override
    public void onLeaveChannelSuccess() {
        MethodTracer.i(68052);
        workHandler.post(this::notifyLeaveChannelSuccess);
        MethodTracer.o(68052);
    }

    @Override
    public void onFirstLocalAudioFrame() {
        MethodTracer.i(68053);
        workHandler.post(this::notifyFirstLocalAudio);
        MethodTracer.o(68053);
    }

    @Override
    public void onRPSAddSuccess() {
        MethodTracer.i(68061);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onRPSAddSuccess");
        MethodTracer.o(68061);
    }

    @Override
    public void onRPSAddFailure() {
        MethodTracer.i(68062);
        workHandler.post(this::notifyRpsAddFailure);
        MethodTracer.o(68062);
    }

    @Override
    public void onRPSRemoveSuccess() {
        MethodTracer.i(68063);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onRPSRemoveSuccess");
        MethodTracer.o(68063);
    }

    @Override
    public void onRPSError(int errorCode) {
        MethodTracer.i(68064);
        workHandler.post(() -> reportRpsError(errorCode));
        MethodTracer.o(68064);
    }

    @Override
    public void onDispatchError(String code) {
        MethodTracer.i(68068);
        workHandler.post(() -> notifyDispatchError(code));
        MethodTracer.o(68068);
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        MethodTracer.i(68067);
        workHandler.post(() -> dispatchTokenWillExpire(token));
        MethodTracer.o(68067);
    }

    @Override
    public void onAudioMixingStateChanged(int state, int errorCode) {
        MethodTracer.i(68069);
        workHandler.post(() -> notifyAudioMixingState(state, errorCode));
        MethodTracer.o(68069);
    }

    @Override
    public void onUserMuteAudio(long uid, String channelId, boolean muted) {
    }

    @Override
    public void onAudioRecoderVolume(long uid, int volume, boolean isUsSpeaking) {
        MethodTracer.i(68048);
        if (rtcListener != null) {
            rtcListener.onAudioRecoderVolume(uid, volume, isUsSpeaking);
        }
        MethodTracer.o(68048);
    }

    @Override
    public String getSignal() {
        MethodTracer.i(68106);
        String result = SignalLevelUtil.getInstance().getSignalInfo();
        MethodTracer.o(68106);
        return result;
    }

    @Override
    public void debug(String command) {
        MethodTracer.i(68104);
        if (rtcEngine == null) { MethodTracer.o(68104); return; }
        rtcEngine.debug(command);
        MethodTracer.o(68104);
    }

    @Override
    public void unbindRemoteVideoView(LiveTextureView videoView) {
        MethodTracer.i(68094);
        if (rtcEngine == null) {
            AudioLogger.logWarn("LiveInteractiveDoreEngine", "unbindRemoteVideoView, mRtcEngine is null");
            MethodTracer.o(68094);
            return;
        }
        rtcEngine.unbindRemoteVideoView(videoView);
        MethodTracer.o(68094);
    }

    @Override
    public void bindRemoteVideoView(long uid, MediaContentType contentType, LiveTextureView renderView) {
        MethodTracer.i(68093);
        if (rtcEngine == null) {
            AudioLogger.logWarn("LiveInteractiveDoreEngine", "bindRemoteVideoView, mRtcEngine is null");
            MethodTracer.o(68093);
            return;
        }
        rtcEngine.bindRemoteVideoView(uid, contentType, renderView);
        MethodTracer.o(68093);
    }

    public void startPull(BasePullAudioStreamType pullType) {
        MethodTracer.i(68021);
        // Dispatches on the pull type. udp joins the engine channel, and any other type, including
        // http and rtmp, goes through the CDN player path.
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "[scene] startPull pullType=" + pullType.getName());
        if (pullType == BasePullAudioStreamType.udp) {
            startPullUdp();
        } else {
            startPullTcp(pullType);
        }
        MethodTracer.o(68021);
    }

    public void startPullTcp(BasePullAudioStreamType pullType) {
        MethodTracer.i(68024);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "startPullTcp pullType=" + pullType.getName());
        if (interactiveInfo == null) { MethodTracer.o(68024); return; }

        // A missing player means this is the first TCP attempt since the last closeTcp, and only
        // then are the pull start time and first-join event recorded. A restart from
        // handleLivePlayerError keeps the stopped player, so it skips this and keeps the earlier
        // start time.
        if (livePlayerManager == null) {
            tcpPullStartMs = System.currentTimeMillis();
            try {
                JSONObject traceInfo = new JSONObject();
                traceInfo.put("firstJoinEvent", 1);
                traceInfo.put("noPubDataInRoom", interactiveInfo.noPubDataInRoom);
                traceInfo.put("tcpPullInterval", interactiveInfo.tcpPullInterval);
                traceInfo.put("pullType", interactiveInfo.pullType.getName());
                traceInfo.put("module", Build.MODEL);
                RdsAgentUtils.getInstance().postEventReadTime2("EVENT_AUDIO_INTERACTIVE_TCP", traceInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Tears down any previous player and DNS request first. The new request's callback goes
        // through onHttpDnsResult, which posts the actual player start back to the worker thread.
        closeTcp();
        HttpDnsEngine.getInstance().requestIpUrl(interactiveInfo.cdnFirm, interactiveInfo.baseUrlInfo, (url, cdnNodeIpUrlList) -> onHttpDnsResult(pullType, url, cdnNodeIpUrlList));
        MethodTracer.o(68024);
    }

    public void startPullUdp() {
        MethodTracer.i(68025);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "startPullUdp");
        if (interactiveInfo == null) {
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "startPullUdp: already leave or destroy");
            MethodTracer.o(68025);
            return;
        }

        // Audience only. Broadcasters join through handleJoinChannel or applyClientRole.
        if (clientRole == BaseRoleType.broadcaster) {
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "startPullUdp: only support audience");
            MethodTracer.o(68025);
            return;
        }

        // Stays false until the engine reports join success, so a TCP PLAYING that arrives first
        // closes UDP rather than TCP.
        pullingByUdp = false;
        joinUdpChannel();
        MethodTracer.o(68025);
    }

    public final void handleJoinChannel(RtcConfig config) {
        MethodTracer.i(68138);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "joinChannel");
        if (config == null) {
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "joinChannel liveInteractiveInfo is null");
            MethodTracer.o(68138);
            return;
        }

        // Resets the stall and interrupt counters and the first node host, so the leave report
        // covers only this join.
        roomStatus = RoomStatus.kJoining;
        joinChannelTimeMs = System.currentTimeMillis();
        interruptCount = 0;
        interruptDurationMs = 0;
        stuckCount = 0;
        stuckDurationMs = 0;
        firstNodeIp = "none";
        mediaDelayMs = config.mediaDelay;
        commDelayMs = config.commDelay;

        this.interactiveInfo = config;
        localUid = interactiveInfo.uid;
        playerStatus = LiveInteractiveConstant.PlayerStatus.STATE_IDLE;
        clientRole = interactiveInfo.role;
        tcpPlaybackReady = false;
        pullingByUdp = false;
        // A broadcaster joins the UDP channel at once. An audience with a valid pull type pulls
        // over UDP in sfu mode and over the configured type otherwise; for example, rtmp in a
        // non-sfu room starts the CDN player. An audience whose pull type is invalid starts
        // nothing here.
        if (clientRole == BaseRoleType.broadcaster) {
            joinUdpChannel();
        } else {
            if (interactiveInfo.pullType != BasePullAudioStreamType.invalid) {
                BasePullAudioStreamType pullType = interactiveInfo.rtcMode == BaseRtcMode.sfu
                        ? BasePullAudioStreamType.udp : interactiveInfo.pullType;
                startPull(pullType);
            }
        }
        MethodTracer.o(68138);
    }

    public final void handleLeaveChannel(int reason) {
        MethodTracer.i(68137);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "leaveChannel");
        // Sources are released and forgotten even when no channel is set, so every retain from
        // addMediaSource is balanced on leave.
        for (MediaSource mediaSource : (List<MediaSource>) mediaSources) {
            mediaSource.release();
        }

        mediaSources.clear();
        if (interactiveInfo == null) {
            AudioLogger.logWarn("LiveInteractiveDoreEngine", "mInteractiveInfo is null");
            MethodTracer.o(68137);
            return;
        }

        roomStatus = RoomStatus.kUnjoined;
        // Teardown order: stop the CDN player, tell the listener, leave the engine channel, detach
        // the listener, release the mixer. The listener's onLeaveChannelSuccess is called here
        // directly, separately from the engine's own callback. An exception is printed so that the
        // report and the null-out below still run.
        try {
            closeTcp();
            if (rtcListener != null) rtcListener.onLeaveChannelSuccess();
            if (rtcEngine != null) {
                rtcEngine.leaveLiveChannel(reason);
                rtcEngine.setEngineListener(null);
            } else {
                AudioLogger.logWarn("LiveInteractiveDoreEngine", "mRtcEngine is null");
            }

            if (audioMixingPlayer != null) audioMixingPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Statistics are reported only for non-UDP pulls, with durations in whole seconds. A first
        // play 95,400 ms ago gives durationSec 95, no play gives 0, and no join time gives
        // durationSecOfJoin -1.
        if (interactiveInfo != null && interactiveInfo.pullType != BasePullAudioStreamType.udp) {
            try {
                JSONObject traceInfo = new JSONObject();
                traceInfo.put("interruptCnt", interruptCount);
                traceInfo.put("interruptDuration", interruptDurationMs);
                traceInfo.put("stuckCnt", stuckCount);
                traceInfo.put("stuckDuration", stuckDurationMs);
                traceInfo.put("noPubDataInRoom", interactiveInfo.noPubDataInRoom);
                traceInfo.put("noPubVideoData", interactiveInfo.noPubVideoData);
                traceInfo.put("reportedSubTimeMs", (firstPlayTimeMs > 0) ? 1 : 0);
                traceInfo.put("durationSec", (firstPlayTimeMs > 0) ? (System.currentTimeMillis() - firstPlayTimeMs) / 1000 : 0);
                traceInfo.put("durationSecOfJoin", (joinChannelTimeMs > 0) ? (System.currentTimeMillis() - joinChannelTimeMs) / 1000 : -1);
                traceInfo.put("info", "leave channel");
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_TCP", traceInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Clearing the config last makes later callbacks and queued tasks take their already-left
        // early returns.
        interactiveInfo = null;
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "leaveChannel end");
        MethodTracer.o(68137);
    }

    public final void applyRenewToken(String token) {
        MethodTracer.i(68136);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "renewToken");
        if (rtcEngine != null) {
            rtcEngine.renewToken(token);
        }
        MethodTracer.o(68136);
    }

    public final void applyLocalMute(MediaType mediaType, MediaContentType contentType, boolean enabled) {
        MethodTracer.i(68134);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "muteLocalStream mediaType:" + mediaType + " contentType=" + contentType + "muted=" + enabled);
        if (rtcEngine == null) { MethodTracer.o(68134); return; }
        rtcEngine.muteLocalStream(mediaType, contentType, enabled);
        MethodTracer.o(68134);
    }

    public final void applyRemoteAllMute(MediaType mediaType, MediaContentType contentType, boolean enabled) {
        MethodTracer.i(68133);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "muteRemoteAllStream mediaType:" + mediaType + " contentType=" + contentType + " muted=" + enabled);
        // For an audience on an http or rtmp pull, the audio comes from the CDN player. Muting is
        // therefore applied to that player, and the engine is not touched.
        if (interactiveInfo != null && clientRole == BaseRoleType.audience &&
                (interactiveInfo.pullType == BasePullAudioStreamType.http || interactiveInfo.pullType == BasePullAudioStreamType.rtmp)) {
            if (livePlayerManager != null) livePlayerManager.setMuted(enabled);
            MethodTracer.o(68133);
            return;
        }

        if (rtcEngine != null) rtcEngine.muteRemoteAllStream(mediaType, contentType, enabled);
        MethodTracer.o(68133);
    }

    public static void applyMicMute(boolean isEnable) {
        MethodTracer.i(68135);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "muteMicRecord muted=" + isEnable);
        // Only the shared audio processor is changed; the engine is not called.
        LiveInteractiveAudioProcessor.getInstance().muteLocalVoice(isEnable);
        MethodTracer.o(68135);
    }

    public static void applyMicVolume(float volume) {
        MethodTracer.i(68132);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "setMicVolume volume:" + volume);
        LiveInteractiveAudioProcessor.getInstance().setVoiceVolume(volume);
        MethodTracer.o(68132);
    }

    public final void applyPlaybackVolume(int volume) {
        MethodTracer.i(68129);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "adjustPlaybackSignalVolume volume=" + volume);
        if (rtcEngine == null) { MethodTracer.o(68129); return; }
        rtcEngine.adjustPlaybackSignalVolume(volume);
        MethodTracer.o(68129);
    }

    public final void applyUserPlaybackVolume(long channelId, int volume, MediaContentType contentType) {
        MethodTracer.i(68128);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "adjustUserPlaybackSignalVolume uid=" + channelId + " volume=" + volume);
        if (rtcEngine == null) { MethodTracer.o(68128); return; }
        rtcEngine.adjustUserPlaybackSignalVolume(channelId, contentType, volume);
        MethodTracer.o(68128);
    }

    public final void applyClientRole(BaseRoleType roleType) {
        MethodTracer.i(68130);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "setClientRole roleType=" + roleType.getName());

        // Asking for the current role does nothing apart from a warning log.
        if (clientRole == roleType) {
            AudioLogger.logWarn("LiveInteractiveDoreEngine", "setClientRole role is same " + roleType.getName());
            MethodTracer.o(68130);
            return;
        }
        // Switching from audience to broadcaster in sfu mode while on a non-UDP pull needs more
        // than a role change. The CDN player is closed and the UDP channel is joined with the new
        // role.
        if (clientRole == BaseRoleType.audience && roleType == BaseRoleType.broadcaster) {
            if (interactiveInfo != null && interactiveInfo.pullType != BasePullAudioStreamType.udp &&
                    interactiveInfo.rtcMode == BaseRtcMode.sfu) {
                clientRole = roleType;
                AudioLogger.logInfo("LiveInteractiveDoreEngine",
                        "setClientRole tcp(audience) to udp(broadcast)");
                closeTcp();
                joinUdpChannel();
                MethodTracer.o(68130);
                return;
            }
        }

        // Other switches, such as audience to broadcaster already on UDP, or broadcaster to
        // audience, change the role on the engine.
        clientRole = roleType;
        AudioLogger.logInfo("LiveInteractiveDoreEngine",
                "setClientRole udp(audience) <-> udp(broadcast) " + getClientRoleName());
        if (rtcEngine != null) {
            rtcEngine.setClientRole(roleType);
        } else {
            closeTcp();
            joinUdpChannel();
        }
        MethodTracer.o(68130);
    }

    public final String copyModelToSdcard(String assetsName) {
        MethodTracer.i(68041);
        String name = assetsName;
        // Copies an asset from the voice folder into the app's files directory and returns the new
        // path, or an empty string on any failure. An existing file with that name is returned as
        // it is, without comparing content.
        File file = AppContextHolder.getContext().getFilesDir();
        String sdcardPath = file.toString();
        File f = new File(sdcardPath);
        if (!f.exists()) {
            boolean ret = f.mkdir();
            if (!ret) {
                AudioLogger.logError("LiveInteractiveDoreEngine", "copyModelToSdcard mkdir error");
                MethodTracer.o(68041);
                return "";
            }
        }

        String newPath = sdcardPath + File.separator + name;
        f = new File(newPath);
        if (f.exists()) {
            MethodTracer.o(68041);
            return newPath;
        }

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = AppContextHolder.getContext().getResources().getAssets().open( "voice/" + name);
            // The whole asset is read in a single read into a buffer sized by available(). A read
            // of zero or fewer bytes counts as failure.
            int length = is.available();
            byte[] buffer = new byte[length];
            int code = is.read(buffer);
            if (code <= 0) {
                AudioLogger.logError("LiveInteractiveDoreEngine", "copyModelToSdcard read model error");
                MethodTracer.o(68041);
                return "";
            }

            fos = new FileOutputStream(newPath);
            fos.write(buffer);
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            MethodTracer.o(68041);
            return "";
        } finally {
            // closeQuietly covers the exception and early-return paths, where the explicit closes
            // above were skipped.
            IoUtils.closeQuietly(fos);
            IoUtils.closeQuietly(is);
        }

        MethodTracer.o(68041);
        return newPath;
    }

    public final void joinUdpChannel() {
        MethodTracer.i(68090);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "joinChannelAsUdp roleType=" + getClientRoleName());
        try {
            // Expects interactiveInfo and rtcEngine to be set. The dispatch info string must be a
            // JSON object; the rtc mode, the agent's transaction id and the call id are added
            // before it goes to the engine. A parse failure is printed, and the join goes ahead
            // without a dispatch response.
            JSONObject traceInfo = new JSONObject(interactiveInfo.dispatchInfo);
            traceInfo.put("rtcModel", interactiveInfo.rtcMode.name());
            traceInfo.put("transactionId", RdsAgentUtils.getInstance().getTransactionId());
            traceInfo.put("callId", interactiveInfo.callId);
            // qosTestIndex is static, so a non-empty value affects every join of every instance
            // and adds a fixed log directory.
            if (!qosTestIndex.isEmpty()) {
                traceInfo.put("qosTestIndex", qosTestIndex);
                traceInfo.put("qosLogPath", "/sdcard/Download");
            }
            rtcEngine.setDispatchRespond(traceInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Re-adds all retained sources, so sources added before or between joins reach the freshly
        // joined channel.
        if (!mediaSources.isEmpty()) {
            MediaSource[] sources = new MediaSource[mediaSources.size()];
            sources = (MediaSource[]) mediaSources.toArray(sources);
            rtcEngine.addMutiMediaSource(sources);
        }

        // The engine listener is attached before the join call, so that it hears the join's report.
        rtcEngine.setEngineListener(this);
        rtcEngine.joinChannel(interactiveInfo.appKey, clientRole, interactiveInfo.channelName,
                interactiveInfo.uid, clientRole == BaseRoleType.broadcaster, interactiveInfo.audioConfig);
        MethodTracer.o(68090);
    }

    public final void closeTcp() {
        MethodTracer.i(68083);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "closeTcp");
        HttpDnsEngine.getInstance().stopHttpDns();
        if (livePlayerManager != null) {
            // The listener is detached before stop and release, so events from the player being
            // torn down are not delivered. Dropping the reference afterwards is what tells
            // startPullTcp and doStartPullTcp that the next pull is a fresh one.
            livePlayerManager.setPlayerListener(null);
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "close player manager normal");
            livePlayerManager.stop();
            livePlayerManager.release();
            livePlayerManager = null;
        } else {
            AudioLogger.logWarn("LiveInteractiveDoreEngine", "closeTcp mLivePlayerManager is null");
        }

        // Drops any player events still queued on playerHandler. Work posted through workHandler
        // stays queued.
        playerHandler.removeCallbacksAndMessages(null);
        MethodTracer.o(68083);
    }

    public final void closeUdp() {
        MethodTracer.i(68082);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "closeUdp");
        // Leaves with reason 0 and detaches the listener, so engine events stop reaching this
        // object until the next joinUdpChannel. pullingByUdp is not changed here; callers set it.
        if (rtcEngine != null) {
            rtcEngine.leaveLiveChannel(0);
            rtcEngine.setEngineListener(null);
        }
        MethodTracer.o(68082);
    }

    public final void onHttpDnsResult(BasePullAudioStreamType pullType, String originUrl, ArrayList<String> cdnNodeIpUrlList) {
        MethodTracer.i(68139);
        queueTcpPull(pullType, originUrl, cdnNodeIpUrlList);
        MethodTracer.o(68139);
    }

    public final void queueTcpPull(BasePullAudioStreamType pullType, String originUrl, ArrayList<String> cdnNodeIpUrlList) {
        MethodTracer.i(68023);
        // Posts to the worker thread, so the player is built and started in order with other
        // posted work. The argument order becomes url, list, type.
        workHandler.post(() -> doStartPullTcp(originUrl, cdnNodeIpUrlList, pullType));
        MethodTracer.o(68023);
    }

    public final void handleJoinChannelSuccess(long uid) {
        MethodTracer.i(68127);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onJoinChannelSuccess uid=" + uid);
        if (interactiveInfo == null) {
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "onJoinChannelSuccess: already leave or destroy");
            MethodTracer.o(68127);
            return;
        }

        roomStatus = RoomStatus.kJoined;
        localUid = uid;
        // Audience: the UDP channel is now up. If the CDN player has already reached PLAYING, TCP
        // wins and UDP is left again. Otherwise TCP is closed, the config's pull type becomes udp
        // and the join is reported.
        if (clientRole == BaseRoleType.audience) {
            pullingByUdp = true;
            if (tcpPlaybackReady) {
                closeUdp();
                pullingByUdp = false;
            } else {
                closeTcp();
                interactiveInfo.pullType = BasePullAudioStreamType.udp;
                try {
                    JSONObject traceInfo = new JSONObject();
                    traceInfo.put("realPullType", interactiveInfo.pullType.getName());
                    traceInfo.put("clientType", getClientRoleName());
                    RdsAgentUtils.getInstance().putEventParams("EVENT_AUDIO_INTERACTIVE_SERVER", traceInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                notifyJoinSuccess(uid);
            }
        } else {
            // Broadcaster: any CDN player is closed. When the config has a base URL, the channel
            // is also pushed there as RTMP at 48000 Hz, 1 channel and bit rate 128000, with the
            // config's volume indication type.
            pullingByUdp = true;
            closeTcp();

            if (rtcEngine != null && !TextUtils.isEmpty(interactiveInfo.baseUrlInfo)) {
                RtmpPushConfig config = new RtmpPushConfig();
                config.url = interactiveInfo.baseUrlInfo;
                config.sampleRate = 48000;
                config.channel = 1;
                config.bitRate = 128000;
                config.volIndicateType = interactiveInfo.volIndicateType;
                rtcEngine.addRtmpPushStreamUrl(config);
            }

            notifyJoinSuccess(uid);
            // The configured media and communication delays go to the audio processor after the
            // join notice.
            LiveInteractiveAudioProcessor.getInstance().setInteractivePlayerDelay(mediaDelayMs, commDelayMs);
        }
        MethodTracer.o(68127);
    }

    public final void notifyJoinSuccess(long uid) {
        MethodTracer.i(68022);
        // Reached from UDP join success and from doStartPullTcp, so an audience can receive join
        // success from both paths.
        if (rtcListener != null) rtcListener.onJoinChannelSuccess(uid);
        MethodTracer.o(68022);
    }

    public final void doStartPullTcp(String originUrl, ArrayList<String> cdnNodeIpUrlList, BasePullAudioStreamType pullType) {
        MethodTracer.i(68140);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "DoStartPullTcp originUrl=" + originUrl + " mLivePlayerManager=" + livePlayerManager + " cdnNodeIpUrlList:");
        // cdnNodeIpUrlList is iterated before any check, so the DNS callback has to supply a
        // non-null list, which may be empty.
        for (String iterator : cdnNodeIpUrlList) {
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "DoStartPullTcp " + iterator);
        }

        if (interactiveInfo == null) {
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "onHttpDnsResult: already leave or destroy");
            MethodTracer.o(68140);
            return;
        }

        if (roomStatus == RoomStatus.kUnjoined) {
            AudioLogger.logWarn("LiveInteractiveDoreEngine", "[debug] onHttpDnsResult skip");
        }

        try {
            // Building a player happens only when none exists, normally right after closeTcp. The
            // first address tried is the first resolved node URL, or the origin URL when the list
            // is empty. Its host is saved in firstNodeIp for the first-play report.
            if (livePlayerManager == null) {
                firstDnsStartMs = System.currentTimeMillis();
                try {
                    JSONObject traceInfo = new JSONObject();
                    traceInfo.put("firstInitEvent", 1);
                    if (cdnNodeIpUrlList.size() > 0) {
                        firstNodeIp = HttpDnsEngine.getInstance().getUrlHost(cdnNodeIpUrlList.get(0));
                    } else {
                        firstNodeIp = HttpDnsEngine.getInstance().getUrlHost(originUrl);
                    }

                    if (TextUtils.isEmpty(firstNodeIp)) firstNodeIp = "none";
                    traceInfo.put("firstNodeIP", firstNodeIp);
                    traceInfo.put("noPubDataInRoom", interactiveInfo.noPubDataInRoom);
                    traceInfo.put("pullType", interactiveInfo.pullType.getName());
                    String info = "http resulted. CdnFirm=" + interactiveInfo.cdnFirm + " UrlInfo=" + interactiveInfo.baseUrlInfo +
                            " originUrl=" + originUrl;
                    traceInfo.put("info", info);
                    RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_TCP", traceInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                livePlayerManager = new LiveInteractivePlayerManager(interactiveInfo, pullType);
                livePlayerManager.setPlayerListener(this);
                livePlayerManager.setPlaybackSpeed(playbackSpeed);
            }
            tcpPlaybackReady = false;
            playerStatus = LiveInteractiveConstant.PlayerStatus.STATE_IDLE;

            // The player's buffer time comes from the config's tcpPullInterval.
            int playerPrebufferDelay = 0;
            if (interactiveInfo != null) {
                playerPrebufferDelay = interactiveInfo.tcpPullInterval;
            } else {
                playerPrebufferDelay = 999999;
            }

            if (livePlayerManager != null) {
                livePlayerManager.setBufferTimeMs(playerPrebufferDelay);
            }

            if (livePlayerManager != null) {
                livePlayerManager.playStream(originUrl, cdnNodeIpUrlList);
            }
            // Starting playback counts as joined: roomStatus becomes kJoined, and the listener
            // gets join success with the configured uid before any audio has played.
            roomStatus = RoomStatus.kJoined;
            if (interactiveInfo != null) {
                notifyJoinSuccess(interactiveInfo.uid);
            }
        } catch (Exception e) {
            JSONObject traceInfo = new JSONObject();
            try {
                traceInfo.put("errMsg", "InteractiveInfo or LivePlayerManager is empty");
                String info = "mInteractiveInfo=" + interactiveInfo + "  mLivePlayerManager=" + livePlayerManager;
                traceInfo.put("info", info);
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_TCP", traceInfo);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        MethodTracer.o(68140);
    }

    public final void handleLivePlayerError(int errorCode, String message) {
        MethodTracer.i(68110);
        AudioLogger.logError("LiveInteractiveDoreEngine", "onLivePlayerError errId=" + errorCode + " errMsg=" + message);
        if (interactiveInfo == null) {
            AudioLogger.logWarn("LiveInteractiveDoreEngine", "onLivePlayerError info null");
            MethodTracer.o(68110);
            return;
        }

        // Error 205 is reported to the listener as -6 before the restart.
        if (errorCode == 205) {
            if (rtcListener != null) rtcListener.onError(-6);
        }

        // Stops the player but keeps the manager object, then clears queued player events. The
        // restart below goes through startPullTcp, which closes the player fully before a new DNS
        // request.
        if (livePlayerManager != null) {
            AudioLogger.logWarn("LiveInteractiveDoreEngine", "onLivePlayerError stop player manager by error");
            livePlayerManager.stop();
            playerHandler.removeCallbacksAndMessages(null);
        }

        if (interactiveInfo.pullType == BasePullAudioStreamType.invalid) {
            AudioLogger.logWarn("LiveInteractiveDoreEngine", "onLivePlayerError pull type invalid");
            MethodTracer.o(68110);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onLivePlayerError restart pull tcp stream");
        startPullTcp(interactiveInfo.pullType);
        MethodTracer.o(68110);
    }

    public final void handleLivePlayerState(LiveInteractiveBasePlayer.PlayerStatusInternal playerStatus) {
        MethodTracer.i(68111);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onLivePlayerStateChanged status=" + playerStatus);
        if (interactiveInfo == null) {
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "onLivePlayerStateChanged: already leave or destroy");
            MethodTracer.o(68111);
            return;
        }

        // PREPARING only logs. BUFFER_UNDERRUN and BUFFER_NORMAL track stalls. PLAYING marks the
        // stream normal and chooses between TCP and UDP. Any other status counts as an interrupt.
        if (playerStatus == LiveInteractiveBasePlayer.PlayerStatusInternal.PREPARING) {
            AudioLogger.logInfo("LiveInteractiveDoreEngine", "onLivePlayerStateChanged: PREPARING");
        } else if (playerStatus == LiveInteractiveBasePlayer.PlayerStatusInternal.BUFFER_UNDERRUN) {
            if (playerInternalStatus != LiveInteractiveBasePlayer.PlayerStatusInternal.BUFFER_UNDERRUN) {
                AudioLogger.logInfo("LiveInteractiveDoreEngine", "onLivePlayerStateChanged BUFFER_UNDERRUN");
                playerInternalStatus = LiveInteractiveBasePlayer.PlayerStatusInternal.BUFFER_UNDERRUN;
                // Stalls while the player is muted are not counted. The start time is set only for
                // counted stalls, so BUFFER_NORMAL adds time only for those.
                if (!livePlayerManager.isMuted()) {
                    stuckCount++;
                    bufferUnderrunStartMs = System.currentTimeMillis();
                }
            }
        } else if (playerStatus == LiveInteractiveBasePlayer.PlayerStatusInternal.BUFFER_NORMAL) {
            if (playerInternalStatus != LiveInteractiveBasePlayer.PlayerStatusInternal.BUFFER_NORMAL) {
                AudioLogger.logInfo("LiveInteractiveDoreEngine", "onLivePlayerStateChanged BUFFER_NORMAL");
                playerInternalStatus = LiveInteractiveBasePlayer.PlayerStatusInternal.BUFFER_NORMAL;
                // Example: an underrun at 10,000 ms followed by normal at 10,750 ms adds 750 to
                // stuckDurationMs.
                if (bufferUnderrunStartMs != 0) {
                    long durationMs = System.currentTimeMillis() - bufferUnderrunStartMs;
                    stuckDurationMs += durationMs;
                    bufferUnderrunStartMs = 0;
                }
            }
        } else if (playerStatus == LiveInteractiveBasePlayer.PlayerStatusInternal.PLAYING) {
            if (this.playerStatus != LiveInteractiveConstant.PlayerStatus.STATE_NORMAL) {
                AudioLogger.logInfo("LiveInteractiveDoreEngine", "onLivePlayerStateChanged STATE_NORMAL");
                this.playerStatus = LiveInteractiveConstant.PlayerStatus.STATE_NORMAL;
                if (rtcListener != null) {
                    rtcListener.onPlayerStateChanged(this.playerStatus);
                }

                // Whichever path is up first is kept. If UDP has already joined, the CDN player is
                // closed; otherwise the UDP channel is left and the real pull type is recorded.
                tcpPlaybackReady = true;
                if (pullingByUdp) {
                    AudioLogger.logInfo("LiveInteractiveDoreEngine", "audience pull stream now is udp, close tcp");
                    closeTcp();
                } else {
                    AudioLogger.logInfo("LiveInteractiveDoreEngine", "audience pull stream now is tcp, close udp");
                    closeUdp();
                    try {
                        JSONObject traceInfo = new JSONObject();
                        traceInfo.put("realPullType", interactiveInfo.pullType.getName());
                        traceInfo.put("clientType", getClientRoleName());
                        RdsAgentUtils.getInstance().putEventParams("EVENT_AUDIO_INTERACTIVE_SERVER", traceInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        JSONObject traceInfo = new JSONObject();
                        traceInfo.put("realPullType", interactiveInfo.pullType.getName());
                        RdsAgentUtils.getInstance().putEventParams("EVENT_AUDIO_INTERACTIVE_TCP", traceInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The first PLAYING of a non-UDP pull reports how long subscribing took.
                // subTimeoutMs is first play minus tcpPullStartMs, or 0 if that was never set.
                // firstIpSubTimeMs is added only when the host now playing equals the first host
                // tried.
                if (interactiveInfo.pullType != BasePullAudioStreamType.udp) {
                    if (firstSubscribePending) {
                        firstSubscribePending = false;
                        firstPlayTimeMs = System.currentTimeMillis();
                        long subDelay = 0;
                        if (tcpPullStartMs != 0) {
                            subDelay = firstPlayTimeMs - tcpPullStartMs;
                        }

                        String cdnNodeIp = "none";
                        if (livePlayerManager != null) {
                            String url = livePlayerManager.getRealUrl();
                            String tmp = HttpDnsEngine.getInstance().getUrlHost(url);
                            if (!TextUtils.isEmpty(tmp)) {
                                cdnNodeIp = tmp;
                            }
                        }

                        try {
                            JSONObject traceInfo = new JSONObject();
                            traceInfo.put("subTimeoutMs", subDelay);
                            traceInfo.put("noPubDataInRoom", interactiveInfo.noPubDataInRoom);
                            traceInfo.put("noPubVideoData", interactiveInfo.noPubVideoData);
                            traceInfo.put("tcpPullInterval", interactiveInfo.tcpPullInterval);
                            traceInfo.put("pullType", interactiveInfo.pullType.getName());
                            traceInfo.put("cdnNodeIP", cdnNodeIp);
                            if (firstNodeIp.compareTo(cdnNodeIp) == 0) {
                                traceInfo.put("firstIpSubTimeMs", firstPlayTimeMs - firstDnsStartMs);
                                traceInfo.put("firstNodeIP", firstNodeIp);
                            }
                            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_TCP", traceInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A later PLAYING closes an open interrupt. For example, one starting at
                        // 20,000 ms and ending at 23,500 ms adds 3,500 to interruptDurationMs.
                        if (interruptStartMs != 0) {
                            long durationMs = System.currentTimeMillis() - interruptStartMs;
                            interruptDurationMs += durationMs;
                            interruptStartMs = 0;
                        }
                    }
                }
            }
        } else {
            if (this.playerStatus != LiveInteractiveConstant.PlayerStatus.STATE_INTERRUPT) {
                AudioLogger.logInfo("LiveInteractiveDoreEngine", "onLivePlayerStateChanged STATE_INTERRUPT");
                this.playerStatus = LiveInteractiveConstant.PlayerStatus.STATE_INTERRUPT;
                if (rtcListener != null) rtcListener.onPlayerStateChanged(this.playerStatus);
                // Interrupts before the first play, or while the player is muted, are reported to
                // the listener but not counted.
                if (!firstSubscribePending) {
                    if (livePlayerManager != null && !livePlayerManager.isMuted()) {
                        interruptCount++;
                        interruptStartMs = System.currentTimeMillis();
                    }
                }

                try {
                    JSONObject traceInfo = new JSONObject();
                    traceInfo.put("interruptEvent", "state: " + playerStatus);
                    traceInfo.put("clientType", getClientRoleName());
                    RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", traceInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        MethodTracer.o(68111);
    }

    public final void notifySpeakingStates(List infoList) {
        MethodTracer.i(68108);
        // Runs on whichever thread posts it. parseBinarySpeakingStates posts it to the main
        // looper.
        if (rtcListener != null) {
            rtcListener.onSpeakingStates(infoList);
        }
        MethodTracer.o(68108);
    }

    public final void notifyExtraInfo(byte[] data) {
        MethodTracer.i(68109);
        if (rtcListener != null) {
            rtcListener.onLIERecvExtraInfo(data);
        }
        MethodTracer.o(68109);
    }

    public void parseKtvSyncInfo(byte[] dataE, JSONObject jsonObject) {
        MethodTracer.i(68075);
        try {
            // Accepts either raw UTF-8 bytes or an already parsed object. When an object is given,
            // the bytes are not read.
            if (jsonObject == null) {
                String syncInfo = new String(dataE, StandardCharsets.UTF_8);
                jsonObject = new JSONObject(syncInfo);
            }

            // The counter is static and shared. The log fires when the value before the increment
            // is 1 modulo 100, so on calls 2, 102, 202 and so on.
            boolean flag = (ktvSyncCounter++ % 100) == 1;
            // An envelope with sci is unwrapped: the ext string of its first item becomes the
            // object, and an empty ext ends parsing.
            if (jsonObject.has("sci")) {
                JSONArray sci = jsonObject.getJSONArray("sci");
                if (sci.length() >= 0) {
                    JSONObject itemObj = sci.getJSONObject(0);
                    String ext = itemObj.getString("ext");
                    if (ext.isEmpty()) {
                        MethodTracer.o(68075);
                        return;
                    }

                    jsonObject = new JSONObject(ext);
                }
            }

            if (flag) {
                AudioLogger.logInfo("LiveInteractiveDoreEngine", "ktv sync info: " + jsonObject);
            }

            if (!jsonObject.has("ktvStream")) {
                MethodTracer.o(68075);
                return;
            }

            // Only ktvStream 1 or 3 is handled. Other values end parsing here, and missing
            // required keys end it through the swallowed exception.
            int ktvStream = jsonObject.getInt("ktvStream");
            if (ktvStream != 1 && ktvStream != 3) {
                MethodTracer.o(68075);
                return;
            }

            // "uid" is required even though its value is not used
            jsonObject.getLong("uid");
            String songId = jsonObject.getString("sid");
            Long ntp = jsonObject.getLong("ntp");
            int progress = jsonObject.getInt("prog");
            int playerStatus = jsonObject.getInt("player");
            long curTimeMs = DrtcNtpManager.GetCorrectedTimeMs();
            // rtt is the absolute gap between the NTP-corrected clock and the sender's ntp stamp,
            // and a gap over 10,000 ms is rejected. Example: a local time of 5,000,300 and ntp
            // 5,000,000 give rtt 300, which is kept.
            long rtt = Math.abs(curTimeMs - ntp);
            if (rtt > 10000) {
                AudioLogger.logError("LiveInteractiveDoreEngine",
                        "invalid curTimeMs: " + curTimeMs + "ntp: " + ntp + ", rtt:  " + rtt);
                MethodTracer.o(68075);
                return;
            }

            SingerStatus singerStatus = new SingerStatus();
            singerStatus.playerProgress = progress;
            singerStatus.songId = songId;
            singerStatus.rtt = rtt;
            // Player states 3 and 4 are both reported as paused.
            singerStatus.paused = (playerStatus == 3 || playerStatus == 4);
            if (rtcListener != null) rtcListener.onKTVSingerStatus(singerStatus);
        } catch (Exception e) {
            // ignore
        }
        MethodTracer.o(68075);
    }

    public final void parseBinarySpeakingStates(byte[] data) {
        MethodTracer.i(68074);
        if (data == null) {
            MethodTracer.o(68074);
            return;
        }

        List<LatencyRecord> list = new ArrayList<>();
        // Layout: byte 4 holds the record count N, and 9-byte records start at byte 5. Each record
        // is an 8-byte little-endian uid followed by a flag byte whose bit 1 is the speaking flag.
        // Example: N = 2 uses bytes 5..13 and 14..22; flag 0x02 gives speaking 1 and 0x01 gives 0.
        int offset = 4;
        int startPosition = 5;
        int dataLen = data[offset] & 0xFF;
        for (int i = startPosition; i < startPosition + 9 * dataLen && i < data.length; i += 9) {
            byte[] temp = new byte[9];
            for (int j = 0; j < 9; ++j) {
                temp[j] = data[i + j];
            }

            LatencyRecord record = new LatencyRecord();
            record.uid = readLongLE(temp);
            record.speaking = ((temp[8] & 2) >> 1);
            list.add(record);
        }

        long playerDelayMs = 0;
        if (livePlayerManager != null) {
            playerDelayMs = livePlayerManager.getPlayerCacheMs();
        }

        // States are delivered on the main looper after the player's cache length in ms, or at
        // once with no player. A new main-thread Handler is created on each call.
        if (list.size() > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> notifySpeakingStates(list), playerDelayMs);
        }
        MethodTracer.o(68074);
    }

    public final void dispatchDelayedSyncData(byte[] data) {
        MethodTracer.i(68073);
        if (data == null) {
            MethodTracer.o(68073);
            return;
        }

        long playerDelayMs = 0;
        if (livePlayerManager != null) {
            playerDelayMs = livePlayerManager.getPlayerCacheMs();
        }
        // Uses the same delay as parseBinarySpeakingStates: the bytes reach onLIERecvExtraInfo on
        // the main thread after the player cache time, or at once when no player exists.
        new Handler(Looper.getMainLooper()).postDelayed(() -> notifyExtraInfo(data), playerDelayMs);
        MethodTracer.o(68073);
    }

    public final void parseJsonSpeakingInfo(byte[] data) {
        MethodTracer.i(68076);
        if (data == null) {
            MethodTracer.o(68076);
            return;
        }

        List<LatencyRecord> list = new ArrayList<>();
        String ktvSyncInfo = new String(data);
        try {
            JSONObject jsonObject = new JSONObject(ktvSyncInfo);
            JSONArray sci = jsonObject.optJSONArray("sci");
            if (sci != null) {
                for (int i = 0; i < sci.length(); i++) {
                    JSONObject itemObj = sci.getJSONObject(i);
                    // uid defaults to -1 for items without one, and that value is used for both
                    // vol and net records.
                    long uid = -1;
                    if (itemObj.has("uid")) {
                        uid = itemObj.optLong("uid");
                    }

                    if (itemObj.has("vol")) {
                        // On this path vol 46 and above counts as speaking, a higher cut than the
                        // 23 used by onReceiveSyncInfo.
                        long vol = itemObj.optLong("vol");
                        LatencyRecord record = new LatencyRecord();
                        record.uid = uid;

                        // speaking threshold on the reported volume
                        record.speaking = (vol > 45) ? 1 : 0;
                        record.volume = (int) vol;
                        list.add(record);
                    }

                    if (itemObj.has("ext")) {
                        String syncInfo = itemObj.optString("ext");
                        if (!TextUtils.isEmpty(syncInfo)) {
                            if (rtcListener != null) {
                                rtcListener.onReceiveSyncInfo(syncInfo.getBytes());
                            }
                        }
                    }

                    if (itemObj.has("net")) {
                        int lastmileQuality = itemObj.optInt("net");
                        if (rtcListener != null) {
                            IRtcEngineListener.RemoteAudioStats2 networkQuality = new IRtcEngineListener.RemoteAudioStats2();
                            networkQuality.quality = lastmileQuality;
                            networkQuality.uid = uid;
                            rtcListener.onRemoteAudioStats(networkQuality);
                        }
                    }

                    // Items with both mix and ext carry the singer's music position, mPos, inside
                    // the ext JSON.
                    if (itemObj.has("mix") && itemObj.has("ext")) {
                        String ktvSyncInfo1 = itemObj.optString("ext");
                        if (TextUtils.isEmpty(ktvSyncInfo1)) {
                            continue;
                        }

                        JSONObject mixInfo = new JSONObject(ktvSyncInfo1);
                        long position = mixInfo.optLong("mPos");
                        // A position below 500 ms resets the stored mark to itself, so after a
                        // restart, smaller aligned positions can be sent again.
                        if (position < 500) {
                            lastKtvPositionMs = position;
                        }

                        if (flowReportPending) {
                            try {
                                JSONObject traceInfo = new JSONObject();
                                traceInfo.put("isBroadcast", false);
                                traceInfo.put("trackMode", 0);
                                traceInfo.put("localDelayMs", getLocalDelayMs());
                                traceInfo.put("mediaDelayMs", mediaDelayMs);
                                traceInfo.put("commDelayMs", commDelayMs);
                                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_FLOW", traceInfo);
                                AudioLogger.logWarn("LiveInteractiveDoreEngine", "[ktv] jsonObject = " + traceInfo);
                            } catch (JSONException e) {
                                AudioLogger.logWarn("LiveInteractiveDoreEngine", "[ktvtest] e = " + e);
                                e.printStackTrace();
                            }

                            flowReportPending = false;
                        }

                        // The aligned position subtracts a transport delay and the player's
                        // buffering delay. The transport delay is mediaDelayMs when positive,
                        // otherwise the player offset. Example: mPos 8,000, mediaDelayMs 1,500 and
                        // a playback delay of 300 give 6,200. A result of 0 or less stays 0 and is
                        // never sent.
                        long alignedPositionMs = 0;
                        if (mediaDelayMs > 0) {
                            if ((position - mediaDelayMs - getPlaybackDelayMs()) > 0) {
                                alignedPositionMs = position - mediaDelayMs - getPlaybackDelayMs();
                            }
                        } else {
                            if ((position - getLocalDelayMs() - getPlaybackDelayMs()) > 0) {
                                alignedPositionMs = position - getLocalDelayMs() - getPlaybackDelayMs();
                            }
                        }

                        // Only forward progress is sent. With lastKtvPositionMs at 6,000, a value
                        // of 6,200 is sent and stored, and a later 6,100 is dropped.
                        if (rtcListener != null && alignedPositionMs > lastKtvPositionMs) {
                            rtcListener.onKTVRemoteMusicPlayPosition(alignedPositionMs);
                            lastKtvPositionMs = alignedPositionMs;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error stops the remaining items, but the speaking records gathered so far are
            // still sent below.
            AudioLogger.logError("LiveInteractiveDoreEngine", e.toString());
        }

        if (list.size() > 0) {
            if (rtcListener != null) rtcListener.onSpeakingStates(list);
        }
        MethodTracer.o(68076);
    }

    public final void notifyAudioMixingState(int state, int errorCode) {
        MethodTracer.i(68112);
        if (rtcListener != null) rtcListener.onAudioMixingStateChanged(state, errorCode);
        MethodTracer.o(68112);
    }

    public final void notifyDispatchError(String code) {
        MethodTracer.i(68113);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onDispatchError failedIp=" + code);
        if (rtcListener != null) rtcListener.onDispatchError(code);
        MethodTracer.o(68113);
    }

    public final void dispatchTokenWillExpire(String token) {
        MethodTracer.i(68114);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onTokenPrivilegeWillExpire");
        if (rtcListener != null) rtcListener.onTokenPrivilegeWillExpire(token);
        MethodTracer.o(68114);
    }

    public final void dispatchRemoteAudioStats(IRtcEngineListener.RemoteAudioStats2 remoteAudioStatus) {
        MethodTracer.i(68115);
        if (rtcListener != null) rtcListener.onRemoteAudioStats(remoteAudioStatus);
        MethodTracer.o(68115);
    }

    public final void notifyLocalAudioStats(IRtcEngineListener.LocalAudioStats2 status) {
        MethodTracer.i(68116);
        if (rtcListener != null) rtcListener.onLocalAudioStats(status);
        MethodTracer.o(68116);
    }

    public final void reportRpsError(int error) {
        MethodTracer.i(68117);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onRPSError error=" + error);
        if (rtcListener != null) {
            // Only 400 and 401 are mapped, to 8001 and 8002. Other codes are logged and not
            // forwarded.
            if (error == 400) {
                rtcListener.onError(8001);
            } else if (error == 401) {
                rtcListener.onError(8002);
            }
        }
        MethodTracer.o(68117);
    }

    public final void notifyRpsAddFailure() {
        MethodTracer.i(68118);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onRPSAddFailure");
        if (rtcListener != null) rtcListener.onError(8000);
        MethodTracer.o(68118);
    }

    public final void notifyAudioEffectFinished() {
        MethodTracer.i(68119);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onAudioEffectFinished");
        // Dropped after leave has cleared interactiveInfo.
        if (interactiveInfo == null) { MethodTracer.o(68119); return; }
        if (rtcListener != null) rtcListener.onAudioEffectPlayFinished();
        MethodTracer.o(68119);
    }

    public final void notifyError(int err) {
        MethodTracer.i(68120);
        AudioLogger.logError("LiveInteractiveDoreEngine", "onError err=" + err);
        if (rtcListener != null) rtcListener.onError(err);
        MethodTracer.o(68120);
    }

    public final void notifyNetworkQuality(long uid, int lastmileQuality, int lastmileDelay) {
        MethodTracer.i(68122);
        if (rtcListener != null) rtcListener.onNetworkQuality(uid, lastmileQuality, lastmileDelay);
        MethodTracer.o(68122);
    }

    public final void notifyAllUsersQuality(long[] info, int[] lastmileQuality, int[] lastmileDelay) {
        MethodTracer.i(68121);
        if (rtcListener != null) rtcListener.onAllUserNetworkQuality(info, lastmileQuality, lastmileDelay);
        MethodTracer.o(68121);
    }

    public final void notifyFirstRemoteAudio() {
        MethodTracer.i(68123);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onFirstRemoteAudioFrame");
        if (interactiveInfo == null) {
            MethodTracer.o(68123);
            return;
        }

        if (rtcListener != null) {
            rtcListener.onFirstRemoteAudioFrame();
            // For an audience, the first remote audio frame also counts as playback starting, so
            // STATE_NORMAL is reported on the UDP path too.
            if (clientRole == BaseRoleType.audience) {
                rtcListener.onPlayerStateChanged(LiveInteractiveConstant.PlayerStatus.STATE_NORMAL);
            }
        }
        MethodTracer.o(68123);
    }

    public final void notifyFirstLocalAudio() {
        MethodTracer.i(68124);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onFirstLocalAudioFrame");
        if (rtcListener != null) rtcListener.onFirstLocalAudioFrame();
        MethodTracer.o(68124);
    }

    public final void notifyUserOffline(long uid) {
        MethodTracer.i(68126);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onOtherUserOffline uid=" + uid);
        if (rtcListener != null) rtcListener.onUserOffline(uid);
        MethodTracer.o(68126);
    }

    public final void notifyLeaveChannelSuccess() {
        MethodTracer.i(68125);
        AudioLogger.logInfo("LiveInteractiveDoreEngine", "onLeaveChannelSuccess");
        if (rtcListener != null) rtcListener.onLeaveChannelSuccess();
        MethodTracer.o(68125);
    }

    public final void handleSyncInfo(byte[] data) {
        MethodTracer.i(68107);
        if (data == null || interactiveInfo == null) {
            MethodTracer.o(68107);
            return;
        }

        try {
            // volIndicateType selects the parser. Type 1 forwards the bytes after the player
            // delay, type 4 uses the binary layout, and type 66 runs both the JSON speaking parser
            // and the KTV parser on the same bytes. Other values get only the raw forward below.
            if (interactiveInfo.volIndicateType == 1) {
                dispatchDelayedSyncData(data);
            } else if (interactiveInfo.volIndicateType == 4) { // binary speaking states
                parseBinarySpeakingStates(data);
            } else if (interactiveInfo.volIndicateType == 66) { // JSON speaking states and KTV sync info
                parseJsonSpeakingInfo(data);
                parseKtvSyncInfo(data, null);
            }
        } catch (Exception e) {
            AudioLogger.logError("LiveInteractiveDoreEngine", e.toString());
        }

        // The raw bytes always reach onReceiveSyncInfo at once, even when a parser also schedules
        // a delayed delivery of the same data.
        if (rtcListener != null) {
            rtcListener.onReceiveSyncInfo(data);
        }
        MethodTracer.o(68107);
    }

    public final String getClientRoleName() {
        MethodTracer.i(68105);
        String roleName = clientRole.getName();
        MethodTracer.o(68105);
        return roleName;
    }

    public long getLocalDelayMs() {
        MethodTracer.i(68079);
        // Player offset in ms, or 0 without a CDN player. It is the KTV alignment delay when
        // mediaDelayMs is not positive.
        if (livePlayerManager != null) {
            long delayMs = livePlayerManager.getPlayerOffsetMs();
            MethodTracer.o(68079);
            return delayMs;
        }

        MethodTracer.o(68079);
        return 0L;
    }

    private long getPlaybackDelayMs() {
        MethodTracer.i(68078);
        // Player delay in ms, or 0 without a player. It is subtracted in both KTV alignment
        // branches.
        if (livePlayerManager != null) {
            long delayMs = livePlayerManager.getPlayerDelayMs();
            MethodTracer.o(68078);
            return delayMs;
        }

        MethodTracer.o(68078);
        return 0L;
    }
}
