/*
 * Adapts the Agora RtcEngine to the AudioEngine contract. initEngine configures the shared engine
 * from AgoraMainEngine, registers an anonymous event handler and joins a channel; the public
 * methods then forward mute, volume, mixing, role and token calls to that engine, mostly returning
 * -1 when none is held. Engine callbacks come back through the handler, which widens signed int
 * uids to unsigned longs, fans events out to two static listeners (engine and call) and sends
 * sampled quality metrics through ConversationManager.report. Join timing, sing-mode flags and
 * both listeners are static, so every instance shares them. Music, voice and sing-effect calls go
 * to an AgoraRTCData instance, and sync strings travel through AgoraPacketProcessing when
 * ear-monitor software is enabled.
 */
package com.dorvinia.cylavik.rtcagora;

import android.content.Context;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.AudioSpeakerInfo;
import com.dorvinia.cylavik.audio.AudioEngine;
import com.dorvinia.cylavik.audio.BaseAgoraAudioProfilePar;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.TeamMember;
import com.dorvinia.cylavik.rds.RdsParam;

import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Besides the AudioEngine calls, receives sync strings from AgoraPacketProcessing through
 * receiveBuffer and data-status events from AgoraRTCData through onFirstNonZeroData; initEngine
 * registers this instance for both.
 */
public class AgoraRTCEngine extends AudioEngine implements AgoraPacketProcessing.ReceiveCallBack, AgoraRTCData.IDataStatusListener {
    /**
     * Per-remote-user bookkeeping for reportRemoteAudioStats, stored in remoteAudioStatsMap under
     * the signed SDK uid; created on the first stats callback for that uid and removed in
     * onUserOffline.
     */
    public class RemoteAudioStatsState {
        public int uid;
        /**
         * Wall-clock ms of the last RDS report for this uid; the next report waits until
         * reportIntervalMs has passed since this time.
         */
        public long lastReportTime;
        public long lastUpdateTime;
        /**
         * Cumulative totalFrozenTime seen at the last report, so the next report counts only the
         * freeze added during its interval.
         */
        public int frozenTime;
    }

    private static final String TAG = "AgoraRTCEngine";
    public static final int DEFAULT_VALUE = 0;

    private AgoraPacketProcessing mPacketProcessing = null;

    private RtcEngine mRtcEngine = null;
    /**
     * Handed to ConversationManager inside initEngine, so setEngineVersion must run before
     * initEngine for a new value to be reported.
     */
    private String mEngineVersion = "none";
    /**
     * Zero-length array used only as the monitor that serializes the join, leave and rejoin
     * callbacks around isChannelIn.
     */
    private byte[] mLock =new byte[0];
    /**
     * Written in initEngine only; joinChannel reads it to decide whether to register the
     * AgoraRTCData observer.
     */
    private BaseRoleType mRoleType = BaseRoleType.broadcaster;
    /**
     * Records the last setEarMonitor request; liveEngineRelease clears it.
     */
    private Boolean mIsMonitor = false;
    /**
     * Obtained lazily in initEngine from the application context; when it reports karaoke support,
     * ear monitoring goes through it instead of the engine's headset-monitoring parameter.
     */
    TeamMember vivoHelper;

    /**
     * Start of the latest join attempt in ms; 0 means no join is recorded, which zeroes the
     * pub/sub latencies and skips the leave report.
     */
    private static long startJoinChanelTime = 0;
    /**
     * Time of the last successful join; leaveLiveChannel reports -1 connected seconds while this
     * is still 0.
     */
    private static long startJoinedTime = 0;

    // 是否是唱歌模式
    private static boolean isSingMode = false;
    /**
     * Set by setSingRoles; in sing mode it decides which of the two listeners receives join and
     * leave events.
     */
    private static boolean isSingBroadcaster = false;
    /**
     * Keeps join events from being dispatched twice; joinChannel clears it before joining and the
     * first onJoinChannelSuccess sets it.
     */
    private static boolean isChannelIn = false;

    /**
     * Static, so every instance forwards callbacks to the listener installed last; mCallListener
     * below works the same way.
     */
    private static IRtcEngineListener mRtcEngineListener = null;
    private static IRtcEngineListener mCallListener = null;

    /**
     * Keyed by the signed int uid from the SDK, the same key onUserOffline removes; recreated on
     * each initEngine, which drops the state of earlier sessions.
     */
    private ConcurrentHashMap<Integer, RemoteAudioStatsState> remoteAudioStatsMap;

    //RDS统计
    private boolean isFirstLocalAudio = true;
    /**
     * Like isFirstLocalAudio, reset to true by joinChannel so each join measures its own
     * first-frame latency.
     */
    private boolean isFirstRemoteAudio = true;
    /**
     * Once true, onFirstLocalAudioFrame skips its pubTimeoutMs report; set by the local
     * record-permission error and by muting before the first local frame.
     */
    private boolean reportedNoiseFactor = false;
    private long pubTimeoutMs = 0;
    private long subTimeoutMs = 0;
    /**
     * Local uid from the last onJoinChannelSuccess; onAudioQuality leaves samples for this uid out
     * of the RTT statistics.
     */
    private int curUid = 0;
    private long lastLocalReportMs = 0;
    /**
     * Ten seconds; shared throttle for the per-remote stats report and the local sent-bitrate
     * report.
     */
    private long reportIntervalMs = 10 * 1000;

    /**
     * Added to AgoraMainEngine in initEngine and removed from the engine once a leave is handled;
     * the counters below live inside this handler and no join resets them.
     */
    private AgoraEngineEventHandler agoraMainEngineEventHandler = new AgoraEngineEventHandler() {
        // Volume samples collected per maxVolume report; with the 200 ms indication interval set
        // in initEngine, 30 samples span about 6 seconds.
        public final int volumeReportThreshold = 30;
        public int volumeSampleCount = 0;
        // After three reports the counters keep rising but no further maxVolume is sent for the
        // lifetime of this handler.
        public final int volumeReportLimit = 3;
        public int volumeReportCount = 0;
        public int maxVolume = 0;

        // Remote quality callbacks per maxRtt report; a single running maximum covers all remote
        // uids together.
        public final int rttReportThreshold = 15;
        public int rttSampleCount = 0;
        public final int rttReportLimit = 3;
        public int rttReportCount = 0;
        public int maxRtt = 0;

        // Returns null, not an empty array, for null or empty input; uids are widened as unsigned,
        // so SDK uid -1 becomes 4294967295.
        public final AudioSpeakerInfo[] convertVolumeInfo(AudioVolumeInfo[] volumeInfos) {
            AudioSpeakerInfo[] speakerInfos = null;
            if (null != volumeInfos && volumeInfos.length > 0) {
                speakerInfos = new AudioSpeakerInfo[volumeInfos.length];
                for (int i = 0; i < volumeInfos.length; i++) {
                    AudioSpeakerInfo speakerInfo = new AudioSpeakerInfo();
                    AudioVolumeInfo volumeInfo = volumeInfos[i];
                    speakerInfo.uid = volumeInfo.uid & 0xFFFFFFFFL;
                    speakerInfo.volume = volumeInfo.volume;
                    speakerInfos[i] = speakerInfo;
                }
            }
            return speakerInfos;
        }

        // The first stats for a uid only seed its state and notify no listener; each later call
        // forwards uid and quality to the engine listener and adds an RDS report at most once per
        // reportIntervalMs.
        public final void reportRemoteAudioStats(RemoteAudioStats stats) {
            if (null == stats) return;

            if (remoteAudioStatsMap.containsKey(stats.uid)) {
                long uid = stats.uid & 0xFFFFFFFFL;
                RemoteAudioStatsState state = remoteAudioStatsMap.get(stats.uid);
                long lastReportTime = state.lastReportTime;
                long currentTime = System.currentTimeMillis();
                long interval = currentTime - lastReportTime;
                state.lastUpdateTime = currentTime;

                IRtcEngineListener.RemoteAudioStats2 remoteStats = new IRtcEngineListener.RemoteAudioStats2();
                remoteStats.uid = uid;
                remoteStats.quality = stats.quality;
                if (null != mRtcEngineListener) mRtcEngineListener.onRemoteAudioStats(remoteStats);

                if (interval >= reportIntervalMs) {
                    int totalFrozenTime = stats.totalFrozenTime;
                    int frozenTime = 0;
                    // Percentage of the interval spent frozen, rounded: previous total 200, new
                    // total 1200 and an interval of 10000 ms give 1000 * 100 / 10000 + 0.5 = 10.5,
                    // cast to 10; no growth yields 0.
                    if (totalFrozenTime - state.frozenTime > 0) frozenTime = (int) ((totalFrozenTime - state.frozenTime) * 100.0 / interval + 0.5);
                    // Saved so the next interval counts only freeze time added after this report.
                    state.frozenTime = totalFrozenTime;

                    try {
                        RdsParam param = RdsParam.create("remoteUserId", uid);
                        param.put("quality", stats.quality);
                        param.put("networkTransportDelay", stats.networkTransportDelay);
                        param.put("jitterBufferDelay", stats.jitterBufferDelay);
                        param.put("audioLossRate", stats.audioLossRate);
                        param.put("receivedBitrate", stats.receivedBitrate);
                        param.put("frozenRate", frozenTime);
                        ConversationManager.report("EVENT_AUDIO_RTC_AGORA", param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Updated even when the report threw, so a failing report is not retried on
                    // every callback.
                    state.lastReportTime = currentTime;

                    String s = String.format(Locale.ENGLISH,
                            "mars-log: rds uid(%d) quality(%d) frozenRate(%d)",
                            uid, stats.quality, frozenTime);
                    AudioLogger.logInfo(TAG, s);
                }
            } else {
                RemoteAudioStatsState state = new RemoteAudioStatsState();
                state.uid = stats.uid;
                state.lastUpdateTime = state.lastReportTime = System.currentTimeMillis();
                state.frozenTime = stats.totalFrozenTime;
                remoteAudioStatsMap.put(stats.uid, state);
            }
        }

        @Override
        public void onAudioMixingFinished() {
            AudioLogger.logInfo(TAG, "onAudioMixingFinished ! ");
            if (null != mRtcEngineListener) {
                mRtcEngineListener.onAudioEffectFinished();
            }

            if (null != mCallListener) {
                mCallListener.onAudioEffectFinished();
            }
        }

        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            AudioLogger.logInfo(TAG, "onAudioMixingStateChanged state:" + state + " reason:" + errorCode);
            // Mixing-state and route events are dropped while no engine is held, that is before
            // initEngine has obtained one.
            if (null == mRtcEngine) {
                AudioLogger.logWarn(TAG, "onAudioMixingStateChanged engine is null");
                return;
            }

            if (mRtcEngineListener != null) mRtcEngineListener.onAudioMixingStateChanged(state, errorCode);
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            // Delay goes to both listeners for every uid, the local one included; only the RTT
            // sampling below skips curUid.
            if (null != mCallListener) mCallListener.onRecvSideInfoDelay(delay);
            if (null != mRtcEngineListener) mRtcEngineListener.onRecvSideInfoDelay(delay);

            // After 15 callbacks for other users one maxRtt report is sent, tagged with the uid of
            // the sample that reached the threshold, and the maximum restarts from 0.
            if (uid != curUid) {
                if (delay > maxRtt) maxRtt = delay;
                ++rttSampleCount;
                if (rttSampleCount >= rttReportThreshold) {
                    rttSampleCount = 0;
                    ++rttReportCount;
                    // Past the third report the sample counter still cycles, but nothing more is
                    // sent and maxRtt is no longer cleared.
                    if (rttReportCount <= rttReportLimit) {
                        long remoteUid = uid & 0xFFFFFFFFL;
                        try {
                            RdsParam param = RdsParam.create("maxRttMs", maxRtt);
                            param.put("remoteUserId", remoteUid);
                            ConversationManager.report("EVENT_AUDIO_RTC_AGORA", param);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        maxRtt = 0;
                    }
                }
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            AudioLogger.logInfo(TAG, "onAudioRouteChanged routing:" + routing);
            if (null == mRtcEngine) {
                AudioLogger.logWarn(TAG, "onAudioRouteChanged engine is null");
                return;
            }

            if (mRtcEngineListener != null) mRtcEngineListener.onAudioRouteChanged(routing);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] volumeInfos, int totalin) {
            // Both listeners get the converted array, which is null when the indication is empty.
            AudioSpeakerInfo[] speakerInfos = convertVolumeInfo(volumeInfos);
            if (null != mCallListener) mCallListener.onAudioVolumeIndication(speakerInfos, totalin);
            if (null != mRtcEngineListener) mRtcEngineListener.onAudioVolumeIndication(speakerInfos, totalin);

            boolean foundSpeaker = false;
            int localVolume = 0;
            if (volumeInfos != null && volumeInfos.length > 0) {
                for (int i = 0; i < volumeInfos.length; ++i) {
                    AudioVolumeInfo volumeInfo = volumeInfos[i];
                    // The local speaker appears with uid 0; only that entry feeds the maxVolume
                    // sampling, and callbacks without it are not counted as samples.
                    if (volumeInfo.uid == 0) {
                        foundSpeaker = true;
                        localVolume = volumeInfo.volume;
                        break;
                    }
                }
            }

            if (foundSpeaker) {
                if (localVolume > maxVolume) maxVolume = localVolume;
                ++volumeSampleCount;
                if (volumeSampleCount >= volumeReportThreshold) {
                    volumeSampleCount = 0;
                    ++volumeReportCount;
                    if (volumeReportCount <= volumeReportLimit) {
                        try {
                            RdsParam param = RdsParam.create("maxVolume", maxVolume);
                            param.put("module", android.os.Build.MODEL);
                            ConversationManager.report("EVENT_AUDIO_RTC_AGORA", param);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        maxVolume = 0;
                    }
                }
            }
        }

        @Override
        public void onConnectionInterrupted() {
            AudioLogger.logInfo(TAG, "onConnectionInterrupted");
            try {
                ConversationManager.report("EVENT_AUDIO_RTC_AGORA",
                        RdsParam.create("ConnectionInterrupted", 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConnectionLost() {
            AudioLogger.logInfo(TAG, "onConnectionLost !");
            if (null != mCallListener) {
                mCallListener.onConnectionInterrupt();
            }
            if (null != mRtcEngineListener) {
                mRtcEngineListener.onConnectionInterrupt();
            }
            try {
                ConversationManager.report("EVENT_AUDIO_RTC_AGORA",
                        RdsParam.create("ConnectionLost", 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int err) {
            AudioLogger.logInfo(TAG, "onError err = " + err);
            // 1018 and 1108 reach both listeners as a record-permission event and 102 only the
            // engine listener as a channel error; every other code goes to onError of both
            // listeners except 17 and 18, which are only logged.
            switch (err) {
                case 1018:
                    AudioLogger.logError(TAG, "The error callback ID is ERR_ADM_RECORD_AUDIO_FAILED");
                    if (null != mCallListener) {
                        mCallListener.onRecordPermissionProhibited();
                    }
                    if (null != mRtcEngineListener) {
                        mRtcEngineListener.onRecordPermissionProhibited();
                    }
                    break;
                case 102:
                    if (null != mRtcEngineListener) {
                        mRtcEngineListener.onEngineChannelError(err);
                    }
                    break;
                case 1108:
                    AudioLogger.logError(TAG, "The error callback ID is ERR_ADM_RECORD_AUDIO_FAILED 1108");
                    if (null != mCallListener) mCallListener.onRecordPermissionProhibited();
                    if (null != mRtcEngineListener) mRtcEngineListener.onRecordPermissionProhibited();
                    break;
                default:
                    AudioLogger.logInfo(TAG, "The error callback ID is err =  " + err);
                    if (err != 18 && err != 17) {
                        if (null != mRtcEngineListener) mRtcEngineListener.onError(err);
                        if (null != mCallListener) mCallListener.onError(err);
                    }
                    break;
            }
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            AudioLogger.logInfo(TAG, "onFirstLocalAudioFrame elapsed:" + elapsed);
            // Runs once per join because joinChannel resets isFirstLocalAudio; the listener is
            // notified even when the latency report is suppressed.
            if (isFirstLocalAudio) {
                isFirstLocalAudio = false;
                if (!reportedNoiseFactor) {
                    pubTimeoutMs = 0;
                    // Latency from the join start: a join started at 1000 ms and a first frame at
                    // 1850 ms give 850; stays 0 when no join start is recorded.
                    if (startJoinChanelTime != 0)
                        pubTimeoutMs = (int) (System.currentTimeMillis() - startJoinChanelTime);
                    try {
                        ConversationManager.report("EVENT_AUDIO_RTC_AGORA",
                                RdsParam.create("pubTimeoutMs", pubTimeoutMs));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != mRtcEngineListener) {
                    mRtcEngineListener.onFirstLocalAudioFrame();
                }
            }
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            AudioLogger.logInfo(TAG, "onFirstRemoteVideoFrame uid:" + uid + " width:" + width + " height:" + height + " elapsed:" + elapsed);
            if (null != mRtcEngineListener) {
                mRtcEngineListener.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int userId, int elapsed) {
            // Written on every success callback, so a repeated callback moves the connected-time
            // origin forward.
            startJoinedTime = System.currentTimeMillis();
            curUid = userId;
            long uid = userId & 0xFFFFFFFFL;
            // The connection-time report goes out only for the first success after joinChannel;
            // this check runs outside the lock.
            if (!isChannelIn) {
                long costMs = System.currentTimeMillis() - startJoinChanelTime;

                try {
                    RdsParam param = RdsParam.create("userId", uid);
                    param.put("roomId", channel);
                    param.put("connTimeoutMs", costMs);
                    param.put("firstJoinStatus", 1);
                    ConversationManager.report("EVENT_AUDIO_RTC_AGORA", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            synchronized (mLock) {
                if (!isChannelIn) {
                    AudioLogger.logInfo(TAG, "onJoinChannelSuccess mRtcEngineListener " + mRtcEngineListener);
                    AudioLogger.logInfo(TAG, "onJoinChannelSuccess mCallListener " + mCallListener);
                    if (null != mCallListener) {
                        // In sing mode the call listener hears the join only when this device is
                        // not the singer and the engine listener only when it is; outside sing
                        // mode both are told.
                        if (isSingMode) {
                            if (!isSingBroadcaster) mCallListener.onJoinChannelSuccess(uid);
                        } else mCallListener.onJoinChannelSuccess(uid);
                    }

                    if (null != mRtcEngineListener) {
                        if (isSingMode) {
                            if (isSingBroadcaster) mRtcEngineListener.onJoinChannelSuccess(uid);
                        } else mRtcEngineListener.onJoinChannelSuccess(uid);
                    }
                }
                // Set even when no listener was present, so a later success callback without a new
                // joinChannel is not dispatched again.
                isChannelIn = true;
            }
        }

        @Override
        public void onLeaveChannel(RtcStats rtcStats) {
            synchronized (mLock) {
                // Listeners are told only if a join had been dispatched; every branch clears the
                // flags and removes the handler.
                if (isChannelIn) {
                    AudioLogger.logInfo(TAG, "onLeaveChannel mRtcEngineListener " + mRtcEngineListener);
                    AudioLogger.logInfo(TAG, "onLeaveChannel mCallListener " + mCallListener);

                    if (null != mRtcEngineListener) {
                        // Mirrors the join split: the singer path notifies only the engine
                        // listener and returns, the non-singer path notifies only the call
                        // listener and returns, and outside sing mode both are notified and
                        // control falls through.
                        if (isSingMode) {
                            if (isSingBroadcaster) {
                                mRtcEngineListener.onLeaveChannelSuccess();
                                isLeaveChannel = true;
                                isChannelIn = false;
                                if (mRtcEngine != null) mRtcEngine.removeHandler(agoraMainEngineEventHandler);
                                return;
                            }
                        } else {
                            mRtcEngineListener.onLeaveChannelSuccess();
                        }
                    }

                    if (null != mCallListener) {
                        if (isSingMode) {
                            if (!isSingBroadcaster) {
                                mCallListener.onLeaveChannelSuccess();
                                isLeaveChannel = true;
                                isChannelIn = false;
                                if (mRtcEngine != null) mRtcEngine.removeHandler(agoraMainEngineEventHandler);
                                return;
                            }
                        } else {
                            mCallListener.onLeaveChannelSuccess();
                        }
                    }
                }
                isLeaveChannel = true;
                isChannelIn = false;
            }

            // Removing the handler stops further callbacks for this session; initEngine adds it
            // again through AgoraMainEngine.
            if (mRtcEngine != null) mRtcEngine.removeHandler(agoraMainEngineEventHandler);
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            AudioLogger.logInfo(TAG, "onLocalAudioStateChanged state:" + state + "error:" + error);
            // The switch is on the error code, not the state: 2 to 5 and 8 are forwarded as
            // errors, 1 as a record-permission event that also suppresses the publish-latency
            // report, and the rest are ignored.
            switch (error) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 8:
                    if (null != mRtcEngineListener) mRtcEngineListener.onError(error);
                    if (null != mCallListener) mCallListener.onError(error);
                    break;
                case 1:
                    if (null != mCallListener) {
                        mCallListener.onRecordPermissionProhibited();
                    }
                    if (null != mRtcEngineListener) {
                        mRtcEngineListener.onRecordPermissionProhibited();
                    }
                    reportedNoiseFactor = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            if (null == stats) return;

            long currentTime = System.currentTimeMillis();
            // lastLocalReportMs is 0 after joinChannel, so the first stats after a join are always
            // reported, then at most once per reportIntervalMs.
            if (currentTime - lastLocalReportMs >= reportIntervalMs) {
                lastLocalReportMs = currentTime;
                try {
                    ConversationManager.report("EVENT_AUDIO_RTC_AGORA", RdsParam.create("sentBitrate", stats.sentBitrate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            long uid2 = uid & 0xFFFFFFFFL;
            if (null != mRtcEngineListener)
                mRtcEngineListener.onNetworkQuality(uid2, null, txQuality, rxQuality);
            if (null != mCallListener)
                mCallListener.onNetworkQuality(uid2, null, txQuality, rxQuality);

            // uid 0 is the local user; its uplink quality is also passed to the engine listener as
            // local audio stats, an event the call listener does not get.
            if (uid == 0) {
                IRtcEngineListener.LocalAudioStats2 localAudioStats2 = new IRtcEngineListener.LocalAudioStats2();
                localAudioStats2.quality = txQuality;
                if (null != mRtcEngineListener) mRtcEngineListener.onLocalAudioStats(localAudioStats2);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int userId, int elapsed) {
            long uid = userId & 0xFFFFFFFFL;
            synchronized (mLock) {
                AudioLogger.logInfo(TAG, "onRejoinChannelSuccess mRtcEngineListener " + mRtcEngineListener);
                AudioLogger.logInfo(TAG, "onRejoinChannelSuccess mCallListener " + mCallListener);

                if (null != mCallListener) mCallListener.onRejoinChannelSuccess(uid);
                if (null != mRtcEngineListener) mRtcEngineListener.onRejoinChannelSuccess(uid);
            }
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            // The base handler runs first; only transitions to state 2 are processed here, all
            // others return right after it.
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            if (state != 2) return;
            AudioLogger.logInfo(TAG, "onRemoteAudioStateChanged uid:" + uid + " state:" + state + " reason:" + reason + " elapsed:" + elapsed);
            // The first qualifying transition after each join reports the subscribe latency with
            // the publish latency measured earlier (0 if no local frame came yet) and tells the
            // engine listener that remote audio arrived.
            if (isFirstRemoteAudio) {
                isFirstRemoteAudio = false;
                subTimeoutMs = 0;
                if (startJoinChanelTime != 0) subTimeoutMs = (int) (System.currentTimeMillis() - startJoinChanelTime);
                long remoteUid = uid & 0xFFFFFFFFL;
                try {
                    RdsParam param = RdsParam.create("subTimeoutMs", subTimeoutMs);
                    param.put("pubElapsedMs", pubTimeoutMs);
                    param.put("remoteUserID", remoteUid);
                    ConversationManager.report("EVENT_AUDIO_RTC_AGORA", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != mRtcEngineListener) mRtcEngineListener.onFirstRemoteAudioFrame();
            }
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            try {
                // Wrapped so an exception from the stats bookkeeping or reporting does not escape
                // into the SDK callback.
                reportRemoteAudioStats(stats);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            if (null != mRtcEngineListener) {
                mRtcEngineListener.onTokenPrivilegeWillExpire(token);
            }
        }

        @Override
        public void onUserJoined(int userId, int elapsed) {
            long uid = userId & 0xFFFFFFFFL;
            AudioLogger.logInfo(TAG, "onUserJoined uid = " + uid);
            if (null != mCallListener) mCallListener.onOtherJoinChannelSuccess(uid, null);
            if (null != mRtcEngineListener) mRtcEngineListener.onOtherJoinChannelSuccess(uid, null);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean isSpeaking) {
            long uid2 = uid & 0xFFFFFFFFL;
            if (null != mRtcEngineListener)
                mRtcEngineListener.onUserMuteAudio(uid2, null, isSpeaking);
            if (null != mCallListener) mCallListener.onUserMuteAudio(uid2, null, isSpeaking);
        }

        @Override
        public void onUserOffline(int userId, int reason) {
            long uid = userId & 0xFFFFFFFFL;
            AudioLogger.logInfo(TAG, "onUserOffline uid = " + uid);
            if (null != mCallListener) mCallListener.onOtherUserOffline(uid, null);
            if (null != mRtcEngineListener) mRtcEngineListener.onOtherUserOffline(uid, null);

            try {
                // Dropping the entry makes a returning user start again with a seeding call that
                // notifies no listener.
                remoteAudioStatsMap.remove(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
            AudioLogger.logInfo(TAG, "onVideoSizeChanged uid:" + uid + " width:" + width + " height:" + height + " rotation:" + rotation);
            if (null != mRtcEngineListener)
                mRtcEngineListener.onVideoSizeChanged(uid, width, height, rotation);
        }

        @Override
        public void onWarning(int warn) {
            AudioLogger.logInfo(TAG, "onWarning warn = " + warn);
        }
    };

    private AgoraRTCData mVoiceConnectData = new AgoraRTCData();

    /**
     * Order matters: isChannelIn is cleared before the SDK join so the coming onJoinChannelSuccess
     * dispatches, and the first-frame flags and local report throttle are reset afterwards for the
     * new session.
     */
    private void joinChannel( String key, String channelName, int in_uid ) {
        AudioLogger.logInfo(TAG, "joinChannel channelName = " + channelName + " uid=" + in_uid + " token=" + (key == null ? "null" : "***"));

        isChannelIn = false;

        // Without an engine or a channel name the SDK join is skipped, but session state, the
        // observer registration and the join-start report still run.
        if (null != mRtcEngine && null != channelName) {
            int res = mRtcEngine.joinChannel(key, channelName, null, in_uid);
            AudioLogger.logInfo(TAG, "joinChannel res = " + res);
        }

        isLeaveChannel = false;
        ConversationManager.setUid(in_uid);
        ConversationManager.setChannelName(channelName);
        AudioLogger.logInfo(TAG, "joinChannel roleType =" + mRoleType.getName());
        if (mRoleType == BaseRoleType.broadcaster) {
            // Only broadcasters register the AgoraRTCData observer, passing the native handle,
            // which is 0 when no engine is held.
            AgoraRTCData.agoraRegisterObserver(getEngineHandle());
        }

        // Set after the SDK call; the latency values computed in the callbacks measure from this
        // instant.
        startJoinChanelTime = System.currentTimeMillis();
        try {
            RdsParam param = RdsParam.create("userId", in_uid);
            param.put("roomId", channelName);
            param.put("firstJoinEvent", 1);
            param.put("module", android.os.Build.MODEL);
            ConversationManager.report("EVENT_AUDIO_RTC_AGORA", param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        isFirstLocalAudio = true;
        isFirstRemoteAudio = true;
        reportedNoiseFactor = false;
        lastLocalReportMs = 0;
    }

    public String getSdkVersion() {
        return null;
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        if (null != mRtcEngine) return mRtcEngine.adjustAudioMixingVolume(volume);
        return -1;
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        // Returns -1 without an engine and -2 outside 0..100; otherwise 0 whatever the SDK call
        // returns.
        if (null == mRtcEngine) {
            AudioLogger.logError(TAG, "AgoraRTCEngine is null");
            return -1;
        }

        if (volume > 100 || volume < 0) {
            AudioLogger.logError(TAG, "adjustPlaybackSignalVolume param error");
            return -2;
        }

        mRtcEngine.adjustPlaybackSignalVolume(volume);
        return 0;
    }

    @Override
    public int adjustUserPlaybackSignalVolume(long uid, MediaContentType mediaContentType, int volume) {
        if (null == mRtcEngine) {
            AudioLogger.logError(TAG, "AgoraRTCEngine is null");
            return -1;
        }

        if (volume > 100 || volume < 0) {
            AudioLogger.logError(TAG, "adjustPlaybackSignalVolume param error");
            return -2;
        }

        // The uid is narrowed to int, so the unsigned form maps back to the SDK's signed one, e.g.
        // 4294967295 becomes -1.
        mRtcEngine.adjustUserPlaybackSignalVolume((int) uid, volume);
        return 0;
    }

    @Override
    public int disableVideo() {
        AudioLogger.logInfo(TAG, "disableVideo");
        if (null == mRtcEngine) {
            AudioLogger.logError(TAG, "AgoraRTCEngine is null");
            return -1;
        }
        return mRtcEngine.disableVideo();
    }

    @Override
    public int enableVideo() {
        AudioLogger.logInfo(TAG, "enableVideo");
        if (null == mRtcEngine) {
            AudioLogger.logError(TAG, "AgoraRTCEngine is null");
            return -1;
        }

        return mRtcEngine.enableVideo();
    }

    @Override
    public int getAudioEffectCurrentPosition() {
        if (null != mRtcEngine) return mRtcEngine.getAudioMixingCurrentPosition();
        return -1;
    }

    @Override
    public int getAudioEffectDuration() {
        if (null != mRtcEngine) return mRtcEngine.getAudioMixingDuration();
        return -1;
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        if (null != mRtcEngine) return mRtcEngine.getAudioMixingPlayoutVolume();
        return -1;
    }

    @Override
    public long getEngineHandle() {
        AudioLogger.logInfo(TAG, "getEngineHandle ! ");
        if (null != mRtcEngine) {
            return mRtcEngine.getNativeHandle();
        }

        return 0;
    }

    @Override
    public long getMusicLength() {
        if(null != mVoiceConnectData) return mVoiceConnectData.getMusicDuration();
        return 0;
    }

    @Override
    public float getSingMusicVolume(){
        if (mVoiceConnectData != null) return mVoiceConnectData.getMusicVolume();
        return 0;
    }

    @Override
    public void initEngine(final Context context, final boolean isDataCollection,
                           final boolean enableEarMonitorSoftware,
                           final String vendorKey, final String token,
                           final long accountId, final byte[] signalingKey,
                           final BaseRoleType roleType, final String channelName,
                           final long uid, final String singEffectDecoderPath, 
                           final int clock, final int clockPer,
                           long expectDuration, boolean suportLowLatency, BaseAgoraAudioProfilePar baseAgoraAudioProfilePar, int channelNum) {
        AudioLogger.logInfo(TAG, "initEngine roleType = " + roleType.getName());

        // Kept across calls, so the first context passed supplies the helper for this instance's
        // lifetime.
        if (null == vivoHelper) {
            vivoHelper = TeamMember.getInstance(context.getApplicationContext());
        }

        // ConversationManager is set up here, before joinChannel sends its first report.
        ConversationManager.init(context, 0, null);
        ConversationManager.setRoleType(roleType.getName());
        ConversationManager.setEngineVersion(mEngineVersion);
        ConversationManager.setVendorKey(vendorKey);
        ConversationManager.setExpectDuration(expectDuration);

        AgoraMainEngine mainEngine = AgoraMainEngine.getInstance(vendorKey, context.getApplicationContext());
        mainEngine.addListener(agoraMainEngineEventHandler);

        mRoleType = roleType;
        mRtcEngine = mainEngine.getEngine();

        // On failure nothing else is configured: no stats map is created and no channel is joined.
        if (null == mRtcEngine) {
            AudioLogger.logError(TAG, "fail to create AgoraRtcEngine");
            return;
        }
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        // Volume indications every 200 ms; setConnectVolumeCallbcakTime can change the interval
        // later.
        mRtcEngine.enableAudioVolumeIndication(200, 3, false);//音量指示


        // -1 marks the channel profile as unset, in which case profile 1 is applied.
        if (-1 != baseAgoraAudioProfilePar.channelProfile) {
            final int channelProfileAgora = baseAgoraAudioProfilePar.channelProfile;
            AudioLogger.logError(TAG, "agora setChannelProfile channelProfileAgora=" + channelProfileAgora);
            mRtcEngine.setChannelProfile(channelProfileAgora);
        }else {
            mRtcEngine.setChannelProfile(1);
        }

        // Echo cancellation is enabled only for broadcasters; every other role gets it disabled.
        if (mRoleType == BaseRoleType.broadcaster) {
            mRtcEngine.setParameters("{\"che.audio.enable.aec\":\"true\"}");
        } else {
            mRtcEngine.setParameters("{\"che.audio.enable.aec\":\"false\"}");
        }

        AudioLogger.logInfo(TAG, "init setClientRole role = " + mRoleType);
        // Broadcaster maps to role 1, every other role to 2.
        mRtcEngine.setClientRole(mRoleType == BaseRoleType.broadcaster ? 1 : 2);
        // Low-latency mode follows the isDataCollection flag.
        setLowLatencyMode(isDataCollection);
        String filePath = context.getExternalFilesDir("audio") + File.separator + "agora.log";
        mRtcEngine.setLogFile(filePath);
        // Both audioProfile and audioScenario must be set to be used; if either is -1 the pair (4,
        // 3) is applied instead.
        if (-1 != baseAgoraAudioProfilePar.audioProfile
                && -1 != baseAgoraAudioProfilePar.audioScenario) {
            final int audioProfileAgora = baseAgoraAudioProfilePar.audioProfile;
            final int audioScenarioAgora = baseAgoraAudioProfilePar.audioScenario;
            AudioLogger.logError(TAG, "agora setAudioProfile audioProfileAgora="+audioProfileAgora
                    +" audioScenarioAgora="+audioScenarioAgora);
            mRtcEngine.setAudioProfile(audioProfileAgora, audioScenarioAgora);
        }else {
            AudioLogger.logError(TAG, "agora setAudioProfile defualt：4，3");
            mRtcEngine.setAudioProfile(4, 3);
        }

        // Packet processing is created at most once and only when ear-monitor software is
        // requested; liveEngineRelease clears it so a later initEngine can create it again.
        if (null == mPacketProcessing) {
            if (enableEarMonitorSoftware) {
                mPacketProcessing = new AgoraPacketProcessing();
                AgoraPacketProcessing.registerPacketProcessing(this);
            }
        }

        remoteAudioStatsMap = new ConcurrentHashMap<>();

        // The long uid keeps only its low 32 bits, so 4294967295 joins as -1, the form the SDK
        // callbacks report back.
        final int joinUid = (int) (uid & 0xFFFFFFFFL);
        joinChannel(token, channelName, joinUid);
        // Registered after the join so onFirstNonZeroData measures from the join start just
        // recorded.
        if (null != mVoiceConnectData) mVoiceConnectData.setDataStatusListener(this);
    }

    @Override
    public void initLZSoundConsole() {
        if (null != mVoiceConnectData) AgoraRTCData.initLZSoundConsole();
    }

    @Override
    public boolean isEarMonitoring() {
        return mIsMonitor;
    }

    @Override
    public boolean isMusicPlaying() {
        if (mVoiceConnectData != null) return mVoiceConnectData.isMusicOn();
        return false;
    }

    @Override
    public boolean isSpeakerMode() {
        return false;
    }

    @Override
    public void leaveLiveChannel(int slotId) {
        AudioLogger.logInfo(TAG, "leaveLiveChannel !");
        // Marked as in channel before leaving so the coming onLeaveChannel passes its isChannelIn
        // check and notifies listeners.
        isChannelIn = true;
        if (null != mRtcEngine) {
            mRtcEngine.leaveChannel();
        }

        // Sent only once per join, since startJoinChanelTime is cleared here; seconds are
        // truncated, so a join started at 0 ms, connected at 1500 ms and left at 61500 ms gives
        // durationSecOfJoin 61 and durationSec 60.
        if (startJoinChanelTime != 0) {
            long costMs = System.currentTimeMillis() - startJoinChanelTime;
            long seconds = costMs / 1000;
            startJoinChanelTime = 0;

            long connectedSeconds = -1;
            if (startJoinedTime != 0) {
                connectedSeconds = (System.currentTimeMillis() - startJoinedTime) / 1000;
                startJoinedTime = 0;
            }

            try {
                RdsParam param = RdsParam.create("durationSec", connectedSeconds);
                param.put("durationSecOfJoin", seconds);
                param.put("reportedNoiseFactor", reportedNoiseFactor ? 1 : 0);
                param.put("reportedPubTimeMs", pubTimeoutMs > 0 ? 1 : 0);
                param.put("reportedSubTimeMs", subTimeoutMs > 0 ? 1 : 0);
                ConversationManager.report("EVENT_AUDIO_RTC_AGORA", param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Cleared after the report so the next session's values start from zero.
        pubTimeoutMs = 0;
        subTimeoutMs = 0;
    }

    @Override
    public void liveEngineRelease() {
        AudioLogger.logInfo(TAG, "liveEngineRelease !");
        // Karaoke or headset-monitoring settings are undone only in sing mode; the packet
        // processor is released in every case and the mode flags are reset for the next session.
        if (isSingMode) {
            if (vivoHelper != null && vivoHelper.isDeviceSupportKaraoke()) {
                vivoHelper.closeKaraoke();
            } else {
                if (null != mRtcEngine) {
                    mRtcEngine.setParameters("{\"che.audio.headset.monitoring\": false}");
                    mRtcEngine.setParameters("{\"che.audio.enable.androidlowlatencymode\": false}");
                }
            }
        }

        if (null != mPacketProcessing) {
            AgoraPacketProcessing.unregisterPacketProcessing();
            mPacketProcessing = null;
        }

        mIsMonitor = false;
        isSingMode = false;
    }

    @Override
    public void muteLocalStream(MediaType mediaType, MediaContentType mediaContentType, boolean isMute) {
        // Only microphone audio can be muted; every other combination is logged and ignored.
        if ((mediaType != MediaType.audio) || (mediaContentType != MediaContentType.mic)) {
            AudioLogger.logError(TAG, "muteLocalStream mediaType:" + mediaType
                    + " or contentType:" + mediaContentType + " not support");
            return;
        }

        // Muting before the first local frame is reported once as noiseFactor and also suppresses
        // the pubTimeoutMs report in onFirstLocalAudioFrame.
        if (isMute && isFirstLocalAudio && !reportedNoiseFactor) {
            reportedNoiseFactor = true;
            try {
                ConversationManager.report("EVENT_AUDIO_RTC_AGORA",
                        RdsParam.create("noiseFactor", 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != mRtcEngine) mRtcEngine.muteLocalAudioStream(isMute);
    }

    @Override
    public void muteRemoteAllStream(MediaType mediaType, MediaContentType mediaContentType, boolean isMute) {
        if ((mediaType != MediaType.audio) || (mediaContentType != MediaContentType.mic)) {
            AudioLogger.logError(TAG, "muteRemoteStream mediaType:" + mediaType
                    + " or contentType:" + mediaContentType + " not support");
            return;
        }

        AudioLogger.logInfo(TAG, "muteRemoteAllStream isMute = " + isMute);

        if (null != mRtcEngine) {
            mRtcEngine.muteAllRemoteAudioStreams(isMute);
        }
    }

    @Override
    public void muteRemoteStream(long uid, MediaType mediaType, MediaContentType mediaContentType, boolean isMute) {
        if ((mediaType != MediaType.audio) || (mediaContentType != MediaContentType.mic)) {
            AudioLogger.logError(TAG, "muteRemoteStream mediaType:" + mediaType
                    + " or contentType:" + mediaContentType + " not support");
            return;
        }

        if (null != mRtcEngine) {
            // Keeps the low 32 bits so the unsigned long uid used by listeners maps back to the
            // SDK's int uid.
            int uid2 = (int) (uid & 0xFFFFFFFFL);
            mRtcEngine.muteRemoteAudioStream(uid2, isMute);
        }
    }

    @Override
    public void muteSocoalLocalVoice(boolean isMute) {
        AudioLogger.logInfo(TAG, "muteSocoalLocalVoice isMute = " + isMute);
        if (null != mVoiceConnectData) {
            mVoiceConnectData.muteLocalVoice(isMute);
        }
    }

    @Override
    public void onFirstNonZeroData() {
        AudioLogger.logInfo(TAG, "onFirstNonZeroData");
        try {
            // Both values run up to now, one from the join start and one from the successful join.
            long ms1 = System.currentTimeMillis() - startJoinChanelTime;
            long ms2 = System.currentTimeMillis() - startJoinedTime;
            RdsParam param = RdsParam.create("subNonZeroMs", ms1);
            param.put("connSucToSubMs", ms2);
            ConversationManager.report("EVENT_AUDIO_RTC_AGORA", param);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int pauseAudioEffectPlaying() {
        if (null != mRtcEngine) return mRtcEngine.pauseAudioMixing();
        return -1;
    }

    @Override
    public void receiveBuffer(String string) {
        // Sync strings are delivered only while packet processing is active; the text is encoded
        // with the platform default charset.
        if (null == mPacketProcessing) return;
        AudioLogger.logInfo(TAG, "receiveBuffer receiveStr = " + string);
        if (null != mCallListener) {
            byte[] bytes = string.getBytes();
            mCallListener.onReceiveSyncInfo(bytes);
        }
        if (null != mRtcEngineListener) mRtcEngineListener.onReceiveSyncInfo(string.getBytes());
    }

    @Override
    public void releaseLZSoundConsole() {
        if (null != mVoiceConnectData) AgoraRTCData.releaseLZSoundConsole();
    }

    @Override
    public void renewToken(String vendorKey) {
        AudioLogger.logInfo(TAG, "renewToken");
        if (null != mRtcEngine) mRtcEngine.renewToken(vendorKey);
    }

    @Override
    public int resumeAudioEffectPlaying() {
        if (null != mRtcEngine) return mRtcEngine.resumeAudioMixing();
        return -1;
    }

    @Override
    public void sendSynchroInfo(byte[] data) {
        // Bytes are decoded with the platform default charset and dropped while packet processing
        // is not active.
        if (null != mPacketProcessing) AgoraPacketProcessing.sendExtroInfo(new String(data));
    }

    @Override
    public int setAudioMixingPosition(int progress) {
        if (null != mRtcEngine) return mRtcEngine.setAudioMixingPosition(progress);
        return -1;
    }

    @Override
    public void setCallListener(IRtcEngineListener callListener) {
        AudioLogger.logInfo(TAG, "setCallListener listener " + callListener);
        // Static field, so replacing it affects every instance.
        if (callListener == mCallListener) return;
        mCallListener = callListener;
    }

    @Override
    public int setClientRole(BaseRoleType roleType) {
        AudioLogger.logInfo(TAG, "setClientRole roleType = " + roleType.getName());
        if (null != mRtcEngine) {
            // Broadcasters also get 44100 Hz, single-channel recording and playback frame
            // parameters; mRoleType is left unchanged, and 0 is returned even without an engine.
            if (roleType == BaseRoleType.broadcaster) {
                mRtcEngine.setParameters("{\"che.audio.enable.aec\":\"true\"}");
                mRtcEngine.setClientRole(1);
                mRtcEngine.setRecordingAudioFrameParameters(44100, 1, 2, 512);
                mRtcEngine.setPlaybackAudioFrameParameters(44100, 1, 2, 512);
            } else {
                mRtcEngine.setParameters("{\"che.audio.enable.aec\":\"false\"}");
                mRtcEngine.setClientRole(2);
            }
        }
        return 0;
    }

    @Override
    public int switchCallRouter(int callRouter) {
        return -1;
    }


    @Override
    public void setConnectMode(boolean isSpeaker, boolean isConnectMode) {
        AudioLogger.logInfo(TAG, "setConnectMode isSpeaker = " + isSpeaker);
        if (null != mRtcEngine) {
            mRtcEngine.setEnableSpeakerphone(isSpeaker);
        }
    }

    @Override
    public void setConnectSingMode(boolean isSingModel) {
        AudioLogger.logInfo(TAG, "setConnectSingMode isSingMode " + isSingModel);
        // Only stored; it takes effect in the join and leave callbacks and in liveEngineRelease,
        // which resets it.
        isSingMode = isSingModel;
    }

    public void setConnectVolumeCallbcakTime(int time) {
        if (null != mRtcEngine) {
            // time is the indication interval in ms handed to the SDK; the other arguments match
            // those in initEngine.
            mRtcEngine.enableAudioVolumeIndication(time, 3, false);
        }
    }

    @Override
    public void setEarMonitor(boolean isMonitor) {
        AudioLogger.logInfo(TAG, "setEarMonitor isMonitor = " + isMonitor);

        AudioLogger.logInfo(TAG, "vivoHelper isDeviceSupportKaraoke = "
                + (vivoHelper != null && vivoHelper.isDeviceSupportKaraoke()));
        // Devices whose vivoHelper reports karaoke support monitor through the helper, others
        // toggle the engine's headset-monitoring parameter; mIsMonitor records the request even
        // when neither path runs.
        if (isMonitor) {
            if (vivoHelper != null && vivoHelper.isDeviceSupportKaraoke()) {
                AudioLogger.logInfo(TAG, "setEarMonitor vivoHelper isMonitor = " + isMonitor);

                vivoHelper.setPlayMode(0);
                vivoHelper.setVoiceEffect(2);
                vivoHelper.setMonitorEnabled(1);
                vivoHelper.setMonitorVolume(15);
                vivoHelper.setReverbLevel(0);
                vivoHelper.openKaraoke();
            } else {
                AudioLogger.logInfo(TAG, "setEarMonitor mRtcEngine isMonitor = " + isMonitor);
                if (null != mRtcEngine) {
                    mRtcEngine.setParameters("{\"che.audio.headset.monitoring\": true}");
                }
            }

        } else {
            if (vivoHelper != null && vivoHelper.isDeviceSupportKaraoke()) {
                AudioLogger.logInfo(TAG, "setEarMonitor vivoHelper isMonitor = " + isMonitor);
                vivoHelper.closeKaraoke();
            } else {
                AudioLogger.logInfo(TAG, "setEarMonitor mRtcEngine isMonitor = " + isMonitor);
                if (null != mRtcEngine) {
                    mRtcEngine.setParameters("{\"che.audio.headset.monitoring\": false}");
                }
            }
        }

        mIsMonitor = isMonitor;
    }

    @Override
    public void setEngineListener(IRtcEngineListener engineListener) {
        AudioLogger.logInfo(TAG, "setEngineListener listener = " + engineListener);
        AudioLogger.logInfo(TAG, "setEngineListener mVoiceConnectData =" + mVoiceConnectData);
        mRtcEngineListener = engineListener;
        // Also handed to AgoraRTCData so its events reach the same listener.
        if (null != mVoiceConnectData) mVoiceConnectData.setEngineListener(engineListener);
    }

    @Override
    public void setEngineVersion(String engineVersion) {
        mEngineVersion = engineVersion;
    }

    @Override
    public void setLowLatencyMode(boolean isLowLatencyMode) {
        AudioLogger.logInfo(TAG, "setLowLatencyMode isLowLatencyMode = " + isLowLatencyMode);
        //  设置低延时模式
        if (isLowLatencyMode && null != mRtcEngine) {
            // Nothing is set while no engine is held; initEngine calls this after obtaining the
            // engine.
            mRtcEngine.setParameters("{\"che.audio.enable.androidlowlatencymode\": true}");
        } else if (null != mRtcEngine) {
            mRtcEngine.setParameters("{\"che.audio.enable.androidlowlatencymode\": false}");
        }
    }

    @Override
    public void setMusicDecoder(String musicPath) {
        AudioLogger.logInfo(TAG, "LiveBroadcastVoiceConnectModule setMusicDecoder musicPath = " + musicPath);
        if (null != mVoiceConnectData) mVoiceConnectData.setMusicDecoder(musicPath);
    }

    @Override
    public void setMusicDelaySlices(int slices) {
        AudioLogger.logInfo(TAG, "LiveBroadcastVoiceConnectModule setMusicDelaySlices delaySlices = " + slices);
        if(null != mVoiceConnectData) mVoiceConnectData.setMusicDelaySlices(slices);
    }

    @Override
    public void setMusicPitch(int val){
        if (mVoiceConnectData != null) mVoiceConnectData.setMusicPitch(val);
    }

    @Override
    public void setMusicPitchOpen(boolean enable){
        if (mVoiceConnectData != null) mVoiceConnectData.enableMusicPitch(enable);
    }

    @Override
    public void setMusicPosition(long position){
        if(mVoiceConnectData != null) mVoiceConnectData.seekMusic(position);
    }

    @Override
    public void setMusicStatus(boolean musicStatus) {
        AudioLogger.logInfo(TAG, "LiveBroadcastVoiceConnectModule setMusicStatus isMusicStatus = " + musicStatus);
        if (null != mVoiceConnectData) mVoiceConnectData.setMusicStatus(musicStatus);
    }

    @Override
    public void setMusicVolume(float volume) {
        AudioLogger.logInfo(TAG, "LiveBroadcastVoiceConnectModule setMusicVolume volume = " + volume);
        if (null != mVoiceConnectData) mVoiceConnectData.setMusicVolume(volume);
    }

    @Override
    public void setSingEffectDecoder(String musicPath){
        AudioLogger.logInfo(TAG, "setSingEffectDecoder musicPath = " + musicPath);
        // musicPath must not be null, since its character length is passed along with it.
        if (null != mVoiceConnectData) AgoraRTCData.setSingEffectDecoder(musicPath, musicPath.length());
    }

    @Override
    public void setSingEffectOn(boolean open){
        AudioLogger.logInfo(TAG, "setSingEffectOn isMusicStatus = " + open);
        if (null != mVoiceConnectData) AgoraRTCData.setSingEffectOn(open);
    }

    @Override
    public void setSingRoles(boolean isSinger) {
        // Read by the join and leave callbacks, and only while sing mode is on.
        isSingBroadcaster = isSinger;
    }

    @Override
    public void setStrength(float value) {
        if (null != mVoiceConnectData) mVoiceConnectData.setVocoderStrength(value);
    }

    @Override
    public void setVoiceVolume(float volume) {
        AudioLogger.logInfo(TAG, "LiveBroadcastVoiceConnectModule setVoiceVolume volume = " + volume);
        if (null != mVoiceConnectData) mVoiceConnectData.setVoiceVolume(volume);
    }

    @Override
    public int startAudioEffectPlaying(String effectName) {
        AudioLogger.logInfo(TAG, "startAudioEffectPlaying filePath = " + effectName);
        // Plays once with loopback true and replace false; -1 when no engine is held.
        if (null != mRtcEngine) return mRtcEngine.startAudioMixing(effectName, true, false, 1);
        return -1;
    }

    @Override
    public int startAudioMixing(String filepath, boolean loopback, boolean replace, int cycle, int startPos) {
        AudioLogger.logInfo(TAG, "startAudioMixing");
        // Returns the SDK result, or -1 after logging when no engine is held.
        if (null != mRtcEngine)
            return mRtcEngine.startAudioMixing(filepath, loopback, replace, cycle, startPos);
        else
            AudioLogger.logError(TAG, "startAudioMixing engine is null");
        return -1;
    }

    @Override
    public int stopAudioEffectPlaying() {
        if (null != mRtcEngine) return mRtcEngine.stopAudioMixing();
        return -1;
    }
}
