// Stand-in for the (modified) WebRTC Android SDK's ScreenCapturerAndroid (build-specific constructors): captures no screen and delivers no frames.
package org.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid extends NoVideoCapturer {
    public ScreenCapturerAndroid(MediaProjection mediaProjection) {
    }

    public ScreenCapturerAndroid(int fps, Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
    }

    /** Pauses or resumes delivering frames (build-specific); there are none here. */
    public void setPause(boolean pause) {
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}
