/*
 * Runs stored uploads one at a time from a shared static queue. addUpload, addUploadFirst and
 * reloadUploads feed the queue, and runNextUpload pulls the next item into
 * BaseUploadManager.currentUpload and starts it. Results for command 320 come back through end(),
 * which reports failures and then calls runNextUpload again, so the queue moves forward one
 * completion at a time. A network state of 5 triggers reloadUploads, which stops the queue and
 * re-adds the stored uploads for reloadId in priority order. The queue, storage, listeners and
 * reloadId are static, and uploadQueue is created only inside getInstance, so the instance methods
 * rely on getInstance having run.
 */
package app.upload;

import android.content.Context;
import android.widget.Toast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.uploadlibrary.R;
import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;
import com.dorvinia.cylavik.uploadlibrary.listener.OnNotificationUploadListener;
import com.dorvinia.cylavik.uploadlibrary.listener.OnUploadStatusListener;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.common.AlertIntents;
import app.common.AppContextHolder;
import app.common.MainThread2;
import app.common.NetworkUtils;
import app.common.Logger2;

import app.netbase.NetScene;

import app.session2.SessionHolder;

import app.storage.DbProvider;

import app.upload3.BaseUploadManager;
import app.upload3.MultipleUploadPlatformEngine;

import app.uploaddb.UploadStorage;

import records.EventRecord;

import upload.request.LauAsyncUpload;

import upload.response.AsyncUploadResponse;

import upload.monitor.ErrorFormatter;
import upload.monitor.UploadReporter;

/**
 * Gets network-state changes through the stub's fireState and finished network scenes through
 * ITNetSceneEnd.end.
 */
public class UploadManager2 extends IOnNetworkChange.Stub implements ITNetSceneEnd {

    /**
     * Created lazily by getInstance with a double check. It is volatile so that other threads see
     * the reference only after it is fully built.
     */
    public static volatile UploadManager2 instance = null;
    public boolean started;
    public static volatile Context appContext;

    /**
     * Null until the first getInstance call, which creates it once. Every queue operation below
     * goes through it.
     */
    public static MultipleUploadPlatformEngine uploadQueue;
    public static volatile UploadStorage uploadStorage;
    public static OnNotificationUploadListener notificationListener;
    public static OnUploadStatusListener statusListener;
    /**
     * Holds the last nonzero id given to reloadUploads. fireState reuses it on state 5, and while
     * it is still 0 that reload returns at once.
     */
    public static long reloadId;

    /**
     * Dialog texts read from resources in the constructor. startUploadActivity passes them to the
     * alert intent.
     */
    public String alertTitle;
    public String alertMessage;
    public String confirmText;
    public String cancelText;

    /**
     * Static bridge that lets the delayed Runnable in showOrDelayUpload open the confirmation
     * page.
     */
    public static void startUploadPage(UploadManager2 uploadManager, BaseUpload upload, boolean reset) {
        MethodTracer.i(73108);
        uploadManager.startUploadActivity(upload, reset);
        MethodTracer.o(73108);
    }

    public static UploadManager2 getInstance() {
        MethodTracer.i(73090);
        if (instance == null) {
            synchronized (UploadManager2.class) {
                if (instance == null) {
                    // The context, the queue and the reporter registration are all set up before
                    // instance is assigned. A caller that sees a non-null instance therefore finds
                    // them in place.
                    appContext = AppContextHolder.getContext();
                    uploadQueue = new MultipleUploadPlatformEngine();
                    // The check is needed because greenrobot EventBus throws when the same
                    // subscriber is registered twice.
                    if (!EventBus.getDefault().isRegistered(UploadReporter.getInstance())) {
                        EventBus.getDefault().register(UploadReporter.getInstance());
                    }
                    instance = new UploadManager2();
                }
            }
        }
        UploadManager2 uploadManager2 = instance;
        MethodTracer.o(73090);
        return uploadManager2;
    }

    public UploadManager2() {
        alertTitle = AppContextHolder.getContext().getString(R.string.upload_alert_title);
        alertMessage = AppContextHolder.getContext().getString(R.string.upload_alert_msg);
        confirmText = AppContextHolder.getContext().getString(R.string.confirm);
        cancelText = AppContextHolder.getContext().getString(R.string.cancel);
    }

    public static OnNotificationUploadListener getNotificationListener() {
        return notificationListener;
    }

    public static long getReloadId() {
        return reloadId;
    }

    public static void setStatusListener(OnUploadStatusListener statusListener) {
        UploadManager2.statusListener = statusListener;
    }
    public static AbsUploadStorage.Builder newStorageBuilder() {
        MethodTracer.i(73089);
        AbsUploadStorage.Builder builder = new AbsUploadStorage.Builder();
        MethodTracer.o(73089);
        return builder;
    }

    public static void setNotificationListener(OnNotificationUploadListener notificationListener) {
        UploadManager2.notificationListener = notificationListener;
    }
    /**
     * showAlert decides whether the network is checked. If it is false, or the device is on Wi-Fi,
     * the upload is queued at once; otherwise it goes to showOrDelayUpload. For example,
     * showAlert=true on mobile data opens the dialog path. The null check guards only the log
     * line, so a null upload still continues.
     */
    public synchronized void addUpload(BaseUpload baseUpload, boolean showAlert, boolean reset, boolean addToStorageOrNot) {
        MethodTracer.i(73094);
        if (baseUpload != null) {
            Logz.tag("AsyncUpload").i("LzUploadManager add  checkNetwork=%s,reset=%s,upload=%s,isAddStorage=%b", showAlert, reset, baseUpload.toString(), addToStorageOrNot);
        }
        if (addToStorageOrNot) {
            // The upload is inserted and then replaced by the row read back under its new id. All
            // later steps use the stored copy.
            final long id = getStorage().insertUpload(baseUpload);
            baseUpload = getStorage().getUpload(id);
        }
        if (!showAlert || NetworkUtils.isWifiNetwork(AppContextHolder.getContext())) {
            enqueueUpload(baseUpload);
        } else {
            showOrDelayUpload(baseUpload, reset);
        }
        MethodTracer.o(73094);

    }

    /**
     * Does nothing if the upload is null or already queued. With reset, the whole queue is cleared
     * first. The upload gets status 1, is saved through replaceUpload and is put at the head of
     * the queue list. runNextUpload then polls, so this upload runs next unless one with status 2
     * is still running.
     */
    public synchronized void addUploadFirst(BaseUpload baseUpload, boolean reset) {
        MethodTracer.i(73098);
        if (baseUpload != null && uploadQueue.findUpload(baseUpload) == null) {
            Logz.tag("AsyncUpload").i("LzUploadManager addFirst, uploadId=%d", baseUpload.uploadId);
            if (reset) {
                uploadQueue.removeAll();
            }
            baseUpload.uploadStatus = 1;
            baseUpload.replaceUpload();
            getUploadList().addFirst(baseUpload);
            runNextUpload();
            OnNotificationUploadListener notificationListener = getNotificationListener();
            if (notificationListener != null) {
                notificationListener.removeFailedUpload(baseUpload);
            }
        }
        MethodTracer.o(73098);
    }

    /**
     * Listeners get onPending and the queue is run only when the engine accepts the upload. If
     * addUpload returns false, nothing else happens.
     */
    public synchronized void enqueueUpload(BaseUpload baseUpload) {
        MethodTracer.i(73097);
        Logz.tag("AsyncUpload").i("LzUploadManager add upload = " + baseUpload);
        if (uploadQueue.addUpload(baseUpload)) {
            OnUploadStatusListener statusCallback = statusListener;
            if (statusCallback != null) {
                statusCallback.onPending(baseUpload);
            }
            OnNotificationUploadListener notificationListener = getNotificationListener();
            if (notificationListener != null) {
                notificationListener.removeFailedUpload(baseUpload);
            }
            runNextUpload();
        }
        MethodTracer.o(73097);

    }

    // Off Wi-Fi: ask the user before uploading, or report that there is no network at all
    public final void showOrDelayUpload(final BaseUpload upload, final boolean reset) {
        MethodTracer.i(73095);
        // With some non-Wi-Fi network, the confirmation activity opens 500 ms later on the main
        // handler. With no network, only a toast is shown and the upload is neither queued nor
        // kept here.
        if (NetworkUtils.hasActiveNetwork(AppContextHolder.getContext())) {
            MainThread2.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(73082);
                    startUploadPage(UploadManager2.this, upload, reset);
                    MethodTracer.o(73082);
                }
            }, 500);
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.upload_network_error), Toast.LENGTH_SHORT).show();
        }
        MethodTracer.o(73095);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(73107);
        Logz.tag("AsyncUpload").i("LzUploadManager end errType=%s,errCode=%s,errMsg=%s,scene=%s，mAsyncUploadScene=%s,mCancelAsyncUploadScene=%s,ThreadId=%s", Integer.valueOf(errType), Integer.valueOf(errCode), errMsg, scene, scene, scene, Thread.currentThread().getName());
        if (scene == null) {
            MethodTracer.o(73107);
            return;
        }
        // An errCode of -1 is also written to the Logger2 log, in addition to the Logz line.
        if (errCode == -1) {
            Logger2.log("LzUploadManager end errType=%s,errCode=%s,errMsg=%s,scene=%s，mAsyncUploadScene=%s,mCancelAsyncUploadScene=%s,ThreadId=%s", Integer.valueOf(errType), Integer.valueOf(errCode), errMsg, scene, scene, scene, Thread.currentThread().getName());
        }
        if (scene.getCmdId() == 320) {
            // The first branch is taken only for errType 0 or 4 together with errCode below 246.
            // For example, errType 4 with errCode 10 takes the first branch, while errType 4 with
            // errCode 300, or errType 1 with errCode 0, takes the failure branch.
            if ((errType == 0 || errType == 4) && errCode < 246) {
                ((AsyncUploadResponse) scene.netRequest.getResponse()).response.getRcode();
            } else {
                try {
                    // The cast and event post sit inside a try. If the request is missing or of
                    // another type, the exception is swallowed and the listener calls and deletion
                    // below still run.
                    LauAsyncUpload info = (LauAsyncUpload) scene.netRequest.getRequest();
                    EventBus.getDefault().post(new EventRecord(info.uploadId, errType, errCode, -1, -1, 0, errMsg, info.totalLength));
                } catch (Exception e) {
                }
                OnUploadStatusListener statusCallback = statusListener;
                // Listeners hear onFailed first and then onComplete, and only when both a listener
                // and a current upload exist. The current upload is then deleted whether or not a
                // listener is set.
                if (!(statusCallback == null || BaseUploadManager.currentUpload == null)) {
                    statusCallback.onFailed(BaseUploadManager.currentUpload, true, ErrorFormatter.formatError(errType, errCode, errMsg));
                    statusListener.onComplete(BaseUploadManager.currentUpload);
                }
                if (BaseUploadManager.currentUpload != null) {
                    BaseUploadManager.currentUpload.deleteUpload();
                }
            }
            runNextUpload();
        }
        MethodTracer.o(73107);
    }

    /**
     * Fills appContext from AppContextHolder again if it is null, so callers always get a context
     * when one is available.
     */
    public Context getContext() {
        MethodTracer.i(73091);
        if (appContext == null) {
            appContext = AppContextHolder.getContext();
        }
        Context context = appContext;
        MethodTracer.o(73091);
        return context;
    }

    @Override
    public void fireState(int state) {
        MethodTracer.i(73106);
        Logz.tag("AsyncUpload").i("LzUploadManager fireState state=%s,isWifi=%s", Integer.valueOf(state), Boolean.valueOf(NetworkUtils.isWifiNetwork(AppContextHolder.getContext())));
        if (state == 5) {
            reloadUploads(reloadId);
        }
        MethodTracer.o(73106);
    }

    public BaseUpload getCurrentUpload() {
        return BaseUploadManager.currentUpload;
    }

    public UploadStorage getStorage() {
        MethodTracer.i(73092);
        // Creates the shared storage over DbProvider's instance on first use. Later calls return
        // the same object.
        if (uploadStorage == null) {
            uploadStorage = new UploadStorage(DbProvider.getInstance());
        }
        UploadStorage uploadStorage = UploadManager2.uploadStorage;
        MethodTracer.o(73092);
        return uploadStorage;
    }

    /**
     * The list that addUploadFirst prepends to and that the notification listener receives.
     */
    public LinkedList getUploadList() {
        MethodTracer.i(73088);
        LinkedList linkedList = uploadQueue.getUploadQueue();
        MethodTracer.o(73088);
        return linkedList;
    }

    /**
     * An id of 0 is ignored. Otherwise the id is remembered, the running queue is stopped, and
     * RxDB.load gets the list through getData and passes it to onSucceed.
     */
    public synchronized void reloadUploads(final long reloadId) {
        MethodTracer.i(73100);
        if (reloadId == 0) {
            MethodTracer.o(73100);
            return;
        }
        UploadManager2.reloadId = reloadId;
        Logz.tag("AsyncUpload").i("LzUploadManager reloadUploads");
        stop();
        RxDB.load(new RxDB.RxGetDBDataListener<List<BaseUpload>>() {
            @Override
            public void onFail() {
            }

            @Override
            public List<BaseUpload> getData() {
                MethodTracer.i(73087);
                List<BaseUpload> uploads = loadUploads();
                MethodTracer.o(73087);
                return uploads;
            }

            @Override
            public void onSucceed(List<BaseUpload> list) {
                MethodTracer.i(73086);
                applyUploads(list);
                MethodTracer.o(73086);
            }

            public List<BaseUpload> loadUploads() {
                MethodTracer.i(73084);
                // Returns null when not on Wi-Fi or when no uploads are stored. applyUploads
                // treats null as nothing to add.
                if (!NetworkUtils.isWifiNetwork(AppContextHolder.getContext())) {
                    Logger2.log("LzUploadManager reloadUploads return");
                    MethodTracer.o(73084);
                    return null;
                }
                // Refreshes storage before reading, so getUploads sees the current rows for this
                // reload id.
                UploadManager2.this.getStorage().refresh();
                List<BaseUpload> uploads = UploadManager2.this.getStorage().getUploads(reloadId);
                if (uploads.isEmpty()) {
                    Logger2.log("LzUploadManager list empty!");
                    MethodTracer.o(73084);
                    return null;
                }
                // Lower priority value first; within the same priority, older uploads first
                Collections.sort(uploads, new Comparator<BaseUpload>() {
                    @Override
                    public int compare(BaseUpload baseUpload1, BaseUpload baseUpload2) {
                        MethodTracer.i(73083);
                        // Example: priority 2 against 1 returns 1, so the higher value goes later.
                        // With equal priority and createTime 100 against 200, the code reaches the
                        // last branch and returns -1, so the older upload comes first.
                        if (baseUpload1.priority < baseUpload2.priority) {
                            MethodTracer.o(73083);
                            return -1;
                        } else if (baseUpload1.priority != baseUpload2.priority || baseUpload1.createTime > baseUpload2.createTime) {
                            MethodTracer.o(73083);
                            return 1;
                        } else if (baseUpload1.createTime == baseUpload2.createTime) {
                            MethodTracer.o(73083);
                            return 0;
                        } else {
                            MethodTracer.o(73083);
                            return -1;
                        }
                    }
                });
                // Logs the sorted order only; the list itself is not changed here.
                for (BaseUpload upload : uploads) {
                    Logger2.log("LzUploadManager sort list=%s", upload.toString());
                }
                MethodTracer.o(73084);
                return uploads;
            }

            public void applyUploads(List<BaseUpload> uploads) {
                MethodTracer.i(73085);
                if (uploads != null) {
                    for (BaseUpload upload : uploads) {
                        // Re-adds each upload with showAlert false and addToStorage false. No
                        // dialog appears, there is no second insert, and each upload goes to
                        // enqueueUpload in sorted order.
                        UploadManager2.this.addUpload(upload, false, false, false);
                    }
                }
                MethodTracer.o(73085);
            }
        });
        MethodTracer.o(73100);
    }

    /**
     * Only removes the upload from the queue. No listener or notification is updated here.
     */
    public synchronized void removeUpload(BaseUpload baseUpload) {
        MethodTracer.i(73099);
        Logz.tag("AsyncUpload").i("LzUploadManager remove");
        uploadQueue.removeUpload(baseUpload);
        MethodTracer.o(73099);
    }

    public synchronized void runNextUpload() {
        MethodTracer.i(73103);
        try {
            // The started flag makes sure this object registers as the command-320 listener only
            // once, on the first run.
            if (!started) {
                started = true;
                SessionHolder.getSessionManager().addListener(320, this);
            }
            Logz.tag("AsyncUpload").i("LzUploadManager run threadId=%s", Thread.currentThread().getName());
            // A current upload with status 2 makes the method return without polling. This keeps
            // at most one upload started through this path at a time.
            if (BaseUploadManager.currentUpload == null || BaseUploadManager.currentUpload.uploadStatus != 2) {
                // After pollUpload, the code reads BaseUploadManager.currentUpload to find the
                // next upload. A null value there means the queue has nothing left.
                uploadQueue.pollUpload();
                if (BaseUploadManager.currentUpload != null) {
                    Logz.tag("AsyncUpload").i("LzUploadManager run fetchNextUpload upload = " + uploadQueue);
                    OnNotificationUploadListener notificationListener = getNotificationListener();
                    if (notificationListener != null) {
                        notificationListener.refreshUploadingNotification(getUploadList(), BaseUploadManager.currentUpload, true, 0);
                    }
                    startUpload();
                } else {
                    Logz.tag("AsyncUpload").e("LzUploadManager run return mBaseUpload null!");
                    OnNotificationUploadListener notificationListener2 = getNotificationListener();
                    if (notificationListener2 != null) {
                        notificationListener2.showFinishNotification(getUploadList());
                    }
                }
            } else {
                Logz.tag("AsyncUpload").e("LzUploadManager run return! id=%s", Long.valueOf(BaseUploadManager.currentUpload.localId));
                MethodTracer.o(73103);
                return;
            }
        } catch (Exception e) {
            Logz.tag("AsyncUpload").e((Throwable) e);
            if (getCurrentUpload() != null) {
                EventBus.getDefault().post(new EventRecord(getCurrentUpload().uploadId, -98, e.getMessage()));
                OnUploadStatusListener statusCallback = statusListener;
                if (!(statusCallback == null || BaseUploadManager.currentUpload == null)) {
                    statusCallback.onFailed(BaseUploadManager.currentUpload, false, e.getMessage());
                    statusListener.onComplete(BaseUploadManager.currentUpload);
                }
                if (BaseUploadManager.currentUpload != null) {
                    BaseUploadManager.currentUpload.deleteUpload();
                }
            }
        }
        MethodTracer.o(73103);
    }

    /**
     * Packs the upload and the reset flag into a map. The alert intent is built with type 5 and
     * the dialog strings and started from the application context.
     */
    public final void startUploadActivity(BaseUpload baseUpload, boolean reset) {
        MethodTracer.i(73096);
        HashMap<String, Object> bundle = new HashMap();
        bundle.put("upload", baseUpload);
        bundle.put("reset", Boolean.valueOf(reset));
        AppContextHolder.getContext().startActivity(AlertIntents.createAlertIntent(AppContextHolder.getContext(), 5, bundle, alertTitle, alertMessage, confirmText, cancelText));
        MethodTracer.o(73096);
    }

    /**
     * Gives the current upload to the engine's stop and then asks the notification listener to
     * refresh.
     */
    public synchronized void stop() {
        MethodTracer.i(73101);
        Logz.tag("AsyncUpload").i("LzUploadManager stop");
        uploadQueue.stop(BaseUploadManager.currentUpload);
        if (notificationListener != null) {
            notificationListener.refresh();
        }
        MethodTracer.o(73101);
    }

    public final void startUpload() {
        MethodTracer.i(73105);
        // Skipped when there is no current upload, when its status is 4 or when its type is 1. A
        // nonzero uploadId sends onStart and hands the upload to the engine. An uploadId of 0
        // calls resetUpload(true) instead, without onStart.
        if (BaseUploadManager.currentUpload != null && BaseUploadManager.currentUpload.uploadStatus != 4 && BaseUploadManager.currentUpload.type != 1) {
            Logz.tag("AsyncUpload").i("LzUploadManager startUpload mBaseUpload=%s", BaseUploadManager.currentUpload);
            if (BaseUploadManager.currentUpload.uploadId != 0) {
                OnUploadStatusListener statusCallback = statusListener;
                if (statusCallback != null) {
                    statusCallback.onStart(BaseUploadManager.currentUpload);
                }
                uploadQueue.upload(BaseUploadManager.currentUpload);
            } else {
                BaseUploadManager.currentUpload.resetUpload(true);
            }
            MethodTracer.o(73105);
            return;
        }
        MethodTracer.o(73105);
    }
}
