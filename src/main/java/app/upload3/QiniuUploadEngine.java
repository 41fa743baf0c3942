/*
 * Uploads files to Qiniu cloud storage through the Qiniu SDK, and runs a follow-up server query
 * for each file through the session's scene queue. upload() sends a file with status 64 to the
 * query queue and any other file straight to runUpload, which calls the SDK's put with a
 * completion handler and options built for that file. A successful put enqueues the same file for
 * its query, while a failure that is not a cancel hands it back to the shared upload list with
 * platform 1. Queries run one at a time: runQuery sends the head of the queue, and end() for
 * command 323 releases it and sends the next. The cancelled flag is shared by pause(), the
 * progress handler and the SDK cancellation signal.
 */
package app.upload3;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.uploadlibrary.R;
import com.dorvinia.cylavik.uploadlibrary.listener.OnUploadStatusListener;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.AppPaths;
import app.common.CryptoUtils;
import app.common.Logger2;
import app.netbase.NetScene;
import app.session2.SessionHolder;
import app.upload.UploadManager2;
import records.SegmentRecord;
import query.QueryItem;
import upload.scene.QiniuQueryScene;
import event.UploadStartEvent;

public class QiniuUploadEngine extends BaseUploadManager implements ITNetSceneEnd {


    /**
     * Files waiting for their query; createQueryItem keeps a second entry with the same uploadId
     * out.
     */
    public LinkedList<QueryItem> queue = new LinkedList<>();
    /**
     * Custom variables sent with a put; each createUploadOptions call clears and refills this one
     * map.
     */
    public Map<String, String> params = new HashMap<>();
    public UploadManager uploadManager;
    /**
     * Set by pause() and reset by runUpload; read by the SDK through the cancellation signal and
     * by the progress handler, which stops reporting once it is true.
     */
    public boolean cancelled;
    /**
     * Makes sure the command 323 listener is added to the session manager only once, on the first
     * runUpload.
     */
    public boolean registered;
    /**
     * Query in flight or last sent; state 1 means it was sent and awaits end(), which sets it back
     * to 0.
     */
    public QueryItem currentItem;
    public UpCompletionHandler completionHandler;

    public QiniuUploadEngine() {
        // Builds the SDK client at once; if this fails, getUploadManager builds it again later.
        initUploadManager();
    }

    /**
     * 添加到上传序列，等待上传
     */
    public synchronized void enqueueUpload(BaseUpload upload) {
        Logz.tag("AsyncUpload").i("QiniuUploadEngine addQuery = " + upload);
        // Null means the upload is null or already queued under its uploadId, and then nothing
        // else happens.
        QueryItem item = createQueryItem(upload);
        if (item != null) {
            if (!queue.contains(item)) {
                File file = new File(upload.uploadPath);
                // A missing file is reported to the listener as failed and complete, its record is
                // deleted, and it is never queued.
                if (!file.exists()) {
                    Logger2.log("LzUploadManager addUpload: file not exist " + upload.uploadPath);
                    OnUploadStatusListener listener = UploadManager2.statusListener;
                    if (listener != null) {
                        listener.onFailed(upload,
                                false, AppContextHolder.getContext().getString(R.string.error_file_not_exist));
                        listener.onComplete(upload);
                    }
                    upload.deleteUpload();
                    return;
                }

                upload.checkUpload();
                if (UploadManager2.statusListener != null) {
                    UploadManager2.statusListener.onCheck(upload);
                }
                // Queued before runQuery so that, when no query is in flight, this item is sent at
                // once; otherwise it waits for end().
                queue.add(item);
                runQuery();
                if (UploadManager2.getNotificationListener() != null) {
                    UploadManager2.getNotificationListener().removeFailedUpload(upload);
                }
            }
        }
    }

    public final void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public final QueryItem createQueryItem(BaseUpload upload) {
        if (upload == null || containsUpload(upload)) {
            return null;
        }
        QueryItem queryItem = null;
        File file = new File(upload.uploadPath);
        // Without a file no md5 can be taken, so the item is returned bare and enqueueUpload
        // handles the missing file.
        if (!file.exists()) {
            queryItem = new QueryItem();
            queryItem.upload = upload;
            return queryItem;
        }

        // If hashing throws, the item keeps its upload but has no md5.
        try {
            queryItem = new QueryItem();
            queryItem.upload = upload;
            queryItem.md5 = CryptoUtils.fileMd5(file);
            Logger2.log("queryItem Id  " + queryItem.upload.uploadId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryItem;
    }

    public final UpCompletionHandler createCompletionHandler(final BaseUpload upload) {
        completionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo resp, JSONObject jsonObject) {
                Logz.tag("AsyncUpload").i("QiniuUploadEngine complete ResponseInfo resp=%s", resp.toString());
                // Every result, success or failure, is posted as a SegmentRecord event before it
                // is handled.
                EventBus.getDefault().post(new SegmentRecord(upload.uploadId,
                        resp.toString(), upload.createTime, upload.size));
                //上传失败
                if (!resp.isOK()) {
                    Logger2.log("QiniuUploadManager error: %s", resp.error);
                    // A cancelled response follows pause() through the cancellation signal, so the
                    // upload is only paused.
                    if (resp.isCancelled()) {
                        upload.pauseUpload();
                    } else {
                        Logger2.log("QiniuUploadManager switch to LzUpload");
                        // Any other failure resets status and current size to 0, sets platform 1,
                        // saves the record and puts it at the head of the shared list, so
                        // runNextUpload below picks it first.
                        upload.platform = 1;
                        upload.uploadStatus = 0;
                        upload.currentSize = 0;
                        upload.replaceUpload();
                        UploadManager2.getInstance().getUploadList().addFirst(upload);
                        if (UploadManager2.statusListener != null) {
                            UploadManager2.statusListener.onRetry(upload, 1, true);
                        }
                    }
                } else {
                    try {
                        // A finished put moves on to the server query for this file.
                        enqueueUpload(upload);
                        Logger2.debug("QiniuUploadManager uploadComplete");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger2.log("QiniuUploadManager Exception: %s", e.getMessage());
                    }
                }

                //进入下一个任务
                UploadManager2.getInstance().runNextUpload();
            }
        };
        return completionHandler;
    }

    public final UploadManager getUploadManager() {
        // Recreates the client when initUploadManager failed with an IOException.
        if (uploadManager == null) {
            initUploadManager();
        }
        return uploadManager;
    }

    public final UploadOptions createUploadOptions(final BaseUpload upload) {
        try {
            params.clear();
            String md5 = CryptoUtils.fileMd5(new File(upload.uploadPath));
            // If hashing fails the map stays empty and the put carries no md5 variable.
            params.put("x:md5", md5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null mime type and true for the CRC check, plus handlers that read the shared
        // cancelled flag.
        UploadOptions opts = new UploadOptions(params, null, true,
                new UpProgressHandler() {

                    // Timed from when the options are built, just before the put, so the speed is
                    // an average over the whole upload.
                    public long startTime = System.currentTimeMillis();

                    @Override
                    public void progress(String key, double percent) {
                        if (UploadManager2.statusListener != null && !cancelled) {
                            Logger2.debug("percent " + percent);
                            // Bytes sent and average bytes per second: with size 1,000,000 and
                            // percent 0.5, currentSize is 500,000, and after 2,000 ms the speed is
                            // 500,000 / 2,000 * 1000 = 250,000.
                            upload.currentSize = (int) (upload.size * percent);
                            float speed = ((float) upload.currentSize)
                                    / (float) (System.currentTimeMillis() - startTime) * 1000f;
                            UploadManager2.statusListener.onProgress(upload, (float) percent, speed);
                        }
                    }
                },
                // 暂停时返回true，让SDK取消当前上传
                new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        Logger2.debug("LzUploadManager UpCancellationSignal cancelled:" + cancelled);
                        return cancelled;
                    }
                }
        );
        return opts;
    }

    public final void initUploadManager() {
        try {
            AppPaths.resolveFilesPath();
            // Progress records for resumed uploads are kept as files under the upload path.
            FileRecorder recorder = new FileRecorder(AppPaths.getUploadPath());

            KeyGenerator keyGenerator = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    String keyFile = System.currentTimeMillis() + ".progress";
                    try {
                        // The record name changes when the file is modified, so stale progress for
                        // an edited file is not reused; if SHA-1 fails, the timestamp name is kept
                        // and no later call will match it.
                        String keyStr = key + ":" + file.getAbsolutePath() + ":" + file.lastModified();
                        keyFile = UrlSafeBase64.encodeToString(AppPaths.sha1(keyStr)) + ".progress";
                    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                        Logger2.log("QiniuUploadManager", e.getMessage());
                    }
                    return keyFile;
                }
            };

            // Chunks are 128 * 1024 = 131,072 bytes, so a 1 MiB file goes up in 8 pieces; a
            // threshold of 0 sends every non-empty file through the chunked, resumable path.
            Configuration config = new Configuration.Builder()
                    .chunkSize(128 * 1024)
                    //分片上传时，每片的大小
                    .putThreshhold(0)
                    //启用分片上传阀值
                    .recorder(recorder, keyGenerator)
                    //断点文件保存类及内部封装的断点文件生成方式类
                    .build();
            uploadManager = new UploadManager(config);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public final boolean containsUpload(BaseUpload upload) {
        if (null != queue) {
            for (QueryItem item : queue) {
                // Matching is by uploadId only, so a different upload object with the same id
                // counts as present.
                if (item.upload.uploadId == upload.uploadId) {
                    Logger2.log(upload.uploadId + " Contain");
                    return true;
                }
            }
        }
        return false;
    }


    public final synchronized QueryItem pollItem() {
        QueryItem item;
        item = queue.poll();
        // The notification listener refreshes once this poll drained the queue or found it already
        // empty.
        if (item == null || queue.size() <= 0) {
            if (UploadManager2.getNotificationListener() != null) {
                UploadManager2.getNotificationListener().refresh();
            }
        }
        return item;
    }

    /**
     * 若当前没有正在提交的查询，则取出队列中的下一项并发送查询。
     */
    public synchronized void runQuery() {
        Logger2.log("LzUploadManager runQuery threadId=%s", Thread.currentThread().getName());
        try {
            // Only one query may be outstanding; later calls return here, and end() sends the next
            // item.
            if (null != currentItem && currentItem.state == 1) { // 有正在提交查询的
                Logger2.log("LzUploadManager runQuery return! id=%s", currentItem.upload.localId);
                return;
            }
            QueryItem queryItem = pollItem();
            currentItem = queryItem;
            // An empty queue leaves currentItem null, so the next runQuery goes straight to
            // polling.
            if (null == currentItem) {
                Logger2.log("LzUploadManager runQuery return mBaseUpload null!");
                return;
            }
            // Marked before sending, so a runQuery from another caller while the scene is pending
            // does nothing.
            currentItem.state = 1;
            sendQueryScene(queryItem);
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    public void runUpload(BaseUpload upload) {
        Logz.tag("AsyncUpload").i("QiniuUploadEngine runUpload upload = " + upload);
        if (!registered) {
            registered = true;
            SessionHolder.getSessionManager().addListener(323, this);
        }
        if (null != upload) {
            Logz.tag("AsyncUpload").i("QiniuUploadManager uploadId=%d uploadPath=%s", upload.uploadId, upload.uploadPath);
        }
        File uploadFile = new File(upload.uploadPath);
        if (!uploadFile.exists()) {
            Logger2.log("QiniuUploadManager uploadFile not exist");
            if (UploadManager2.statusListener != null) {
                UploadManager2.statusListener.onFailed(upload,
                        false,
                        AppContextHolder.getContext().getString(R.string.error_file_not_exist));
                UploadManager2.statusListener.onComplete(upload);

            }
            upload.deleteUpload();
            return;
        }
        // Cleared before the put so a pause of an earlier upload does not cancel this one at once.
        cancelled = false;
        Logz.tag("AsyncUpload").i("QiniuUploadManager key=%s", upload.key);
        upload.runUpload();
        UpCompletionHandler completionHandler = createCompletionHandler(upload);
        UploadOptions uploadOptions = createUploadOptions(upload);
        // Key and token come from the upload record; the SDK calls completionHandler when the put
        // ends.
        getUploadManager().put(uploadFile, upload.key, upload.token, completionHandler, uploadOptions);
    }

    @Override
    public void cancel(BaseUpload upload, boolean async) {
        removeUpload(upload);
    }


    @Override
    public void stop(BaseUpload upload) {
        //从队列中移除
        removeAll();
        //取消正在上传的
        QiniuUploadEngine.this.removeUpload(upload);
    }

    @Override
    public void pause(BaseUpload upload) {
        if (null != upload && null != currentUpload) {
            // Only the upload being sent is affected; the flag makes the SDK cancel it, and its
            // completion handler then pauses it and moves to the next upload.
            if (upload.uploadId == currentUpload.uploadId) {
                setCancelled(true);
                upload.pauseUpload();
            }
        }
    }


    @Override
    public void upload(BaseUpload upload) {
        Logz.tag("AsyncUpload").i("QiniuUploadEngine upload upload = " + upload);
        // Status 64 goes to the query queue; any other status is uploaded now.
        if (upload.uploadStatus == 64) {
            enqueueUpload(upload);
        } else {
            runUpload(upload);
        }
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        Logger2.log("QiniuUploadManager errType=%s,errCode=%s", errType, errCode);
        if (scene == null) {
            return;
        }
        if (errCode == -1) {
            Logger2.log("QiniuUploadManager end errType=%s,errCode=%s,errMsg=%s,scene=%s,ThreadId=%s", errType, errCode, errMsg, scene, Thread.currentThread().getName());
        }
        // Any result for command 323, error or not, frees the query slot and sends the next queued
        // item.
        if (scene.getCmdId() == 323) {
            if (currentItem != null) {
                currentItem.state = 0;
            }
            runQuery();
        }
    }


    public final void sendQueryScene(QueryItem queryItem) {
        Logz.d("QiniuQuery sendQueryScene");
        try {
            QiniuQueryScene scene = new QiniuQueryScene(queryItem);
            // The result comes back through end() once the command 323 listener is registered.
            SessionHolder.getSessionManager().pushScene(scene);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postEvent() {
        // Posts an UploadStartEvent on the default EventBus for its subscribers.
        EventBus.getDefault().post(new UploadStartEvent());
    }
}
