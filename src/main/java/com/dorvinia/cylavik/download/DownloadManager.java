/*
 * Runs concurrent downloads, each keyed by a unique tag. download() checks a request, then starts
 * it at once, starts it through a storage permission prompt, or posts it onto the wait queue once
 * the running count plus the permission-pending count reaches the configured limit. Each started
 * request becomes a DefaultDownloader registered in mDownloaderMap. When that downloader reports
 * onDestroyed, the manager drops it, replays the next waiting request and notifies the finish
 * listeners. init must run first, because download, delete and getDownloadInfo read the
 * configuration and the database manager that it sets.
 */
package com.dorvinia.cylavik.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.download.architecture.DownloadStatusDelivery;
import com.dorvinia.cylavik.download.architecture.Downloader;
import com.dorvinia.cylavik.download.architecture.SegmentPolicy;
import com.dorvinia.cylavik.download.utils.DownloadWaitQueue;
import com.dorvinia.cylavik.permission.Action;
import com.dorvinia.cylavik.permission.PermissionChecker2;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;

import core.DefaultDownloader;
import core.DefaultSegmentPolicy;
import core.DownloadListenerAdapter;
import core.HandlerStatusDelivery;

import model.DownloadInfo;

import app.text.ConversationManager;
import app.text.RoundEvent;

import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;

import permissions.PermissionGroups;

public class DownloadManager implements Downloader.OnDownloaderDestroyedListener {

    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile DownloadManager sDownloadManager;
    public static final String TAG = "DownloadManager";

    private DownloadConfiguration mConfig;
    /**
     * Bound to the main looper, so wait-queue changes and the onDestroyed follow-up work are
     * posted here and run one at a time on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ConversationManager mDBManager;
    /**
     * Running downloaders by tag. An entry marks an occupied slot and makes a second download with
     * the same tag fail.
     */
    private Map<String, Downloader> mDownloaderMap = new LinkedHashMap<>();
    private Queue<PendingRequest> requestWaitQueue = new DownloadWaitQueue<>();
    /**
     * Tags whose storage permission request is still open.
     */
    private Set<String> mPermissionPendingTags = new HashSet<>();
    /**
     * Wrapped with Collections.synchronizedList so adds and removes from different threads are
     * serialized, while onDestroyed walks a copy.
     */
    private List<DownloadTaskFinishListener> finishListeners = Collections.synchronizedList(new ArrayList<>());
    private DownloadStatusDelivery mDelivery;

    private SegmentPolicy segmentPolicy;


    private DownloadManager() {
    }

    /**
     * Every downloader receives this executor, which passes its work to the IO pool of
     * ThreadExecutor.
     */
    private Executor mExecutorService = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            MethodTracer.i(90437);
            ThreadExecutor.IO.execute(runnable);
            MethodTracer.o(90437);
        }
    };

    public static DownloadManager getInstance() {
        MethodTracer.i(90446);
        // The unlocked check skips the monitor once the instance exists. The second check inside
        // the lock stops two threads that both saw null from each creating one.
        if (sDownloadManager == null) {
            synchronized (DownloadManager.class) {
                if (sDownloadManager == null) {
                    sDownloadManager = new DownloadManager();
                }
            }
        }
        DownloadManager instance = sDownloadManager;
        MethodTracer.o(90446);
        return instance;
    }

    /**
     * 结合{@link DownloadConfiguration.DownloadConfigBuilder} 完成默认配置的初始化
     *
     */
    public void init(Context context) {
        MethodTracer.i(90447);
        // Uses the builder defaults: three concurrent downloads, at most three segments of up to
        // 40 MiB each, the public Downloads folder and no integrity check.
        init(context, new DownloadConfiguration.DownloadConfigBuilder().build());
        MethodTracer.o(90447);
    }


    /**
     * 使用指定配置完成初始化
     */
    public void init(Context context, @NonNull DownloadConfiguration config) {
        MethodTracer.i(90448);
        // A later init call replaces these fields, and only downloaders created after it are
        // constructed with the new objects.
        this.mConfig = config;
        mDBManager = ConversationManager.getInstance(context);
        mDelivery = new HandlerStatusDelivery(mHandler, config);
        this.segmentPolicy = new DefaultSegmentPolicy(config);
        Logger2.i("lzdownload manger init config:" + mConfig.toString());
        MethodTracer.o(90448);
    }

    /**
     * 下载
     */
    public boolean download(DownloadRequest request, DownloadListener listener) {
        MethodTracer.i(90451);
        // Uses the request's own tag, so a request built without a tag fails the empty-tag check
        // and returns false.
        boolean result = download(request, request.getTag(), listener);
        MethodTracer.o(90451);
        return result;
    }


    /**
     * 简易下载
     * 注意文件无法放到指定文件夹
     *
     * @param url 同时作为tag
     */
    public boolean download(String url, DownloadListener listener) {
        MethodTracer.i(90452);
        // The built request carries only the tag, a generated title and the builder defaults,
        // including permissionRequired set to true, so the storage prompt still applies.
        boolean result = download(new DownloadRequest.DownloadRequestBuilder().setTag(url).build(), url, listener);
        MethodTracer.o(90452);
        return result;
    }

    /**
     * @param tag 当作唯一标识，需要保证唯一性，请不要出现重复。
     */
    public boolean download(DownloadRequest request, String tag, DownloadListener listener) {
        MethodTracer.i(90450);

        // A null request or an empty tag returns false without changing any state.
        if (request == null || StringUtils.isEmpty(tag)) {
            Logger2.e("lzdownload manger request or tag is null!");
            MethodTracer.o(90450);
            return false;
        }

        // A tag that is already running or is waiting for permission is refused, so one tag never
        // gets two downloaders.
        if (mDownloaderMap.containsKey(tag) || mPermissionPendingTags.contains(tag)) {
            Logger2.e("lzdownload manger has been started! tag=" + tag);
            MethodTracer.o(90450);
            return false;
        }

        if (requestWaitQueue.contains(tag)) {
            Logger2.e("lzdownload manger has been add! tag=" + tag);
            MethodTracer.o(90450);
            return false;
        }

        // Requests still waiting for the storage permission are not yet in the map, so they are
        // counted from mPermissionPendingTags toward this limit.
        if (mDownloaderMap.size() + mPermissionPendingTags.size() < mConfig.getMaxConcurrentNum()) {
            // Example: with a limit of 3, two running downloads and one awaiting permission give 3
            // < 3, which is false, so this request is queued instead.
            startDownload(request, tag, listener);
            Logger2.i("lzdownload manger start! tag=" + tag);
        } else {
            // The enqueue is posted rather than done here, so it runs on the main thread with the
            // other queue operations. download() still returns true, because the request is
            // accepted and will be replayed when a slot frees.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(90439);
                    requestWaitQueue.add(new PendingRequest(tag, request, listener));
                    Logger2.i("lzdownload manger add queue! tag=" + tag);
                    MethodTracer.o(90439);
                }
            });
        }

        MethodTracer.o(90450);
        return true;
    }

    private void startDownload(DownloadRequest request, String tag, DownloadListener listener) {
        MethodTracer.i(90453);
        // The builder defaults permissionRequired to true, so a request takes the permission path
        // unless the caller turned it off.
        if (request.isPermissionRequired()) {
            startDownloadWithPermission(request, tag, listener);
        } else {
            actionStartDownload(request, tag, listener);
        }
        MethodTracer.o(90453);
    }

    private void startDownloadWithPermission(DownloadRequest request, String tag, DownloadListener listener) {
        MethodTracer.i(90454);
        // The tag is marked before the prompt, so while the answer is pending it counts against
        // the limit and a repeat of it fails as a duplicate.
        mPermissionPendingTags.add(tag);
        PermissionChecker2
                .with(AppContextHolder.getContext())
                .runtime()
                .permission(PermissionGroups.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        MethodTracer.i(90442);
                        // remove returns false if cancel has already taken the tag out, so a grant
                        // that arrives after cancellation starts nothing.
                        if (mPermissionPendingTags.remove(tag)) {
                            actionStartDownload(request, tag, listener);
                        }
                        MethodTracer.o(90442);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        MethodTracer.i(90440);
                        // A denied request never held a downloader, so its slot goes straight to
                        // the next waiting request. The listener is still told of the failure even
                        // if the tag was already cancelled.
                        if (mPermissionPendingTags.remove(tag)) {
                            startNextWaiting();
                        }
                        if (listener != null) {
                            listener.onFailed(tag, new DownloadException("No Permission !"));
                        }
                        MethodTracer.o(90440);
                    }
                })
                .start();
        MethodTracer.o(90454);
    }


    private void actionStartDownload(DownloadRequest request, String tag, DownloadListener listener) {
        MethodTracer.i(90455);
        // The adapter links the caller's listener with the shared delivery and the tag. The
        // manager passes itself so the downloader can report onDestroyed.
        DownloadListenerAdapter adapter = new DownloadListenerAdapter(mDelivery, listener, tag);
        Downloader downloader = new DefaultDownloader(request, adapter, mExecutorService,
                mDBManager, tag, mConfig, segmentPolicy, this);
        // The downloader is registered before start(), so its slot is taken and its tag is visible
        // to isRunning, cancel and pause as the download begins.
        mDownloaderMap.put(tag, downloader);
        downloader.start();
        MethodTracer.o(90455);
    }


    /**
     * 取消下载
     */
    public void cancel(String tag) {
        MethodTracer.i(90457);
        if (mDownloaderMap.containsKey(tag)) {
            Downloader downloader = mDownloaderMap.get(tag);
            if (downloader != null) {
                downloader.cancel();
            }
            // Removing here frees the slot at once. The later onDestroyed for this tag then lets a
            // waiting request through if there is room.
            mDownloaderMap.remove(tag);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // PendingRequest.equals compares its tag with the argument, so this drops the
                // queued entry whose tag matches the given string.
                requestWaitQueue.removeIf(pending -> pending.equals(tag));
            }
        });
        // A tag still awaiting permission has no downloader to call onDestroyed, so its slot is
        // released here.
        if (mPermissionPendingTags.remove(tag)) {
            startNextWaiting();
        }
        MethodTracer.o(90457);
    }

    private void startNextWaiting() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The request goes back through download(), which checks again for duplicates and
                // the limit and may queue it once more.
                PendingRequest request = requestWaitQueue.poll();
                if (request != null) {
                    download(request.request, request.tag, request.listener);
                }
            }
        });
    }


    /**
     * 暂停
     */
    public void pause(String tag) {
        MethodTracer.i(90456);
        if (mDownloaderMap.containsKey(tag)) {
            Downloader downloader = mDownloaderMap.get(tag);
            // Only a running downloader is paused, but the entry is removed either way, which
            // frees the slot and lets the same tag be downloaded again.
            if (downloader != null && downloader.isRunning()) {
                downloader.pause();
            }
            mDownloaderMap.remove(tag);
        }
        MethodTracer.o(90456);
    }

    public boolean isRunning(String tag) {
        MethodTracer.i(90459);
        // Returns false for an unknown tag or a null entry.
        if (mDownloaderMap.containsKey(tag)) {
            Downloader downloader = mDownloaderMap.get(tag);
            if (downloader != null) {
                boolean running = downloader.isRunning();
                MethodTracer.o(90459);
                return running;
            }
        }
        MethodTracer.o(90459);
        return false;
    }

    /**
     * 删除数据内容
     *
     * @param tag 以tag为准 删除数据内容
     */
    public void delete(String tag) {
        MethodTracer.i(90458);
        // Removes only the stored records for the tag and leaves mDownloaderMap untouched.
        mDBManager.deleteByTag(tag);
        MethodTracer.o(90458);
    }


    @Override
    public void onDestroyed(final String tag, Downloader downloader) {
        MethodTracer.i(90449);
        // Posted so the map update and the queue poll run on the main thread, whichever thread the
        // downloader reports from.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(90438);
                // A downloader removed already by cancel or pause freed its slot then: a waiting
                // request still goes through once there is room.
                if (mDownloaderMap.remove(tag) != null || mDownloaderMap.size() < mConfig.getMaxConcurrentNum()) {
                    PendingRequest request = requestWaitQueue.poll();
                    if (request != null) {
                        download(request.request, request.tag, request.listener);
                    }
                }
                // Walks a copy, so a listener that unregisters itself during the callback does not
                // change the list being iterated.
                Iterator<DownloadTaskFinishListener> iterator = new ArrayList<>(finishListeners).iterator();
                while (iterator.hasNext()) {
                    DownloadTaskFinishListener listener = iterator.next();
                    listener.onDownloadTaskFinish(tag);
                }
                MethodTracer.o(90438);
            }
        });
        MethodTracer.o(90449);
    }




    /**
     * A queued download holds the tag, request and listener given to download(), and they are
     * replayed unchanged when a slot frees.
     */
    public static class PendingRequest {
        public final String tag;

        public final DownloadRequest request;

        public final DownloadListener listener;

        public PendingRequest(String tag, DownloadRequest request, DownloadListener listener) {
            this.tag = tag;
            this.request = request;
            this.listener = listener;
        }


        // 与tag字符串比较，便于在等待队列中按tag查找
        @Override
        public boolean equals(Object o) {
            MethodTracer.i(90445);
            // The argument is compared directly with the tag string, so an instance equals a
            // matching String but not another PendingRequest with the same tag. hashCode returns
            // the tag's hash to match.
            boolean result = tag.equals(o);
            MethodTracer.o(90445);
            return result;
        }

        @Override
        public int hashCode() {
            MethodTracer.i(90444);
            int result = tag.hashCode();
            MethodTracer.o(90444);
            return result;
        }

        @Override
        public String toString() {
            return tag;
        }
    }


    /**
     * 获取下载进度
     * 如果返回null表示获取失败
     *
     * @param tag 以tag为准获取 下载进度
     */
    public DownloadInfo getDownloadInfo(String tag) {
        MethodTracer.i(90460);
        // Progress is rebuilt from the per-segment records: each record adds its downloaded size
        // and its span, endOffset minus startOffset.
        List<RoundEvent> segments = mDBManager.queryByTag(tag);
        DownloadInfo downloadInfo = null;
        // With no records for the tag, the method returns null.
        if (!segments.isEmpty()) {
            int downloaded = 0;
            int total = 0;
            for (RoundEvent segmentEvent : segments) {
                downloaded += segmentEvent.getDownloadedSize();
                total += segmentEvent.getEndOffset() - segmentEvent.getStartOffset();
            }
            // Example: segments 0–100 with 50 done and 100–300 with 100 done give 150 of 300, and
            // 150 * 100L / 300 = 50. The long factor keeps downloaded * 100 from overflowing int
            // before the division.
            int progress = (int) (downloaded * 100L / total);
            downloadInfo = new DownloadInfo();
            downloadInfo.setDownloadedSize(downloaded);
            downloadInfo.setTotalSize(total);
            downloadInfo.setProgress(progress);
        }
        MethodTracer.o(90460);
        return downloadInfo;
    }

    /**
     * 监听下载任务完成
     */
    public void registerDownloadFinishListener(DownloadTaskFinishListener listener) {
        MethodTracer.i(90461);
        finishListeners.add(listener);
        MethodTracer.o(90461);
    }

    public void unregisterDownloadTaskFinishListener(DownloadTaskFinishListener listener) {
        MethodTracer.i(90462);
        finishListeners.remove(listener);
        MethodTracer.o(90462);
    }

}
