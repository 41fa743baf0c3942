// Stand-in for the IM SDK's bundled crash catcher: ICrashCallback, called after a crash has been
// written to a tombstone file (logPath) with any text that could not be written (emergency).
package cn.rongcloud.xcrash;

public interface ICrashCallback {
    void onCrash(String logPath, String emergency) throws Exception;
}
