/*
 * Static facade over one shared LoganController plus the callbacks and debug flag that the logging
 * worker reads back. init must run first, because every forwarding method reaches the controller
 * through the static field. writeProto, flushLogs, setReOpenCallback and arrangeFile catch and
 * print any exception, including the one from a controller that is still null. sendLog has no such
 * guard. getFilesByTime and getFileNames return null until init has run.
 */
package logan;

import android.content.Context;

import com.dianping.logan.protocol.LogzLmmapProto;
import com.dianping.logan.protocol.OnLoganProtocolStatus;
import com.dianping.logan.route.IFileArrangeCallback;
import com.dianping.logan.route.IFileModifyCallback;
import com.dianping.logan.route.IFileReOpenCallback;
import com.dianping.logan.send.SendLogRunnable;

import java.util.List;
import java.util.TreeSet;

import logan2.LoganConfig;
import logan2.LoganController;

public class LoganManager {

    /**
     * Set only by init; every forwarding method below reads it.
     */
    public static LoganController controller;
    /**
     * Registered through setProtocolStatus and invoked by notifyProtocolStatus, which the worker
     * installs as the protocol's status listener.
     */
    public static OnLoganProtocolStatus protocolStatus;
    public static IFileModifyCallback fileModifyCallback;
    /**
     * LoganWorker reads this once, in its constructor, so it must be set before the controller
     * builds the worker to take effect.
     */
    public static boolean debugEnabled;

    public static void init(Context context, LoganConfig config) {
        controller = LoganController.getInstance(config, context);
    }

    public static void setReOpenCallback(IFileReOpenCallback cb) {
        try {
            controller.reopen(cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void arrangeFile(IFileArrangeCallback cb) {
        try {
            controller.arrange(cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setProtocolStatus(OnLoganProtocolStatus status) {
        protocolStatus = status;
    }

    public static void setFileModifyCallback(IFileModifyCallback cb) {
        fileModifyCallback = cb;
    }

    public static void setDebug(boolean debug) {
        debugEnabled = debug;
    }

    public static void writeProto(LogzLmmapProto proto) {
        try {
            controller.write(proto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty target list returns before touching the controller; otherwise a missing
     * controller surfaces as a NullPointerException here.
     */
    public static void sendLog(int type, String fdate, List forWhat, SendLogRunnable upload, String cacheDir) {
        if (forWhat == null || forWhat.isEmpty()) return;
        controller.send(type, fdate, forWhat, upload, cacheDir);
    }

    public static TreeSet getFilesByTime(long time) {
        return controller != null ? controller.getFilesByTime(time) : null;
    }

    public static String[] getFileNames() {
        return controller != null ? controller.getLogFiles() : null;
    }

    public static void flushLogs() {
        try {
            controller.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void notifyProtocolStatus(String lastError, int status) {
        if (protocolStatus != null) {
            protocolStatus.loganProtocolStatus(lastError, status);
        }
    }

    /**
     * Returns -1 when no file-modify callback has been registered, otherwise whatever the callback
     * reports.
     */
    public static int queryFileRetryTime(String filename, String filedir) {
        return fileModifyCallback != null ? fileModifyCallback.onQueryFileRetryTime(filename, filedir) : -1;
    }

    /**
     * Silently does nothing when no file-modify callback is registered.
     */
    public static void notifySyncFileDelete(String filename, String filedir) {
        if (fileModifyCallback != null) {
            fileModifyCallback.onSyncFileDelete(filename, filedir);
        }
    }
}
