// Stand-in for the IM SDK crash catcher's entry point (obfuscated name j_2, as the callers use
// it): init with a parameter builder (a_2), and the tombstone directory. Only Java crashes are
// caught here: an uncaught exception is written to a tombstone, the Java callback is called, and
// the previous handler then runs. Native and ANR capture have no effect.
package cn.rongcloud.xcrash;

import android.content.Context;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

public class j_2 {
    private static volatile String logDir;
    private static volatile boolean initialized;

    /** Parameters; the setters' obfuscated names are the ones the callers use. */
    public static class a_2 {
        String appVersion;
        boolean javaEnabled = true;
        boolean javaRethrow = true;
        int javaLogcatLines;
        String[] javaThreadFilters;
        int javaThreadCount;
        ICrashCallback javaCallback;
        boolean nativeEnabled = true;
        ICrashCallback nativeCallback;
        boolean anrEnabled = true;
        ICrashCallback anrCallback;
        int maxTombstones = 10;
        int placeholderCount;
        String logDir;

        /** App version written into each tombstone. */
        public a_2 j(String appVersion) { this.appVersion = appVersion; return this; }

        // Java crashes
        public a_2 b() { javaEnabled = false; return this; }
        public a_2 e() { return this; }
        public a_2 o(boolean rethrow) { javaRethrow = rethrow; return this; }
        public a_2 n(int logcatLines) { javaLogcatLines = logcatLines; return this; }
        public a_2 m(String[] threadFilters) { javaThreadFilters = threadFilters; return this; }
        public a_2 l(int threadCount) { javaThreadCount = threadCount; return this; }
        public a_2 k(ICrashCallback callback) { javaCallback = callback; return this; }

        // native crashes
        public a_2 c() { nativeEnabled = false; return this; }
        public a_2 f() { return this; }
        public a_2 u(boolean rethrow) { return this; }
        public a_2 t(int logcatLines) { return this; }
        public a_2 s(String[] threadFilters) { return this; }
        public a_2 r(int threadCount) { return this; }
        public a_2 q(ICrashCallback callback) { nativeCallback = callback; return this; }

        // ANR
        public a_2 a() { anrEnabled = false; return this; }
        public a_2 d() { return this; }
        public a_2 i(boolean rethrow) { return this; }
        public a_2 h(int logcatLines) { return this; }
        public a_2 g(ICrashCallback callback) { anrCallback = callback; return this; }

        // storage
        public a_2 v(int maxTombstones) { this.maxTombstones = maxTombstones; return this; }
        public a_2 w(int placeholderCount) { this.placeholderCount = placeholderCount; return this; }
        public a_2 p(String logDir) { this.logDir = logDir; return this; }
    }

    /** The tombstone directory, or null before init. */
    public static String c() {
        return logDir;
    }

    /**
     * This stub returns 0 on every call, including a repeated call or one with no usable
     * directory, and loads no native library; xCrash's init can also return nonzero error codes.
     */
    public static synchronized int e(Context context, a_2 params) {
        if (initialized) {
            return 0;
        }
        initialized = true;
        final a_2 p = params == null ? new a_2() : params;
        String dir = p.logDir;
        if (dir == null && context != null) {
            dir = context.getFilesDir() + "/tombstones";
        }
        if (dir != null) {
            new File(dir).mkdirs();
        }
        logDir = dir;
        if (p.javaEnabled && dir != null) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                onJavaCrash(p, thread, error);
                if (previous != null && p.javaRethrow) {
                    previous.uncaughtException(thread, error);
                }
            });
        }
        return 0;
    }

    /**
     * Only type, time, version, thread name and stack are written; the logcat line count, thread
     * filters and thread count kept in a_2 go unused, whereas xCrash adds logcat output and other
     * threads' traces to Java tombstones.
     */
    private static void onJavaCrash(a_2 p, Thread thread, Throwable error) {
        String path = null;
        String emergency = null;
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        try {
            long now = System.currentTimeMillis();
            File file = new File(logDir, "tombstone_" + now + Tombstones.JAVA);
            Properties fields = new Properties();
            fields.setProperty("Crash type", "java");
            fields.setProperty("Crash time", String.valueOf(now));
            fields.setProperty("App version", p.appVersion == null ? "" : p.appVersion);
            fields.setProperty("thread", thread.getName());
            fields.setProperty("java stacktrace", trace.toString());
            Tombstones.write(file, fields);
            path = file.getAbsolutePath();
        } catch (Exception e) {
            emergency = trace.toString();
        }
        if (p.javaCallback != null) {
            try {
                p.javaCallback.onCrash(path, emergency);
            } catch (Exception ignored) {
            }
        }
    }
}
