/*
 * Holds one process-wide Agora RtcEngine and also serves as that engine's event handler, passing
 * most SDK callbacks on to registered AgoraEngineEventHandler listeners. getInstance builds the
 * object on first use, and its constructor runs initEngine. initEngine creates the engine with
 * this object as its handler and applies headset, Wi-Fi and audio-only settings. Each forwarding
 * callback logs where it chooses to, calls the superclass and copies the listener list. Then, for
 * each listener, it either calls the listener directly or posts the call to the main thread
 * through the shared handler. A group of video, stream-message and media-engine callbacks stop at
 * the superclass and reach no listener.
 */
package com.dorvinia.cylavik.rtcagora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Extending IRtcEngineEventHandler lets the same object be both the singleton holder and the
 * handler given to RtcEngine.create. Callbacks can therefore arrive on whatever thread the SDK
 * uses, which is why every forwarder checks the current Looper before delivering.
 */
public class AgoraMainEngine extends IRtcEngineEventHandler {

    /**
     * Set once by initEngine. It stays null if RtcEngine.create threw, and getEngine then returns
     * null.
     */
    public RtcEngine engine;
    /**
     * The shared object: set on the first getInstance call that finds it null, and returned by
     * every later call.
     */
    public static AgoraMainEngine instance;
    /**
     * Registered listeners in insertion order, which is the order each event reaches them.
     * addListener keeps entries unique, and every dispatch iterates a copy rather than this list.
     */
    public List<AgoraEngineEventHandler> listeners = new ArrayList<>();
    /**
     * Bound to the main Looper when the object is built, so posted listener calls run on the main
     * thread in the order they were posted.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every initEngine call, even one that finds the engine already created.
     */
    public Context context;

    /**
     * Creates the singleton lazily with double-checked locking on the class object. The outer null
     * test skips the lock once the object exists, and the inner test stops two threads that both
     * saw null from each building an engine. appId and context are used only by the call that
     * creates the object. Later calls ignore them, so a different app id passed afterwards still
     * returns the engine made with the first one.
     */
    public static AgoraMainEngine getInstance(String appId, Context context) {
        MethodTracer.i(77432);
        if (instance == null) {
            synchronized (AgoraMainEngine.class) {
                if (instance == null) {
                    instance = new AgoraMainEngine(appId, context);
                }
            }
        }
        AgoraMainEngine agoraMainEngine = instance;
        MethodTracer.o(77432);
        return agoraMainEngine;
    }

    /**
     * All setup happens in initEngine, and the new object becomes the handler of the engine it
     * creates there.
     */
    public AgoraMainEngine(String appId, Context context) {
        initEngine(context, appId);
    }

    /**
     * Registers a listener for forwarded events. contains compares with equals, so adding the same
     * or an equal listener again is ignored and it is notified once per event. A listener added
     * while an event is being dispatched is not in that event's copy and first hears the next
     * event.
     */
    public void addListener(AgoraEngineEventHandler listener) {
        MethodTracer.i(77434);
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        MethodTracer.o(77434);
    }

    /**
     * Returns null when RtcEngine.create threw during initEngine, since nothing assigns engine
     * afterwards.
     */
    public RtcEngine getEngine() {
        return engine;
    }

    /**
     * Creates the engine only when none exists yet, passing this object as the event handler. It
     * then turns on wired and Bluetooth headset monitoring, high-performance Wi-Fi mode and
     * headset preference, and disables video. Any exception from creation or from a setting is
     * printed and not rethrown. If create itself throws, engine stays null. If a later setting
     * throws, the engine is kept but the remaining settings are skipped.
     */
    public final void initEngine(Context context, String appId) {
        MethodTracer.i(77433);
        this.context = context;
        try {
            if (engine == null){
                // Logs the context and whether an app id was supplied. A non-null id is replaced
                // by asterisks and a null id prints as null, so the id value never reaches the
                // log.
                AudioLogger.logError("AgoraMainEngine", "context:" + context + " appid:" + (appId == null ? null : "***"));
                // Passing this registers every callback override below with the SDK; from here on
                // they may be invoked on SDK threads.
                engine = RtcEngine.create(context, appId, this);
                engine.monitorHeadsetEvent(true);
                engine.monitorBluetoothHeadsetEvent(true);
                engine.enableHighPerfWifiMode(true);
                engine.setPreferHeadset(true);
                engine.disableVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(77433);
    }


    /**
     * Pattern shared by every forwarding callback: log, call super, snapshot the listeners, then
     * deliver. Example: listener A has postToMainThread true and listener B has it false. An error
     * arriving on an SDK thread is queued for A on the main thread and given to B immediately on
     * the SDK thread, so B sees it first. The same error arriving on the main thread reaches A and
     * B inline, in list order.
     */
    @Override
    public void onError(final int err) {
        MethodTracer.i(77446);
        super.onError(err);
        AudioLogger.logError("AgoraMainEngine", "onError err:" + err);
        // Iterating a copy means a listener that calls addListener while handling the event,
        // inline on this thread, does not make this loop throw ConcurrentModificationException.
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            // Posts only when both conditions hold: the listener wants the main thread, and the
            // current thread's Looper is not the main one. A thread with no Looper gets null from
            // myLooper, which also counts as not main.
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                // err is final so the anonymous Runnable can capture it. The listener call runs
                // later on the main thread, after this method has returned.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77431);
                        listener.onError(err);
                        MethodTracer.o(77431);
                    }
                });
            } else {
                // Inline delivery runs on the calling thread before the next listener, so a slow
                // listener here delays the ones after it and, off the main thread, the SDK
                // callback itself.
                listener.onError(err);
            }
        }
        MethodTracer.o(77446);
    }

    @Override
    public void onAudioVolumeIndication(final AudioVolumeInfo[] speakers, final int totalVolume) {
        MethodTracer.i(77453);
        super.onAudioVolumeIndication(speakers, totalVolume);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77409);
                        listener.onAudioVolumeIndication(speakers, totalVolume);
                        MethodTracer.o(77409);
                    }
                });
            } else {
                listener.onAudioVolumeIndication(speakers, totalVolume);
            }
        }
        MethodTracer.o(77453);
    }

    @Override
    public void onAudioMixingStateChanged(int state, int reason) {
        MethodTracer.i(77476);
        super.onAudioMixingStateChanged(state, reason);
        AudioLogger.logInfo("AgoraMainEngine", "onAudioMixingStateChanged state=" + state + " reason=" + reason);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77423);
                        listener.onAudioMixingStateChanged(state, reason);
                        MethodTracer.o(77423);
                    }
                });
            } else {
                listener.onAudioMixingStateChanged(state, reason);
            }
        }
        MethodTracer.o(77476);
    }

    @Override
    public void onAudioMixingFinished() {
        MethodTracer.i(77475);
        super.onAudioMixingFinished();
        AudioLogger.logInfo("AgoraMainEngine", "onAudioMixingFinished !");
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77422);
                        listener.onAudioMixingFinished();
                        MethodTracer.o(77422);
                    }
                });
            } else {
                listener.onAudioMixingFinished();
            }
        }
        MethodTracer.o(77475);
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        MethodTracer.i(77451);
        super.onAudioQuality(uid, quality, delay, lost);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77407);
                        listener.onAudioQuality(uid, quality, delay, lost);
                        MethodTracer.o(77407);
                    }
                });
            } else {
                listener.onAudioQuality(uid, quality, delay, lost);
            }
        }
        MethodTracer.o(77451);
    }

    @Override
    public void onLastmileQuality(final int quality) {
        MethodTracer.i(77455);
        super.onLastmileQuality(quality);
        AudioLogger.logInfo("AgoraMainEngine", "onLastmileQuality quality:" + quality);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77411);
                        listener.onLastmileQuality(quality);
                        MethodTracer.o(77411);
                    }
                });
            } else {
                listener.onLastmileQuality(quality);
            }
        }
        MethodTracer.o(77455);
    }

    @Override
    public void onNetworkQuality(final int uid, final int txQuality, final int rxQuality) {
        MethodTracer.i(77454);
        super.onNetworkQuality(uid, txQuality, rxQuality);
        AudioLogger.logInfo("AgoraMainEngine", "onNetworkQuality uid:" + uid + " txQuality:" + txQuality + " rxQuality:" + rxQuality);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77410);
                        listener.onNetworkQuality(uid, txQuality, rxQuality);
                        MethodTracer.o(77410);
                    }
                });
            } else {
                listener.onNetworkQuality(uid, txQuality, rxQuality);
            }
        }
        MethodTracer.o(77454);
    }

    @Override
    public void onRemoteAudioStateChanged(final int uid, final int state, final int reason, final int elapsed) {
        MethodTracer.i(77468);
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77419);
                        listener.onRemoteAudioStateChanged(uid, state, reason, elapsed);
                        MethodTracer.o(77419);
                    }
                });
            } else {
                listener.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            }
        }
        MethodTracer.o(77468);
    }

    @Override
    public void onRtcStats(final RtcStats stats) {
        MethodTracer.i(77452);
        super.onRtcStats(stats);
        AudioLogger.logInfo("AgoraMainEngine", "onRtcStats stats:" + stats);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77408);
                        listener.onRtcStats(stats);
                        MethodTracer.o(77408);
                    }
                });
            } else {
                listener.onRtcStats(stats);
            }
        }
        MethodTracer.o(77452);
    }

    @Override
    public void onUserJoined(final int uid, final int elapsed) {
        MethodTracer.i(77442);
        super.onUserJoined(uid, elapsed);
        AudioLogger.logInfo("AgoraMainEngine", "onUserJoined");
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77427);
                        listener.onUserJoined(uid, elapsed);
                        MethodTracer.o(77427);
                    }
                });
            } else {
                listener.onUserJoined(uid, elapsed);
            }
        }
        MethodTracer.o(77442);
    }

    @Override
    public void onUserOffline(final int uid, final int reason) {
        MethodTracer.i(77443);
        super.onUserOffline(uid, reason);
        AudioLogger.logInfo("AgoraMainEngine", "onUserOffline");
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77428);
                        listener.onUserOffline(uid, reason);
                        MethodTracer.o(77428);
                    }
                });
            } else {
                listener.onUserOffline(uid, reason);
            }
        }
        MethodTracer.o(77443);
    }

    @Override
    public void onStreamMessage(final int uid, final int streamId, final byte[] data) {
        MethodTracer.i(77471);
        super.onStreamMessage(uid, streamId, data);
        MethodTracer.o(77471);
    }

    @Override
    public void onRemoteAudioStats(final RemoteAudioStats stats) {
        MethodTracer.i(77470);
        super.onRemoteAudioStats(stats);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77421);
                        listener.onRemoteAudioStats(stats);
                        MethodTracer.o(77421);
                    }
                });
            } else {
                listener.onRemoteAudioStats(stats);
            }
        }
        MethodTracer.o(77470);
    }

    @Override
    public void onRemoteVideoStats(final RemoteVideoStats stats) {
        MethodTracer.i(77459);
        super.onRemoteVideoStats(stats);
        MethodTracer.o(77459);
    }

    @Override
    public void onVideoSizeChanged(final int uid, final int width, final int height, final int rotation) {
        MethodTracer.i(77461);
        super.onVideoSizeChanged(uid, width, height, rotation);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77413);
                        listener.onVideoSizeChanged(uid, width, height, rotation);
                        MethodTracer.o(77413);
                    }
                });
            } else {
                listener.onVideoSizeChanged(uid, width, height, rotation);
            }
        }
        MethodTracer.o(77461);
    }

    @Override
    public void onConnectionInterrupted() {
        MethodTracer.i(77447);
        super.onConnectionInterrupted();
        AudioLogger.logInfo("AgoraMainEngine", "onConnectionInterrupted");
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77405);
                        listener.onConnectionInterrupted();
                        MethodTracer.o(77405);
                    }
                });
            } else {
                listener.onConnectionInterrupted();
            }
        }
        MethodTracer.o(77447);
    }

    @Override
    public void onCameraReady() {
        MethodTracer.i(77449);
        super.onCameraReady();
        MethodTracer.o(77449);
    }

    @Override
    public void onVideoStopped() {
        MethodTracer.i(77450);
        super.onVideoStopped();
        MethodTracer.o(77450);
    }

    @Override
    public void onTokenPrivilegeWillExpire(final String token) {
        MethodTracer.i(77464);
        super.onTokenPrivilegeWillExpire(token);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77416);
                        listener.onTokenPrivilegeWillExpire(token);
                        MethodTracer.o(77416);
                    }
                });
            } else {
                listener.onTokenPrivilegeWillExpire(token);
            }
        }
        MethodTracer.o(77464);
    }

    @Override
    public void onStreamMessageError(final int uid, final int streamId, final int error, final int missed, final int cached) {
        MethodTracer.i(77472);
        super.onStreamMessageError(uid, streamId, error, missed, cached);
        MethodTracer.o(77472);
    }

    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
        MethodTracer.i(77438);
        super.onJoinChannelSuccess(channel, uid, elapsed);
        AudioLogger.logInfo("AgoraMainEngine", "onJoinChannelSuccess");
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77404);
                        listener.onJoinChannelSuccess(channel, uid, elapsed);
                        MethodTracer.o(77404);
                    }
                });
            } else {
                listener.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }
        MethodTracer.o(77438);
    }

    @Override
    public void onLeaveChannel(final RtcStats stats) {
        MethodTracer.i(77440);
        super.onLeaveChannel(stats);
        AudioLogger.logInfo("AgoraMainEngine", "onLeaveChannel");
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77425);
                        listener.onLeaveChannel(stats);
                        MethodTracer.o(77425);
                    }
                });
            } else {
                listener.onLeaveChannel(stats);
            }
        }
        MethodTracer.o(77440);
    }

    @Override
    public void onAudioRouteChanged(final int routing) {
        MethodTracer.i(77477);
        super.onAudioRouteChanged(routing);
        AudioLogger.logInfo("AgoraMainEngine", "onAudioRouteChanged routing=" + routing);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77424);
                        listener.onAudioRouteChanged(routing);
                        MethodTracer.o(77424);
                    }
                });
            } else {
                listener.onAudioRouteChanged(routing);
            }
        }
        MethodTracer.o(77477);
    }

    @Override
    public void onConnectionLost() {
        MethodTracer.i(77441);
        super.onConnectionLost();
        AudioLogger.logInfo("AgoraMainEngine", "onConnectionLost");
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77426);
                        listener.onConnectionLost();
                        MethodTracer.o(77426);
                    }
                });
            } else {
                listener.onConnectionLost();
            }
        }
        MethodTracer.o(77441);
    }

    @Override
    public void onRejoinChannelSuccess(final String channel, final int uid, final int elapsed) {
        MethodTracer.i(77439);
        super.onRejoinChannelSuccess(channel, uid, elapsed);
        AudioLogger.logInfo("AgoraMainEngine", "onRejoinChannelSuccess");
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77415);
                        listener.onRejoinChannelSuccess(channel, uid, elapsed);
                        MethodTracer.o(77415);
                    }
                });
            } else {
                listener.onRejoinChannelSuccess(channel, uid, elapsed);
            }
        }
        MethodTracer.o(77439);
    }

    @Override
    public void onApiCallExecuted(final int error, final String api, final String result) {
        MethodTracer.i(77448);
        super.onApiCallExecuted(error, api, result);
        AudioLogger.logError("AgoraMainEngine", "onApiCallExecuted");
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77406);
                        listener.onApiCallExecuted(error, api, result);
                        MethodTracer.o(77406);
                    }
                });
            } else {
                listener.onApiCallExecuted(error, api, result);
            }
        }
        MethodTracer.o(77448);
    }

    @Override
    public void onLocalAudioStateChanged(final int state, final int error) {
        MethodTracer.i(77445);
        super.onLocalAudioStateChanged(state, error);
        AudioLogger.logInfo("AgoraMainEngine", "onLocalAudioStateChanged");
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77430);
                        listener.onLocalAudioStateChanged(state, error);
                        MethodTracer.o(77430);
                    }
                });
            } else {
                listener.onLocalAudioStateChanged(state, error);
            }
        }
        MethodTracer.o(77445);
    }

    @Override
    public void onLocalAudioStats(final LocalAudioStats stats) {
        MethodTracer.i(77469);
        super.onLocalAudioStats(stats);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77420);
                        listener.onLocalAudioStats(stats);
                        MethodTracer.o(77420);
                    }
                });
            } else {
                listener.onLocalAudioStats(stats);
            }
        }
        MethodTracer.o(77469);
    }

    @Override
    public void onLocalVideoStats(final LocalVideoStats stats) {
        MethodTracer.i(77460);
        super.onLocalVideoStats(stats);
        MethodTracer.o(77460);
    }

    @Override
    public void onUserEnableVideo(final int uid, final boolean enabled) {
        MethodTracer.i(77458);
        super.onUserEnableVideo(uid, enabled);
        MethodTracer.o(77458);
    }

    @Override
    public void onFirstLocalVideoFrame(final int width, final int height, final int elapsed) {
        MethodTracer.i(77463);
        super.onFirstLocalVideoFrame(width, height, elapsed);
        MethodTracer.o(77463);
    }

    @Override
    public void onFirstLocalAudioFrame(final int elapsed) {
        MethodTracer.i(77466);
        super.onFirstLocalAudioFrame(elapsed);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77417);
                        listener.onFirstLocalAudioFrame(elapsed);
                        MethodTracer.o(77417);
                    }
                });
            } else {
                listener.onFirstLocalAudioFrame(elapsed);
            }
        }
        MethodTracer.o(77466);
    }

    @Override
    public void onFirstRemoteAudioFrame(final int uid, final int elapsed) {
        MethodTracer.i(77467);
        super.onFirstRemoteAudioFrame(uid, elapsed);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77418);
                        listener.onFirstRemoteAudioFrame(uid, elapsed);
                        MethodTracer.o(77418);
                    }
                });
            } else {
                listener.onFirstRemoteAudioFrame(uid, elapsed);
            }
        }
        MethodTracer.o(77467);
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, final int width, final int height, final int elapsed) {
        MethodTracer.i(77465);
        super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        MethodTracer.o(77465);
    }

    @Override
    public void onFirstRemoteVideoFrame(final int uid, final int width, final int height, final int elapsed) {
        MethodTracer.i(77462);
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77414);
                        listener.onFirstRemoteVideoFrame(uid, width, height, elapsed);
                        MethodTracer.o(77414);
                    }
                });
            } else {
                listener.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            }
        }
        MethodTracer.o(77462);
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
        MethodTracer.i(77457);
        super.onUserMuteVideo(uid, muted);
        MethodTracer.o(77457);
    }

    @Override
    public void onUserMuteAudio(final int uid, final boolean muted) {
        MethodTracer.i(77456);
        super.onUserMuteAudio(uid, muted);
        AudioLogger.logInfo("AgoraMainEngine", "onUserMuteAudio uid:" + uid + " muted:" + muted);
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77412);
                        listener.onUserMuteAudio(uid, muted);
                        MethodTracer.o(77412);
                    }
                });
            } else {
                listener.onUserMuteAudio(uid, muted);
            }
        }
        MethodTracer.o(77456);
    }

    @Override
    public void onWarning(final int warn) {
        MethodTracer.i(77444);
        super.onWarning(warn);
        AudioLogger.logWarn("AgoraMainEngine", "onWarning");
        List<AgoraEngineEventHandler> copyList = new ArrayList<>(listeners);
        for (final AgoraEngineEventHandler listener : copyList) {
            if (listener.postToMainThread() && Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(77429);
                        listener.onWarning(warn);
                        MethodTracer.o(77429);
                    }
                });
            } else {
                listener.onWarning(warn);
            }
        }
        MethodTracer.o(77444);
    }

    @Override
    public void onMediaEngineLoadSuccess() {
        MethodTracer.i(77473);
        super.onMediaEngineLoadSuccess();
        MethodTracer.o(77473);
    }

    @Override
    public void onMediaEngineStartCallSuccess() {
        MethodTracer.i(77474);
        super.onMediaEngineStartCallSuccess();
        MethodTracer.o(77474);
    }
}
