/*
 * Keeps a queue of fonts and downloads them one at a time through the Walrus font downloader.
 * downloadFontList replaces the queue and calls onStartNext, which pops the head and passes it to
 * downloadFont with looping on. Each download result, whether success or failure, calls
 * onStartNext again, so the queue drains serially until it is empty. A result with a path sets
 * that font's FontCache entry to state 4 on a high-priority executor task. The constructor
 * initializes the Walrus manager and sets its root directory once, guarded by the initialized
 * flag.
 */
package com.zentezo.hy.basic.temp.live.utils;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.downloader.DownLoadNextListener;
import com.zentezo.hy.basic.temp.live.bean.AnimFont;
import com.zentezo.hy.basic.utils.executor.Priority;
import com.zentezo.walrus.download.bean.ResourceDownloadItem;
import com.zentezo.walrus.download.bean.ResourceError;
import com.zentezo.walrus.download.bean.ResourceRequestConfig;
import com.zentezo.walrus.download.bean.ResourceResult;
import com.zentezo.walrus.download.bean.WalrusResourcePriority;
import com.zentezo.walrus.resource.callback.WalrusFontEffectListener;
import com.zentezo.walrus.resource.manager.WalrusResourceManager;
import com.dorvinia.cylavik.lzlogan.Logz;

import cache.FontCache;

import common.AppContext;
import common.TextUtil;

import com.zentezo.hy.basic.utils.executor.TaskExecutor;

import java.util.LinkedList;
import java.util.List;

import storage.EffectPaths;

/**
 * 资源下载逻辑
 */
public class LiveWebAnimFontDown implements DownLoadNextListener {

    /**
     * Set by initDownloader so the Walrus root directory is configured only once per instance.
     */
    public boolean initialized = false;

    /**
     * Assigned in the constructor after initDownloader runs; every other method uses it without a
     * null check and takes fonts from the front.
     */
    public LinkedList<AnimFont> pendingFonts;

    /**
     * Written by downloadFont and downloadFontList; onStartNext reads it to pass the same mode to
     * the next download.
     */
    public boolean listMode;


    /**
     * Downloads one font through the Walrus font downloader. With isLoop set, every result (and a
     * skipped entry with no URL) pulls the next queued font, which is how downloadFontList walks
     * its queue.
     */
    public void downloadFont(AnimFont animFontInfo, boolean listMode, boolean isTopPriority, boolean isLoop) {
        MethodTracer.enter(98439);
        // A queued entry with no URL is skipped, and the next queued font is pulled.
        if (animFontInfo == null || TextUtil.isEmpty(animFontInfo.fontUrl)) {
            Logz.d("download finish....%s", pendingFonts.size());
            if (isLoop) {
                onStartNext(null);
            }
            MethodTracer.exit(98439);
            return;
        }
        this.listMode = listMode;

        // The numeric font id becomes the item id; onResult parses it back with Long.parseLong to
        // key the cache update.
        String fontId = String.valueOf(animFontInfo.fontId);
        ResourceDownloadItem fileInfo = new ResourceDownloadItem();
        fileInfo.setId(fontId);
        fileInfo.setUrl(animFontInfo.fontUrl);
        fileInfo.setMd5(animFontInfo.fontMd5);


        // Business, scene and channel are all set to empty strings.
        ResourceRequestConfig config = new ResourceRequestConfig();
        config.setBusiness("");
        config.setScene("");
        config.setChannel("");

        // The manager is initialized on every download as well as in the constructor.
        WalrusResourceManager.INSTANCE.init(AppContext.get());
        WalrusResourceManager.INSTANCE
                .getFontDownloader()
                .download(config, fileInfo, WalrusResourcePriority.Immediately, new WalrusFontEffectListener() {
                    @Override
                    public void onResult(@Nullable ResourceResult resourceInfo, @Nullable ResourceError errorInfo, @Nullable String errorMessage) {
                        MethodTracer.enter(98417);
                        // Only a result with a non-empty path marks the font. A null result or an
                        // error still advances the queue.
                        if (resourceInfo != null && !resourceInfo.getPath().isEmpty()) {
                            try {
                                FontCache fontCache = FontCache.getInstance();
                                if (fontCache != null) {
                                    // The cache update runs later on TaskExecutor, so it may
                                    // finish after the next queued download has started.
                                    TaskExecutor.INSTANCE.execute(() -> {
                                        fontCache.updateState(Long.parseLong(resourceInfo.getId()), 4);
                                    }, Priority.HIGH);
                                }
                                // The advance sits inside the try, so an exception thrown before
                                // it, for example by FontCache.getInstance, is logged and the
                                // queue does not move on.
                                if (isLoop) {
                                    onStartNext(null);
                                }
                            } catch (Exception e) {
                                Logz.d(e);
                            }
                        } else if (isLoop) {
                            onStartNext(null);
                        }
                        MethodTracer.exit(98417);
                    }
                });


        MethodTracer.exit(98439);
    }


    /**
     * Replaces the pending queue with the given list and starts the first download; a null or
     * empty list returns without touching the queue. For three fonts A, B and C, onStartNext pops
     * A, A's result pops B, and B's result pops C.
     */
    public void downloadFontList(List<AnimFont> monsters, boolean listMode) {
        MethodTracer.enter(98438);
        if (monsters == null || monsters.isEmpty()) {
            MethodTracer.exit(98438);
            return;
        }
        this.listMode = listMode;
        // Clearing first drops whatever a previous list still had queued; a download already in
        // flight still calls onStartNext and then takes from the new list.
        pendingFonts.clear();
        pendingFonts.addAll(monsters);

        Logz.d("font download size = %s", monsters.size());
        onStartNext(null);

        MethodTracer.exit(98438);
    }


    /**
     * 初始化下载模块的一些东西
     */
    public final void initDownloader() {
        MethodTracer.enter(98442);
        if (initialized) {
            MethodTracer.exit(98442);
            return;
        }
        initialized = true;

        // Points the Walrus resource root at the shared effect directory.
        WalrusResourceManager.INSTANCE.getResourceConfig().setRootDir(EffectPaths.INSTANCE.getEffectDir());
        MethodTracer.exit(98442);
    }


    @Override
    public void onStartNext(String effectId) {
        MethodTracer.enter(98440);
        // An empty queue ends the chain silently; no completion callback is issued here.
        if (pendingFonts.size() > 0) {
            AnimFont fontInfo = pendingFonts.removeFirst();
            // Queued fonts always loop and never use top priority.
            downloadFont(fontInfo, listMode, false, true);
        }
        MethodTracer.exit(98440);
    }

    //信号灯监听下载状态
    public interface OnDownloadListener {
        void onDownloadState(int state, String effectId);

        void onListDownloadFinished();
    }

    public LiveWebAnimFontDown() {
        WalrusResourceManager.INSTANCE.init(AppContext.get());
        initDownloader();
        pendingFonts = new LinkedList<>();
    }

    /**
     * INSTANCE is built when the holder class is first initialized; the field is public and not
     * final, so it can be replaced.
     */
    public static class FontDownHolder {
        public static LiveWebAnimFontDown INSTANCE = new LiveWebAnimFontDown();

        public static LiveWebAnimFontDown getInstance() {
            return INSTANCE;
        }
    }

    public static LiveWebAnimFontDown getInstance() {
        return FontDownHolder.getInstance();
    }
}
