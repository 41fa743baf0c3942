package tracker;

import android.util.Log;

/**
 * Logging for the tracker payloads: warnings go to the platform log under the caller's tag.
 */
public final class TrackerLogger {

    private TrackerLogger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
