package crash.callback;

import crash.CrashLogCallback;

/**
 * Crash-catcher callback for native crashes, set up by CrashSdk.initXCrash; "native" names the debug
 * file and log line of CrashLogCallback.
 */
public class NativeCrashCallback extends CrashLogCallback {

    @Override
    public String getProcessName() {
        return "native";
    }
}
