package crash.callback;

import crash.CrashLogCallback;

/**
 * Crash-catcher callback for ANR, set up by CrashSdk.initXCrash; "anr" names the debug
 * file and log line of CrashLogCallback.
 */
public class AnrCrashCallback extends CrashLogCallback {

    @Override
    public String getProcessName() {
        return "anr";
    }
}
