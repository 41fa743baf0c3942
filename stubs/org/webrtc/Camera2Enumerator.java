// Stand-in for the (modified) WebRTC Android SDK's Camera2Enumerator: finds no camera, so no capturer is made.
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator extends NoCameraEnumerator {
    public Camera2Enumerator(Context context) {
    }
}
