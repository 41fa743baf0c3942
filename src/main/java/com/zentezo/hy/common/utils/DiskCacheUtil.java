/*
 * Keeps an image cache directory under the app cache dir from growing too large or from filling
 * the device. The singleton owns one HandlerThread, and both schedule methods post a check to it
 * with a 5000 ms delay, so checks run off the calling thread one at a time. Either check ends in
 * clearOldFiles. That method deletes files until the cache is near maxCacheSize, stores the
 * formatted freed size in lastClearSize, and posts a DisCacheClearEvent on the default EventBus.
 */
package com.zentezo.hy.common.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.Formatter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.GlideImageLoader;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import app.common.AppContextHolder;
import app.common.FileUtils2;

public class DiskCacheUtil {
    /**
     * Set to one tenth of the image loader's own cache limit; clearOldFiles trims down toward this
     * value.
     */
    public static final long maxCacheSize = GlideImageLoader.maxCacheSize / 10;
    public static String lastClearSize = "";
    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully built instance
     * to other threads.
     */
    public static volatile DiskCacheUtil instance = null;
    public String cachePath;
    public Handler handler;

    /**
     * Carries the same formatted text that clearOldFiles stores in lastClearSize.
     */
    public class DisCacheClearEvent {
        public String clearSize;

        public DisCacheClearEvent(String formattedSize) {
            this.clearSize = formattedSize;
        }
    }

    public static DiskCacheUtil getInstance() {
        MethodTracer.i(45253);
        if (instance == null) {
            synchronized (DiskCacheUtil.class) {
                if (instance == null) {
                    instance = new DiskCacheUtil();
                }
            }
        }
        DiskCacheUtil diskCacheUtil = instance;
        MethodTracer.o(45253);
        return diskCacheUtil;
    }

    private DiskCacheUtil() {
        this.cachePath = "";
        this.cachePath = AppContextHolder.getContext().getCacheDir().getAbsolutePath() + "/183/LizhiFM/Caches/Image/";
        // The thread is started and never quit here, so its looper lives as long as the singleton
        // and serves every scheduled check.
        HandlerThread handlerThread = new HandlerThread("DiskCacheUtilThread");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    public void scheduleCacheCheck(final Context context) {
        MethodTracer.i(45254);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DiskCacheUtil.this.clearCacheIfFull(context);
            }
        }, 5000);
        MethodTracer.o(45254);
    }

    public void scheduleStorageCheck(final Context context) {
        MethodTracer.i(45255);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DiskCacheUtil.this.clearCacheIfLowStorage(context);
            }
        }, 5000);
        MethodTracer.o(45255);
    }

    public final long getExternalUsableSpace() {
        MethodTracer.i(45256);
        long usableSpace = Environment.getExternalStorageDirectory().getUsableSpace();
        MethodTracer.o(45256);
        return usableSpace;
    }

    public final void clearCacheIfLowStorage(Context context) {
        MethodTracer.i(45258);
        // 200 MB
        if (getExternalUsableSpace() < 209715200) {
            clearOldFiles(this.cachePath, context);
        }
        MethodTracer.o(45258);
    }

    public final void clearCacheIfFull(Context context) {
        MethodTracer.i(45259);
        // 200 MB
        if (FileUtils2.getFileSize(new File(this.cachePath)) > 209715200) {
            clearOldFiles(this.cachePath, context);
        }
        MethodTracer.o(45259);
    }

    /**
     * The amount to free is measured on cachePath, but the files come from directoryPath. Example: with a
     * 250 MB cache and a 25 MB maxCacheSize, files are deleted in array order until at least 225
     * MB has been removed.
     */
    public final void clearOldFiles(String directoryPath, Context context) {
        MethodTracer.i(45257);
        long fileSize = FileUtils2.getFileSize(new File(this.cachePath));
        File[] files = FileUtils2.listFiles2(directoryPath);
        if (files == null || files.length == 0) {
            MethodTracer.o(45257);
            return;
        }
        // Delete files until the cache has shrunk to about maxCacheSize
        long deletedBytes = 0;
        for (File file : files) {
            // The test runs before each deletion, so the last file removed can push the total past
            // the target. If the cache is already at or below maxCacheSize, the loop stops at once
            // and deletedBytes stays 0.
            if (deletedBytes >= fileSize - maxCacheSize) {
                break;
            }
            // The length is read before delete, so a file that fails to delete still counts toward
            // deletedBytes.
            deletedBytes += file.length();
            file.delete();
        }
        // When nothing was counted, lastClearSize is left as it was and no event is posted.
        if (deletedBytes == 0) {
            MethodTracer.o(45257);
            return;
        }
        lastClearSize = Formatter.formatFileSize(context, deletedBytes);
        EventBus.getDefault().post(new DisCacheClearEvent(Formatter.formatFileSize(context, deletedBytes)));
        MethodTracer.o(45257);
    }
}
