// Stand-in for the (modified) WebRTC Android SDK's WebRtcAudioUtils: logs a list of audio devices.
package org.webrtc.voiceengine;

import android.media.AudioDeviceInfo;
import org.webrtc.Logging;

public final class WebRtcAudioUtils {
    private WebRtcAudioUtils() {
    }

    public static void LogAudioDeviceInfo(String tag, AudioDeviceInfo[] devices) {
        if (devices == null) {
            return;
        }
        for (AudioDeviceInfo device : devices) {
            Logging.d(tag, "audio device id=" + device.getId() + " type=" + device.getType() + " sink=" + device.isSink());
        }
    }
}
