package com.tellato;

import java.util.concurrent.atomic.AtomicInteger;

import org.webrtc.VideoSource;

/**
 * A handle on one media source given to the DRTC engine to publish. Handles made by
 * shareNewSource point at the same source and share one count of live handles; each handle is
 * released once (further calls do nothing). The wrapped VideoSource stays owned by whoever made
 * it: releasing handles never disposes it.
 */
public class DrtcMediaSource {

    public final VideoSource videoSource;
    public final DrtcMediaContentType contentType;
    private final AtomicInteger sharedHandles;
    private boolean released = false;

    private DrtcMediaSource(VideoSource videoSource, DrtcMediaContentType contentType, AtomicInteger sharedHandles) {
        this.videoSource = videoSource;
        this.contentType = contentType;
        this.sharedHandles = sharedHandles;
        sharedHandles.incrementAndGet();
    }

    public static DrtcMediaSource createVideoMediaSource(VideoSource videoSource, DrtcMediaContentType contentType) {
        return new DrtcMediaSource(videoSource, contentType, new AtomicInteger(0));
    }

    /**
     * A new handle on the same source as the given one.
     */
    public static DrtcMediaSource shareNewSource(DrtcMediaSource source) {
        return new DrtcMediaSource(source.videoSource, source.contentType, source.sharedHandles);
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }

    public DrtcMediaContentType getContentType() {
        return contentType;
    }

    public synchronized boolean isReleased() {
        return released;
    }

    /**
     * How many handles on this source are still unreleased.
     */
    public int getSharedCount() {
        return sharedHandles.get();
    }

    public synchronized void release() {
        if (released) {
            return;
        }
        released = true;
        sharedHandles.decrementAndGet();
    }
}
