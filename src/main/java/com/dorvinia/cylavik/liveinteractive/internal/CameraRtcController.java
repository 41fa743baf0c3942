/*
 * Runs camera capture and keeps an internal engine's camera video source and mute state in step
 * with it, reporting mute changes to the LiveStateContext. Public entry points and capture-service
 * callbacks post their work to the handler, so every read and write of engine, captureService,
 * mediaSource, cameraStarted and sourceAdded happens in posted order on that handler's thread.
 * cameraStarted follows whether capture is believed to be running, and sourceAdded follows whether
 * mediaSource was handed to the current engine. Engine lifecycle calls decide when the source can
 * be attached: before join it is added if capture already runs, join success sets mute from
 * cameraStarted, and unavailability drops the engine.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.tellato.LiveStateContext;
import com.tellato.MediaStatus;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaSource;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.audio.camera.CameraCaptureServiceInterface;
import com.dorvinia.cylavik.audio.camera.CameraRdsEvents;
import com.dorvinia.cylavik.utilities.ThreadUtils;

public class CameraRtcController implements CameraCaptureEventObserver {
  /**
   * Null until applyEngineBeforeJoin or applyEngineJoinSuccess runs, and reset to null by
   * applyEngineUnavailable; the add and mute helpers do nothing while it is null.
   */
  public InternalEngine engine;
  public final LiveStateContext stateContext;
  public final Handler handler;

  public CameraCaptureServiceInterface captureService;
  public MediaSource mediaSource;
  /**
   * True from a first successful start until a stop, a failed capture result or a device loss
   * event clears it; it keeps repeated starts from re-adding the source or re-unmuting.
   */
  public boolean cameraStarted = false;
  /**
   * Set only from addSourceToEngine's result, so it stays false when no engine was present or the
   * add threw.
   */
  public boolean sourceAdded = false;

  /**
   * The handler must be non-null because each public entry point and capture callback posts its
   * work to it.
   */
  public CameraRtcController(LiveStateContext stateContext, @NonNull Handler handler) {
    this.stateContext = stateContext;
    this.handler = handler;
  }

  public void setCaptureService(CameraCaptureServiceInterface service) {
    MethodTracer.i(67750);
    // Posting keeps a service swap ordered behind any start or stop already queued on the handler.
    handler.post(() -> applyCaptureService(service));
    MethodTracer.o(67750);
  }

  public void startCameraStream(Context context, LiveTextureView textureView, boolean frontCamera) {
    MethodTracer.i(67751);
    AudioLogger.logInfo("CameraRtcController", "startCameraStream begin view:" + (textureView != null ? textureView.getViewID() : -1) + " isFront:" + frontCamera);
    handler.post(() -> doStartCamera(textureView, frontCamera, context));
    MethodTracer.o(67751);
  }

  public void stopCameraStream() {
    MethodTracer.i(67752);
    AudioLogger.logInfo("CameraRtcController", "stopCameraStream begin");
    handler.post(this::doStopCamera);
    MethodTracer.o(67752);
  }

  public void pauseCameraStream() {
    MethodTracer.i(67753);
    AudioLogger.logInfo("CameraRtcController", "pauseCameraStream begin");
    handler.post(this::doPauseCamera);
    MethodTracer.o(67753);
  }

  public void resumeCameraStream() {
    MethodTracer.i(67754);
    AudioLogger.logInfo("CameraRtcController", "resumeCameraStream begin");
    handler.post(this::doResumeCamera);
    MethodTracer.o(67754);
  }

  public void onInternalEngineBeforeJoin(InternalEngine engine) {
    MethodTracer.i(67755);
    AudioLogger.logInfo("CameraRtcController", "onInternalEngineBeforeJoin begin");
    ThreadUtils.runOnHandler(handler, () -> applyEngineBeforeJoin(engine));
    MethodTracer.o(67755);
  }

  public void onInternalEngineJoinSuccess(InternalEngine engine) {
    MethodTracer.i(67756);
    AudioLogger.logInfo("CameraRtcController", "onInternalEngineJoinSuccess begin");
    handler.post(() -> applyEngineJoinSuccess(engine));
    MethodTracer.o(67756);
  }

  public void onInternalEngineUnavailable() {
    MethodTracer.i(67757);
    AudioLogger.logInfo("CameraRtcController", "onInternalEngineUnavaible begin");
    handler.post(this::applyEngineUnavailable);
    MethodTracer.o(67757);
  }

  /**
   * A previous service is fully torn down before the new one is stored: its source is removed from
   * the engine, the engine is set unmuted, both flags are cleared and its capture is stopped. A
   * null service clears mediaSource as well.
   */
  public final void applyCaptureService(CameraCaptureServiceInterface service) {
    MethodTracer.i(67782);
    if (captureService != null) {
      AudioLogger.logInfo("CameraRtcController", "stop old capture service");
      removeSourceFromEngine();
      setMuteOnEngine(false);
      cameraStarted = false;
      sourceAdded = false;
      captureService.stopCameraCapture();
    }
    captureService = service;
    mediaSource = (service == null ? null : service.getVideoSource());
    MethodTracer.o(67782);
  }

  /**
   * Capture is forwarded on every call, so a second call (for example switching from front to back
   * camera) restarts capture but skips the source-add and unmute steps because cameraStarted is
   * already true.
   */
  public final void doStartCamera(LiveTextureView textureView, boolean frontCamera, Context context) {
    MethodTracer.i(67781);
    AudioLogger.logInfo("CameraRtcController", "startCameraStream exec view:" + ((textureView != null) ? textureView.getViewID() : -1) + " isFront:" + frontCamera);
    if (captureService == null) {
      AudioLogger.logWarn("CameraRtcController", "startCameraStream skip no capture service");
      MethodTracer.o(67781);
      return;
    }
    captureService.startCameraCapture(context, textureView, frontCamera);

    if (cameraStarted) {
      AudioLogger.logInfo("CameraRtcController", "startCameraStream skip add source and set mute");
      MethodTracer.o(67781);
      return;
    }

    cameraStarted = true;
    if (!sourceAdded) {
      AudioLogger.logInfo("CameraRtcController", "startCameraStream addMediaSourceToInternalEngine");
      // With no engine yet this yields false; applyEngineBeforeJoin later sees cameraStarted true
      // and adds the source then.
      sourceAdded = addSourceToEngine();
    }
    AudioLogger.logInfo("CameraRtcController", "startCameraStream unmute video stream");
    setMuteOnEngine(false);
    AudioLogger.logInfo("CameraRtcController", "startCameraStream end added:" + sourceAdded);
    MethodTracer.o(67781);
  }

  /**
   * Capture is always stopped when a service exists, but the source stays attached to the engine
   * and is only muted, so a later start just unmutes it.
   */
  public final void doStopCamera() {
    MethodTracer.i(67780);
    AudioLogger.logInfo("CameraRtcController", "stopCameraStream exec");
    if (captureService != null) {
      captureService.stopCameraCapture();
    }
    if (!cameraStarted) {
      AudioLogger.logInfo("CameraRtcController", "stopCameraStream skip set mute");
      MethodTracer.o(67780);
      return;
    }

    cameraStarted = false;
    if (sourceAdded) {
      AudioLogger.logInfo("CameraRtcController", "stopCameraStream mute video stream");
      setMuteOnEngine(true);
    }
    AudioLogger.logInfo("CameraRtcController", "stopCameraStream end");
    MethodTracer.o(67780);
  }

  public final void doPauseCamera() {
    MethodTracer.i(67779);
    AudioLogger.logInfo("CameraRtcController", "pauseCameraStream exec");
    if (captureService != null) {
      captureService.pauseCameraCapture();
    }
    AudioLogger.logInfo("CameraRtcController", "pauseCameraStream end");
    MethodTracer.o(67779);
  }

  public final void doResumeCamera() {
    MethodTracer.i(67778);
    AudioLogger.logInfo("CameraRtcController", "resumeCameraStream exec");
    if (captureService != null) {
      captureService.resumeCameraCapture();
    }
    AudioLogger.logInfo("CameraRtcController", "resumeCameraStream end");
    MethodTracer.o(67778);
  }

  /**
   * Records the engine first so the add and mute helpers have a target; sourceAdded is overwritten
   * here without checking its previous value.
   */
  public final void applyEngineBeforeJoin(InternalEngine engine) {
    MethodTracer.i(67777);
    AudioLogger.logInfo("CameraRtcController", "onInternalEngineBeforeJoin exec");
    this.engine = engine;

    if (!cameraStarted) {
      AudioLogger.logInfo("CameraRtcController", "onInternalEngineBeforeJoin skip");
      MethodTracer.o(67777);
      return;
    }

    sourceAdded = addSourceToEngine();
    setMuteOnEngine(false);
    AudioLogger.logInfo("CameraRtcController", "onInternalEngineBeforeJoin done added:" + sourceAdded);
    MethodTracer.o(67777);
  }

  /**
   * Mute on join mirrors capture: started means unmuted, not started means muted, whether or not
   * the source was added.
   */
  public final void applyEngineJoinSuccess(InternalEngine engine) {
    MethodTracer.i(67776);
    AudioLogger.logInfo("CameraRtcController", "onInternalEngineJoinSuccess exec");
    this.engine = engine;
    if (cameraStarted) {
      AudioLogger.logInfo("CameraRtcController", "onInternalEngineJoinSuccess unmute video");
      setMuteOnEngine(false);
    }
    else {
      AudioLogger.logInfo("CameraRtcController", "onInternalEngineJoinSuccess mute video");
      setMuteOnEngine(true);
    }
    MethodTracer.o(67776);
  }

  /**
   * Clearing sourceAdded makes the next start, resume or capture-done event add the source to
   * whichever engine arrives next.
   */
  public final void applyEngineUnavailable() {
    MethodTracer.i(67775);
    AudioLogger.logInfo("CameraRtcController", "onInternalEngineUnavaible exec");
    engine = null;
    sourceAdded = false;
    MethodTracer.o(67775);
  }

  /**
   * Reads engine once into a local so the null check and the call use the same reference. Returns
   * false with no engine or on any exception; mediaSource is passed as is, even when null.
   */
  public final boolean addSourceToEngine() {
    MethodTracer.i(67759);
    try {
      final InternalEngine tempRef = this.engine;
      if (tempRef == null) {
        MethodTracer.o(67759);
        return false;
      }

      tempRef.addMediaSource(mediaSource);
      MethodTracer.o(67759);
      return true;
    }
    catch (Exception e) {
      AudioLogger.logError("CameraRtcController", "addMediaSourceToInternalEngine exception:" + e);
      MethodTracer.o(67759);
      return false;
    }
  }

  /**
   * The camera state update runs even when no engine or source was present, so the second state
   * field is reported as yes after every call that does not throw.
   */
  public final void removeSourceFromEngine() {
    MethodTracer.i(67767);
    try {
      if (engine != null && mediaSource != null) {
        engine.removeMediaSource(mediaSource);
      }
      stateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NONE, MediaStatus.MEDIA_STATUS_YES, MediaStatus.MEDIA_STATUS_NONE);
    }
    catch (Exception e) {
      AudioLogger.logError("CameraRtcController", "addMediaSourceToInternalEngine exception:" + e);
    }
    MethodTracer.o(67767);
  }

  /**
   * Returns true only when an engine existed and both calls finished; the third state field
   * becomes yes for mute and no for unmute, while the first two are passed as none.
   */
  public final boolean setMuteOnEngine(boolean mute) {
    MethodTracer.i(67758);
    try {
      final InternalEngine tempRef = this.engine;
      if (tempRef == null) {
        MethodTracer.o(67758);
        return false;
      }

      tempRef.setMediaMute(MediaType.video, MediaContentType.camera, mute);
      stateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NONE, MediaStatus.MEDIA_STATUS_NONE, mute ? MediaStatus.MEDIA_STATUS_YES : MediaStatus.MEDIA_STATUS_NO);
      MethodTracer.o(67758);
      return true;
    }
    catch (Exception e) {
      AudioLogger.logError("CameraRtcController", "setMuteOnInternalEngine exception:" + e);
      MethodTracer.o(67758);
      return false;
    }
  }

  @Override
  public void onCameraEventRDS(String event, String value) {
    CameraRdsEvents.report(this, event, value);
  }

  @Override
  public void onCaptureStartDone(int result, long token) {
    MethodTracer.i(67760);
    // A result of 0 counts as success; the token is not used.
    final boolean isOk = result == 0;
    handler.post(() -> handleCaptureStartDone(result, isOk));
    MethodTracer.o(67760);
  }

  @Override
  public void onCaptureChangeDone(int result, long token) {
    MethodTracer.i(67761);
    final boolean isOk = result == 0;
    handler.post(() -> handleCaptureChangeDone(result, isOk));
    MethodTracer.o(67761);
  }

  @Override
  public void onCameraDeviceDisconnected() {
    MethodTracer.i(67762);
    handler.post(this::handleDeviceDisconnected);
    MethodTracer.o(67762);
  }

  @Override
  public void onCameraDevicePaused() {
    MethodTracer.i(67763);
    handler.post(this::handleDevicePaused);
    MethodTracer.o(67763);
  }

  @Override
  public void onCameraDeviceResume(boolean result) {
    MethodTracer.i(67764);
    handler.post(() -> handleDeviceResume(result));
    MethodTracer.o(67764);
  }

  /**
   * No action is taken for this event.
   */
  @Override
  public void onCameraDeviceChanged(boolean result) {

  }

  @Override
  public void onCameraCaptureFrameLost() {
    MethodTracer.i(67765);
    handler.post(this::handleFrameLost);
    MethodTracer.o(67765);
  }

  @Override
  public void onCapturerDeviceErrored() {
    MethodTracer.i(67766);
    handler.post(this::handleCapturerErrored);
    MethodTracer.o(67766);
  }

  /**
   * Frame loss, capturer error, disconnect and pause all share this shape: mute only if the source
   * was added, then mark capture as stopped so a later start or resume goes through the full
   * add-and-unmute path.
   */
  public final void handleFrameLost() {
    MethodTracer.i(67769);
    AudioLogger.logError("CameraRtcController", "onCameraCaptureFrameLost");
    if (sourceAdded) {
      setMuteOnEngine(true);
    }
    cameraStarted = false;
    MethodTracer.o(67769);
  }

  public final void handleCapturerErrored() {
    MethodTracer.i(67768);
    AudioLogger.logError("CameraRtcController", "onCapturerDeviceErrored");
    if (sourceAdded) {
      setMuteOnEngine(true);
    }
    cameraStarted = false;
    MethodTracer.o(67768);
  }

  public final void handleDeviceDisconnected() {
    MethodTracer.i(67772);
    AudioLogger.logWarn("CameraRtcController", "onCameraDeviceDisconnected");
    if (sourceAdded) {
      setMuteOnEngine(true);
    }
    cameraStarted = false;
    MethodTracer.o(67772);
  }

  public final void handleDevicePaused() {
    MethodTracer.i(67771);
    AudioLogger.logInfo("CameraRtcController", "onCameraDevicePaused");
    if (sourceAdded) {
      setMuteOnEngine(true);
    }
    cameraStarted = false;
    MethodTracer.o(67771);
  }

  /**
   * Same decision as the capture-done handlers, with the boolean as the outcome: a successful
   * resume of a stopped camera with no source attached adds it, then mute is set to the opposite
   * of the result.
   */
  public final void handleDeviceResume(boolean result) {
    MethodTracer.i(67770);
    AudioLogger.logInfo("CameraRtcController", "onCameraDeviceResume success:" + result);
    if (!cameraStarted && result && !sourceAdded) {
      AudioLogger.logInfo("CameraRtcController", "onCameraDeviceResume addMediaSourceToInternalEngine");
      sourceAdded = addSourceToEngine();
    }
    if (sourceAdded) {
      setMuteOnEngine(!result);
    }
    cameraStarted = result;
    MethodTracer.o(67770);
  }

  /**
   * Example: result 0 with cameraStarted false, sourceAdded false and an engine present adds the
   * source, unmutes it and sets cameraStarted true; result -1 leaves the source as it is, mutes it
   * if it was added, and sets cameraStarted false.
   */
  public final void handleCaptureStartDone(int result, boolean isOk) {
    MethodTracer.i(67774);
    AudioLogger.logInfo("CameraRtcController", "onCaptureStartDone: " + result);
    if (!cameraStarted && isOk && !sourceAdded) {
      AudioLogger.logInfo("CameraRtcController", "onCaptureStartDone addMediaSourceToInternalEngine");
      sourceAdded = addSourceToEngine();
    }
    if (sourceAdded) {
      setMuteOnEngine(!isOk);
    }
    cameraStarted = isOk;
    MethodTracer.o(67774);
  }

  public final void handleCaptureChangeDone(int result, boolean isOk) {
    MethodTracer.i(67773);
    AudioLogger.logInfo("CameraRtcController", "onCaptureChangeDone: " + result);
    if (!cameraStarted && isOk && !sourceAdded) {
      AudioLogger.logInfo("CameraRtcController", "onCaptureChangeDone addMediaSourceToInternalEngine");
      sourceAdded = addSourceToEngine();
    }
    if (sourceAdded) {
      setMuteOnEngine(!isOk);
    }
    cameraStarted = isOk;
    MethodTracer.o(67773);
  }

}
