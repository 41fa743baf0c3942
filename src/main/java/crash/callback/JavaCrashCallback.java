package crash.callback;

import crash.CrashLogCallback;

/**
 * Crash-catcher callback for java crashes, set up by CrashSdk.initXCrash; "java" names the debug
 * file and log line of CrashLogCallback.
 */
public class JavaCrashCallback extends CrashLogCallback {

    @Override
    public String getProcessName() {
        return "java";
    }
}
