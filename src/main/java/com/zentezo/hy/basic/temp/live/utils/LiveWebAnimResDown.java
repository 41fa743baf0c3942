/*
 * Downloads animation effect zips one at a time through DownloadManager, unzipping each into a
 * folder named after its effect id under the effect directory. downloadEffectList fills
 * pendingEffects and calls onStartNext, which pops the head into downloadEffect. The
 * EffectDownloadListener of a looped download calls onStartNext back on completion or failure, and
 * once the queue is empty notifyDownloadFinished fires. In list mode, download events go to
 * EffectCache states, the reporting manager and EventBus; otherwise they go to the
 * OnDownloadListener as numbered states. downloadToTop lets one effect jump the queue or start
 * directly.
 */
package com.zentezo.hy.basic.temp.live.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.base.common.manager.BasicGlobalCheckAnalysisManager;
import com.zentezo.hy.basic.downloader.DownLoadNextListener;
import com.zentezo.hy.basic.effect.manager.BasicRdsEffectManager;
import com.zalnera.loach.download.bean.AnimEffect;
import com.dorvinia.cylavik.download.DownloadConfig;
import com.dorvinia.cylavik.download.DownloadException;
import com.dorvinia.cylavik.download.DownloadListener;
import com.dorvinia.cylavik.download.DownloadManager;
import com.dorvinia.cylavik.download.DownloadRequest;
import com.dorvinia.cylavik.lzlogan.Logz;

import cache.EffectCache;

import common.AppContext;
import common.FileUtil;
import common.TextUtil;

import event.EffectDownloadCompleteEvent;
import event.EffectListDownloadFinishedEvent;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import logging.LogHelper;

import org.greenrobot.eventbus.EventBus;

import storage.EffectPaths;

/**
 * 资源下载逻辑
 */
public class LiveWebAnimResDown implements DownLoadNextListener {

    /**
     * Tag for the analysis log posted from downloadEffect.
     */
    public static String TAG = "LiveWebAnimResDown";

    /**
     * Consumed from the front by onStartNext; downloadToTop inserts at the front.
     */
    public LinkedList<AnimEffect> pendingEffects;

    /**
     * Captured into each EffectDownloadListener when its download starts, so a later
     * setDownloadListener call does not reach downloads already in flight.
     */
    public OnDownloadListener listener;

    /**
     * Chooses between EventBus and listener delivery in notifyDownloadFinished, and is copied into
     * each new download's callback.
     */
    public boolean listMode;

    /**
     * Deletes the zip at the zip directory plus the getZipFileName name, for example "42.zip" for
     * id 42. Ids of zero or less are ignored, and deletion exceptions are only logged.
     */
    public static void deleteZipFile(long effectId) {
        MethodTracer.enter(98480);
        if (effectId > 0) {
            File tmpFile = new File(EffectPaths.INSTANCE.getZipDir() + getZipFileName(effectId));
            try {
                FileUtil.deleteFile(tmpFile);
            } catch (Exception e) {
                Logz.d(e);
            }
        }
        MethodTracer.exit(98480);
    }

    /**
     * Removes the effect directory plus the id, which is the same folder downloadEffect unzips
     * into; ids of zero or less are ignored.
     */
    public static void deleteResourceDir(long effectId) {
        MethodTracer.enter(98481);
        if (effectId > 0) {
            File tmpFile = new File(EffectPaths.INSTANCE.getEffectDir() + effectId);
            try {
                FileUtil.deleteDirectory(tmpFile);
            } catch (Exception e) {
                Logz.d(e);
            }
        }
        MethodTracer.exit(98481);
    }

    /**
     * For example, 42 gives "42.zip". downloadEffect and deleteZipFile both build names here, so
     * the names they use match.
     */
    public static String getZipFileName(long effectId) {
        MethodTracer.enter(98482);
        String name = String.valueOf(effectId) + ".zip";
        MethodTracer.exit(98482);
        return name;
    }

    public void downloadEffect(AnimEffect animEffectInfo, boolean listMode, boolean notifyStatus, boolean isLoop) {
        MethodTracer.enter(98484);
        // An entry with no URL is skipped while looping; otherwise it reports the list as finished.
        if (animEffectInfo == null || TextUtil.isEmpty(animEffectInfo.url)) {
            Logz.d("download finish....%s", pendingEffects.size());
            if (isLoop) {
                onStartNext(null);
            } else {
                notifyDownloadFinished();
            }
            MethodTracer.exit(98484);
            return;
        }
        this.listMode = listMode;

        // The string id is both the DownloadManager key and the name of the unzip folder.
        String effectId = String.valueOf(animEffectInfo.effectId);
        DownloadRequest.Builder builder = new DownloadRequest.Builder();
        builder.setShowNotification(false);
        // The zip is stored in the zip directory under its id-based name and unzipped into the
        // effect's own folder, with the MD5 passed along in the request.
        DownloadRequest downloadTask = builder.setName(getZipFileName(animEffectInfo.effectId))
                .setUrl(animEffectInfo.url)
                .setMd5(animEffectInfo.md5)
                .setUnzip(true)
                .setUnzipPath(EffectPaths.INSTANCE.getEffectDir() + effectId)
                .setFolder(new File(EffectPaths.INSTANCE.getZipDir()))
                .build();
        BasicGlobalCheckAnalysisManager.get()
                .postAnalysisLog(TAG, "download",
                        "执行旧下载器特效下载 effectId = %s , url = %s",
                        String.valueOf(animEffectInfo.effectId),
                        animEffectInfo.url);

        // Only looped downloads get this object as next listener, so a direct download from
        // downloadToTop does not advance the queue when it ends. The notifyStatus flag fills the
        // callback's autoPlay slot.
        DownloadManager.getInstance().download(downloadTask, effectId, new EffectDownloadListener(animEffectInfo, isLoop ? this : null, notifyStatus, listener, listMode));
        MethodTracer.exit(98484);
    }

    /**
     * Handles events for a single download. In list mode it updates EffectCache and reports to
     * BasicRdsEffectManager; otherwise it sends the listener state 1 on start, 2 on connecting, 3
     * on connected, 8 at full progress, 4 on completion, 6 on pause, 7 on cancel and 5 on failure.
     */
    public static class EffectDownloadListener implements DownloadListener {

        public AnimEffect effect;

        public DownLoadNextListener nextListener;

        public OnDownloadListener listener;

        public boolean listMode;
        public boolean autoPlay;

        public EffectDownloadListener(AnimEffect effect, DownLoadNextListener nextListener, boolean autoPlay, OnDownloadListener listener, boolean listMode) {
            this.effect = effect;
            this.nextListener = nextListener;
            this.listener = listener;
            this.listMode = listMode;
            this.autoPlay = autoPlay;
        }

        /**
         * Only exactly 100 counts as full; progress callbacks below that are logged only.
         */
        public final boolean isFullProgress(int progress) {
            return progress == 100;
        }

        @Override
        public void onStarted(String effectId) {
            MethodTracer.enter(98453);
            Logz.d("gift download onStarted effectId = %s", effectId);
            // List mode marks the cache entry state 1 and reports the start, plus a second start
            // report when autoPlay is set.
            if (listMode) {
                EffectCache fontCache = EffectCache.getInstance();
                if (fontCache != null) {
                    fontCache.updateState(effect.effectId, 1);
                }
                if (effect != null) {
                    BasicRdsEffectManager.Companion.getInstance().reportDownloadStart(effect.effectId);
                    if (autoPlay) {
                        BasicRdsEffectManager.Companion.getInstance().reportReimburseDownloadStart(effect.effectId);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onDownloadState(1, effectId);
                }
            }
            MethodTracer.exit(98453);
        }

        @Override
        public void onConnecting(String effectId) {
            MethodTracer.enter(98454);
            Logz.d("gift download onConnecting effectId = %s", effectId);
            if (!listMode) {
                if (listener != null) {
                    listener.onDownloadState(2, effectId);
                }
            }
            MethodTracer.exit(98454);
        }

        @Override
        public void onConnected(String effectId, long total, boolean isResumedTrans) {
            MethodTracer.enter(98455);
            Logz.d("gift download onConnected effectId = %s", effectId);
            if (!listMode) {
                if (listener != null) {
                    listener.onDownloadState(3, effectId);
                }
            }
            MethodTracer.exit(98455);
        }

        @Override
        public void onProgress(String effectId, long finished, long total, int progress) {
            MethodTracer.enter(98456);
            Logz.d("localPlayEffectLog gift download onProgress effectId = %s,total = %s,progress = %s , finished = %s", effectId, total, progress, finished);
            // Download success is reported at 100 percent progress; unzip success is reported
            // later, in onCompleted.
            if (isFullProgress(progress)) {
                if (listMode) {
                    if (effect != null) {
                        BasicRdsEffectManager.Companion.getInstance().reportDownloadSuccess(effect.effectId);
                        if (autoPlay) {
                            BasicRdsEffectManager.Companion.getInstance().reportReimburseDownloadSuccess(effect.effectId);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onDownloadState(8, effectId);
                    }
                }
            }
            MethodTracer.exit(98456);
        }

        @Override
        public void onCompleted(String effectFolder) {
            MethodTracer.enter(98457);
            Logz.d("gift download onCompleted effectId = %s", effectFolder);
            // List mode marks the cache entry state 4. When autoPlay is set, it posts
            // EffectDownloadCompleteEvent with effectFolder parsed as a long; a parse failure is
            // logged and the unzip reports still run.
            if (listMode) {
                EffectCache fontCache = EffectCache.getInstance();
                if (fontCache != null) {
                    fontCache.updateState(effect.effectId, 4);
                }
                try {
                    if (autoPlay) {
                        long effectId = Long.parseLong(effectFolder);
                        EventBus.getDefault().post(new EffectDownloadCompleteEvent(effectId));
                    }
                } catch (Exception e) {
                    Logz.d(e);
                }
                if (effect != null) {
                    BasicRdsEffectManager.Companion.getInstance().reportUnzipSuccess(effect.effectId);
                    if (autoPlay) {
                        BasicRdsEffectManager.Companion.getInstance().reportReimburseUnzipSuccess(effect.effectId);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onDownloadState(4, effectFolder);
                }
            }
            // Completion advances the queue in both modes, passing the folder string along.
            if (nextListener != null) {
                nextListener.onStartNext(effectFolder);
            }
            MethodTracer.exit(98457);
        }

        @Override
        public void onDownloadPaused(String effectId) {
            MethodTracer.enter(98459);
            Logz.d("gift download onDownloadPaused effectId = %s", effectId);
            // Pause and cancel both set cache state 2 and neither calls nextListener, so a paused
            // or canceled looped download stops the queue until onStartNext is called again.
            if (listMode) {
                EffectCache fontCache = EffectCache.getInstance();
                if (fontCache != null) {
                    fontCache.updateState(effect.effectId, 2);
                }
            } else {
                if (listener != null) {
                    listener.onDownloadState(6, effectId);
                }
            }
            MethodTracer.exit(98459);
        }

        @Override
        public void onDownloadCanceled(String effectId) {
            MethodTracer.enter(98461);
            Logz.d("gift download onDownloadCanceled effectId = %s", effectId);
            if (listMode) {
                EffectCache fontCache = EffectCache.getInstance();
                if (fontCache != null) {
                    fontCache.updateState(effect.effectId, 2);
                }

            } else {
                if (listener != null) {
                    listener.onDownloadState(7, effectId);
                }
            }
            MethodTracer.exit(98461);
        }

        @Override
        public void onFailed(String effectId, DownloadException e) {
            MethodTracer.enter(98462);
            Logz.d("gift download onFailed effectId = %s", effectId);
            Logz.d(e);
            // List mode sets cache state 3 and reports the failure with the id converted to a
            // string.
            if (listMode) {
                EffectCache fontCache = EffectCache.getInstance();
                if (fontCache != null) {
                    fontCache.updateState(effect.effectId, 3);
                }

                BasicRdsEffectManager.Companion.getInstance().reportDownloadFail(effect.effectId + "", e);
            } else {
                if (listener != null) {
                    listener.onDownloadState(5, effectId);
                }
            }
            // Failure still advances the queue, passing null instead of an id.
            if (nextListener != null) {
                nextListener.onStartNext(null);
            }
            MethodTracer.exit(98462);
        }
    }


    /**
     * Replaces the queue with the given list and starts the first download. A null or empty list
     * returns without calling notifyDownloadFinished.
     */
    public void downloadEffectList(List<AnimEffect> monsters, boolean listMode) {
        MethodTracer.enter(98483);
        if (monsters == null || monsters.isEmpty()) {
            MethodTracer.exit(98483);
            return;
        }
        this.listMode = listMode;
        pendingEffects.clear();
        pendingEffects.addAll(monsters);

        Logz.d("gift download size = %s", monsters.size());
        onStartNext(null);
        MethodTracer.exit(98483);
    }


    /**
     * If downloads are queued, the effect goes to the front, so it runs right after the download
     * in flight. With an empty queue, it starts at once without looping. A missing effect or URL
     * reports the list as finished.
     */
    public void downloadToTop(AnimEffect animEffectInfo) {
        MethodTracer.enter(98485);
        if (animEffectInfo == null || TextUtil.isEmpty(animEffectInfo.url)) {
            Logz.d("download finish....%s", pendingEffects.size());
            notifyDownloadFinished();
            MethodTracer.exit(98485);
            return;
        }

        if (pendingEffects != null && pendingEffects.size() > 0) {
            LogHelper.debug("downloadToTop mAnimEffects size > 0, top added ! %s", animEffectInfo.effectId);
            pendingEffects.addFirst(animEffectInfo);
            MethodTracer.exit(98485);
        } else {
            LogHelper.debug("downloadToTop mAnimEffects is empty, download normal start!");
            // Passing false for listMode also overwrites this.listMode, so a later
            // notifyDownloadFinished goes to the listener rather than EventBus.
            downloadEffect(animEffectInfo, false, false, false);
            MethodTracer.exit(98485);
        }
    }

    /**
     * Only empties the queue; a looped download in flight still finishes, and its onStartNext then
     * finds the queue empty and calls notifyDownloadFinished.
     */
    public void clearPending() {
        MethodTracer.enter(98488);
        if (pendingEffects != null) {
            pendingEffects.clear();
        }
        MethodTracer.exit(98488);
    }


    /**
     * List mode posts EffectListDownloadFinishedEvent; otherwise the listener is told, and nothing
     * happens if no listener is set.
     */
    public final void notifyDownloadFinished() {
        MethodTracer.enter(98487);
        if (listMode) {
            EventBus.getDefault().post(new EffectListDownloadFinishedEvent());
        } else {
            if (listener != null) {
                listener.onListDownloadFinished();
                Logz.d("onDownloadFinish.....");
            }
        }
        MethodTracer.exit(98487);
    }

    public void setDownloadListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStartNext(String effectId) {
        MethodTracer.enter(98486);
        // For a list of A and B: A is popped, A completes and B is popped, B completes, and the
        // empty queue then triggers notifyDownloadFinished.
        if (pendingEffects.size() > 0) {
            AnimEffect tmp = pendingEffects.removeFirst();
            downloadEffect(tmp, listMode, false, true);
        } else {
            notifyDownloadFinished();
        }
        MethodTracer.exit(98486);
    }

    //信号灯监听下载状态
    public interface OnDownloadListener {
        void onDownloadState(int state, String effectId);

        void onListDownloadFinished();
    }

    /**
     * Sets up DownloadManager with at most one task at a time and three threads per task; the
     * queue here also runs downloads one after another.
     */
    public LiveWebAnimResDown() {

        DownloadConfig config = new DownloadConfig.Builder()
                .setMaxTaskCount(1)
                .setThreadCount(3)
                .build();

        DownloadManager.getInstance().init(AppContext.get(), config);
        pendingEffects = new LinkedList<>();
    }

    /**
     * INSTANCE is built on first use of the holder, which runs the constructor and its
     * DownloadManager init.
     */
    public static class ResDownHolder {
        public static LiveWebAnimResDown INSTANCE = new LiveWebAnimResDown();

        public static LiveWebAnimResDown getInstance() {
            return INSTANCE;
        }
    }

    public static LiveWebAnimResDown getInstance() {
        return ResDownHolder.getInstance();
    }
}
