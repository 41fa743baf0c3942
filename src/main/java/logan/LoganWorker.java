/*
 * Background thread that drains a shared queue of LoganModel messages and routes each one by
 * action to a FileController built over the Logan protocol. Sends run on a single-thread executor.
 * While one is running (status 10001), later send requests are parked in pendingSend. When the
 * running send reports 10002 through onStatusChanged, the parked requests are moved back onto the
 * queue and the loop is woken. queueLock guards the wait/notify handshake and the busy flag, while
 * statusLock guards status and pendingSend.
 */
package logan;

import android.content.Context;

import com.dianping.logan.action.LoganModel;
import com.dianping.logan.protocol.LoganProtocol;
import com.dianping.logan.protocol.OnLoganProtocolStatus;
import com.dorvinia.cylavik.lzlogan.tree.file.FileController;

import java.io.File;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import loganaction.ArrangeAction;
import loganaction.ReOpenTask;
import loganaction.SendAction;
import loganaction.WriteAction;

public class LoganWorker extends Thread {

    public final FileController fileController;
    public final Object queueLock = new Object();
    public final ConcurrentLinkedQueue<LoganModel> queue;

    public final ExecutorService sendExecutor;
    /**
     * Guards status and pendingSend together, so a send is either started or parked, never both.
     */
    public final Object statusLock = new Object();
    // 10001 while a send is running, 10002 once it has finished
    public int status;
    public final ConcurrentLinkedQueue<LoganModel> pendingSend;

    public volatile boolean running;
    /**
     * Read by wakeUp under queueLock; false only while the loop is waiting for a message.
     */
    public boolean busy;

    public LoganWorker(Context context, ConcurrentLinkedQueue<LoganModel> queue,
                String localPath,
                String rootDir,
                long pathSize,
                long cacheSize,
                long dailySize,
                long days,
                int keepDays,
                String ekey,
                String iv,
                boolean chainedFile,
                String urlPrefix) {
        this.running = true;
        this.pendingSend = new ConcurrentLinkedQueue<>();
        this.sendExecutor = Executors.newSingleThreadExecutor();
        this.queue = queue;
        FileController.DirectoryFileRecords records = new FileController.DirectoryFileRecords(context, rootDir);
        LoganProtocol protocol = LoganProtocol.newInstance();
        protocol.setOnLoganProtocolStatus(LoganManager::notifyProtocolStatus);
        // Falls back to the external cache directory when the internal one is unavailable; the
        // chosen path is shared by the protocol and the FileController.
        File cache = context.getCacheDir();
        if (cache == null) cache = context.getExternalCacheDir();
        String cachePath = cache.getPath();
        protocol.logan_init(
                localPath,
                cachePath,
                (int) cacheSize,
                ekey,
                iv);
        // Uses the flag as it stands at construction, so later LoganManager.setDebug calls do not
        // reach this protocol instance.
        protocol.logan_debug(LoganManager.debugEnabled);
        this.fileController = new FileController(context, chainedFile,
                keepDays,
                pathSize, days,
                cachePath, rootDir,
                dailySize,
                urlPrefix,
                records, protocol);
    }

    @Override
    public void run() {
        super.run();
        // queueLock is held for each whole dispatch, so a wakeUp from another thread blocks until
        // the current message is handled; wait releases it while idle.
        while (running) {
            synchronized (queueLock) {
                busy = true;
                try {
                    LoganModel msg = queue.poll();
                    //下一条消息为空
                    if (msg == null) {
                        busy = false;
                        queueLock.wait();  //wait for new value
                        busy = true;
                        continue;
                    }
                    dispatch(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    busy = false;
                }
            }
        }
    }

    public final void dispatch(LoganModel model) {
        // Models for which a() is false are dropped without effect.
        if (model == null || !model.a()) return;
        LoganModel.Action action = model.a;
        if (action == LoganModel.Action.WRITE) {
            handleWrite(model.b);
        } else if (action == LoganModel.Action.SEND) {
            if (model.c.runnable == null) return;
            // The check and the start of a send share statusLock, so onStatusChanged cannot slip
            // in between the status test and handleSend setting 10001.
            synchronized (statusLock) {
                if (status == 10001) {
                    pendingSend.add(model);
                } else {
                    handleSend(model.c);
                }
            }
        } else if (action == LoganModel.Action.FLUSH) {
            handleFlush();
        } else if (action == LoganModel.Action.REOPEN) {
            handleReopen(model.d);
        } else if (action == LoganModel.Action.ARRANGE) {
            handleArrange(model.e);
        }
    }

    public final void handleArrange(ArrangeAction arrangeAction) {
        fileController.flushAndCleanup();
        if (arrangeAction != null && arrangeAction.callback != null) {
            arrangeAction.callback.onArrangeFile();
        }
    }

    public final void handleFlush() {
        OnLoganProtocolStatus psc = LoganManager.protocolStatus;
        //flush to file
        fileController.flush();
    }

    public final void handleReopen(ReOpenTask action) {
        // The reopen callback fires only when rotateIfExists reports true.
        boolean reopened = fileController.rotateIfExists();
        if (reopened) {
            action.callback.onReOpenFile();
        }
    }

    public final void handleSend(SendAction action) {
        OnLoganProtocolStatus lpsc = LoganManager.protocolStatus;
        if (action == null || !action.isValid()) return;
        // Hands the runnable its action and a listener that feeds onStatusChanged before status is
        // set and the runnable is submitted.
        action.runnable.c(action);
        action.runnable.b(state -> onStatusChanged(state));
        // Set while dispatch still holds statusLock, so a status report from the runnable waits
        // until this value is in place.
        status = 10001;
        sendExecutor.execute(action.runnable);
    }

    public final void handleWrite(WriteAction action) {
        final String payload = action.text;
        // A write without text is ignored.
        if (payload == null) return;
        fileController.write(payload);
    }

    public String[] getFilePaths() {
        return fileController.listRecordDays();
    }

    public TreeSet getFilesByTime(long fdate) {
        return fileController.listRecordsOnDay(fdate);
    }

    /**
     * Called from the send runnable's thread with the new state; on 10002 all parked sends are
     * appended to the queue in their original order.
     */
    public final void onStatusChanged(int st) {
        boolean requeued = false;
        synchronized (statusLock) {
            status = st;
            if (status == 10002) {
                queue.addAll(pendingSend);
                pendingSend.clear();
                requeued = true;
            }
        }
        // wakeUp takes queueLock outside statusLock: the worker takes statusLock while holding
        // queueLock, so nesting the other way round could deadlock.
        if (requeued) {
            wakeUp();
        }
    }

    public void wakeUp() {
        synchronized (queueLock) {
            // Notifies only an idle loop; a busy loop polls the queue again on its next pass and
            // picks up the requeued messages.
            if (!busy) {
                queueLock.notify();
            }
        }
    }
}
