package devicecallback;

import android.annotation.TargetApi;
import android.media.AudioDeviceCallback;
import android.os.Build;

/**
 * The audio device callback is held as a plain Object so that classes loading on systems before
 * API 23 never name AudioDeviceCallback in a field; this turns it back.
 */
public class CallbackAdapter {

    @TargetApi(Build.VERSION_CODES.M)
    public static AudioDeviceCallback toAudioDeviceCallback(Object callbackHandle) {
        return (AudioDeviceCallback) callbackHandle;
    }
}
