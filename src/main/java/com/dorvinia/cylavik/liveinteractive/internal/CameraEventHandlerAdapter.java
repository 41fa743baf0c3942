/*
 * Forwards camera capture events from a CameraCaptureEventObserver source to a list of
 * CameraEventHandler objects. Start and switch results become onCameraCaptureStarted or an
 * openFailed stop. Frame loss and device loss become stops with their own reasons, while pause,
 * resume and front/back changes pass straight through. RDS events go to CameraRdsEvents.report
 * instead of the handlers. Handlers are held once each and called in the order they were added.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.MediaCaptureStopReason;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.audio.camera.CameraRdsEvents;
import com.dorvinia.cylavik.liveinteractive.CameraEventHandler;

import java.util.ArrayList;
import java.util.List;

public class CameraEventHandlerAdapter implements CameraCaptureEventObserver {

    public List<CameraEventHandler> handlers = new ArrayList<>();

    /**
     * Adding a handler the list already holds, by equals, does nothing, so each handler gets each
     * event once.
     */
    public void addHandler(CameraEventHandler cameraEventHandler) {
        MethodTracer.i(67740);
        if (!this.handlers.contains(cameraEventHandler)) {
            this.handlers.add(cameraEventHandler);
        }
        MethodTracer.o(67740);
    }

    /**
     * Maps a start or switch result to handler calls: 0 or above means started, any negative value
     * means stopped with openFailed. Example: result -2 sends onCameraCaptureStopped(openFailed)
     * to every handler.
     */
    public final void dispatchOpenResult(int result) {
        MethodTracer.i(67749);
        // Dispatch runs over a copy of the handler list, with a try around each handler. An
        // exception from one handler is only logged and the remaining handlers still get the event.
        for (CameraEventHandler cameraEventHandler : new ArrayList<>(this.handlers)) {
            try {
                if (result >= 0) {
                    cameraEventHandler.onCameraCaptureStarted();
                } else {
                    cameraEventHandler.onCameraCaptureStopped(MediaCaptureStopReason.openFailed);
                }
            } catch (Exception e) {
                AudioLogger.logError("CameraEventHandlerAdapter", "onCameraOpenDone exception:" + e.toString());
            }
        }
        MethodTracer.o(67749);
    }

    public void removeHandler(CameraEventHandler cameraEventHandler) {
        MethodTracer.i(67741);
        // Removing a handler that is not in the list does nothing.
        this.handlers.remove(cameraEventHandler);
        MethodTracer.o(67741);
    }

    @Override // com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver
    public void onCameraCaptureFrameLost() {
        MethodTracer.i(67746);
        // Here and in the other observer callbacks below, one try wraps the whole loop over the
        // live list, so a handler that throws ends delivery to the handlers after it and the error
        // is only logged.
        try {
            for (CameraEventHandler cameraEventHandler : this.handlers) {
                // Frame loss reaches handlers as a stop with reason frameLost, not as an event of
                // its own.
                cameraEventHandler.onCameraCaptureStopped(MediaCaptureStopReason.frameLost);
            }
        } catch (Exception e) {
            AudioLogger.logError("CameraEventHandlerAdapter", "onCameraCaptureFrameLost exception:" + e.toString());
        }
        MethodTracer.o(67746);
    }

    @Override // com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver
    public void onCameraDeviceChanged(boolean isFront) {
        MethodTracer.i(67744);
        try {
            for (CameraEventHandler cameraEventHandler : this.handlers) {
                cameraEventHandler.onCameraDeviceChanged(isFront);
            }
        } catch (Exception e) {
            AudioLogger.logError("CameraEventHandlerAdapter", "onCameraDeviceDisconnected exception:" + e.toString());
        }
        MethodTracer.o(67744);
    }

    @Override // com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver
    public void onCameraDeviceDisconnected() {
        MethodTracer.i(67745);
        try {
            for (CameraEventHandler cameraEventHandler : this.handlers) {
                // A disconnected device reaches handlers as a stop with reason deviceLost.
                cameraEventHandler.onCameraCaptureStopped(MediaCaptureStopReason.deviceLost);
            }
        } catch (Exception e) {
            AudioLogger.logError("CameraEventHandlerAdapter", "onCameraDeviceDisconnected exception:" + e.toString());
        }
        MethodTracer.o(67745);
    }

    @Override // com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver
    public void onCameraDevicePaused() {
        MethodTracer.i(67747);
        try {
            for (CameraEventHandler cameraEventHandler : this.handlers) {
                cameraEventHandler.onCameraCapturePaused();
            }
        } catch (Exception e) {
            AudioLogger.logError("CameraEventHandlerAdapter", "onCameraDevicePaused exception:" + e.toString());
        }
        MethodTracer.o(67747);
    }

    @Override // com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver
    public void onCameraDeviceResume(boolean success) {
        MethodTracer.i(67748);
        try {
            for (CameraEventHandler cameraEventHandler : this.handlers) {
                cameraEventHandler.onCameraCaptureResume(success);
            }
        } catch (Exception e) {
            AudioLogger.logError("CameraEventHandlerAdapter", "onCameraDeviceResume exception:" + e.toString());
        }
        MethodTracer.o(67748);
    }

    @Override // com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver
    public void onCameraEventRDS(String event, String value) {
        // Passes the event name and value, with this adapter, to CameraRdsEvents.report; no
        // handler is called.
        CameraRdsEvents.report(this, event, value);
    }

    @Override // com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver
    public void onCaptureChangeDone(int result, long timeMs) {
        MethodTracer.i(67743);
        // Switch results use the same mapping as start results, so a successful switch reaches
        // handlers as onCameraCaptureStarted; timeMs is not passed on.
        dispatchOpenResult(result);
        MethodTracer.o(67743);
    }

    @Override // com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver
    public void onCaptureStartDone(int result, long timeMs) {
        MethodTracer.i(67742);
        // timeMs is not passed on; only the sign of result decides what handlers receive.
        dispatchOpenResult(result);
        MethodTracer.o(67742);
    }

    @Override // com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver
    public void onCapturerDeviceErrored() {
    }
}
