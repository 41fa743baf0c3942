package logging;

import android.util.Log;

import tech.renlefen.gip.core.ISudLogger;

/**
 * The game SDK's logger until one is set: writes to logcat every line at or above the level set,
 * all of them at first.
 */
public class DefaultSudLogger implements ISudLogger {
    private int logLevel = Log.VERBOSE;

    @Override
    public void setLogLevel(int level) {
        logLevel = level;
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (level >= logLevel) {
            Log.println(level, tag, String.valueOf(msg));
        }
    }

    @Override
    public void log(int level, String tag, String msg, Throwable t) {
        if (level >= logLevel) {
            Log.println(level, tag, msg + '\n' + Log.getStackTraceString(t));
        }
    }
}
