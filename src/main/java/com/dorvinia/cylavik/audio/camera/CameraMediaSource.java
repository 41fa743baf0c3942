/*
 * Bridges a camera capturer to a WebRTC VideoSource and a local preview. As the CapturerObserver,
 * it takes each captured frame, updates size and frame-rate statistics, forwards the frame to the
 * VideoSource, then draws it on whichever preview view is bound. The DrtcMediaSource is created
 * lazily from one PeerConnectionFactory and reused afterwards. The preview binding is shared
 * between the capture callbacks and other callers, so it is read and written only under lock. A
 * reference count, driven by retain and release, disposes the sources and unbinds the preview when
 * it reaches zero.
 */
package com.dorvinia.cylavik.audio.camera;

import com.tellato.DrtcMediaContentType;
import com.tellato.DrtcMediaSource;
import com.tellato.video.DrtcTextureViewRenderer;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaSource;

import org.webrtc.CapturerObserver;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RefCountDelegate;
import org.webrtc.TextureViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

/**
 * 自行捕捉视频源, 对外作为共享媒体数据源
 */
public class CameraMediaSource implements MediaSource, CapturerObserver {

    private static final String TAG = "CameraMediaSource";

    /**
     * Monitor for previewView; every read and write of that field in this class happens inside a
     * block synchronized on this object.
     */
    public final Object          lock = new Object();
    public        VideoSource    videoSource;
    public        DrtcMediaSource mediaSource;
    public        DrtcLiveTextureView previewView;
    public        PeerConnectionFactory peerConnectionFactory;

    /**
     * Built in the constructor with releaseResources as its callback, so the sources are freed
     * only once retain and release calls have balanced out to zero.
     */
    public final RefCountDelegate refCount;

    // publish cfg
    public boolean frontCamera = true;

    // stat check
    public int  width       = 0;
    public int  height      = 0;
    public int  rotation    = 0;
    public int  frameCount  = 0;
    /**
     * A negative value means no measuring window has begun yet; the first frame sets it and opens
     * the first 5-second window.
     */
    public long lastFpsTime = -1l;

    public CameraMediaSource() {
        // ref cnt init
        refCount = new RefCountDelegate(() -> releaseResources());
    }

    /**
     * Runs from the refCount callback. It disposes the VideoSource, then releases the
     * DrtcMediaSource built on it, clears the factory so a later createDrtcMediaSource may use a
     * different one, and unbinds the preview.
     */
    private void releaseResources() {
        AudioLogger.logInfo(TAG, "refcount to release...");
        if (videoSource != null) {
            AudioLogger.logInfo(TAG, "release rtc source");
            videoSource.dispose();
            videoSource = null;
        }
        if (mediaSource != null) {
            AudioLogger.logInfo(TAG, "release drtc mediasource");
            mediaSource.release();
            mediaSource = null;
        }
        // release ctx
        peerConnectionFactory = null;

        // release view
        bindPreviewView(null);
    }

    /**
     * Logs whenever buffer width, height or rotation differ from the previous frame and records
     * the new values. It then counts frames, and once more than 5000 ms have passed since the
     * window opened, logs the integer average rate and starts a new window.
     */
    private void updateFrameStats(VideoFrame frame) {
        if (frame.getBuffer().getWidth() != width
                || frame.getBuffer().getHeight() != height
                || frame.getRotation() != rotation) {

            AudioLogger.logInfo(TAG, "capture video size change, size:"+width+"x"+height+" "+"rot:"+rotation+" ---> " +
                    "size:"+frame.getBuffer().getWidth()+"x"+frame.getBuffer().getHeight()+" "+"rot:"+frame.getRotation());
            width = frame.getBuffer().getWidth();
            height = frame.getBuffer().getHeight();
            rotation = frame.getRotation();
        }

        // stat check, for debug
        frameCount ++ ;
        long curTs = System.currentTimeMillis();
        if (lastFpsTime < 0) {
            lastFpsTime = curTs;
        } else {
            if (curTs - lastFpsTime > 5000l) {
                // Example: 160 frames over 5300 ms gives 160000 / 5300 = 30 by integer division.
                long avgFps = frameCount * 1000 / (curTs -lastFpsTime);
                AudioLogger.logInfo(TAG, "capture video frame cnt:"+ frameCount +" "+"avg framerate:"+ avgFps);
                frameCount = 0;
                lastFpsTime = curTs;
            }
        }
    }

    /**
     * Clears the binding only if the given view is the bound one, matched by identity or by equal
     * view ID. A null argument, an empty binding or a different view leaves it unchanged.
     */
    public void stopPreviewForView(LiveTextureView view) {
        AudioLogger.logInfo(TAG, "checkStopPreviewForView begin viewid:"+(view == null?-1 : view.getViewID()));
        synchronized (lock) {
            if (previewView == null || view == null || (previewView !=view && previewView.getViewID() !=
                    view.getViewID()) ) {
                return;
            }
            AudioLogger.logInfo(TAG, "stop preview for this view");
            previewView = null;
        }
    }


    /**
     * Returns the bound view's renderer, or null when no view is bound, the view is released or it
     * has no renderer. In those cases the binding is also cleared, so later frames skip the
     * preview straight away.
     */
    public final DrtcTextureViewRenderer getDrtcRenderer() {
        synchronized (lock) {
            DrtcTextureViewRenderer renderer = null;
            if (previewView == null || previewView.isReleased()) {
                renderer = null;
            } else {
                renderer = previewView.getDrtcRender();
            }
            if (renderer == null) {
                previewView = null;
            }
            return renderer;
        }
    }

    /**
     * Every call must pass the same factory, otherwise IllegalStateException is thrown. The first
     * call creates a non-screencast VideoSource with timestamp alignment on and wraps it as camera
     * content; later calls return that same instance.
     */
    @Override
    public DrtcMediaSource createDrtcMediaSource(PeerConnectionFactory peerConnectionFactory) {
        AudioLogger.logInfo(TAG, "createDrtcMediaSource begin");
        if (this.peerConnectionFactory != null && this.peerConnectionFactory != peerConnectionFactory) {
            throw new IllegalStateException("not support different peerconnection factory");
        }
        if (mediaSource != null) {
            AudioLogger.logInfo(TAG, "reuse already exist source");
            return mediaSource;
        }
        this.peerConnectionFactory = peerConnectionFactory;
        // create capture VideoSource
        this.videoSource = peerConnectionFactory.createVideoSource(false, true);
        this.mediaSource = DrtcMediaSource.createVideoMediaSource(videoSource, DrtcMediaContentType.camera);
        return mediaSource;
    }

    /**
     * Stores the facing for views bound later and mirrors the current preview at once if a usable
     * renderer exists; front-facing means mirrored.
     */
    public void setCameraFront(boolean front) {
        // 更新当前前/后摄像头
        AudioLogger.logInfo(TAG, "setCameraDeviceType isFront:"+front);
        frontCamera = front;
        AudioLogger.logInfo(TAG, "setCameraDeviceType setMirror"+this.frontCamera);

        TextureViewRenderer localRenderer = getDrtcRenderer();
        if (localRenderer == null) {
            AudioLogger.logError(TAG, "view already released or render is null");
            return;
        }
        localRenderer.setMirror(this.frontCamera);
    }



    /**
     * A null view unbinds the preview, and a view that is not a DrtcLiveTextureView throws
     * IllegalArgumentException. A released view, or one without a renderer, is logged and ignored,
     * which keeps the previous binding.
     */
    public void setPreviewView(LiveTextureView view) {
        AudioLogger.logInfo(TAG, "setPreviewView begin viewid:"+(view == null?-1 : view.getViewID()));
        if (view == null) {
            bindPreviewView(null);
            return;
        }
        if (!(view instanceof DrtcLiveTextureView)) {
            throw new IllegalArgumentException("view involid");
        }

        DrtcLiveTextureView drtcView = (DrtcLiveTextureView)view;
        TextureViewRenderer localRenderer = drtcView.getDrtcRender();
        if (view.isReleased() || localRenderer == null) {
            AudioLogger.logError(TAG, "view already released or render is null");
            return;
        }

        // bind view
        bindPreviewView(drtcView);
        // 发布端渲染目的是本地预览，这里采用 cropmode 渲染
        localRenderer.setRenderIsFitCenter(false);
        // Applies the stored facing so that a view bound after setCameraFront still gets the right
        // mirroring.
        localRenderer.setMirror(this.frontCamera);
    }

    public final void bindPreviewView(DrtcLiveTextureView view) {
        synchronized (lock) {
            previewView = view;
        }
    }

    /**
     * Passes the start event on to the VideoSource's own observer; any exception is swallowed so
     * it does not propagate back into the capturer callback.
     */
    @Override
    public void onCapturerStarted(boolean success) {
        AudioLogger.logInfo(TAG, "onCapturerStarted success:"+success);
        try {
            if (videoSource != null) {
                videoSource.getCapturerObserver().onCapturerStarted(success);
            }
        } catch (Exception ignore) {}
    }

    /**
     * Same forwarding and exception swallowing as onCapturerStarted, for the stop event.
     */
    @Override
    public void onCapturerStopped() {
        AudioLogger.logInfo(TAG, "onCapturerStopped");
        try {
            if (videoSource != null) {
                videoSource.getCapturerObserver().onCapturerStopped();
            }
        } catch (Exception ignore) {}
    }

    /**
     * Runs in three steps: statistics, then forwarding to the VideoSource, then local preview. The
     * preview step is skipped when getDrtcRenderer finds no usable view.
     */
    @Override
    public void onFrameCaptured(VideoFrame frame) {
        // 帧统计确认
        updateFrameStats(frame);

        // 转发到 RtcVideoSource
        if (videoSource != null) {
            videoSource.getCapturerObserver().onFrameCaptured(frame);
        }

        // 自行操作预览
        TextureViewRenderer localRenderer = getDrtcRenderer();
        if (localRenderer == null) {
            // already release
            return;
        }

        localRenderer.onFrame(frame);
    }

    /**
     * Drops one reference; the release that brings the count to zero runs releaseResources.
     */
    @Override
    public void release() {
        refCount.release();
    }

    @Override
    public void releaseDrtcMediaSource(DrtcMediaSource mediaSource) {
        AudioLogger.logInfo(TAG, "releaseDrtcMediaSource");
        if (this.mediaSource != null && this.mediaSource != mediaSource) {
            AudioLogger.logWarn(TAG, "source not found");
            return;
        }
    }

    /**
     * Adds a reference, which needs a matching release before the resources can be freed.
     */
    @Override
    public void retain() {
        refCount.retain();
    }
}
