// Stand-in for the face verification SDK's LogUtils: file logging is off, so needLog answers false and save does nothing.
package com.dtf.face.utils;

public final class LogUtils {
    private LogUtils() {
    }

    public static boolean needLog() {
        return false;
    }

    public static void save(String id, String tag, String content) {
    }
}
