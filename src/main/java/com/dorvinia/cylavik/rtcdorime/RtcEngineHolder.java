/*
 * A process-wide singleton that records every engine setting it receives and answers channel calls
 * through the observer passed to init. All state sits behind the instance's monitor. The calls
 * that report (joinChannel, leaveChannel, addPushRtmpStreamUrl, removePushRtmpStreamUrl) update
 * state and read the observer under that lock, then call the observer after releasing it, so
 * callbacks run without the holder locked. init must come before a join or push for anything to be
 * reported. After destroy, getInstance hands out a fresh object with default settings.
 */
package com.dorvinia.cylavik.rtcdorime;

import android.content.Context;
import android.util.Log;

import com.dorvinia.cylavik.audio.MediaContentType;
import com.tellato.DrtcAecType;
import com.tellato.DrtcAgcType;
import com.tellato.DrtcAnsType;
import com.tellato.DrtcAudioDumpType;
import com.tellato.DrtcAudioEncoderPar;
import com.tellato.DrtcAudioModeType;
import com.tellato.DrtcAudioProcessPar;
import com.tellato.DrtcMediaSource;
import com.tellato.DrtcObserver;
import com.tellato.LiveStateContext;
import com.tellato.PushStreamConfig;
import com.tellato.WebrtcContext;
import com.tellato.video.DrtcTextureViewRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the DRTC engine singleton that DorimeRTCEngine drives: it keeps the settings it is
 * given (app id, dispatch response, role, 3A, stream parameters, mutes, volumes, bound views,
 * published sources) and answers the channel calls through the observer given to init, on the
 * caller's thread: a join is reported joined, a leave left, an added relayed push added. It
 * carries no media: no audio frames, volumes or remote users are reported.
 */
public class RtcEngineHolder {
    private static final String TAG = "RtcEngineHolder";
    /**
     * getSdkVersion returns this fixed string without touching any instance, so it works before
     * getInstance and after destroy.
     */
    private static final String SDK_VERSION = "1.0.0";

    /**
     * Read and written only by the static synchronized getInstance and destroy, which lock on the
     * class rather than on an instance.
     */
    private static RtcEngineHolder instance;

    private Context context;
    private WebrtcContext webrtcContext;
    /**
     * Receives the join, leave and push reports. It is null before init and after destroy; calls
     * made then still update state but report nothing.
     */
    private DrtcObserver observer;
    private LiveStateContext liveStateContext;
    /**
     * Only stored here; no method of this class hands frames to it.
     */
    private DorimeRTCData audioFrameObserver;

    private String appId;
    private String dispatchResponse;
    private String channel;
    private long uid;
    /**
     * Set by joinChannel and cleared by leaveChannel. It decides whether a leave is reported, so a
     * second leave in a row reports nothing.
     */
    private boolean joined;
    private boolean videoEnabled;
    private int clientRole;
    /**
     * Kept only; no volume callbacks are produced at any interval.
     */
    private int volumeIndicationInterval;
    /**
     * The three 3A types start at auto and change only through their setters.
     */
    private DrtcAecType aecType = DrtcAecType.auto;
    private DrtcAnsType ansType = DrtcAnsType.auto;
    private DrtcAgcType agcType = DrtcAgcType.auto;
    private float agcGainDb;
    private DrtcAudioModeType builtIn3AMode = DrtcAudioModeType.auto;
    private boolean builtIn3AEnabled;
    private boolean builtIn3AForceOpen;
    /**
     * Holds one entry per content type; a later call for the same type replaces the earlier
     * parameters.
     */
    private final Map<MediaContentType, DrtcAudioProcessPar> processPars = new HashMap<>();
    private final Map<MediaContentType, DrtcAudioEncoderPar> encoderPars = new HashMap<>();
    /**
     * Kept free of duplicates by the contains check in addMutiMediaSource, using the sources'
     * equals. leaveChannel and destroy clear it.
     */
    private final List<DrtcMediaSource> mediaSources = new ArrayList<>();
    /**
     * Keyed by renderer, so binding a renderer that is already bound replaces its uid. Each
     * renderer maps to only one uid.
     */
    private final Map<DrtcTextureViewRenderer, Long> remoteViews = new HashMap<>();
    /**
     * Holds a key for each muted stream, built from its scope and ids. For example, uid 42, media
     * 1 and content 0 give "remote:42:1:0".
     */
    private final Set<String> mutedStreams = new HashSet<>();
    /**
     * Non-null only between an add and a remove. removePushRtmpStreamUrl uses it to decide whether
     * to report.
     */
    private PushStreamConfig pushStreamConfig;
    private boolean speakerphoneEnabled;
    private boolean playoutEnabled = true;
    private boolean recordEnabled = true;
    private int playbackSignalVolume = 100;
    /**
     * Keyed "uid:contentType". For example, uid 42 with content type 1 is stored under "42:1".
     */
    private final Map<String, Integer> remoteAudioVolumes = new HashMap<>();
    private String logFile;
    private int logFileSizeMb;
    private String probeDomain;
    private int probeInterval;

    /**
     * Made on first use; after destroy the next call makes a new one.
     */
    public static synchronized RtcEngineHolder getInstance() {
        // Created lazily under the class lock, so concurrent first calls share one object.
        if (instance == null) {
            instance = new RtcEngineHolder();
        }
        return instance;
    }

    /**
     * Detaches the observer and clears the sources and views on the old object, so code still
     * holding that reference gets no further reports. Its other settings stay on it.
     */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.observer = null;
            instance.mediaSources.clear();
            instance.remoteViews.clear();
        }
        instance = null;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * Can be called again; each call replaces the observer and the stored ids.
     */
    public synchronized void init(Context context, WebrtcContext webrtcContext, String appId, String dispatchResponse, DrtcObserver observer, LiveStateContext liveStateContext) {
        this.context = context;
        this.webrtcContext = webrtcContext;
        this.appId = appId;
        this.dispatchResponse = dispatchResponse;
        this.observer = observer;
        this.liveStateContext = liveStateContext;
        Log.i(TAG, "init appId=" + appId);
    }

    public synchronized void setLogFile(String file, int sizeMb) {
        logFile = file;
        logFileSizeMb = sizeMb;
    }

    public synchronized void setAppID(String appId) {
        this.appId = appId;
    }

    public synchronized void setDispatchRespond(String dispatchResponse) {
        this.dispatchResponse = dispatchResponse;
    }

    public synchronized void enableVideo() {
        videoEnabled = true;
    }

    public synchronized void disableVideo() {
        videoEnabled = false;
    }

    public synchronized void enableAudioVolumeIndication(int interval) {
        volumeIndicationInterval = interval;
    }

    public synchronized void setAudioProcessPar(MediaContentType contentType, DrtcAudioProcessPar par) {
        processPars.put(contentType, par);
    }

    public synchronized void setAudioEncoderPar(MediaContentType contentType, DrtcAudioEncoderPar par) {
        encoderPars.put(contentType, par);
    }

    public synchronized void setEnableAec(DrtcAecType aecType) {
        this.aecType = aecType;
    }

    public synchronized void setEnableAns(DrtcAnsType ansType) {
        this.ansType = ansType;
    }

    /**
     * Sets type and gain together. setAgcGainDB changes only the gain and keeps the type.
     */
    public synchronized void setEnableAgc(DrtcAgcType agcType, float gainDb) {
        this.agcType = agcType;
        this.agcGainDb = gainDb;
    }

    public synchronized void setAgcGainDB(float gainDb) {
        this.agcGainDb = gainDb;
    }

    public synchronized void setBuiltIn3A(DrtcAudioModeType mode, boolean isEnable, boolean isForceOpen) {
        builtIn3AMode = mode;
        builtIn3AEnabled = isEnable;
        builtIn3AForceOpen = isForceOpen;
    }

    /**
     * 0 is broadcaster, 1 audience.
     */
    public synchronized void setClientRole(int role) {
        // Stored as given; values other than 0 and 1 are not rejected.
        clientRole = role;
    }

    public synchronized void registerAudioFrameObserver(DorimeRTCData frameObserver) {
        audioFrameObserver = frameObserver;
    }

    /**
     * Null entries (sources with no engine object yet) are skipped; a source is published once.
     */
    public synchronized void addMutiMediaSource(DrtcMediaSource[] sources) {
        // A null array throws NullPointerException in the for-each. Adding [a, null, a] leaves
        // mediaSources as [a].
        for (DrtcMediaSource source : sources) {
            if (source != null && !mediaSources.contains(source)) {
                mediaSources.add(source);
            }
        }
    }

    /**
     * List.remove drops the first equal entry. Because adding never stores duplicates, this
     * removes the source completely. Sources that were never added are ignored.
     */
    public synchronized void removeMutiMediaSource(DrtcMediaSource[] sources) {
        for (DrtcMediaSource source : sources) {
            if (source != null) {
                mediaSources.remove(source);
            }
        }
    }

    /**
     * Reports the join to the observer at once, with the given uid and no elapsed time.
     */
    public void joinChannel(String channel, long uid, String dispatchResponse) {
        // A second join without a leave overwrites channel and uid and reports success again. A
        // null dispatchResponse keeps the one set earlier.
        DrtcObserver target;
        synchronized (this) {
            this.channel = channel;
            this.uid = uid;
            if (dispatchResponse != null) {
                this.dispatchResponse = dispatchResponse;
            }
            joined = true;
            target = observer;
        }
        Log.i(TAG, "joinChannel channel=" + channel + " uid=" + uid);
        if (target != null) {
            target.onJoinChannelSuccess(channel, uid, 0);
        }
    }

    /**
     * Reports the leave to the observer when a channel was joined; time is how long the engine may
     * take to leave, which the stand-in does not need.
     */
    public void leaveChannel(int time) {
        // Only sources and bound views are reset. Mutes, volumes, 3A and the push config survive a
        // leave.
        DrtcObserver target;
        boolean wasJoined;
        synchronized (this) {
            wasJoined = joined;
            joined = false;
            channel = null;
            mediaSources.clear();
            remoteViews.clear();
            target = observer;
        }
        if (wasJoined && target != null) {
            target.onLeaveChannelSuccess();
        }
    }

    public void addPushRtmpStreamUrl(PushStreamConfig config) {
        DrtcObserver target;
        synchronized (this) {
            // Each add replaces the previous config and is reported even when a push was already
            // added.
            pushStreamConfig = config;
            target = observer;
        }
        if (target != null) {
            target.onRPSAddSuccess();
        }
    }

    /**
     * Reports a removal only when a push was added.
     */
    public void removePushRtmpStreamUrl() {
        DrtcObserver target;
        boolean hadPush;
        synchronized (this) {
            hadPush = pushStreamConfig != null;
            pushStreamConfig = null;
            target = observer;
        }
        if (hadPush && target != null) {
            target.onRPSRemoveSuccess();
        }
    }

    public synchronized void bindRemoteVideoView(long uid, int contentType, DrtcTextureViewRenderer render) {
        // contentType is not stored; only the renderer-to-uid pairing is kept.
        remoteViews.put(render, uid);
    }

    public synchronized void unbindRemoteVideoView(DrtcTextureViewRenderer render) {
        remoteViews.remove(render);
    }

    public synchronized void muteLocalStream(int mediaType, int contentType, boolean muted) {
        setMuted("local:" + mediaType + ":" + contentType, muted);
    }

    public synchronized void muteRemoteStream(long uid, int mediaType, int contentType, boolean muted) {
        setMuted("remote:" + uid + ":" + mediaType + ":" + contentType, muted);
    }

    public synchronized void muteRemoteAllStream(int mediaType, int contentType, boolean muted) {
        // Uses its own key, so it neither sets nor clears the per-uid "remote:" entries. Unmuting
        // a single uid leaves a remoteAll mute in place.
        setMuted("remoteAll:" + mediaType + ":" + contentType, muted);
    }

    /**
     * Not synchronized itself; it relies on being called only from the synchronized mute methods.
     * Because the keys live in a set, muting twice equals muting once, and unmuting an unmuted key
     * does nothing.
     */
    private void setMuted(String key, boolean muted) {
        if (muted) {
            mutedStreams.add(key);
        } else {
            mutedStreams.remove(key);
        }
    }

    public synchronized void setEnabledSpeakerphone(boolean enabled) {
        speakerphoneEnabled = enabled;
    }

    public synchronized boolean isSpeakerphoneEnabled() {
        return speakerphoneEnabled;
    }

    /**
     * Stores the volume without a range check and returns true in every case, as do the other
     * volume and enable calls below.
     */
    public synchronized boolean adjustPlaybackSignalVolume(int volume) {
        playbackSignalVolume = volume;
        return true;
    }

    public synchronized boolean adjustRemoteAudioVolume(long uid, int contentType, int volume) {
        remoteAudioVolumes.put(uid + ":" + contentType, volume);
        return true;
    }

    public synchronized boolean enablePlayout(boolean enabled) {
        playoutEnabled = enabled;
        return true;
    }

    public synchronized boolean enableRecord(boolean enabled) {
        recordEnabled = enabled;
        return true;
    }

    public void debug(String cmd) {
        Log.i(TAG, "debug " + cmd);
    }

    /**
     * Only the domain is kept; srcip and listPorts are dropped. probeStop clears the domain.
     */
    public synchronized void probeStart(String domain, String srcip, String listPorts) {
        probeDomain = domain;
    }

    public synchronized void probeStop() {
        probeDomain = null;
    }

    /**
     * Only the interval is kept; detect is dropped.
     */
    public synchronized void probeUpdate(int interval, String detect) {
        probeInterval = interval;
    }

    /**
     * The stand-in probes no node, so it has no result for one: an empty string.
     */
    public String probeRequestNode(String nodeAddr) {
        return "";
    }

    /**
     * The stand-in has no peers to deliver to.
     */
    public void sendMsgToPeer(String msg) {
        // The message is only logged.
        Log.d(TAG, "sendMsgToPeer " + msg);
    }

    public void dumpAudioEnable(long uid, String action, boolean isEnable, int duration, String localPath, DrtcAudioDumpType dumpType) {
        // Only logs the request and records no audio. Duration is not used, not even in the log
        // line.
        Log.i(TAG, "dumpAudioEnable uid=" + uid + " action=" + action + " enable=" + isEnable + " path=" + localPath + " type=" + dumpType);
    }
}
