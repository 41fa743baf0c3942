/*
 * Bridges a DrtcCameraCaptureService to the rest of the app. Control calls such as start, stop,
 * pause, resume, switch and setProperty go to the capture service created in init. That service
 * reports back through the DrtcCameraCaptureObserver callbacks on this same object. The callbacks
 * fan out three ways: frames and start/stop results go to the shared CameraMediaSource, which also
 * holds the preview view and facing flag; lifecycle events go to each registered observer; and
 * camera status is written into the LiveStateContext. init must run first, or most control methods
 * throw IllegalStateException.
 */
package com.dorvinia.cylavik.audio.camera;

import android.content.Context;
import android.os.Bundle;

import com.tellato.DrtcCameraCaptureObserver;
import com.tellato.DrtcCameraCaptureService;
import com.tellato.LiveStateContext;
import com.tellato.MediaStatus;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaSource;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.EglBaseContext;
import org.webrtc.VideoFrame;

public class CameraCaptureService implements CameraCaptureServiceInterface, DrtcCameraCaptureObserver {

    public final String                     TAG        = "CameraCaptureService";

    public DrtcCameraCaptureService         captureService;
    /**
     * Registered listeners in insertion order; addObserver keeps null and duplicates out, so each
     * listener hears an event once.
     */
    public final List<CameraCaptureEventObserver> observers = new ArrayList<>();
    public LiveStateContext                 liveStateContext;

    /**
     * One source shared by every getVideoSource caller; it receives the preview view, the facing
     * flag, capture start and stop results, and every captured frame.
     */
    public CameraMediaSource videoSource = new CameraMediaSource();
    /**
     * Set only by init and never cleared; it gates the control methods.
     */
    public boolean inited = false;

    public CameraCaptureService(LiveStateContext liveStateContext) {
        this.liveStateContext = liveStateContext;
    }

    @Override
    public void init(AudioConfig2 config) {
        AudioLogger.logInfo(TAG, "init begin");
        // A null config leaves the shared EGL context null, and that null is handed to the capture
        // service as is.
        EglBaseContext sharedContext = null;
        if (config != null) {
            sharedContext = config.getEglBaseContext();
        }
        // Passing this makes this object the capture observer, so all the onCapturer and onCamera
        // callbacks below come from this instance; a second init call replaces the reference held
        // in captureService.
        captureService = new DrtcCameraCaptureService(sharedContext, this);
        inited = true;
    }

    @Override
    public void startCameraCapture(Context context, LiveTextureView view, boolean isFront) {
        AudioLogger.logInfo(TAG, "startCameraCapture begin isFront:" + isFront + " viewID:" + (view != null ? view.getViewID() : -1));
        if (!inited){
            throw new IllegalStateException("without inited");
        }
        // Writes (NO, NO, NONE) before capture is requested, the same values later written when
        // the first frame arrives with result 0.
        liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_NONE);
        // The preview view and facing flag are set on the source before capture is requested, so
        // they are already in place if frames arrive right away.
        videoSource.setPreviewView(view);
        videoSource.setCameraFront(isFront);
        captureService.startCameraCapture(context, isFront);
    }

    @Override
    public void updateCameraView(LiveTextureView view) {
        AudioLogger.logInfo(TAG, "updateCameraView begin viewID:" + (view != null ? view.getViewID() : -1));
        if (!inited){
            throw new IllegalStateException("without inited");
        }
        // Only the preview target changes; the capture session and camera state are left as they
        // are.
        videoSource.setPreviewView(view);
    }

    @Override
    public void checkStopPreviewForView(LiveTextureView view) {
        AudioLogger.logInfo(TAG, "checkStopPreviewForView begin viewid:" + (view != null ? view.getViewID() : -1));
        // Unlike the other control methods, an uninitialized service or a null view is ignored
        // instead of throwing.
        if (!inited || view == null){
            return;
        }

        videoSource.stopPreviewForView(view);
    }

    @Override
    public void stopCameraCapture() {
        AudioLogger.logInfo(TAG, "stopCameraCapture begin");
        if (!inited){
            throw new IllegalStateException("without inited");
        }
        // Writes the same (NO, YES, NONE) state that the failure callbacks below use, before the
        // capture service is told to stop.
        liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_YES, MediaStatus.MEDIA_STATUS_NONE);
        captureService.stopCameraCapture();
        // Detaches the preview after capture stops; the source object itself stays in place for
        // holders from getVideoSource.
        videoSource.setPreviewView(null);
        AudioLogger.logInfo(TAG, "stopCameraCapture end");
    }

    @Override
    public void pauseCameraCapture() {
        AudioLogger.logInfo(TAG, "pauseCameraCapture begin");
        if (!inited){
            throw new IllegalStateException("without inited");
        }
        // The camera state is not changed here; it changes when onCapturerDevicePaused reports
        // back.
        captureService.pauseCameraCapture();
        AudioLogger.logInfo(TAG, "pauseCameraCapture end");
    }

    @Override
    public void resumeCameraCapture() {
        AudioLogger.logInfo(TAG, "resumeCameraCapture begin");
        if (!inited){
            throw new IllegalStateException("without inited");
        }
        captureService.resumeCameraCapture();
        AudioLogger.logInfo(TAG, "resumeCameraCapture end");
    }

    @Override
    public void changeCameraDevice(boolean isFront) {
        AudioLogger.logInfo(TAG, "changeCameraDevice begin isFront:" + isFront);
        if (!inited){
            throw new IllegalStateException("without inited");
        }
        // The switch is requested first and the source's facing flag is updated after it; the
        // outcome arrives later through onCameraDeviceChanged and
        // onCapturerFromChangedToFirstFrame.
        captureService.changeCameraDevice(isFront);
        videoSource.setCameraFront(isFront);
    }

    @Override
    public void addObserver(CameraCaptureEventObserver observer) {
        // contains compares with equals, so adding the same observer twice keeps a single entry.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(CameraCaptureEventObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }

    @Override
    public MediaSource getVideoSource() {
        // Each call retains the shared source once before returning it, so repeated calls retain
        // it repeatedly.
        videoSource.retain();
        return videoSource;
    }

    @Override
    public void setProperty(Bundle attribute) {
        AudioLogger.logInfo(TAG, "setProperty begin attribute:" + attribute);
        if (!inited){
            throw new IllegalStateException("without inited");
        }
        captureService.setProperty(attribute);
    }

    @Override
    public void onCapturerStarted(boolean success) {
        AudioLogger.logInfo(TAG, "onCapturerStarted success:" + success);
        videoSource.onCapturerStarted(success);
    }

    @Override
    public void onCapturerStopped() {
        AudioLogger.logInfo(TAG, "onCapturerStopped");
        videoSource.onCapturerStopped();
    }

    @Override
    public void onCapturerFromStartToFirstFrame(int result, long timeMs) {
        AudioLogger.logInfo(TAG, "onCapturerFromStartToFirstFrame result:" + result + " time:" + timeMs + "ms");
        // Observers are notified before the state is written; any nonzero result, for example -1,
        // writes (NO, YES, NONE) like a stop, while 0 writes (NO, NO, NONE) like a start.
        notifyObservers(observer -> notifyCaptureStartDone(result, timeMs, observer));
        if (result != 0){
            liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_YES, MediaStatus.MEDIA_STATUS_NONE);
        }
        else{
            liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_NONE);
        }
    }

    @Override
    public void onCapturerFromChangedToFirstFrame(int result, long timeMs) {
        AudioLogger.logInfo(TAG, "onCapturerFromChangedToFirstFrame result:" + result + " time:" + timeMs + "ms");
        // Same handling as the start case, except observers receive onCaptureChangeDone.
        notifyObservers(observer -> notifyCaptureChangeDone(result, timeMs, observer));
        if (result != 0){
            liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_YES, MediaStatus.MEDIA_STATUS_NONE);
        }
        else{
            liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_NONE);
        }
    }

    @Override
    public void onCameraDeviceChanged(boolean isFront) {
        AudioLogger.logInfo(TAG, "onCameraDeviceChanged isFront:" + isFront);
        notifyObservers(observer -> notifyCameraDeviceChanged(isFront, observer));
    }

    @Override
    public void onCapturerDevicePaused() {
        AudioLogger.logWarn(TAG, "onCapturerDevicePaused");
        notifyObservers(observer -> notifyCameraDevicePaused(observer));
        // Pause and a failed resume are the only cases that write YES in the first position; a
        // successful resume returns to (NO, NO, NONE).
        liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_YES, MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_NONE);
    }

    @Override
    public void onCapturerDeviceResumed(boolean success) {
        AudioLogger.logWarn(TAG, "onCapturerDeviceResumed success:" + success);
        notifyObservers(observer -> notifyCameraDeviceResumed(success, observer));
        if (success){
            liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_NONE);
        }
        else{
            liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_YES, MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_NONE);
        }
    }

    @Override
    public void onCapturerFrameLost() {
        AudioLogger.logError(TAG, "onCapturerFrameLost");
        notifyObservers(observer -> notifyCameraCaptureFrameLost(observer));
        // Frame loss, device error and disconnect all write the stop state (NO, YES, NONE) after
        // notifying observers.
        liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_YES, MediaStatus.MEDIA_STATUS_NONE);

    }

    @Override
    public void onCapturerDeviceErrored() {
        AudioLogger.logError(TAG, "onCapturerDeviceErrored");
        notifyObservers(observer -> notifyCapturerDeviceErrored(observer));
        liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_YES, MediaStatus.MEDIA_STATUS_NONE);
    }

    @Override
    public void onFrameCaptured(VideoFrame frame) {
        // Frames go only to the source, not to observers, and are not logged.
        videoSource.onFrameCaptured(frame);
    }

    @Override
    public void onCameraEventRDS(String event, String value) {
        // Passed to observers as is, with no logging and no state change.
        notifyObservers(observer -> notifyCameraEventRDS(event, value, observer));
    }

    @Override
    public void onCapturerDeviceDisconnected() {
        AudioLogger.logError(TAG, "onCapturerDeviceDisconnected");
        notifyObservers(observer -> notifyCameraDeviceDisconnected(observer));
        liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NO, MediaStatus.MEDIA_STATUS_YES, MediaStatus.MEDIA_STATUS_NONE);
    }


    /**
     * Each static notify helper forwards one event to one observer and serves as the body of a
     * lambda passed to notifyObservers.
     */
    public static void notifyCameraEventRDS(String event, String value, CameraCaptureEventObserver observer) {
        observer.onCameraEventRDS(event, value);
    }

    public static void notifyCameraCaptureFrameLost(CameraCaptureEventObserver observer){
        observer.onCameraCaptureFrameLost();
    }

    public static void notifyCapturerDeviceErrored(CameraCaptureEventObserver observer){
        observer.onCapturerDeviceErrored();
    }

    public static void notifyCameraDeviceDisconnected(CameraCaptureEventObserver observer) {
        observer.onCameraDeviceDisconnected();
    }

    public static void notifyCameraDevicePaused(CameraCaptureEventObserver observer) {
        observer.onCameraDevicePaused();
    }

    public static void notifyCameraDeviceResumed(boolean success, CameraCaptureEventObserver observer){
        observer.onCameraDeviceResume(success);
    }

    //region 通知

    public interface ObserverCallback{
        /**
         * Called by notifyObservers once per non-null observer.
         */
        void onNotify(CameraCaptureEventObserver observer);
    }

    /**
     * Runs the callback synchronously on the calling thread for each non-null observer, in
     * registration order.
     */
    public final void notifyObservers(ObserverCallback callback){
        for (CameraCaptureEventObserver observer:observers) {
            if (observer != null){
                callback.onNotify(observer);
            }
        }
    }

    public static void notifyCameraDeviceChanged(boolean isFront, CameraCaptureEventObserver observer) {
        observer.onCameraDeviceChanged(isFront);
    }

    public static void notifyCaptureChangeDone(int result, long timeMs, CameraCaptureEventObserver observer) {
        observer.onCaptureChangeDone(result, timeMs);
    }

    public static void notifyCaptureStartDone(int result, long timeMs, CameraCaptureEventObserver observer) {
        observer.onCaptureStartDone(result, timeMs);
    }

    //endregion
}
