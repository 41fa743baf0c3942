// Stand-in for the (modified) WebRTC Android SDK's SurfaceTextureHelper: needs a real EGL context, so create answers null (callers treat that as
// "could not be created").
package org.webrtc;

public class SurfaceTextureHelper {
    private SurfaceTextureHelper() {
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return null;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext, boolean alignTimestamps, int frameRotation) {
        return null;
    }

    public void dispose() {
    }

    public android.os.Handler getHandler() {
        return null;
    }
}
