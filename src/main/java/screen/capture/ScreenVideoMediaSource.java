/*
 * Feeds screen frames into a WebRTC VideoSource and exposes it as a single DrtcMediaSource of
 * screen content. createDrtcMediaSource builds the VideoSource and DrtcMediaSource lazily from the
 * first PeerConnectionFactory and returns that same source on later calls with that factory.
 * onFrame updates the size and frame-rate logs, then passes each frame to the VideoSource's
 * capturer observer; capture start and stop are reported to that observer the same way. These
 * objects are freed only when the reference count reaches zero.
 */
package screen.capture;

import com.tellato.DrtcMediaContentType;
import com.tellato.DrtcMediaSource;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.MediaSource;

import org.webrtc.PeerConnectionFactory;
import org.webrtc.RefCountDelegate;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

public class ScreenVideoMediaSource implements MediaSource, VideoSink {
    public final RefCountDelegate refCount;

    /**
     * Null until the first createDrtcMediaSource and again after releaseResources.
     */
    public DrtcMediaSource drtcSource;
    public VideoSource videoSource;
    public PeerConnectionFactory factory;
    public int width = 0;
    public int height = 0;
    public int rotation = 0;
    public int frameCount = 0;
    /**
     * -1 marks that no frame has opened a measuring window yet.
     */
    public long lastFrameTimeMs = -1L;

    public ScreenVideoMediaSource() {
        refCount = new RefCountDelegate(this::releaseResources);
    }

    /**
     * Clearing factory as well lets a later createDrtcMediaSource start over with any factory.
     */
    public final void releaseResources() {
        MethodTracer.i(85311);
        AudioLogger.logInfo("ScreenVideoMediaSource", "refcount to release...");
        if (videoSource != null) {
            AudioLogger.logInfo("ScreenVideoMediaSource", "release rtc source");
            videoSource.dispose();
            videoSource = null;
        }
        if (drtcSource != null) {
            AudioLogger.logInfo("ScreenVideoMediaSource", "release drtc mediasource");
            drtcSource.release();
            drtcSource = null;
        }
        factory = null;
        MethodTracer.o(85311);
    }

    public void notifyCaptureStarted() {
        MethodTracer.i(85303);
        // Exceptions are caught and logged so a failure here does not propagate into the capture
        // service's callback.
        try {
            if (videoSource != null) {
                videoSource.getCapturerObserver().onCapturerStarted(true);
            }
        } catch (Exception e) {
            AudioLogger.logError("ScreenVideoMediaSource", "notifyCaptureStarted deliver frame exception:" + e);
        }
        MethodTracer.o(85303);
    }

    @Override
    public DrtcMediaSource createDrtcMediaSource(PeerConnectionFactory peerConnectionFactory) {
        MethodTracer.i(85307);
        AudioLogger.logInfo("ScreenVideoMediaSource", "createDrtcMediaSource begin");
        // Only one factory is supported while the objects are held: a call with a different
        // factory throws IllegalStateException.
        if (factory == null || factory == peerConnectionFactory) {
            if (drtcSource != null) {
                AudioLogger.logInfo("ScreenVideoMediaSource", "reuse already exist source");
                DrtcMediaSource source = drtcSource;
                MethodTracer.o(85307);
                return source;
            } else {
                factory = peerConnectionFactory;
                videoSource = factory.createVideoSource(true, true);
                drtcSource = DrtcMediaSource.createVideoMediaSource(videoSource, DrtcMediaContentType.screen);
                DrtcMediaSource source = drtcSource;
                MethodTracer.o(85307);
                return source;
            }
        } else {
            IllegalStateException exception = new IllegalStateException("not support different peerconnection factory");
            MethodTracer.o(85307);
            throw exception;
        }
    }

    public void notifyCaptureStopped() {
        MethodTracer.i(85304);
        try {
            if (videoSource != null) {
                videoSource.getCapturerObserver().onCapturerStopped();
            }
        } catch (Exception e) {
            AudioLogger.logError("ScreenVideoMediaSource", "notifyCaptureStarted deliver frame exception:" + e);
        }
        MethodTracer.o(85304);
    }

    public final void updateFrameStats(VideoFrame frame) {
        MethodTracer.i(85310);
        // Width and height start at 0, so the first non-empty frame always logs a size change.
        if (frame.getBuffer().getWidth() != width || frame.getBuffer().getHeight() != height || frame.getRotation() != rotation) {
            AudioLogger.logInfo("ScreenVideoMediaSource", "capture video size change, size:" + width + "x" + height + " rot:" + rotation +
                    " ---> size:" + frame.getBuffer().getWidth() + "x" + frame.getBuffer().getHeight() + " rot:" + frame.getRotation());
            width = frame.getBuffer().getWidth();
            height = frame.getBuffer().getHeight();
            rotation = frame.getRotation();
        }
        frameCount++;
        long now = System.currentTimeMillis();
        // Trace: the first frame only opens the window, but frameCount already counts it. If
        // frameCount is 150 when a frame arrives 5,012 ms after the window opened, avgFps = 150 *
        // 1000 / 5012 = 29 by integer division, and then the count and the window restart.
        if (lastFrameTimeMs < 0L) {
            lastFrameTimeMs = now;
        } else if (now - lastFrameTimeMs > 5000L) {
            long avgFps = frameCount * 1000L / (now - lastFrameTimeMs);
            AudioLogger.logInfo("ScreenVideoMediaSource", "capture video frame cnt:" + frameCount + " avg framerate:" + avgFps);
            frameCount = 0;
            lastFrameTimeMs = now;
        }
        MethodTracer.o(85310);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        MethodTracer.i(85309);
        // Stats are kept even when no VideoSource exists yet; in that case the frame itself is
        // dropped.
        updateFrameStats(frame);
        try {
            if (videoSource != null) {
                videoSource.getCapturerObserver().onFrameCaptured(frame);
            }
        } catch (Exception e) {
            AudioLogger.logError("ScreenVideoMediaSource", "onFrame deliver frame exception:" + e);
        }
        MethodTracer.o(85309);
    }

    @Override
    public void release() {
        MethodTracer.i(85306);
        refCount.release();
        MethodTracer.o(85306);
    }

    @Override
    public void releaseDrtcMediaSource(DrtcMediaSource mediaSource) {
        // Only logs: the shared source is not released here and is freed by releaseResources when
        // the count hits zero. A mismatch with the held source just produces a warning.
        MethodTracer.i(85308);
        AudioLogger.logInfo("ScreenVideoMediaSource", "releaseDrtcMediaSource");
        if (drtcSource != null && drtcSource != mediaSource) {
            AudioLogger.logWarn("ScreenVideoMediaSource", "source not found");
        }
        MethodTracer.o(85308);
    }

    @Override
    public void retain() {
        MethodTracer.i(85305);
        refCount.retain();
        MethodTracer.o(85305);
    }
}
