// Stand-in for the (modified) WebRTC Android SDK's RefCounted: an object released when its last holder releases it.
package org.webrtc;

public interface RefCounted {
    void retain();

    void release();
}
