/*
 * Bridges the app's AudioEngine API to a shared RTC engine reached through
 * RtcEngineHolder.getInstance(), and relays that engine's callbacks back to the app. Many control
 * calls are posted to a private HandlerThread so they run one at a time in call order, while mute,
 * view binding, volume adjustment, playout/record and node queries call the holder at once on the
 * caller's thread. initEngine builds a WebrtcContext once and registers eventHandler, joinChannel
 * pushes the audio configuration and any stored dispatch response before joining, leaveLiveChannel
 * leaves and releases media sources, and liveEngineRelease destroys the holder and stops the
 * thread. External MediaSource objects are kept in a locked map with engine-side wrappers that are
 * created only once a WebrtcContext exists. Each event is forwarded to up to two listeners, and
 * many music and effect methods do nothing and return fixed values.
 */
package com.dorvinia.cylavik.rtcdorime;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.ArrayMap;

import com.tellato.DrtcAecType;
import com.tellato.DrtcAgcType;
import com.tellato.DrtcAnsType;
import com.tellato.DrtcAudioDumpType;
import com.tellato.DrtcAudioEncoderPar;
import com.tellato.DrtcAudioModeType;
import com.tellato.DrtcAudioProcessPar;
import com.tellato.DrtcAudioVolumeInfo;
import com.tellato.DrtcMediaSource;
import com.tellato.DrtcObserver;
import com.tellato.LiveStateContext;
import com.tellato.LocalAudioStats;
import com.tellato.PushStreamConfig;
import com.tellato.RemoteAudioStats;
import com.tellato.WebrtcContext;
import com.tellato.video.DrtcTextureViewRenderer;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioConfig;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioEngine;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.AudioSpeakerInfo;
import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioDumpType;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.IRtcEngineListener.LocalAudioStats2;
import com.dorvinia.cylavik.audio.IRtcEngineListener.RemoteAudioStats2;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaSource;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.audio.MediaTrackStatus;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.RtmpPushConfig;
import com.dorvinia.cylavik.audio.camera.DrtcLiveTextureView;

import java.io.File;
import java.util.Map;

import org.webrtc.audio.AudioDeviceModule;

/**
 * Every public method brackets its work with MethodTracer.i and MethodTracer.o using the same id,
 * and every early return or throw calls o first, so each i has a matching o on every path.
 */
public class DorimeRTCEngine extends AudioEngine {
    /**
     * Used as the log tag and also as the name of the handler thread created in the constructor.
     */
    private static final String TAG = "DorimeRTCEngine";
    /**
     * Assigned 0 in the static initializer below rather than inline.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Static, so it is shared by every instance of this class. It is set true on join success, and
     * set false on leave success or when a leaveLiveChannel task runs; isLeaveChannel() returns
     * its negation.
     */
    private static boolean isChannelIn = false;
    /**
     * Stays empty until a joinChannel task stores the key. initEngine passes the current value to
     * the engine, so an initEngine task that runs before any joinChannel hands the engine an empty
     * app ID.
     */
    private String mAppID = "";
    /**
     * Written from initEngine's argument on the handler thread.
     */
    private boolean mIsSyncInfoEnabled = false;

    /**
     * Set by each joinChannel task. While false, onVideoSizeChanged and onFirstRemoteVideoFrame
     * are dropped after logging and never reach the listener.
     */
    private boolean mEnableVideo = false;

    /**
     * Keys are the caller's MediaSource objects and values are their engine-side wrappers. A value
     * is null when the source was added before mWebrtcContext existed, and doApplyExistMediaSource
     * fills it in later. Each key is retained once when it is first added and released once when
     * it is removed or the map is cleared.
     */
    private final Map<MediaSource, DrtcMediaSource> mExternMediaSourceMap = new ArrayMap<>();
    /**
     * Guards every access to mExternMediaSourceMap, because add and remove run on the caller's
     * thread while apply and clear run on the handler thread.
     */
    private final Object mMediaSourceMapLock = new Object();

    /**
     * Written directly by setDispatchRespond, without posting, and read by the initEngine and
     * joinChannel tasks when they run. Null means no dispatch response has been set.
     */
    private String mDispatchResponseJson;

    /**
     * Receives every event that eventHandler forwards. It is assigned only on the handler thread,
     * in the setEngineListener task, and is also handed to mDorimeRTCData.
     */
    private IRtcEngineListener mRtcEngineListener;
    /**
     * Receives a subset of the events: not local or remote stats, network quality, sync info,
     * first frames, video callbacks, dispatch errors, recorder volume or channel errors. It is
     * assigned only on the handler thread.
     */
    private IRtcEngineListener mCallListener;
    /**
     * Created in the constructor. joinChannel registers it as the engine's audio frame observer,
     * and setEngineListener gives it the engine listener.
     */
    private DorimeRTCData mDorimeRTCData;
    /**
     * The observer given to the engine in initEngine. Each callback turns engine types into app
     * types and forwards them to whichever listeners are non-null. Where a try/catch wraps the
     * calls, a NullPointerException is printed and swallowed, so an exception from the first
     * listener skips the second.
     */
    private final DrtcObserver eventHandler = new DrtcObserver() {
        @Override
        public String getSignal() {
            // Returns the engine listener's signal, or the string "-1" when no engine listener is
            // set.
            MethodTracer.i(77273);
            if (mRtcEngineListener != null) {
                String signal = mRtcEngineListener.getSignal();
                MethodTracer.o(77273);
                return signal;
            }
            MethodTracer.o(77273);
            return "-1";
        }

        @Override
        public String getRouteDevice() {
            // Keeps the interface's default route device.
            return DrtcObserver.super.getRouteDevice();
        }

        @Override
        public void onConnectionLost() {
            MethodTracer.i(77257);
            AudioLogger.logDebug(TAG, "onConnectionLost !");
            try {
                if (mCallListener != null) {
                    mCallListener.onConnectionInterrupt();
                }
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onConnectionInterrupt();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77257);
        }


        @Override
        public void onError(int code, String message) {
            MethodTracer.i(77252);
            AudioLogger.logError(TAG, "onError err = " + code + " - " + message);
            try {
                if (code != 3) {
                    if (code != 200 && code != 201) {
                        if (mRtcEngineListener != null) {
                            mRtcEngineListener.onError(code);
                        }
                        if (mCallListener != null) {
                            mCallListener.onError(code);
                        }
                    } else {
                        // 200 and 201 mean the recorder could not be used
                        if (mCallListener != null) {
                            mCallListener.onRecordPermissionProhibited();
                        }
                        if (mRtcEngineListener != null) {
                            mRtcEngineListener.onRecordPermissionProhibited();
                        }
                    }
                } else {
                    if (mRtcEngineListener != null) {
                        mRtcEngineListener.onEngineChannelError(code);
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77252);
        }

        @Override
        public void onWarning(int code, String message) {
            MethodTracer.i(77251);
            int index = message.length();
            if (index > 0 && message.charAt(index - 1) == '\n') {
                index--;
                message = message.substring(0, index);
            }
            AudioLogger.logWarn(TAG, "onWarning: " + code + " - " + message);
            MethodTracer.o(77251);
        }

        @Override
        public void onJoinChannelSuccess(String channel, long uid, long elapsed) {
            MethodTracer.i(77253);
            AudioLogger.logInfo(TAG, "onJoinChannelSuccess mRtcEngineListener " + mRtcEngineListener);
            AudioLogger.logInfo(TAG, "onJoinChannelSuccess mCallListener " + mCallListener);
            try {
                if (mCallListener != null) {
                    mCallListener.onJoinChannelSuccess(uid);
                }
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onJoinChannelSuccess(uid);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // The flags change only after both listeners return, so a listener that checks
            // isLeaveChannel() during this callback still sees the state from before the join.
            isChannelIn = true;
            isLeaveChannel = false;

            MethodTracer.o(77253);
        }

        @Override
        public void onLeaveChannelSuccess() {
            MethodTracer.i(77254);
            AudioLogger.logDebug(TAG, "onLeaveChannel mRtcEngineListener " + mRtcEngineListener);
            AudioLogger.logDebug(TAG, "onLeaveChannel mCallListener " + mCallListener);
            try {
                if (mCallListener != null) {
                    mCallListener.onLeaveChannelSuccess();
                }
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onLeaveChannelSuccess();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // From here on, onLocalAudioStats and onAllUserNetworkQuality drop their events until
            // the next join success clears isLeaveChannel.
            isChannelIn = false;
            isLeaveChannel = true;
            MethodTracer.o(77254);
        }

        @Override
        public void onUserJoined(long uid, long elapsed) {
            MethodTracer.i(77255);
            AudioLogger.logDebug(TAG, "onUserJoined uid " + uid);
            try {
                if (mCallListener != null) {
                    mCallListener.onOtherJoinChannelSuccess(uid, null);
                }
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onOtherJoinChannelSuccess(uid, null);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77255);
        }

        @Override
        public void onUserOffline(long uid) {
            MethodTracer.i(77256);
            AudioLogger.logDebug(TAG, "onUserOffline uid = " + uid);
            try {
                if (mCallListener != null) {
                    mCallListener.onOtherUserOffline(uid, null);
                }
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onOtherUserOffline(uid, null);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77256);
        }

        @Override
        public void onUserMuteAudio(long uid, boolean muted) {
        }

        @Override
        public void onLocalAudioStats(LocalAudioStats
                                              localStats) {
            MethodTracer.i(77271);
            try {
                if (mRtcEngineListener != null && !isLeaveChannel) {
                    LocalAudioStats2 localAudioStats2 = new LocalAudioStats2();
                    localAudioStats2.quality = localStats.quality;
                    mRtcEngineListener.onLocalAudioStats(localAudioStats2);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77271);
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats remoteStats) {
            MethodTracer.i(77270);
            try {
                if (mRtcEngineListener != null) {
                    RemoteAudioStats2 localAudioStats2 = new RemoteAudioStats2();
                    localAudioStats2.uid = remoteStats.uid;
                    localAudioStats2.quality = remoteStats.quality;
                    localAudioStats2.frozenRate = remoteStats.frozenRate;
                    mRtcEngineListener.onRemoteAudioStats(localAudioStats2);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77270);
        }

        @Override
        public
        void onAudioRecoderVolume(long selfUid, int vol, boolean speaking) {
            MethodTracer.i(77260);
            if (mRtcEngineListener != null) {
                mRtcEngineListener.onAudioRecoderVolume(selfUid, vol, speaking);
            }
            MethodTracer.o(77260);
        }

        // Converts each engine volume entry into an AudioSpeakerInfo holding the same uid and
        // volume, at the same index. A null or empty input returns null, not an empty array; for
        // example, two entries give a two-element array and zero entries give null.
        private AudioSpeakerInfo[] convertAudioSpeakerInfo(final DrtcAudioVolumeInfo[] speakers) {
            MethodTracer.i(77258);
            if (speakers != null && speakers.length > 0) {
                AudioSpeakerInfo[] speakerInfos = new AudioSpeakerInfo[speakers.length];
                for (int i = 0; i < speakers.length; i++) {
                    AudioSpeakerInfo info = new AudioSpeakerInfo();
                    DrtcAudioVolumeInfo spk = speakers[i];
                    info.uid = spk.uid;
                    info.volume = spk.volume;
                    speakerInfos[i] = info;
                }
                MethodTracer.o(77258);
                return speakerInfos;
            }
            MethodTracer.o(77258);
            return null;
        }

        @Override
        public void onAudioVolumeIndication(final DrtcAudioVolumeInfo[] speakers) {
            MethodTracer.i(77259);
            AudioSpeakerInfo[] speakerInfos = this.convertAudioSpeakerInfo(speakers);
            try {
                if (mCallListener != null) {
                    // The second argument is the constant 100 for both listeners, whatever
                    // interval was set through enableAudioVolumeIndication.
                    mCallListener.onAudioVolumeIndication(speakerInfos, 100);
                }
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onAudioVolumeIndication(speakerInfos, 100);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77259);
        }

        @Override
        public void onAllUserNetworkQuality(long[] uids, int[] ups, int[] downs) {
            MethodTracer.i(77272);
            try {
                if (mRtcEngineListener != null && !isLeaveChannel) {
                    mRtcEngineListener.onAllUserNetworkQuality(uids, null, ups, downs);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77272);
        }

        @Override
        public void onReceiveSyncInfo(long uid, byte[] byteSyncInfo) {
            MethodTracer.i(77265);

            try {
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onReceiveSyncInfo(byteSyncInfo);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            MethodTracer.o(77265);
        }

        @Override
        public void onSetAiVoiceResult(String taskID, boolean status, int type) {
            MethodTracer.i(77279);
            if (mCallListener != null) {
                mCallListener.onSetAiVoiceResult(taskID, status, type);
            }
            if (mRtcEngineListener != null) {
                mRtcEngineListener.onSetAiVoiceResult(taskID, status, type);
            }
            MethodTracer.o(77279);
        }

        @Override
        public void onFirstLocalAudioFrame(long elapsed) {
            MethodTracer.i(77261);
            AudioLogger.logInfo(TAG, "onFirstLocalAudioFrame");
            try {
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onFirstLocalAudioFrame();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77261);
        }

        @Override
        public void onFirstRemoteAudioFrame(long elapsed) {
            MethodTracer.i(77262);
            AudioLogger.logInfo(TAG, "onFirstRemoteAudioFrame");
            try {
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onFirstRemoteAudioFrame();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77262);
        }

        @Override
        public void onFirstRemoteVideoPackage(long elapsed) {

        }

        @Override
        public void onSendLocalVideoPackage(long elapsed) {

        }

        @Override
        public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
            MethodTracer.i(77264);
            AudioLogger.logInfo(TAG, "onVideoSizeChanged uid=" + uid + " w=" + width + " h=" + height + " r=" + rotation);
            if (!mEnableVideo) {
                AudioLogger.logDebug(TAG, "disable video");
                MethodTracer.o(77264);
                return;
            }
            try {
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onVideoSizeChanged(uid, width, height, rotation);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77264);
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            MethodTracer.i(77263);
            AudioLogger.logInfo(TAG, "onFirstRemoteAudioFrame");
            if (!mEnableVideo) {
                AudioLogger.logDebug(TAG, "disable video");
                MethodTracer.o(77263);
                return;
            }
            try {
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onFirstRemoteVideoFrame(uid, width, height, elapsed);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77263);
        }

        @Override
        public void onRemotePeerMsg(long uid, String msg) {
            MethodTracer.i(77278);
            if (mCallListener != null) {
                mCallListener.OnRemotePeerMsg(uid, msg);
            }
            if (mRtcEngineListener != null) {
                mRtcEngineListener.OnRemotePeerMsg(uid, msg);
            }
            MethodTracer.o(77278);
        }

        @Override
        public void onRPSError(int error) {
            MethodTracer.i(77269);
            AudioLogger.logInfo(TAG, "onRPSError: " + error);
            // 402 is reported when the push stream could not be added
            if (error == 402) {
                if (mCallListener != null) {
                    mCallListener.onRPSAddFailure();
                }
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onRPSAddFailure();
                }
            } else {
                if (mCallListener != null) {
                    mCallListener.onRPSError(error);
                }
                try {
                    if (mRtcEngineListener != null) {
                        mRtcEngineListener.onRPSError(error);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            MethodTracer.o(77269);
        }

        @Override
        public void onDispatchError(String error) {
            MethodTracer.i(77268);
            try {
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onDispatchError(error);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77268);
        }

        @Override
        public void onRPSAddSuccess() {
            MethodTracer.i(77266);
            AudioLogger.logInfo(TAG, "onRPSAddSuccess");
            try {
                if (mCallListener != null) {
                    mCallListener.onRPSAddSuccess();
                }
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onRPSAddSuccess();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77266);
        }

        @Override
        public void onRPSRemoveSuccess() {
            MethodTracer.i(77267);
            AudioLogger.logInfo(TAG, "onRPSRemoveSuccess");
            try {
                if (mCallListener != null) {
                    mCallListener.onRPSRemoveSuccess();
                }
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onRPSRemoveSuccess();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77267);
        }

        @Override
        public void onRemoteMuteStateChange(long uid, long remoteUid, boolean mute, int mediaType, int contentType) {
            MethodTracer.i(77276);
            if (mCallListener != null) {
                mCallListener.onRemoteMuteStateChange(uid, remoteUid, mute, mediaType, contentType);
            }
            if (mRtcEngineListener != null) {
                mRtcEngineListener.onRemoteMuteStateChange(uid, remoteUid, mute, mediaType, contentType);
            }
            MethodTracer.o(77276);
        }

        @Override
        public void onRemoteRoleStateChange(long uid, int remoteRoleState) {
            MethodTracer.i(77277);
            if (mCallListener != null) {
                mCallListener.onRemoteRoleStateChange(uid, BaseRoleType.fromValue(remoteRoleState));
            }
            if (mRtcEngineListener != null) {
                mRtcEngineListener.onRemoteRoleStateChange(uid, BaseRoleType.fromValue(remoteRoleState));
            }
            MethodTracer.o(77277);
        }

        @Override
        public void onLocalMediaChannelDestroyed(String trackID, int mediaType, int contentType, int reason) {
            MethodTracer.i(77275);
            AudioLogger.logInfo(TAG, "onLocalMediaChannelDestroyed: trackID" + trackID);
            try {
                MediaStreamInfo mediaStreamInfo = new MediaStreamInfo(trackID, MediaType.fromValue(mediaType),
                        MediaContentType.fromValue(contentType),
                        MediaTrackStatus.none);
                if (mCallListener != null) {
                    mCallListener.onLocalMediaChannelDestroyed(mediaStreamInfo, MediaChannelDestroyReson.fromValue(reason));
                }
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onLocalMediaChannelDestroyed(mediaStreamInfo, MediaChannelDestroyReson.fromValue(reason));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77275);
        }

        @Override
        public void onUserMediaTrackUpdate(long uid, String[] trackIDs, int[] contentTypes, int[] mediaTypes, int[] mediaTrackState) {
            MethodTracer.i(77274);
            AudioLogger.logInfo(TAG, "onUserMediaTrackUpdate: uid" + uid);
            try {
                // The count is the shorter of trackIDs and contentTypes; mediaTypes and
                // mediaTrackState are indexed by the same i, so they must hold at least that many
                // entries. With 3 track IDs and 2 content types, 2 infos are built and the third
                // track is dropped. A null array raises a NullPointerException that is caught, and
                // nothing is forwarded.
                int num = Math.min(trackIDs.length, contentTypes.length);
                MediaStreamInfo[] mediaStreamInfos = new MediaStreamInfo[num];
                for (int i = 0; i < num; i++) {
                    mediaStreamInfos[i] = new MediaStreamInfo(trackIDs[i], MediaType.fromValue(mediaTypes[i]), MediaContentType.fromValue(contentTypes[i]), MediaTrackStatus.fromValue(mediaTrackState[i]));
                }
                if (mCallListener != null) {
                    mCallListener.onUserMediaTrackUpdate(uid, mediaStreamInfos);
                }
                if (mRtcEngineListener != null) {
                    mRtcEngineListener.onUserMediaTrackUpdate(uid, mediaStreamInfos);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            MethodTracer.o(77274);
        }

        @Override
        public void onRecvLyrics(long info, int lyricsType, int curPos, int totalPos, String lyrics, String extraInfo) {
            DrtcObserver.super.onRecvLyrics(info, lyricsType, curPos, totalPos, lyrics, extraInfo);
        }
    };
    /**
     * Bound to this instance's own HandlerThread. Posted tasks run one at a time in posting order,
     * so configuration, join and leave apply in the order they were called. After
     * liveEngineRelease quits the looper, later posts fail and their tasks never run.
     */
    private final Handler mHandler;

    /**
     * Created at most once, by the first initEngine task that finds a holder instance and a
     * non-null context. Its peer connection factory is used to build the DrtcMediaSource wrappers.
     */
    private WebrtcContext mWebrtcContext;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * mDorimeRTCData is always null at this point, so each new engine gets its own DorimeRTCData.
     * Each instance also starts its own thread, which runs until liveEngineRelease quits it.
     */
    public DorimeRTCEngine() {
        if (mDorimeRTCData == null) {
            mDorimeRTCData = new DorimeRTCData();
        }

        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Runs on the caller's thread under the map lock. For each non-null source not yet mapped, it
     * retains the source and builds its wrapper if mWebrtcContext exists, or else maps it to null.
     * It then passes a parallel array of wrappers to the holder. For example, [a, null, b] with no
     * context yet leaves the map as {a: null, b: null} and passes [null, null, null].
     */
    private void doAddMutiMediaSource(MediaSource[] mediaSources) {
        MethodTracer.i(77326);
        // A null or empty array changes nothing and makes no call to the holder.
        if (mediaSources == null || mediaSources.length <= 0) {
            MethodTracer.o(77326);
            return;
        }
        synchronized (mMediaSourceMapLock) {
            DrtcMediaSource[] drtcMediaSources = new DrtcMediaSource[mediaSources.length];
            for (int i = 0; i < mediaSources.length; i++) {
                if (mediaSources[i] == null) {
                    continue;
                }
                // A source that is already mapped is not retained again, which keeps one retain
                // per key, but its existing wrapper still goes into the array.
                if (!mExternMediaSourceMap.containsKey(mediaSources[i])) {
                    mediaSources[i].retain();
                    // 此时 WebrtcContext 可能还没有获取到，是否需要放在 Handler 内
                    if (mWebrtcContext != null) {
                        mExternMediaSourceMap.put(mediaSources[i], mediaSources[i].createDrtcMediaSource(mWebrtcContext.getPcFactory()));
                    } else {
                        mExternMediaSourceMap.put(mediaSources[i], null);
                    }
                }
                drtcMediaSources[i] = mExternMediaSourceMap.get(mediaSources[i]);
            }
            // The whole array, including null slots, goes to the holder while the lock is still
            // held.
            RtcEngineHolder.getInstance().addMutiMediaSource(drtcMediaSources);
        }
        MethodTracer.o(77326);
    }

    /**
     * Called from the joinChannel task on the handler thread. It creates the wrappers that are
     * still missing now that mWebrtcContext may exist, then resubmits every mapped wrapper to the
     * holder. An empty map returns without calling the holder.
     */
    private void doApplyExistMediaSource() {
        MethodTracer.i(77328);
        synchronized (mMediaSourceMapLock) {
            if (mExternMediaSourceMap.isEmpty()) {
                MethodTracer.o(77328);
                return;
            }
            int idx = 0;
            DrtcMediaSource[] drtcMediaSources = new DrtcMediaSource[mExternMediaSourceMap.size()];
            for (MediaSource mediaSource : mExternMediaSourceMap.keySet()) {
                if (mWebrtcContext != null && mExternMediaSourceMap.get(mediaSource) == null) {
                    // put on a key that is already present only replaces its value and leaves the
                    // key set unchanged, so this happens while iterating keySet.
                    mExternMediaSourceMap.put(mediaSource, mediaSource.createDrtcMediaSource(mWebrtcContext.getPcFactory()));
                }
                // A source whose wrapper still could not be created, because there is no context,
                // contributes a null slot.
                drtcMediaSources[idx++] = mExternMediaSourceMap.get(mediaSource);
            }
            RtcEngineHolder.getInstance().addMutiMediaSource(drtcMediaSources);
        }
        MethodTracer.o(77328);
    }

    /**
     * Releases each source's wrapper if it has one, then releases the source itself to balance the
     * retain taken when it was added, and finally empties the map. Called from the
     * leaveLiveChannel task, so sources must be added again to take part in a later session.
     */
    private void doClearMediaSourceMap() {
        MethodTracer.i(77329);
        synchronized (mMediaSourceMapLock) {
            for (MediaSource mediaSource : mExternMediaSourceMap.keySet()) {
                if (mExternMediaSourceMap.get(mediaSource) != null) {
                    mediaSource.releaseDrtcMediaSource(mExternMediaSourceMap.get(mediaSource));
                }
                mediaSource.release();
            }
            mExternMediaSourceMap.clear();
        }
        MethodTracer.o(77329);
    }

    /**
     * Collects the wrappers first and asks the holder to remove them before any wrapper or source
     * is released, so the engine drops them before they are freed. Sources that are not mapped
     * contribute null slots and are neither released nor removed.
     */
    private void doRemoveMutiMediaSource(MediaSource[] mediaSources) {
        MethodTracer.i(77327);
        if (mediaSources == null || mediaSources.length <= 0) {
            MethodTracer.o(77327);
            return;
        }
        synchronized (mMediaSourceMapLock) {
            DrtcMediaSource[] drtcMediaSources;
            drtcMediaSources = new DrtcMediaSource[mediaSources.length];
            for (int i = 0; i < mediaSources.length; i++) {
                if (mediaSources[i] != null) {
                    if (mExternMediaSourceMap.containsKey(mediaSources[i])) {
                        drtcMediaSources[i] = mExternMediaSourceMap.get(mediaSources[i]);
                    }
                }
            }
            RtcEngineHolder.getInstance().removeMutiMediaSource(drtcMediaSources);

            for (MediaSource mediaSource : mediaSources) {
                if (mediaSource != null) {
                    if (mExternMediaSourceMap.containsKey(mediaSource)) {
                        if (mExternMediaSourceMap.get(mediaSource) != null) {
                            mediaSource.releaseDrtcMediaSource(mExternMediaSourceMap.get(mediaSource));
                        }
                        mediaSource.release();
                        mExternMediaSourceMap.remove(mediaSource);
                    }
                }
            }
        }
        MethodTracer.o(77327);
    }

    @Override
    public long getEngineHandle() {
        MethodTracer.i(77297);
        AudioLogger.logDebug(TAG, "getEngineHandle ! ");
        MethodTracer.o(77297);
        return 0;
    }

    @Override
    public void setEngineListener(IRtcEngineListener listener) {
        MethodTracer.i(77290);
        mHandler.post(() -> {
            MethodTracer.i(77340);
            AudioLogger.logInfo(TAG, "setEngineListener listener = " + listener);
            mRtcEngineListener = listener;

            if (mDorimeRTCData != null) {
                AudioLogger.logWarn(TAG, "setEngineListener mDorimeRTCData = " + mDorimeRTCData);
                mDorimeRTCData.setEngineListener(listener);
            }
            MethodTracer.o(77340);
        });
        MethodTracer.o(77290);
    }

    @Override
    public void setCallListener(IRtcEngineListener listener) {
        MethodTracer.i(77291);
        mHandler.post(() -> {
            mCallListener = listener;
        });
        MethodTracer.o(77291);
    }

    @Override
    public void joinChannel(String key, BaseRoleType role, String channel, long uid, boolean enableVideo, AudioConfig audioConfig) {
        MethodTracer.i(77281);
        mHandler.post(() -> {
            MethodTracer.i(77349);
            AudioLogger.logInfo(TAG, "joinChannel appKey=" + key + " roleType=" + role.getName() + " channel=" + channel + " uid=" + uid + " enableVideo=" + enableVideo + " scene=" + audioConfig.getScene());
            mAppID = key;
            mEnableVideo = enableVideo;
            RtcEngineHolder.getInstance().setAppID(mAppID);
            if (enableVideo) {
                RtcEngineHolder.getInstance().enableVideo();
            } else {
                RtcEngineHolder.getInstance().disableVideo();
            }
            // The stored dispatch response is applied only when set, while the join call below
            // receives the field even when it is null.
            if (mDispatchResponseJson != null) {
                RtcEngineHolder.getInstance().setDispatchRespond(mDispatchResponseJson);
            }

            // Sets the volume indication interval to 200 on every join, replacing any value set
            // earlier through enableAudioVolumeIndication or setConnectVolumeCallbcakTime.
            RtcEngineHolder.getInstance().enableAudioVolumeIndication(200);

            // The mic and screen content types each get their own processing and encoder
            // parameters, taken from the matching parts of audioConfig.
            RtcEngineHolder.getInstance().setAudioProcessPar(MediaContentType.mic, new DrtcAudioProcessPar(audioConfig.getProcessPar().sampleRate().getValue(), audioConfig.getProcessPar().channels().getValue()));
            RtcEngineHolder.getInstance().setAudioEncoderPar(MediaContentType.mic, new DrtcAudioEncoderPar(audioConfig.getEncoderParams().Bitrate(), audioConfig.getEncoderParams().opusMode(), audioConfig.getEncoderParams().inBandFec()));

            RtcEngineHolder.getInstance().setAudioProcessPar(MediaContentType.screen, new DrtcAudioProcessPar(audioConfig.getScreenAudioConfig().getSampleRate(), audioConfig.getScreenAudioConfig().getChannels()));
            RtcEngineHolder.getInstance().setAudioEncoderPar(MediaContentType.screen, new DrtcAudioEncoderPar(audioConfig.getScreenAudioConfig().getEncoderPar().Bitrate(), audioConfig.getScreenAudioConfig().getEncoderPar().opusMode(), audioConfig.getScreenAudioConfig().getEncoderPar().inBandFec()));

            // Each app enum is converted by its numeric value, so BaseAecType, BaseAnsType and
            // BaseAgcType values must match the numbering of DrtcAecType, DrtcAnsType and
            // DrtcAgcType.
            RtcEngineHolder.getInstance().setEnableAec(DrtcAecType.fromValue(audioConfig.getAecType().getValue()));
            RtcEngineHolder.getInstance().setEnableAns(DrtcAnsType.fromValue(audioConfig.getAnsType().getValue()));
            RtcEngineHolder.getInstance().setEnableAgc(DrtcAgcType.fromValue(audioConfig.getAgcType().getValue()), audioConfig.getAgcGainDb());
            // The AGC gain is passed both with setEnableAgc and again on its own here.
            RtcEngineHolder.getInstance().setAgcGainDB(audioConfig.getAgcGainDb());
            // broadcaster maps to 0 and any other role maps to 1, the same mapping setClientRole
            // uses.
            RtcEngineHolder.getInstance().setClientRole(role == BaseRoleType.broadcaster ? 0 : 1);

            RtcEngineHolder.getInstance().registerAudioFrameObserver(mDorimeRTCData);

            // Sources added before the WebrtcContext existed get their wrappers here and are
            // handed to the engine before the join.
            doApplyExistMediaSource();

            // With a null channel, every setting above is still applied but no join is attempted.
            if (RtcEngineHolder.getInstance() != null && channel != null) {
                RtcEngineHolder.getInstance().joinChannel(channel, uid, mDispatchResponseJson);
            }
            MethodTracer.o(77349);
        });
        MethodTracer.o(77281);
    }

    @Override
    public synchronized void leaveLiveChannel(int time) {
        MethodTracer.i(77288);
        mHandler.post(() -> {
            MethodTracer.i(77342);
            AudioLogger.logDebug(TAG, "leaveLiveChannel !");
            isChannelIn = false;
            isLeaveChannel = true;

            if (RtcEngineHolder.getInstance() != null) {
                RtcEngineHolder.getInstance().leaveChannel(time);
            } else {
                AudioLogger.logWarn(TAG, "LizhiRtcEngine.getInstance() is null");
            }

            doClearMediaSourceMap();
            MethodTracer.o(77342);
        });
        MethodTracer.o(77288);
    }

    /**
     * Destroys the engine singleton and then stops the handler thread, so calls posted afterwards
     * do not run. mWebrtcContext and the media source map remain.
     */
    @Override
    public void liveEngineRelease() {
        MethodTracer.i(77289);
        mHandler.post(() -> {
            MethodTracer.i(77341);
            AudioLogger.logDebug(TAG, "liveEngineRelease");
            RtcEngineHolder.destroy();
            // quitSafely still lets tasks that were already queued behind this one run. Any post
            // made after this point fails, and since the methods here ignore the return value of
            // post, such calls do nothing.
            mHandler.getLooper().quitSafely();
            MethodTracer.o(77341);
        });
        MethodTracer.o(77289);
    }

    @Override
    public void addRtmpPushStreamUrl(String url, int bitrate, int sampleRate, int channel) {
        MethodTracer.i(77293);
        mHandler.post(() -> {
            MethodTracer.i(77338);
            AudioLogger.logError(TAG, "addRtmpPushStreamUrl type = 1");
            PushStreamConfig pushStreamConfig = new PushStreamConfig();
            pushStreamConfig.url = url;
            pushStreamConfig.channel = channel;
            pushStreamConfig.sampleRate = sampleRate;
            pushStreamConfig.bitRate = bitrate;
            pushStreamConfig.volIndicateType = 1;
            RtcEngineHolder.getInstance().addPushRtmpStreamUrl(pushStreamConfig);
            MethodTracer.o(77338);
        });
        MethodTracer.o(77293);
    }

    @Override
    public void addRtmpPushStreamUrl(final RtmpPushConfig pushConfig) {
        MethodTracer.i(77292);
        mHandler.post(() -> {
            MethodTracer.i(77339);
            if (pushConfig == null) {
                MethodTracer.o(77339);
                return;
            }
            AudioLogger.logInfo(TAG, "addRtmpPushStreamUrl type = " + pushConfig.volIndicateType);
            PushStreamConfig pushStreamConfig = new PushStreamConfig();
            pushStreamConfig.url = pushConfig.url;
            pushStreamConfig.channel = pushConfig.channel;
            pushStreamConfig.sampleRate = pushConfig.sampleRate;
            pushStreamConfig.bitRate = pushConfig.bitRate;
            pushStreamConfig.volIndicateType = pushConfig.volIndicateType;
            RtcEngineHolder.getInstance().addPushRtmpStreamUrl(pushStreamConfig);
            MethodTracer.o(77339);
        });
        MethodTracer.o(77292);
    }

    @Override
    public void removeRtmpPushStreamUrl() {
        // Posted, so it takes effect after any queued addRtmpPushStreamUrl task.
        MethodTracer.i(77294);
        mHandler.post(() -> {
            MethodTracer.i(77337);
            RtcEngineHolder.getInstance().removePushRtmpStreamUrl();
            MethodTracer.o(77337);
        });
        MethodTracer.o(77294);
    }

    /**
     * Posts the same interval change as enableAudioVolumeIndication but returns nothing; the next
     * joinChannel resets the interval to 200.
     */
    public void setConnectVolumeCallbcakTime(int time) {
        MethodTracer.i(77295);
        mHandler.post(() -> {
            MethodTracer.i(77336);
            RtcEngineHolder.getInstance().enableAudioVolumeIndication(time);
            MethodTracer.o(77336);
        });
        MethodTracer.o(77295);
    }

    @Override
    public int setClientRole(BaseRoleType roleType) {
        MethodTracer.i(77296);
        mHandler.post(() -> {
            MethodTracer.i(77335);
            RtcEngineHolder.getInstance().setClientRole((roleType == BaseRoleType.broadcaster ? 0 : 1));
            MethodTracer.o(77335);
        });
        MethodTracer.o(77296);
        return 0;
    }

    @Override
    public void bindRemoteVideoView(long uid, MediaContentType contentType, LiveTextureView videoView) {
        MethodTracer.i(77314);
        if (RtcEngineHolder.getInstance() == null) {
            MethodTracer.o(77314);
            return;
        }
        AudioLogger.logDebug(TAG, "bindRemoteVideoView uid:" + uid + " contentType:" + contentType);
        if (videoView instanceof DrtcLiveTextureView) {
            if (videoView.isReleased()) {
                AudioLogger.logError(TAG, "view already release, unavaible");
                MethodTracer.o(77314);
                return;
            }
            DrtcTextureViewRenderer render = ((DrtcLiveTextureView) videoView).getDrtcRender();
            if (render == null) {
                MethodTracer.o(77314);
                return;
            }
            render.setRenderIsFitCenter((contentType == MediaContentType.screen) ? true : false);
            RtcEngineHolder.getInstance().bindRemoteVideoView(uid, contentType.getValue(), render);
        } else {
            MethodTracer.o(77314);
            throw new IllegalStateException("render involid");
        }
        MethodTracer.o(77314);
    }

    @Override
    public void unbindRemoteVideoView(LiveTextureView videoView) {
        MethodTracer.i(77315);
        if (RtcEngineHolder.getInstance() == null) {
            MethodTracer.o(77315);
            return;
        }
        AudioLogger.logInfo(TAG, "unbindRemoteVideoView");
        if (videoView instanceof DrtcLiveTextureView) {
            if (videoView.isReleased()) {
                AudioLogger.logError(TAG, "view already release, unavaible");
                MethodTracer.o(77315);
                return;
            }
            DrtcTextureViewRenderer render = ((DrtcLiveTextureView) videoView).getDrtcRender();
            if (render == null) {
                MethodTracer.o(77315);
                return;
            }
            RtcEngineHolder.getInstance().unbindRemoteVideoView(render);
        } else {
            AudioLogger.logError(TAG, "view not base on DrtcLiveTextureView");
        }
        MethodTracer.o(77315);
    }

    @Override
    public void muteLocalStream(MediaType mediaType, MediaContentType contentType, boolean muted) {
        MethodTracer.i(77298);
        RtcEngineHolder.getInstance().muteLocalStream(mediaType.getValue(), contentType.getValue(), muted);
        MethodTracer.o(77298);
    }

    @Override
    public void muteRemoteStream(long uid, MediaType mediaType, MediaContentType contentType, boolean muted) {
        MethodTracer.i(77299);
        RtcEngineHolder.getInstance().muteRemoteStream(uid, mediaType.getValue(), contentType.getValue(), muted);
        MethodTracer.o(77299);
    }

    @Override
    public void muteRemoteAllStream(MediaType mediaType, MediaContentType contentType, boolean muted) {
        MethodTracer.i(77300);
        RtcEngineHolder.getInstance().muteRemoteAllStream(mediaType.getValue(), contentType.getValue(), muted);
        MethodTracer.o(77300);
    }

    @Override
    public void setConnectMode(boolean isSpeaker, boolean isBluetoothHeadsetConnected) {
        MethodTracer.i(77301);
        mHandler.post(() -> {
            MethodTracer.i(77334);
            AudioLogger.logDebug(TAG, "setConnectMode isSpeaker = " + isSpeaker);
            RtcEngineHolder.getInstance().setEnabledSpeakerphone(isSpeaker);
            MethodTracer.o(77334);
        });
        MethodTracer.o(77301);
    }

    /**
     * Same value as getDoreVersion; both read the holder's static SDK version without needing an
     * instance.
     */
    public String getSdkVersion() {
        MethodTracer.i(77303);
        String sdkVersion = RtcEngineHolder.getSdkVersion();
        MethodTracer.o(77303);
        return sdkVersion;
    }

    @Override
    public String getDoreVersion() {
        MethodTracer.i(77304);
        String doreVersion = RtcEngineHolder.getSdkVersion();
        MethodTracer.o(77304);
        return doreVersion;
    }

    @Override
    public boolean isSpeakerMode() {
        MethodTracer.i(77302);
        boolean isSpeakerMode = RtcEngineHolder.getInstance().isSpeakerphoneEnabled();
        MethodTracer.o(77302);
        return isSpeakerMode;
    }

    /**
     * Answers from the static isChannelIn flag, so it reflects the last join or leave on any
     * instance.
     */
    public boolean isLeaveChannel() {
        return !isChannelIn;
    }

    @Override
    public void setMusicDecoder(String musicPath) {
        MethodTracer.i(77305);
        AudioLogger.logError(TAG, "LiveBroadcastVoiceConnectModule setMusicDecoder musicPath = " + musicPath);
        MethodTracer.o(77305);
    }

    /**
     * setSingRoles, setConnectSingMode, setStrength, setMusicPosition and setEarMonitor do
     * nothing.
     */
    @Override
    public void setSingRoles(boolean isSinger) {

    }

    @Override
    public void setConnectSingMode(boolean value) {

    }

    @Override
    public void setStrength(float s) {

    }

    @Override
    public void setMusicDelaySlices(int delaySlices) {
        MethodTracer.i(77306);
        AudioLogger.logError(TAG, "LiveBroadcastVoiceConnectModule setMusicDelaySlices delaySlices = " + delaySlices);
        MethodTracer.o(77306);
    }

    @Override
    public void setMusicVolume(float volume) {
        MethodTracer.i(77307);
        AudioLogger.logError(TAG, "LiveBroadcastVoiceConnectModule setMusicVolume volume = " + volume);
        MethodTracer.o(77307);
    }

    @Override
    public void setVoiceVolume(float volume) {
        MethodTracer.i(77308);
        AudioLogger.logError(TAG, "LiveBroadcastVoiceConnectModule setVoiceVolume volume = " + volume);
        MethodTracer.o(77308);
    }

    @Override
    public void setMusicStatus(boolean isMusicStatus) {
        MethodTracer.i(77309);
        AudioLogger.logError(TAG, "LiveBroadcastVoiceConnectModule setMusicStatus isMusicStatus = " + isMusicStatus);
        MethodTracer.o(77309);
    }

    @Override
    public void setMusicPosition(long position) {

    }

    @Override
    public boolean isMusicPlaying() {
        return false;
    }

    @Override
    public boolean isEarMonitoring() {
        return false;
    }

    @Override
    public float getSingMusicVolume() {
        return 0;
    }

    @Override
    public long getMusicLength() {
        return 0;
    }

    @Override
    public void setEarMonitor(boolean enabled) {

    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        MethodTracer.i(77310);
        if (RtcEngineHolder.getInstance() == null) {
            MethodTracer.o(77310);
            return -1;
        }
        int result = RtcEngineHolder.getInstance().adjustPlaybackSignalVolume(volume) ? 0 : -1;
        MethodTracer.o(77310);
        return result;
    }

    @Override
    public int adjustUserPlaybackSignalVolume(long uid, MediaContentType contentType, int volume) {
        MethodTracer.i(77311);
        if (RtcEngineHolder.getInstance() == null) {
            MethodTracer.o(77311);
            return -1;
        }
        int result = RtcEngineHolder.getInstance().adjustRemoteAudioVolume(uid, contentType.getValue(), volume) ? 0 : -1;
        MethodTracer.o(77311);
        return result;
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        return -1;
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        return -1;
    }

    @Override
    public int switchCallRouter(int router) {
        return 0;
    }

    @Override
    public boolean enablePlayout(boolean enabled) {
        MethodTracer.i(77312);
        if (RtcEngineHolder.getInstance() == null) {
            MethodTracer.o(77312);
            return false;
        }
        AudioLogger.logDebug(TAG, "enablePlayout");
        boolean result = RtcEngineHolder.getInstance().enablePlayout(enabled);
        MethodTracer.o(77312);
        return result;
    }

    @Override
    public boolean enableRecord(boolean enabled) {
        MethodTracer.i(77313);
        if (RtcEngineHolder.getInstance() == null) {
            MethodTracer.o(77313);
            return false;
        }
        AudioLogger.logDebug(TAG, "enableRecord");
        boolean result = RtcEngineHolder.getInstance().enableRecord(enabled);
        MethodTracer.o(77313);
        return result;
    }

    @Override
    public int startAudioEffectPlaying(String soundEffectsPath) {
        return -1;
    }

    @Override
    public int pauseAudioEffectPlaying() {
        return -1;
    }

    @Override
    public int resumeAudioEffectPlaying() {
        return -1;
    }

    @Override
    public int stopAudioEffectPlaying() {
        return -1;
    }

    @Override
    public int getAudioEffectDuration() {
        return -1;
    }

    @Override
    public int getAudioEffectCurrentPosition() {
        return -1;
    }

    @Override
    public int setAudioMixingPosition(int pos) {
        return -1;
    }

    @Override
    public void debug(String mCmd) {
        MethodTracer.i(77325);
        if (RtcEngineHolder.getInstance() == null) {
            MethodTracer.o(77325);
            return;
        }
        RtcEngineHolder.getInstance().debug(mCmd);
        MethodTracer.o(77325);
    }

    @Override
    public void setLowLatencyMode(boolean enabled) {

    }

    @Override
    public void renewToken(String s) {

    }

    @Override
    public void probeStart(String domain, String srcip, String listPorts) {
        MethodTracer.i(77320);
        mHandler.post(() -> {
            MethodTracer.i(77333);
            if (RtcEngineHolder.getInstance() == null) {
                MethodTracer.o(77333);
                return;
            }
            RtcEngineHolder.getInstance().probeStart(domain, srcip, listPorts);
            MethodTracer.o(77333);
        });
        MethodTracer.o(77320);
    }

    @Override
    public void probeStop() {
        MethodTracer.i(77321);
        mHandler.post(() -> {
            MethodTracer.i(77332);
            if (RtcEngineHolder.getInstance() == null) {
                MethodTracer.o(77332);
                return;
            }
            RtcEngineHolder.getInstance().probeStop();
            MethodTracer.o(77332);
        });
        MethodTracer.o(77321);
    }

    @Override
    public boolean probeUpdate(int interval, String detect) {
        MethodTracer.i(77322);
        mHandler.post(() -> {
            MethodTracer.i(77331);
            if (RtcEngineHolder.getInstance() == null) {
                MethodTracer.o(77331);
                return;
            }
            RtcEngineHolder.getInstance().probeUpdate(interval, detect);
            MethodTracer.o(77331);
        });
        MethodTracer.o(77322);

        return true;
    }

    @Override
    public String probeRequestNode(String nodeAddr) {
        MethodTracer.i(77323);
        if (RtcEngineHolder.getInstance() == null) {
            MethodTracer.o(77323);
            return "";
        }
        String result = RtcEngineHolder.getInstance().probeRequestNode(nodeAddr);
        MethodTracer.o(77323);
        return result;
    }

    @Override
    public void sendMsgToPeer(String msg) {
        MethodTracer.i(77324);
        mHandler.post(() -> {
            MethodTracer.i(77330);
            if (RtcEngineHolder.getInstance() == null) {
                MethodTracer.o(77330);
                return;
            }
            RtcEngineHolder.getInstance().sendMsgToPeer(msg);
            MethodTracer.o(77330);
        });
        MethodTracer.o(77324);
    }

    @Override
    public boolean enableAudioVolumeIndication(int interval) {
        MethodTracer.i(77286);
        mHandler.post(() -> {
            MethodTracer.i(77344);
            RtcEngineHolder.getInstance().enableAudioVolumeIndication(interval);
            MethodTracer.o(77344);
        });
        MethodTracer.o(77286);
        return true;
    }

    @Override
    public boolean setBuiltIn3A(BaseAudioModeType audioMode, boolean isEnable, boolean isForceOpen) {
        MethodTracer.i(77282);
        mHandler.post(() -> {
            MethodTracer.i(77348);
            RtcEngineHolder.getInstance().setBuiltIn3A(DrtcAudioModeType.fromValue(audioMode.getValue()), isEnable, isForceOpen);
            MethodTracer.o(77348);
        });
        MethodTracer.o(77282);
        return true;
    }

    @Override
    public boolean enableAEC(BaseAecType aecType) {
        MethodTracer.i(77283);
        mHandler.post(() -> {
            MethodTracer.i(77347);
            RtcEngineHolder.getInstance().setEnableAec(DrtcAecType.fromValue(aecType.getValue()));
            MethodTracer.o(77347);
        });
        MethodTracer.o(77283);
        return true;
    }

    @Override
    public boolean enableANS(BaseAnsType ansType) {
        MethodTracer.i(77284);
        mHandler.post(() -> {
            MethodTracer.i(77346);
            RtcEngineHolder.getInstance().setEnableAns(DrtcAnsType.fromValue(ansType.getValue()));
            MethodTracer.o(77346);
        });
        MethodTracer.o(77284);
        return true;
    }

    @Override
    public boolean enableAGC(BaseAgcType agcType, float gain) {
        MethodTracer.i(77285);
        mHandler.post(() -> {
            MethodTracer.i(77345);
            RtcEngineHolder.getInstance().setEnableAgc(DrtcAgcType.fromValue(agcType.getValue()), gain);
            MethodTracer.o(77345);
        });
        MethodTracer.o(77285);
        return true;
    }

    @Override
    public boolean dumpAudioEnable(long uid, String action, boolean isEnable, int duration, String localPath, BaseAudioDumpType dumpType) {
        MethodTracer.i(77287);
        mHandler.post(() -> {
            MethodTracer.i(77343);
            RtcEngineHolder.getInstance().dumpAudioEnable(uid, action, isEnable, duration, localPath, DrtcAudioDumpType.fromValue(dumpType.getValue()));
            MethodTracer.o(77343);
        });
        MethodTracer.o(77287);
        return true;
    }

    @Override
    public void initLZSoundConsole() {
    }

    @Override
    public void releaseLZSoundConsole() {

    }

    @Override
    public void addMediaSource(MediaSource mediaSource) {
        MethodTracer.i(77316);
        doAddMutiMediaSource(new MediaSource[]{mediaSource});
        MethodTracer.o(77316);
    }

    @Override
    public void removeMediaSource(MediaSource mediaSource) {
        MethodTracer.i(77317);
        doRemoveMutiMediaSource(new MediaSource[]{mediaSource});
        MethodTracer.o(77317);
    }

    @Override
    public void addMutiMediaSource(MediaSource[] mediaSource) {
        MethodTracer.i(77318);
        doAddMutiMediaSource(mediaSource);
        MethodTracer.o(77318);
    }

    @Override
    public void removeMutiMediaSource(MediaSource[] mediaSource) {
        MethodTracer.i(77319);
        doRemoveMutiMediaSource(mediaSource);
        MethodTracer.o(77319);
    }

    @Override
    public void setDispatchRespond(String dispatchStr) {
        mDispatchResponseJson = dispatchStr;
    }

    @Override
    public void initEngine(final Context context, final AudioConfig2 config, final org.webrtc.audio.AudioDeviceModule audioDeviceModule,
                           boolean isSyncInfoEnabled, final LiveStateContext liveStateContext) {
        MethodTracer.i(77280);
        mHandler.post(() -> {
            MethodTracer.i(77350);
            AudioLogger.logInfo(TAG, "initEngine");

            mIsSyncInfoEnabled = isSyncInfoEnabled;
            if (RtcEngineHolder.getInstance() != null && context != null) {
                if (mWebrtcContext == null) {
                    mWebrtcContext = WebrtcContext.createAndInit(context, config != null ? config.getEglBaseContext() : null, audioDeviceModule, mDispatchResponseJson);
                }
                RtcEngineHolder.getInstance().init(context, mWebrtcContext, mAppID, mDispatchResponseJson, eventHandler, liveStateContext);
                // Concatenating the File returned by getExternalFilesDir uses its path, giving a
                // file named dorime.log inside the app's "audio" external files directory, which
                // is then passed to setLogFile with 15.
                String file = context.getExternalFilesDir("audio") + File.separator + "dorime.log";
                RtcEngineHolder.getInstance().setLogFile(file, 15);
            }
            MethodTracer.o(77350);
        });
        MethodTracer.o(77280);
    }
}
