/*
 * Manages screen video and audio capture for a live session by driving a ScreenCaptureController
 * and keeping a separate CaptureState for each medium. Public entry points and capturer callbacks
 * post their work onto the given Handler, so the handle* methods, the state fields and the
 * media-source bookkeeping run in that handler's queue order. Starting moves a medium from idle to
 * opening, the first frame moves it to running, and a stop by the user or by the capturer returns
 * it to idle. A new context or permission Intent restarts active capture and marks it reopening.
 * Media sources go to the InternalEngine while one is attached, and start, stop and success-rate
 * results are posted through RdsAgentUtils.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.MediaCaptureStopReason;
import com.dorvinia.cylavik.audio.MediaSource;
import com.dorvinia.cylavik.audio.screen_share.ScreenCaptureObserver;
import com.dorvinia.cylavik.liveinteractive.ScreenCaptureControllerInterface;
import com.dorvinia.cylavik.liveinteractive.ScreenCaptureEventHandler;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBaseContext;

import screen.capture.ScreenCaptureController;

public class LiveScreenCaptureController implements ScreenCaptureControllerInterface, ScreenCaptureObserver {
    private static final String TAG = "LiveScreenCaptureController";

    /**
     * Times video capture from start to first frame or stop, and reports the outcome through
     * onVideoCaptureResult.
     */
    public final CaptureSuccessRateHelper videoSuccessRate;
    public final CaptureSuccessRateHelper audioSuccessRate;

    /**
     * Per-medium lifecycle: idle to opening on start, opening or reopening to running on first
     * frame, and any state to idle on stop.
     */
    public enum CaptureState {
        idle,    // 空闲,录制停止
        opening, // 正在打开,开始录制
        reopening, // 录制中重新开始
        running  // 正在录制
    }


    /**
     * Created in the constructor with this object as its observer, so its callbacks arrive in
     * onScreenCaptureStarted, onScreenCaptureFirstFrame and onScreenCaptureStopped.
     */
    public final ScreenCaptureController mediaCapturer;
    /**
     * Serialises all state changes; each public action and capturer callback is re-posted here
     * before it touches the fields below.
     */
    public final Handler handler;
    /**
     * Holds no duplicates because addEventHandler checks contains before adding.
     */
    public List<ScreenCaptureEventHandler> eventHandlers = new ArrayList<>();
    public CaptureState videoState = CaptureState.idle;
    public CaptureState audioState = CaptureState.idle;
    /**
     * Null whenever the matching state is idle; set when capture starts and cleared on stop or
     * restart.
     */
    public MediaSource videoSource;
    public MediaSource audioSource;
    /**
     * Null until notifyInternalEngineReadyToJoin runs and again after
     * notifyInternalEngineToUnavailable; while null, source add and remove calls are skipped.
     */
    public InternalEngine engine;
    /**
     * Kept with permissionData to detect a change on the next start; both are cleared once audio
     * and video are idle.
     */
    public Context appContext;
    public Intent permissionData;


    /**
     * The EGL context goes only to the ScreenCaptureController; the handler is shared with both
     * success-rate helpers.
     */
    public LiveScreenCaptureController(EglBaseContext eglContext, @NonNull Handler handler) {
        mediaCapturer = new ScreenCaptureController(eglContext, this);
        this.handler = handler;
        videoSuccessRate = new CaptureSuccessRateHelper(5000L, 2000L, handler);
        audioSuccessRate = new CaptureSuccessRateHelper(5000L, 2000L, handler);
        // The helpers call back with a result value, which is forwarded to handleCaptureResultRds
        // with the matching isVideo flag.
        videoSuccessRate.setResultCallback(this::onVideoCaptureResult);
        audioSuccessRate.setResultCallback(this::onAudioCaptureResult);
    }

    /**
     * Posts the attach so that sources already being captured are pushed to the engine in handler
     * order.
     */
    public void notifyInternalEngineReadyToJoin(InternalEngine engine) {
        AudioLogger.logInfo(TAG, "notifyInternalEngineReadyToJoin begin");
        this.handler.post(() -> {
            handleInternalEngineReady(engine);
        });
    }

    /**
     * Only clears the engine reference on the handler; sources and capture keep running.
     */
    public void notifyInternalEngineToUnavailable() {
        AudioLogger.logInfo(TAG, "notifyInternalEngineToUnavaible begin");
        this.handler.post(() -> {
            handleInternalEngineUnavailable();
        });
    }

    /**
     * Passed straight to the capturer on the caller's thread, without going through the handler.
     */
    public void setScreenAudioNormalMode(boolean normalMode) {
        mediaCapturer.setScreenAudioNormalMode(normalMode);
    }

    /**
     * Posted, so the change reaches the capturer after any start or stop queued before it.
     */
    public void setOnlyCapture(boolean isVideo, boolean onlyCapture) {
        AudioLogger.logInfo(TAG, "setOnlyCapture isVideo:" + isVideo + " onlyCapture:" + onlyCapture);
        this.handler.post(() ->
                applyOnlyCapture(isVideo, onlyCapture)
        );
    }

    /**
     * Runs on the caller's thread, not the handler; adding the same handler twice keeps one entry.
     */
    @Override
    public void addEventHandler(ScreenCaptureEventHandler handler) {
        AudioLogger.logInfo(TAG, "addEventHandler handler:" + handler);
        if (!eventHandlers.contains(handler)) {
            eventHandlers.add(handler);
        }
    }

    @Override
    public void removeEventHandler(ScreenCaptureEventHandler handler) {
        AudioLogger.logInfo(TAG, "removeEventHandler handler:" + handler);
        eventHandlers.remove(handler);
    }

    /**
     * captureMedias is a bit set: 1 selects audio and 2 selects video, so 3 starts both.
     */
    @Override
    public void startCapture(Context context, Intent intent, int captureMedias) {
        // Taken before posting, so the success-rate timing includes the time spent waiting in the
        // handler queue.
        long currentTime = System.currentTimeMillis();
        this.handler.post(() -> {
            handleStartCapture(captureMedias, context, intent, currentTime);
        });
    }

    @Override
    public void stopCapture(int captureMedias) {
        this.handler.post(() -> {
            handleStopCapture(captureMedias);
        });
    }

    /**
     * Only logged; the state moves to running on the first frame, not here.
     */
    @Override
    public void onScreenCaptureStarted(boolean isVideo) {
        AudioLogger.logInfo(TAG, "onScreenCaptureStarted isVideo:" + isVideo);
    }

    @Override
    public void onScreenCaptureFirstFrame(boolean isVideo) {
        // Stamped on the callback thread so the first-frame time is not delayed by the queue.
        long currentTime = System.currentTimeMillis();
        this.handler.post(() -> {
            handleScreenCaptureFirstFrame(isVideo, currentTime);
        });
    }

    @Override
    public void onScreenCaptureStopped(boolean isVideo, MediaCaptureStopReason reason) {
        this.handler.post(() -> {
            handleScreenCaptureStopped(isVideo, reason);
        });
    }

    /**
     * Result callback for the video success-rate helper.
     */
    public final void onVideoCaptureResult(long result) {
        handleCaptureResultRds(true, result);
    }

    public final void onAudioCaptureResult(long result) {
        handleCaptureResultRds(false, result);
    }

    /**
     * When capture started before an engine existed, the sources already stored in the fields are
     * pushed now; a missing source for a non-idle medium is fetched from the capturer first.
     */
    public final void handleInternalEngineReady(InternalEngine engine) {
        AudioLogger.logInfo(TAG, "notifyInternalEngineReadyToJoin exec");
        this.engine = engine;
        if (videoState != CaptureState.idle && videoSource == null) {
            videoSource = mediaCapturer.getMediaSource(true);
        }
        if (audioState != CaptureState.idle && audioSource == null) {
            audioSource = mediaCapturer.getMediaSource(false);
        }
        doAddMediaSources(videoSource, audioSource);
    }

    /**
     * No stop or source removal happens here, so a later attach pushes the current sources again.
     */
    public final void handleInternalEngineUnavailable() {
        AudioLogger.logInfo(TAG, "notifyInternalEngineToUnavaible exec");
        engine = null;
    }


    /**
     * Runs on the handler. A value with neither bit 1 nor bit 2 set, such as 0 or 4, is logged and
     * ignored before anything is reported.
     */
    public final void handleStartCapture(int capturedMedias, Context context, Intent intent, long startTime) {
        AudioLogger.logInfo(TAG, "startCapture captureFlag:" + capturedMedias
                + " video state:" + videoState + " audio state:" + audioState);
        boolean captureAudio = (capturedMedias & 1) != 0;
        boolean captureVideo = (capturedMedias & 2) != 0;
        if (!(captureAudio || captureVideo)) {
            AudioLogger.logError(TAG, "startCapture involid captureMedias:" + capturedMedias);
            return;
        }

        // The start events are posted for every requested medium, even one that is already
        // running.
        if (captureAudio) {
            reportStartScreenCapture(false);
        }
        if (captureVideo) {
            reportStartScreenCapture(true);
        }

        // States before a possible restart, used to tell a fresh opening from one that was already
        // in progress.
        CaptureState oldVideoState = videoState;
        CaptureState oldAudioState = audioState;
        // Compared by reference: a different Context or Intent object restarts the active media
        // before the new ones are stored.
        if (context != appContext ||
                intent != permissionData) {
            AudioLogger.logInfo(TAG, "startCapture application context or permission data change");
            processPermissionDataOrAppContextChange(context, intent);

            appContext = context;
            permissionData = intent;
        }

        // A running medium is left alone. An idle one is started, gets its source from the
        // capturer and begins timing; a reopening one is neither restarted nor timed again.
        if (captureVideo && videoState != CaptureState.running) {
            AudioLogger.logInfo(TAG, "begin start video capture");
            if (videoState == CaptureState.idle) {
                mediaCapturer.startVideoCapture(context, intent);
                videoSource = mediaCapturer.getMediaSource(true);
                videoState = CaptureState.opening;
                videoSuccessRate.onCaptureStart(startTime);
            } else if (videoState == CaptureState.opening && oldVideoState != CaptureState.opening) {
                videoSuccessRate.onCaptureStart(startTime);
            }
            AudioLogger.logInfo(TAG, "start video capture done");
        }

        // Same steps as for video, applied to the audio state and helper.
        if (captureAudio && audioState != CaptureState.running) {
            AudioLogger.logInfo(TAG, "begin start audio capture");
            if (audioState == CaptureState.idle) {
                mediaCapturer.startAudioCapture(context, intent);
                audioSource = mediaCapturer.getMediaSource(false);
                audioState = CaptureState.opening;
                audioSuccessRate.onCaptureStart(startTime);
            } else if (audioState == CaptureState.opening && oldAudioState != CaptureState.opening) {
                audioSuccessRate.onCaptureStart(startTime);
            }
            AudioLogger.logInfo(TAG, "start audio capture done");
        }
        // Pushes both current sources, not only the newly started ones; the engine call is skipped
        // when no engine is attached or both are null.
        doAddMediaSources(audioSource, videoSource);
    }

    /**
     * Runs on the handler. Only media that are not idle are stopped, so stopping an idle medium
     * only posts the stop event.
     */
    public final void handleStopCapture(int capturedMedias) {
        AudioLogger.logInfo(TAG, "stopCapture captureMedias:" + capturedMedias
                + " video state:" + videoState + " audio state:" + audioState);
        boolean captureAudio = (capturedMedias & 1) != 0;
        boolean captureVideo = (capturedMedias & 2) != 0;

        if (captureAudio) {
            reportStopScreenCapture(false);
        }
        if (captureVideo) {
            reportStopScreenCapture(true);
        }

        // Kept so the engine can be told about the old sources before they are released.
        MediaSource oldAudioSource = null;
        MediaSource oldVideoSource = null;
        // The helper is told this was a user stop, and handlers get userCall. Because the state is
        // set to idle here, the capturer's later stopped callback is skipped and handlers are not
        // notified twice.
        if (captureVideo && videoState != CaptureState.idle) {
            AudioLogger.logInfo(TAG, "stop video capture");
            videoSuccessRate.onCaptureUserCallStop();
            mediaCapturer.stopVideoCapture();
            oldVideoSource = videoSource;
            videoSource = null;
            videoState = CaptureState.idle;
            notifyHandlersCaptureStopped(true, MediaCaptureStopReason.userCall);
            AudioLogger.logInfo(TAG, "stop Video Capture done");
        }
        if (captureAudio && audioState != CaptureState.idle) {
            AudioLogger.logInfo(TAG, "stop audio capture");
            audioSuccessRate.onCaptureUserCallStop();
            mediaCapturer.stopAudioCapture();
            oldAudioSource = audioSource;
            audioSource = null;
            audioState = CaptureState.idle;
            notifyHandlersCaptureStopped(false, MediaCaptureStopReason.userCall);
            AudioLogger.logInfo(TAG, "stop audio capture done");

        }
        // Clearing these makes the next start see a changed context and intent, which is harmless
        // while both media are idle.
        if (audioState == CaptureState.idle && videoState == CaptureState.idle) {
            // 所有的流都停止,清理环境数据
            appContext = null;
            permissionData = null;
        }

        // Removal goes to the engine first and release comes after, so the engine never receives
        // an already released source.
        doRemoveMediaSources(oldAudioSource, oldVideoSource);
        if (oldAudioSource != null) {
            oldAudioSource.release();
        }
        if (oldVideoSource != null) {
            oldVideoSource.release();
        }
    }

    /**
     * Restarts every non-idle medium with the new context and intent and swaps the engine's
     * sources. States are kept apart from that: running or reopening becomes reopening, and
     * opening stays opening.
     */
    public final void processPermissionDataOrAppContextChange(Context context, Intent intent) {
        AudioLogger.logInfo(TAG, "processPermissionDataOrAppContextChange begin");
        MediaSource oldVideoSource = null;
        MediaSource oldAudioSource = null;
        // Both media are stopped before either is restarted.
        if (videoState != CaptureState.idle) {
            AudioLogger.logInfo(TAG, "processPermissionDataOrAppContextChange to stop video capture");
            mediaCapturer.stopVideoCapture();
            if (videoSource != null) {
                oldVideoSource = videoSource;
                videoSource.retain();
                videoSource.release();
                videoSource = null;
            }
        }
        if (audioState != CaptureState.idle) {
            AudioLogger.logInfo(TAG, "processPermissionDataOrAppContextChange to stop audio capture");
            mediaCapturer.stopAudioCapture();
            if (audioSource != null) {
                oldAudioSource = audioSource;
                audioSource.retain();
                audioSource.release();
                audioSource = null;
            }
        }
        MediaSource newVideoSource = null;
        MediaSource newAudioSource = null;

        // If the capturer hands back the same source object, the extra hold taken above is dropped
        // and both locals are cleared, so the engine neither removes nor re-adds it.
        if (videoState != CaptureState.idle) {
            mediaCapturer.startVideoCapture(context, intent);
            newVideoSource = mediaCapturer.getMediaSource(true);
            videoSource = newVideoSource;
            if (newVideoSource == oldVideoSource) {
                oldVideoSource.release();
                oldVideoSource = null;
                newVideoSource = null;
            }
            // reopening makes the next first frame set running without a second started
            // notification or success-rate sample.
            if (videoState == CaptureState.running || videoState == CaptureState.reopening) {
                videoState = CaptureState.reopening;

            } else {
                videoState = CaptureState.opening;
            }
            AudioLogger.logInfo(TAG, "processPermissionDataOrAppContextChange mVideoState:" + videoState);

        }

        if (audioState != CaptureState.idle) {
            mediaCapturer.startAudioCapture(context, intent);
            newAudioSource = mediaCapturer.getMediaSource(false);
            audioSource = newAudioSource;
            if (newAudioSource == oldAudioSource) {
                oldAudioSource.release();
                oldAudioSource = null;
                newAudioSource = null;
            }

            if (audioState == CaptureState.running || audioState == CaptureState.reopening) {
                audioState = CaptureState.reopening;

            } else {
                audioState = CaptureState.opening;
            }
            AudioLogger.logInfo(TAG, "processPermissionDataOrAppContextChange mAudioState:" + audioState);
        }
        // Only sources that actually changed reach here: old ones are removed and released, then
        // new ones are added.
        doRemoveMediaSources(oldAudioSource, oldVideoSource);
        if (oldAudioSource != null) {
            oldAudioSource.release();
        }
        if (oldVideoSource != null) {
            oldVideoSource.release();
        }
        doAddMediaSources(newAudioSource, newVideoSource);
    }

    /**
     * Runs on the handler. A first frame for an idle or running medium is ignored, so repeated
     * frames have no effect.
     */
    public final void handleScreenCaptureFirstFrame(boolean isVideo, long captureTime) {
        AudioLogger.logInfo(TAG, "onScreenCaptureFirstFrame");
        CaptureState state = isVideo ? videoState : audioState;
        CaptureSuccessRateHelper successRate = isVideo ? videoSuccessRate : audioSuccessRate;
        AudioLogger.logInfo(TAG, "onScreenCaptureFirstFrame state:" + state);
        if (state == CaptureState.idle || state == CaptureState.running) {
            AudioLogger.logInfo(TAG, "onScreenCaptureFirstFrame skip");
            return;
        }

        // Only a fresh start (opening) records the success-rate sample and notifies handlers; a
        // reopening medium moves to running without them.
        if (state == CaptureState.opening) {
            AudioLogger.logInfo(TAG, "onScreenCaptureFirstFrame to notify capture started");
            successRate.onCaptureReceivedFirstFrame(captureTime);
            notifyHandlersCaptureStarted(isVideo);
        }

        if (isVideo) {
            this.videoState = CaptureState.running;
        } else {
            this.audioState = CaptureState.running;
        }
    }


    /**
     * Handles a stop raised by the capturer itself. An idle state means the stop was already
     * handled, for example by handleStopCapture, so the callback is dropped.
     */
    public final void handleScreenCaptureStopped(boolean isVideo, MediaCaptureStopReason reason) {
        AudioLogger.logInfo(TAG, "onScreenCaptureStopped isVideo:" + isVideo
                + " reason:" + reason);
        CaptureState state = isVideo ? videoState : audioState;
        CaptureSuccessRateHelper successRate = isVideo ? videoSuccessRate : audioSuccessRate;
        AudioLogger.logInfo(TAG, "onScreenCaptureStopped state:" + state);

        if (state == CaptureState.idle) {
            AudioLogger.logInfo(TAG, "onScreenCaptureStopped skip");
            return;
        }
        MediaSource oldMediaSource = null;
        // The source is passed to engine.setMediaSource when an engine exists and is then
        // released. Handlers are notified while the state is still non-idle, and the state becomes
        // idle afterwards.
        if (isVideo) {
            oldMediaSource = this.videoSource;
            if (oldMediaSource != null) {
                if (engine != null) {
                    AudioLogger.logInfo(TAG, "doStopVideoCapture removeMediaSource");
                    engine.setMediaSource(oldMediaSource);
                }
                AudioLogger.logInfo(TAG, "doStopVideoCapture destroy mediasource");
                oldMediaSource.release();
                oldMediaSource = null;
                this.videoSource = null;
            }
            notifyHandlersCaptureStopped(isVideo, reason);
            this.videoState = CaptureState.idle;
        } else {
            oldMediaSource = this.audioSource;
            if (oldMediaSource != null) {
                if (engine != null) {
                    AudioLogger.logInfo(TAG, "stopAudioCapture removeMediaSource");
                    engine.setMediaSource(oldMediaSource);
                }
                AudioLogger.logInfo(TAG, "stopAudioCapture destroy mediasource");
                oldMediaSource.release();
                oldMediaSource = null;
                this.audioSource = null;
            }
            notifyHandlersCaptureStopped(isVideo, reason);
            this.audioState = CaptureState.idle;
        }

        // Same cleanup as a user stop once both media are idle.
        if (audioState == CaptureState.idle && videoState == CaptureState.idle) {
            // 所有的流都停止,清理环境数据
            appContext = null;
            permissionData = null;
        }
        // Tells the helper the capture ended, which completes its timing for this medium.
        successRate.onCaptureStoped();
    }

    /**
     * Iterates over a copy, so a handler may add or remove handlers from inside its callback
     * without breaking the loop.
     */
    public final void notifyHandlersCaptureStarted(boolean isVideo) {
        // A handler that throws is logged, and the handlers after it still get the event.
        for (ScreenCaptureEventHandler handler : new ArrayList<>(eventHandlers)) {
            try {
                handler.onScreenCaptureStarted(isVideo);
            } catch (Exception e) {
                AudioLogger.logError(TAG, "onCameraDeviceDisconnected exception:" + e.toString());
            }
        }
    }

    /**
     * Iterates over a copy of the list and catches each handler's exception, so the remaining
     * handlers still get the stop.
     */
    public final void notifyHandlersCaptureStopped(boolean isVideo, MediaCaptureStopReason reason) {
        for (ScreenCaptureEventHandler handler : new ArrayList<>(eventHandlers)) {
            try {
                handler.onScreenCaptureStopped(isVideo, reason);
            } catch (Exception e) {
                AudioLogger.logError(TAG, "onCameraDeviceDisconnected exception:" + e.toString());
            }
        }
    }

    /**
     * Posts action 90019. actionInfo is written as a JSON string by hand: for video it is
     * {"isVideo":1}, for audio {"isVideo":0}.
     */
    public final void reportStartScreenCapture(boolean isVideo) {
        try {
            JSONObject extra = new JSONObject();
            extra.put("actionId", "90019");
            extra.put("info", "startScreenCapture isVideo=" + isVideo);
            extra.put("actionInfo", "{\"isVideo\":" + (isVideo ? "1}" : "0}"));
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts action 90020 with the same actionInfo format as the start report.
     */
    public final void reportStopScreenCapture(boolean isVideo) {
        try {
            JSONObject extra = new JSONObject();
            extra.put("actionId", "90020");
            extra.put("info", "stopScreenCapture isVideo=" + isVideo);
            extra.put("actionInfo", "{\"isVideo\":" + (isVideo ? "1}" : "0}"));
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts action 90021 with the helper's result. For example, video with result 1200 gives
     * actionInfo {"resultOrTime":1200,"isVideo":1}. If building the JSON fails, the stack trace is
     * printed and nothing is posted.
     */
    public final void handleCaptureResultRds(boolean isVideo, long result) {
        AudioLogger.logInfo(TAG, "handleCaptureResultRDS isVideo:" + isVideo + " result:" + result);
        try {
            JSONObject extra = new JSONObject();
            extra.put("actionId", "90021");
            extra.put("info", "onScreenCaptureFirstFrame isVideo=" + isVideo + ", time=" + result);
            extra.put("actionInfo", "{\"resultOrTime\":" + result + ",\"isVideo\":" + (isVideo ? "1}" : "0}"));
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the handler in posted order and forwards the flag to the capturer.
     */
    public final void applyOnlyCapture(boolean isVideo, boolean onlyCapture) {
        AudioLogger.logInfo(TAG, "setOnlyCapture exec isVideo:" + isVideo + " onlyCapture:" + onlyCapture);
        mediaCapturer.setOnlyCapture(isVideo, onlyCapture);
    }


    /**
     * Returns null when both arguments are null, otherwise an array of only the non-null sources
     * with audio first: audio null and video v gives [v], both set gives [audio, video].
     */
    public final MediaSource[] buildMediaSourceArray(MediaSource audioSource, MediaSource videoSource) {
        int arrayLen = 0;
        MediaSource[] sources = null;
        if (audioSource != null) {
            arrayLen++;
        }
        if (videoSource != null) {
            arrayLen++;
        }
        if (arrayLen > 0) {
            int index = 0;
            sources = new MediaSource[arrayLen];
            if (audioSource != null) {
                sources[index] = audioSource;
                index++;
            }
            if (videoSource != null) {
                sources[index] = videoSource;
            }
        }
        return sources;
    }

    /**
     * Hands the non-null sources to engine.playMediaSources in one call; it does nothing when no
     * engine is attached or no source is given.
     */
    public final void doAddMediaSources(MediaSource audioSource, MediaSource videoSource) {
        if (engine == null) {
            AudioLogger.logInfo(TAG, "doAddMediaSources engine is null");
            return;
        }
        MediaSource[] sources = buildMediaSourceArray(audioSource, videoSource);
        if (sources != null && sources.length > 0) {
            AudioLogger.logInfo(TAG, "addMutiMediaSource size:" + sources.length);
            engine.playMediaSources(sources);
        } else {
            AudioLogger.logInfo(TAG, "doAddMediaSources skip");
        }
    }

    /**
     * Hands the non-null sources to engine.setMediaSources under the same null rules as
     * doAddMediaSources; callers release the sources only after this returns.
     */
    public final void doRemoveMediaSources(MediaSource audioSource, MediaSource videoSource) {
        if (engine == null) {
            AudioLogger.logInfo(TAG, "doRemoveMediaSources engine is null");
            return;
        }
        MediaSource[] sources = buildMediaSourceArray(audioSource, videoSource);
        if (sources != null && sources.length > 0) {
            AudioLogger.logInfo(TAG, "removeMutiMediaSource size:" + sources.length);
            engine.setMediaSources(sources);
        } else {
            AudioLogger.logInfo(TAG, "doRemoveMediaSources skip");
        }

    }

}
