/*
 * Connects a DrtcScreenCaptureService to the app's media-source and observer types. The controller
 * passes itself to the service as both frame sink and capture observer. Captured frames therefore
 * arrive in onFrame and go to one shared ScreenVideoMediaSource. Start, first-frame and stop
 * events are relayed to the optional ScreenCaptureObserver and to that video source, and start and
 * stop calls pass straight to the service.
 */
package screen.capture;

import android.content.Context;
import android.content.Intent;

import com.tellato.DrtcScreenCaptureObserver;
import com.tellato.DrtcScreenCaptureService;
import com.tellato.DrtcScreenStopReason;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.MediaCaptureStopReason;
import com.dorvinia.cylavik.audio.MediaSource;
import com.dorvinia.cylavik.audio.screen_share.ScreenCaptureObserver;

import org.webrtc.EglBaseContext;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class ScreenCaptureController implements VideoSink, DrtcScreenCaptureObserver {
    public final ScreenCaptureObserver observer;
    public final DrtcScreenCaptureService captureService;
    /**
     * Created with a reference count of one, held by the controller; every video request adds one
     * more.
     */
    public final ScreenVideoMediaSource videoSource = new ScreenVideoMediaSource();

    /**
     * The service receives this object twice, once as frame sink and once as capture observer.
     */
    public ScreenCaptureController(EglBaseContext eglContext, ScreenCaptureObserver scrObserver) {
        observer = scrObserver;
        captureService = new DrtcScreenCaptureService(eglContext, this, this);
    }

    /**
     * Video requests return the same retained instance each time, so each caller must call release
     * once. Audio requests build a new wrapper around the service's audio source, whose count
     * starts at one, so its holder owns that single reference.
     */
    public MediaSource getMediaSource(boolean isVideo) {
        MethodTracer.i(85298);
        if (isVideo) {
            videoSource.retain();
            MediaSource source = videoSource;
            MethodTracer.o(85298);
            return source;
        }
        ScreenAudioMediaSource source = new ScreenAudioMediaSource(captureService.getAudioSource());
        MethodTracer.o(85298);
        return source;
    }

    public void setScreenAudioNormalMode(boolean mode) {
        MethodTracer.i(85292);
        captureService.setIsOpenScreenAudioOnNormalAudioMode(mode);
        MethodTracer.o(85292);
    }

    public void setOnlyCapture(boolean flag1, boolean flag2) {
        MethodTracer.i(85297);
        captureService.setOnlyCapture(flag1, flag2);
        MethodTracer.o(85297);
    }

    public void startAudioCapture(Context context, Intent intent) {
        MethodTracer.i(85295);
        captureService.startAudioCapture(context, intent);
        MethodTracer.o(85295);
    }

    public void startVideoCapture(Context context, Intent intent) {
        MethodTracer.i(85293);
        captureService.startVideoCapture(context, intent);
        MethodTracer.o(85293);
    }

    public void stopAudioCapture() {
        MethodTracer.i(85296);
        captureService.stopAudioCapture();
        MethodTracer.o(85296);
    }

    public void stopVideoCapture() {
        MethodTracer.i(85294);
        captureService.stopVideoCapture();
        MethodTracer.o(85294);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        MethodTracer.i(85299);
        videoSource.onFrame(frame);
        MethodTracer.o(85299);
    }

    @Override
    public void onScreenCaptureFirstFrame(boolean flag) {
        MethodTracer.i(85302);
        ScreenCaptureObserver observer = this.observer;
        if (observer != null) {
            observer.onScreenCaptureFirstFrame(flag);
        }
        MethodTracer.o(85302);
    }

    @Override
    public void onScreenCaptureStarted(boolean flag) {
        MethodTracer.i(85300);
        ScreenCaptureObserver observer = this.observer;
        if (observer != null) {
            observer.onScreenCaptureStarted(flag);
        }
        // The observer hears about the start before the video source's capturer observer is told.
        videoSource.notifyCaptureStarted();
        MethodTracer.o(85300);
    }

    @Override
    public void onScreenCaptureStopped(boolean flag, DrtcScreenStopReason reason) {
        MethodTracer.i(85301);
        if (observer != null) {
            // deviceLost is the fallback: userCall and openFailed map one to one, and every other
            // service reason becomes deviceLost.
            MediaCaptureStopReason stopReason = MediaCaptureStopReason.deviceLost;
            switch (reason) {
                case userCall:
                    stopReason = MediaCaptureStopReason.userCall;
                    break;
                case openFailed:
                    stopReason = MediaCaptureStopReason.openFailed;
                    break;
            }
            observer.onScreenCaptureStopped(flag, stopReason);
        }
        // Runs whether or not an observer is set.
        videoSource.notifyCaptureStopped();
        MethodTracer.o(85301);
    }
}
