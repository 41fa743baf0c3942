/*
 * Downloads animation fonts one at a time through WalrusResourceManager. enqueueFonts replaces the
 * queue and calls onStartNext, which removes the head and passes it to downloadFont with
 * onlyDownLoadWifi true. With that flag set, both the loader callback and the skip path call
 * onStartNext again, so the chain runs until the queue is empty. On a result with a non-empty
 * path, the font's state in FontStateCache is set to 4 through TaskDispatcher. Static helpers
 * build zip names and delete a font's zip or directory under FontPaths.
 */
package com.dorvinia.cylavik.common.base.utils;

import androidx.annotation.Nullable;

import com.zentezo.walrus.download.bean.WalrusResourcePriority;
import com.zentezo.walrus.resource.callback.WalrusFontEffectListener;
import com.zentezo.walrus.resource.manager.WalrusResourceManager;
import com.zentezo.hy.basic.temp.live.bean.AnimFont;
import com.dorvinia.cylavik.common.base.utils.taskexecutor.Priority;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.base.resource.path.FontPaths;
import app.core.effect.resource.model.AnimResourceEntry;
import app.core.effect.resource.model.AnimResourceResult;
import app.core.effect.resource.model.FontResourceEntry;
import app.core.effect.resource.model.FontResourceResult;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.main.module.live.anim.font.cache.FontStateCache;
import app.main.module.live.anim.task.executor.TaskDispatcher;
import app.main.module.platform.tools.AppContext;
import app.main.module.platform.tools.FileUtils;
import common.StringUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Singleton that downloads a queue of fonts one at a time. Each result, successful or not, starts
 * the next pending font.
 */
public class LiveWebAnimFontDown implements DownLoadNextListener {

    public OnDownloadListener listener;
    /**
     * Guards init so the font cache directory is set only once per instance.
     */
    public boolean initialized = false;
    /**
     * FIFO queue of fonts still to download; onStartNext removes its head.
     */
    public LinkedList<AnimFont> pendingFonts;
    /**
     * Priority flag from the latest enqueueFonts or downloadFont call, reused for each queued
     * font.
     */
    public boolean isPriority;

    /**
     * Initializes the resource manager with the application context and points its font cache at
     * the font directory.
     */
    public LiveWebAnimFontDown() {
        WalrusResourceManager.Companion.init(AppContext.getContext());
        init();
        pendingFonts = new LinkedList<AnimFont>();
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM defers until getInstance
         * first reads it.
         */
        public static LiveWebAnimFontDown sInstance = new LiveWebAnimFontDown();

        public static LiveWebAnimFontDown getInstance() {
            return sInstance;
        }

    }

    public static LiveWebAnimFontDown getInstance() {
        MethodTracer.enter(70028);
        LiveWebAnimFontDown instance = InstanceHolder.getInstance();
        MethodTracer.exit(70028);
        return instance;
    }

    /**
     * Deletes the font's zip: for example, fontId 42 maps to the zip directory path followed by
     * "42.zip". Ids of zero or less are ignored, and delete failures are only logged.
     */
    public static void deleteZipFile(long fontId) {
        MethodTracer.enter(70029);
        if(fontId > 0){
            File file = new File(FontPaths.INSTANCE.getFontZipDir() + getZipName(fontId));
            try {
                FileUtils.deleteFile(file);
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.exit(70029);
    }

    /**
     * Deletes the unpacked font directory named after the id under the font directory, with the
     * same id check and logged failures.
     */
    public static void deleteFontFile(long fontId) {
        MethodTracer.enter(70030);
        if (fontId > 0) {
            File file = new File(FontPaths.INSTANCE.getFontDir() + String.valueOf(fontId));
            try {
                FileUtils.deleteDirectory(file);
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.exit(70030);
    }

    private void init() {
        MethodTracer.enter(70036);
        if (initialized) {
            MethodTracer.exit(70036);
            return;
        }

        initialized = true;
        WalrusResourceManager.Companion.getFontConfig().setFontCacheDir(FontPaths.INSTANCE.getFontDir());
        MethodTracer.exit(70036);
    }

    public static String getZipName(long fontId) {
        MethodTracer.enter(70031);
        String format = String.valueOf(fontId) + ".zip";
        MethodTracer.exit(70031);
        return format;
    }

    public void setListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    public OnDownloadListener getListener() {
        return listener;
    }

    public void clearPending(){
        MethodTracer.enter(70035);
        if (pendingFonts != null) {
            pendingFonts.clear();
        }
        MethodTracer.exit(70035);
    }

    /**
     * A null or empty list changes nothing; otherwise the list replaces any pending fonts,
     * isPriority is overwritten and the first font starts at once.
     */
    public void enqueueFonts(List<AnimFont> fonts, boolean isPriority) {
        MethodTracer.enter(70032);
        if (fonts == null || fonts.isEmpty()) {
            MethodTracer.exit(70032);
            return;
        }

        this.isPriority = isPriority;
        pendingFonts.clear();
        pendingFonts.addAll(fonts);
        Logz.d("font download size = %s", fonts.size());
        onStartNext(null);
        MethodTracer.exit(70032);
    }

    public void downloadFont(AnimFont font, boolean isPriority, boolean forceDownload, boolean onlyDownLoadWifi) {
        MethodTracer.enter(70033);
        // A null font or blank URL is skipped; when called from the queue, it moves straight to
        // the next font so one bad entry does not stall the rest.
        if (font == null || StringUtils.isEmpty(font.fontUrl)) {
            Logz.d("download finish....%s", pendingFonts.size());
            if (onlyDownLoadWifi) {
                onStartNext(null);
            }
            MethodTracer.exit(70033);
            return;
        }

        this.isPriority = isPriority;

        // The font id travels as a string resource id; the callback parses the result's id back to
        // a long.
        String resourceId = String.valueOf(font.fontId);
        FontResourceEntry downloadUrl = new FontResourceEntry();
        downloadUrl.setId(resourceId);
        downloadUrl.setUrl(font.fontUrl);
        downloadUrl.setMd5(font.fontMd5);

        // The animation entry is left blank, so only the font entry carries a URL and checksum.
        AnimResourceEntry walrusConfig = new AnimResourceEntry();
        walrusConfig.setId("");
        walrusConfig.setUrl("");
        walrusConfig.setMd5("");

        WalrusResourceManager.Companion.init(AppContext.getContext());
        WalrusResourceManager.Companion.getResourceLoader().loadFontEffect(walrusConfig,
                downloadUrl, WalrusResourcePriority.Immediately, new WalrusFontEffectListener() {
                    @Override
                    public void onResult(@Nullable FontResourceResult fontResult, @Nullable AnimResourceResult animResult, @Nullable String message) {
                        MethodTracer.enter(10534);
                        // A null or empty-path result marks nothing, but a queued download still
                        // starts the next pending font.
                        if (fontResult == null || fontResult.getPath().isEmpty()) {
                            if (onlyDownLoadWifi) {
                                onStartNext(null);
                            }
                            MethodTracer.exit(10534);
                            return;
                        }

                        try {
                            // The cache lookup may return null; the state write of 4 is handed to
                            // TaskDispatcher at HIGH priority.
                            FontStateCache cache = FontStateCache.getInstance();
                            if (cache != null) {
                                TaskDispatcher.INSTANCE.execute(() -> {
                                    MethodTracer.enter(10535);
                                    cache.updateState(Long.parseLong(fontResult.getId()), 4);
                                    MethodTracer.exit(10535);
                                }, Priority.HIGH);

                            }
                            // The next font starts right after the state update is dispatched,
                            // without waiting for it to finish.
                            if (onlyDownLoadWifi) {
                                onStartNext(null);
                            }
                        } catch (Exception e) {
                            Logz.e(e);
                        }
                        MethodTracer.exit(10534);
                    }
                });
        MethodTracer.exit(70033);
    }

    /**
     * The reason is ignored, and an empty queue ends the chain. Queued downloads pass
     * forceDownload false and onlyDownLoadWifi true, which makes each callback call back here.
     */
    @Override
    public void onStartNext(String reason) {
        MethodTracer.enter(70034);
        if (pendingFonts.size() > 0) {
            AnimFont nextFont = pendingFonts.removeFirst();
            downloadFont(nextFont, isPriority, false, true);
        }
        MethodTracer.exit(70034);
    }

    public interface OnDownloadListener {
        /**
         * 下载数量
         *
         * @param state
         * @param desc
         */
        void onDownloadState(int state, String desc);

        /**
         * 下载完毕
         */
        void onListDownloadFinished();
    }
}
