package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.PitchScoreDifficulty;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.audio.camera.CameraCaptureServiceInterface;
import com.dorvinia.cylavik.liveinteractive.internal.CameraEventHandlerAdapter;
import com.dorvinia.cylavik.liveinteractive.internal.CameraRtcController;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventListener;
import com.dorvinia.cylavik.liveinteractive.internal.InternalEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveLocalConfigs;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import audio.interactive.info.RtcConfig;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Engine callbacks arrive on engine threads. Most are posted to mainHandler, while camera and
 * first-frame callbacks report directly on the calling thread.
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents,
        IInteractiveRtcListener, LiveInteractiveDispatcherServer.ILiveRequestListener,
        PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver,
        CameraCaptureEventObserver {
    private final static String TAG = "LiveInteractiveEngine";
    public Context context;
    public String appId;
    public final Handler mainHandler;
    public final Handler timerHandler;
    /**
     * volatile because callbacks such as the media player calls read it from threads other than
     * the one that sets it.
     */
    public volatile InternalEngine rtcEngine2;
    public LiveInteractiveDispatcherServer dispatcherServer;
    private static final int MSG_CODE_ERROR = 500;
    /**
     * Read from engine callback threads, for example onFirstLocalAudioFrame, so it is volatile.
     */
    public volatile RtcConfig channelInfo;
    public CameraRtcController cameraCaptureController;
    public LiveLocalConfigs localConfigs;
    public Bundle cameraProperties;
    public boolean cpuLimited;
    public CameraCaptureServiceInterface cameraService2;
    public CameraCaptureServiceInterface cameraService;
    public CameraCaptureServiceInterface cameraCaptureService;
    public AudioConfig2 rtcEngine;

    public final InteractiveEventListener eventListener;
    /**
     * Set to true elsewhere and cleared by the first reported remote audio frame.
     */
    public boolean firstRemoteAudioPending;
    /**
     * Milliseconds from join to the first local audio frame, reused as pubElapsedMs in the remote
     * frame report.
     */
    public long lastEventTime;
    public InteractiveConnectReporter engineState;
    public CameraEventHandlerAdapter audioStatsHelper;

    @Override
    public int muteLocalMedia(MediaType mediaType, MediaContentType contentType, final boolean muted) {
        MethodTracer.i(67346);
        AudioLogger.logInfo(TAG, "[api] muteLocalMedia mediaType:" + mediaType
                + " contentType:" + contentType + " muted=" + muted);
        // Before init this returns -2. Otherwise the work is posted to the main handler, so 0
        // means queued, not applied.
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67346);
            return -2;
        }
        mainHandler.post(() -> LiveInteractiveEngine.this.muteLocalMedia2(mediaType, contentType, muted));
        MethodTracer.o(67346);
        return 0;
    }

    @Override
    public void onAecLatencyPredictUpdate(final int latency) {
        MethodTracer.i(67426);
        mainHandler.post(() -> LiveInteractiveEngine.this.onAecLatencyPredictUpdate2(latency));
        MethodTracer.o(67426);
    }

    @Override
    public void onAllUserNetworkQuality(final long[] uids, final int[] txQualities, final int[] rxQualities) {
        MethodTracer.i(67445);
        // uids is dereferenced on the calling thread before posting, so it must not be null.
        AudioLogger.logDebug(TAG, "onAllUserNetworkQuality uid size:" + uids.length);
        mainHandler.post(() -> LiveInteractiveEngine.this.onAllUserNetworkQuality2(uids, txQualities, rxQualities));
        MethodTracer.o(67445);
    }

    @Override
    public void onAudioEffectPlayFinished() {
        MethodTracer.i(67462);
        AudioLogger.logInfo(TAG, "onAudioEffectPlayFinished");
        mainHandler.post(() -> LiveInteractiveEngine.this.onAudioEffectPlayFinished2());
        MethodTracer.o(67462);
    }

    @Override
    public void onAudioEffectPlayStateChanged(final int state) {
        MethodTracer.i(67472);
        AudioLogger.logInfo(TAG, "onAudioEffectPlayStateChanged state=" + state);
        mainHandler.post(() -> LiveInteractiveEngine.this.onAudioEffectPlayStateChanged2(state));
        MethodTracer.o(67472);
    }

    @Override
    public void onAudioMixingStateChanged(final int state, final int reason) {
        MethodTracer.i(67470);
        AudioLogger.logInfo(TAG, "onAudioMixingStateChanged state=" + state + " reason=" + reason);
        mainHandler.post(() -> LiveInteractiveEngine.this.onAudioMixingStateChanged2(state, reason));
        MethodTracer.o(67470);
    }

    @Override
    public void onAudioRecoderVolume(final long uid, final int volume, final boolean vad) {
        MethodTracer.i(67455);
        this.mainHandler.post(() -> LiveInteractiveEngine.this.onRecorderVolume(uid, volume, vad));
        MethodTracer.o(67455);
    }

    @Override
    public void onCallStateChanged(final String callState) {
        MethodTracer.i(67419);
        mainHandler.post(() -> LiveInteractiveEngine.this.handleCallStateChanged(callState));
        MethodTracer.o(67419);
    }

    @Override
    public void onCameraCaptureFrameLost() {
        MethodTracer.i(67485);
        AudioLogger.logInfo(TAG, "onCameraCaptureFrameLost");
        // Camera callbacks run on the calling thread and are not posted to the main handler.
        audioStatsHelper.onCameraCaptureFrameLost();
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90016");
            json.put("info", "onCameraCaptureFrameLost");
            json.put("actionInfo", "");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67485);
    }

    @Override
    public void onCameraDeviceChanged(boolean isFront) {
        MethodTracer.i(67483);
        AudioLogger.logInfo(TAG, "onCameraDeviceChanged isFront:" + isFront);
        audioStatsHelper.onCameraDeviceChanged(isFront);
        MethodTracer.o(67483);
    }

    @Override
    public void onCameraDeviceDisconnected() {
        MethodTracer.i(67484);
        AudioLogger.logInfo(TAG, "onCameraDeviceDisconnected");
        audioStatsHelper.onCameraDeviceDisconnected();
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90015");
            json.put("info", "onCameraDeviceDisconnected");
            json.put("actionInfo", "");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67484);
    }

    @Override
    public void onCameraDevicePaused() {
        MethodTracer.i(67486);
        AudioLogger.logWarn(TAG, "onCameraDevicePaused");
        audioStatsHelper.onCameraDevicePaused();
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90017");
            json.put("info", "onCameraDevicePaused");
            // actionInfo is a JSON string embedded as text, not a nested object.
            json.put("actionInfo", "{\"interrupt\":\"begin\"}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67486);
    }

    @Override
    public void onCameraDeviceResume(boolean success) {
        MethodTracer.i(67487);
        AudioLogger.logInfo(TAG, "onCameraDeviceResume success:" + success);
        audioStatsHelper.onCameraDeviceResume(success);
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90018");
            json.put("info", "onCameraDeviceResume success=" + success);
            json.put("actionInfo", "{\"interrupt\":\"end\",\"success\":" + success + "}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67487);
    }

    @Override
    public void onCameraEventRDS(String actionEvent, String actionInfo) {
        MethodTracer.i(67489);
        // actionEvent must be non-empty and actionInfo non-null. An empty actionInfo is still
        // posted.
        if (actionEvent == null || actionEvent.isEmpty() || actionInfo == null) {
            AudioLogger.logError(TAG, "onCameraEventRDS data involid");
            MethodTracer.o(67489);
            return;
        }
        AudioLogger.logInfo(TAG, "onCameraEventRDS actionEvent:" + actionEvent + " actionInfo:" + actionInfo);
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90030");
            json.put("info", actionEvent);
            json.put("actionInfo", actionInfo);
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67489);
    }

    @Override
    public void onCaptureChangeDone(int result, long time) {
        MethodTracer.i(67482);
        AudioLogger.logInfo(TAG, "onCaptureChangeDone result:" + result + " time:" + time + "ms");
        audioStatsHelper.onCaptureChangeDone(result, time);
        // A negative result is reported as the error code, otherwise the elapsed time is reported.
        // For example result=0, time=120 gives 120, and result=-3 gives -3.
        long resultOrTime = result >= 0 ? time : result;
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90014");
            json.put("info", "onCaptureChangeDone result=" + result + ", time=" + time);
            json.put("actionInfo", "{\"resultOrTime\":" + resultOrTime + "}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67482);
    }

    @Override
    public void onCaptureStartDone(int result, long time) {
        MethodTracer.i(67481);
        AudioLogger.logInfo(TAG, "onCaptureStartDone result:" + result + " time:" + time + "ms");
        audioStatsHelper.onCaptureStartDone(result, time);
        // Same rule as onCaptureChangeDone: a negative result replaces the time in the report.
        long resultOrTime = result >= 0 ? time : result;
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90013");
            json.put("info", "onCaptureStartDone result=" + result + ", time=" + time);
            json.put("actionInfo", "{\"resultOrTime\":" + resultOrTime + "}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67481);
    }

    @Override
    public void onCapturerDeviceErrored() {
        MethodTracer.i(67488);
        AudioLogger.logInfo(TAG, "onCapturerDeviceErrored");
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90033");
            json.put("info", "onCapturerDeviceErrored");
            json.put("actionInfo", "");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67488);
    }

    @Override
    public void onDispatchError(String client) {
        MethodTracer.i(67447);
        AudioLogger.logInfo(TAG, "onDispatchError " + "retry: " + client);
        finishEvent();
        // An empty reference is handed over; anything handleDispatchError stores in it is not read
        // here.
        final AtomicReference<InternalEngine> temRef = new AtomicReference<>();
        mainHandler.post(() -> LiveInteractiveEngine.this.handleDispatchError(temRef));
        // Both tasks go to the same handler, and the rejoin is delayed by 200 ms, so it runs after
        // handleDispatchError. finishEvent runs on the calling thread before either is queued.
        mainHandler.postDelayed(() -> LiveInteractiveEngine.this.handleRejoinRequest(client), 200);
        MethodTracer.o(67447);
    }

    @Override
    public void onError(int err) {
        MethodTracer.i(67449);
        AudioLogger.logError(TAG, "onLIEError err=" + err);
        // Code 500 triggers a rejoin on the calling thread, and the error is still forwarded to
        // handleEngineError afterwards.
        if (err == MSG_CODE_ERROR)
            dynamicRejoinChannel();
        mainHandler.post(() -> LiveInteractiveEngine.this.handleEngineError(err, MSG_CODE_ERROR));
        MethodTracer.o(67449);
    }

    @Override
    public void onFirstLocalAudioFrame() {
        MethodTracer.i(67463);
        AudioLogger.logInfo(TAG, "onFirstLocalAudioFrame");
        if (channelInfo == null) {
            AudioLogger.logInfo(TAG, "onFirstLocalAudioFrame mLiveInteractiveInfo is null");
            MethodTracer.o(67463);
            return;
        }

        try {
            JSONObject json = new JSONObject();
            // A zero joinTimestamp leaves lastEventTime at its previous value. For example, a join
            // at 10 000 ms and a frame at 10 450 ms report 450.
            if (channelInfo.joinTimestamp != 0L)
                lastEventTime = System.currentTimeMillis() - channelInfo.joinTimestamp;
            json.put("pubTimeoutMs", lastEventTime);
            // clientType is added only for engines other than the Agora type.
            if (channelInfo.clientType != RtcEngineLoader.AGORA_TYPE)
                json.put("clientType", getClientType());
            json.put("info", "onFirstLocalAudioFrame " + lastEventTime);

            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67463);
    }

    @Override
    public void onFirstRemoteAudioFrame() {
        MethodTracer.i(67464);
        AudioLogger.logInfo(TAG, "onFirstRemoteAudioFrame");
        if (channelInfo == null) {
            AudioLogger.logInfo(TAG, "onFirstRemoteAudioFrame mLiveInteractiveInfo is null");
            MethodTracer.o(67464);
            return;
        }

        // The first remote frame is reported only while this flag is set, and clearing it keeps
        // later frames from reporting again.
        if (firstRemoteAudioPending) {
            firstRemoteAudioPending = false;
            try {
                JSONObject json = new JSONObject();
                long subElapsed = System.currentTimeMillis() - channelInfo.joinTimestamp;
                json.put("subTimeoutMs", subElapsed);
                // This carries whatever lastEventTime holds, which is the publish delay only if
                // the first local frame arrived earlier.
                json.put("pubElapsedMs", lastEventTime);
                if (channelInfo.clientType != RtcEngineLoader.AGORA_TYPE)
                    json.put("clientType", getClientType());
                json.put("info", "onFirstRemoteAudioFrame " + subElapsed);

                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.o(67464);
    }

    @Override
    public void onFirstRemoteVideoFrame(final int uid, final int width, final int height, final int elapsed) {
        MethodTracer.i(67468);
        AudioLogger.logInfo(TAG, "onFirstRemoteVideoFrame uid=" + uid
                + " width=" + width + " height=" + height + " elapsed=" + elapsed);
        mainHandler.post(() -> LiveInteractiveEngine.this.handleFirstRemoteVideoFrame(uid, width, height, elapsed));
        MethodTracer.o(67468);
    }

    @Override
    public int muteMicRecord(final boolean mute) {
        MethodTracer.i(67347);
        AudioLogger.logInfo(TAG, "[api] muteMicRecord muted=" + mute);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67347);
            return -2;
        }
        mainHandler.post(() -> LiveInteractiveEngine.this.muteMic(mute));
        MethodTracer.o(67347);
        return 0;
    }

    @Override
    public int muteRemoteAudioStream(final int uid, final boolean muted) {
        MethodTracer.i(67382);
        AudioLogger.logInfo(TAG, "[api] muteRemoteAudioStream uid=" + uid + " muted=" + muted);
        // This posts without the hasContext check used by muteMicRecord and always returns 0.
        mainHandler.post(() -> LiveInteractiveEngine.this.muteRemoteAudioStream2(uid, muted));
        MethodTracer.o(67382);
        return 0;
    }

    public final void loadSongWithScoring(ByteBuffer songData, int songDataLength,
            final String songId, final String songName, final String artistName,
            final PitchScoreDifficulty difficulty,
            final int startSeconds, final int missBegin, final int missEnd) {
        MethodTracer.i(67520);
        // Every exit path below calls finishEvent, including cancellation, invalid input and not
        // yet joined.
        if (cancelLock(true, "mediaPlayerLoadWithScoring")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerLoadWithScoring");
            finishEvent();
            MethodTracer.o(67520);
            return;
        }
        // Playback needs both channel info and the engine. Before joining, the call only logs and
        // finishes the event.
        if (channelInfo != null && rtcEngine2 != null) {
            if (songData == null || !songData.hasRemaining()) {
                AudioLogger.logError(TAG, "songData is null or empty");
                finishEvent();
                MethodTracer.o(67520);
                return;
            }
            // The declared length must equal the bytes between position and limit. For example,
            // position 0 and limit 4096 require 4096.
            if (songDataLength != songData.remaining()) {
                AudioLogger.logError(TAG, "songDataLength mismatch with actual buffer size");
                finishEvent();
                MethodTracer.o(67520);
                return;
            }
            AudioLogger.logInfo(TAG, "exec mediaPlayerLoadWithScoring sid=" + songId + ", songData length=" + songDataLength);
            rtcEngine2.mediaPlayerLoadWithScoring(songId, songData, songDataLength, songName, artistName,
                    difficulty, startSeconds, missBegin, missEnd);
            finishEvent();
            MethodTracer.o(67520);
            return;
        }
        AudioLogger.logWarn(TAG, "mediaPlayerLoadWithScoring will take effect after joined");
        finishEvent();
        MethodTracer.o(67520);
    }

    public final void reportLiveError() {
        MethodTracer.i(67629);
        AudioLogger.logInfo(TAG, "exec onLIEError");
        // This always reports the fixed code 8004. Use reportLiveErrorCode to pass another code.
        eventListener.onLIEError(8004);
        MethodTracer.o(67629);
    }

    public final void startAudioEffect() {
        MethodTracer.i(67604);
        if (cancelLock(true, "startAudioEffectPlay")) {
            AudioLogger.logWarn(TAG, "cancel event: startAudioEffectPlay");
            finishEvent();
            MethodTracer.o(67604);
            return;
        }
        AudioLogger.logInfo(TAG, "exec startAudioEffectPlay");
        // Only the effect status is flipped here. Unlike the media player calls, this does not
        // require a joined channel.
        onEffectStatusChanged(true);
        finishEvent();
        MethodTracer.o(67604);
    }

    public final void pauseMediaPlayer() {
        MethodTracer.i(67517);
        if (cancelLock(true, "mediaPlayerPause")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerPause");
            finishEvent();
            MethodTracer.o(67517);
            return;
        }
        // Same join requirement as loading a song: before joining, the pause is only logged.
        if (channelInfo != null && rtcEngine2 != null) {
            AudioLogger.logInfo(TAG, "exec mediaPlayerPause ");
            rtcEngine2.mediaPlayerPause();
            finishEvent();
            MethodTracer.o(67517);
            return;
        }
        AudioLogger.logWarn(TAG, "mediaPlayerPause will take effect after joined");
        finishEvent();
        MethodTracer.o(67517);
    }

    public final void reportLiveErrorCode(int ret) {
        MethodTracer.i(67628);
        AudioLogger.logInfo(TAG, "exec onLIEError");
        eventListener.onLIEError(ret);
        MethodTracer.o(67628);
    }

    public final void startCameraCapture2(LiveTextureView view, boolean isFront, Context context) {
        MethodTracer.i(67592);
        // -1 marks a missing view in both the log and the status event.
        int viewid = (view == null) ? -1 : view.getViewID();
        AudioLogger.logInfo(TAG, "[api] startCameraCapture viewid:" + viewid);
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90010");
            json.put("info", "startCameraCapture viewid=" + viewid + ", isFront=" + isFront);
            // isFront is sent as 1 or 0 inside the actionInfo text.
            json.put("actionInfo", "{\"viewId\":" + viewid + ",\"isFront\":" + (isFront ? 1 : 0) + "}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A released view aborts the start after the status event is already posted. A null view
        // passes through and is logged as viewid -1.
        if (view != null && view.isReleased()) {
            AudioLogger.logError(TAG, "[api] startCameraCapture view already released");
            MethodTracer.o(67592);
            return;
        }
        if (view != null && rtcEngine2 != null) {
            rtcEngine2.setVideoView(view);
        }
        // Switch to the UVC capturer only when CPU is limited and the normal service is still the
        // current one. Observers are detached from the old service before they are attached to the
        // new one, so events are not delivered twice.
        if (cpuLimited && cameraCaptureService == cameraService) {
            AudioLogger.logInfo(TAG, "need switch uvc camera capturer");
            cameraCaptureService.removeObserver(this);
            cameraCaptureService.removeObserver(cameraCaptureController);
            // The UVC service is created once and reused by later switches. init with rtcEngine
            // runs only on that first creation.
            if (cameraService2 == null) {
                AudioLogger.logInfo(TAG, "create new uvc capture service");
                try {
                    // The UVC capturer lives in an optional module, so it is loaded reflectively
                    Class<? extends CameraCaptureServiceInterface> clazz =
                            (Class<? extends CameraCaptureServiceInterface>) Class.forName("com.dorvinia.cylavik.audio.uvccamera.UVCCameraCaptureService");
                    Constructor<? extends CameraCaptureServiceInterface> constructor = clazz.getConstructor();
                    cameraService2 = constructor.newInstance();
                    AudioLogger.logDebug(TAG, "uvccapture = " + cameraService2);
                } catch (Exception e) {
                    AudioLogger.logError(TAG, "create uvc capture failed:" + e);
                }
                cameraService2.init(rtcEngine);
            }
            cameraCaptureService = cameraService2;
            cameraCaptureService.addObserver(this);
            cameraCaptureService.addObserver(cameraCaptureController);
            cameraCaptureController.setCaptureService(cameraCaptureService);
        } else if (!cpuLimited && cameraCaptureService != cameraService) {
            AudioLogger.logInfo(TAG, "need switch normal camera capturer");
            if (cameraCaptureService != null) {
                cameraCaptureService.removeObserver(this);
                cameraCaptureService.removeObserver(cameraCaptureController);
            }
            cameraCaptureService = cameraService;
            cameraCaptureService.addObserver(this);
            cameraCaptureService.addObserver(cameraCaptureController);
            cameraCaptureController.setCaptureService(cameraCaptureService);
        }

        // The smoothing strength from local configs is only applied when no camera properties are
        // set. It goes to whichever service was selected above.
        if (cameraProperties == null) {
            Bundle properties = new Bundle();
            properties.putFloat("beautyFaceSmoothStrength",
                    localConfigs.getCameraSmoothStrength());
            cameraCaptureService.setProperty(properties);
        }
        // The stream starts last so that it uses the capturer chosen above.
        cameraCaptureController.startCameraStream(context, view, isFront);
        MethodTracer.o(67592);
    }

}
