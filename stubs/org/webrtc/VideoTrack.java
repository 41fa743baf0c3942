// Stand-in for the (modified) WebRTC Android SDK's VideoTrack: a video track over a native handle; keeps its sinks and enabled flag, shows nothing.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    private final long nativeTrack;
    private final List<VideoSink> sinks = new ArrayList<>();
    private boolean enabled = true;

    public VideoTrack(long nativeTrack) {
        this.nativeTrack = nativeTrack;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public boolean enabled() {
        return enabled;
    }

    public void addSink(VideoSink sink) {
        if (sink != null && !sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    public void dispose() {
        sinks.clear();
    }
}
