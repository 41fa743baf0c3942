/*
 * Turns logging requests into queued action models that a background LoganWorker consumes. write,
 * flush, send, arrange and reopen each build a model, add it to a shared concurrent queue and wake
 * the worker. The controller is a lazily created singleton whose limits and key material come from
 * a validated LoganConfig. The constructor starts the worker, so it exists before any request is
 * queued. File listings are read straight from the worker.
 */
package logan2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.dianping.logan.action.LoganModel;
import com.dianping.logan.protocol.LogzLmmapProto;
import com.dianping.logan.route.IFileArrangeCallback;
import com.dianping.logan.route.IFileReOpenCallback;
import com.dianping.logan.send.SendLogRunnable;

import app.logging.GsonUtils;

import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;

import logan.LoganWorker;

import loganaction.ArrangeAction;
import loganaction.ReOpenTask;
import loganaction.SendAction;
import loganaction.WriteAction;

public class LoganController {
    public static volatile LoganController instance;

    public final String cachePath;
    public final String dirPath;
    public final String keyText;
    public final String ivText;

    public final long maxAgeMs;
    public final long maxDirSize;
    public final long maxFileSize;
    public final long maxBufferSize;
    public final long flushInterval;
    public final int maxFileCount;

    public final boolean debugEnabled;
    public final boolean encryptEnabled;

    public final String namespace;

    /**
     * Handed to the worker at start; any thread may add to it without locking.
     */
    public final ConcurrentLinkedQueue<LoganModel> pending = new ConcurrentLinkedQueue<>();

    public LoganWorker writer;

    public LoganController(LoganConfig config, Context context) {
        if (!config.isValid()) {
            // An invalid config stops construction before any worker starts. The exception is a
            // NullPointerException even when a path is only empty.
            throw new NullPointerException("config's param is invalid");
        }
        cachePath = config.cachePath;
        dirPath = config.dirPath;
        maxAgeMs = config.maxAge;
        maxDirSize = config.maxDirSize;
        maxFileSize = config.maxFileSize;
        flushInterval = config.flushInterval;
        maxBufferSize = config.maxBufferSize;
        maxFileCount = config.maxFileCount;
        // Key and iv are handed to the worker as strings decoded from the bytes with the platform
        // default charset.
        keyText = new String(config.keyBytes);
        ivText = new String(config.ivBytes);
        debugEnabled = config.debugEnabled;
        encryptEnabled = config.encryptEnabled;
        namespace = config.namespace;
        startWorker(context);
    }

    /**
     * Double-checked locking over the volatile field. Only the first successful call uses its
     * arguments; later calls return that controller whatever config or context they pass.
     */
    public static LoganController getInstance(LoganConfig config, Context context) {
        if (instance == null) {
            synchronized (LoganController.class) {
                if (instance == null) {
                    instance = new LoganController(config, context);
                }
            }
        }
        return instance;
    }

    /**
     * Each action kind uses its own model field: arrange uses e, reopen d, send c and write b,
     * while flush carries no action object.
     */
    public void arrange(IFileArrangeCallback callback) {
        LoganModel model = new LoganModel();
        ArrangeAction action = new ArrangeAction();
        model.a = LoganModel.Action.ARRANGE;
        action.callback = callback;
        model.e = action;
        pending.add(model);
        if (writer != null) {
            writer.wakeUp();
        }
    }

    public void flush() {
        if (TextUtils.isEmpty(cachePath)) {
            return;
        }
        LoganModel model = new LoganModel();
        model.a = LoganModel.Action.FLUSH;
        pending.add(model);
        if (writer != null) {
            writer.wakeUp();
        }
    }

    /**
     * Both lookups return null only when there is no worker.
     */
    public String[] getLogFiles() {
        if (writer != null) {
            return writer.getFilePaths();
        }
        return null;
    }

    public TreeSet getFilesByTime(long time) {
        if (writer != null) {
            return writer.getFilesByTime(time);
        }
        return null;
    }

    public final void startWorker(Context context) {
        // This guard keeps a single worker per controller even if the method is called again.
        if (writer == null) {
            writer = new LoganWorker(
                    context,
                    pending, dirPath, cachePath, maxAgeMs, maxFileSize, maxDirSize, maxBufferSize, maxFileCount, keyText, ivText, debugEnabled,
                    namespace
            );
            writer.start();
        }
    }

    public void reopen(IFileReOpenCallback callback) {
        LoganModel loganModel = new LoganModel();
        ReOpenTask action = new ReOpenTask();
        loganModel.a = LoganModel.Action.REOPEN;
        action.callback = callback;
        loganModel.d = action;
        pending.add(loganModel);
        if (writer != null) {
            writer.wakeUp();
        }
    }

    public void send(int sendType, String logType, List<Pair<String, String>> logPairs, SendLogRunnable runnable, String cachePathParent) {
        if (TextUtils.isEmpty(cachePath) || logPairs == null || logPairs.isEmpty()) {
            return;
        }
        // Each pair with a non-empty key and value becomes its own SEND model carrying the same
        // tag, type, runnable and extra. Pairs with an empty side are skipped, so a list of three
        // pairs with one blank value queues two models and wakes the worker twice.
        for (Pair<String, String> pair : logPairs) {
            if (TextUtils.isEmpty(pair.first) || TextUtils.isEmpty(pair.second)) {
                continue;
            }
            LoganModel loganModel = new LoganModel();
            SendAction action = new SendAction();
            loganModel.a = LoganModel.Action.SEND;
            action.tag = logType;
            action.type = sendType;
            action.key = pair.first;
            action.value = pair.second;
            action.runnable = runnable;
            action.extra = cachePathParent;
            loganModel.c = action;
            this.pending.add(loganModel);
            if (writer != null) {
                writer.wakeUp();
            }
        }
    }

    public void write(LogzLmmapProto logzLmmapProto) {
        WriteAction writeAction = new WriteAction();
        // Write actions always carry type 1. The log object is serialized to JSON here, on the
        // calling thread, before it is queued.
        writeAction.type = 1;
        writeAction.text = GsonUtils.toJson(logzLmmapProto);
        LoganModel loganModel = new LoganModel();
        loganModel.a = LoganModel.Action.WRITE;
        loganModel.b = writeAction;
        pending.add(loganModel);
        if (writer != null) {
            writer.wakeUp();
        }
    }
}
