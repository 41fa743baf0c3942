/*
 * A singleton that trims an image cache folder on external storage, on its own HandlerThread. Each
 * of the two schedule methods posts a check that runs 5 seconds later. One clears when free space
 * falls under 200 MB, the other when the folder grows past 200 MB. Both call clearOldFiles. It
 * deletes files in the order listFiles2 returns them until the bytes removed reach the cache size
 * minus a reserve. It then stores the freed size in lastClearSize and posts a DisCacheClearEvent
 * on EventBus.
 */
package com.dorvinia.cylavik.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.Formatter;

import com.dorvinia.cylavik.library.GlideImageLoader;
import app.common.FileUtils2;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DiskCacheUtil {

    private static final long MAX_CACHE_BYTES = 200 * 1024 * 1024;

    private static final long MIN_FREE_BYTES = 200 * 1024 * 1024;

    private static final long CLEAR_DELAY_MS = 5000;

    /**
     * The reserve is one tenth of Glide's maximum cache size. clearOldFiles stops deleting once
     * the bytes it has removed reach the current size minus this amount.
     */
    private static final long CLEAR_RESERVE_BYTES = GlideImageLoader.maxCacheSize / 10;

    private Handler handler;

    public static String lastClearSize="";

    /**
     * The event posted to EventBus after a trim. clearSize holds the freed size, already formatted
     * for display.
     */
    public class DisCacheClearEvent{
        public DisCacheClearEvent(String size){
            clearSize=size;
        }
        public String clearSize="";
    }

    /**
     * The check and the trim run later on the handler thread, so the caller never blocks on disk
     * work.
     */
    public void scheduleClearWhenLowSpace(final Context context) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getUsableSpace2() < MIN_FREE_BYTES) {
                    clearOldFiles(imageCacheDir, context);
                }
            }
        }, CLEAR_DELAY_MS);
    }

    public void scheduleClearWhenOversize(final Context context) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (FileUtils2.getFileSize(new File(imageCacheDir)) > MAX_CACHE_BYTES) {
                    clearOldFiles(imageCacheDir, context);
                }
            }
        }, CLEAR_DELAY_MS);
    }

    private void clearOldFiles(String path, Context context) {
        long cacheSize = FileUtils2.getFileSize(new File(imageCacheDir));
        File[] files = FileUtils2.listFiles2(path);
        if (files == null || files.length == 0) {
            return;
        }
        long file_size = 0;
        for (File file : files) {
            // The test uses the total before each deletion, so the last file can overshoot.
            // Example: cache 250 MB and reserve 20 MB give a target of 230 MB. Files are deleted
            // while less than 230 MB has been removed. If the reserve is equal to or larger than
            // the cache size, no file is deleted.
            if (file_size < cacheSize - CLEAR_RESERVE_BYTES) {
                // The length is read before delete() because File.length() returns 0 once the file
                // is gone.
                file_size += file.length();
                file.delete();
            }
        }
        // When nothing is deleted, no event is posted and lastClearSize keeps its earlier value.
        if (file_size == 0) {
            return;
        }
        lastClearSize = Formatter.formatFileSize(context, file_size);
        EventBus.getDefault().post(new DisCacheClearEvent(Formatter.formatFileSize(context, file_size)));
    }

    /**
     * Double-checked locking. It relies on instance being volatile, so other threads see a fully
     * built object.
     */
    public static DiskCacheUtil getInstance() {
        if (instance == null) {
            synchronized (DiskCacheUtil.class) {
                if (instance == null) {
                    instance = new DiskCacheUtil();
                }
            }
        }
        return instance;
    }

    private DiskCacheUtil() {
        imageCacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/183/LizhiFM/Caches/Image/";
        HandlerThread handlerThread = new HandlerThread("DiskCacheUtilThread");
        handlerThread.start();
        // One Handler on one HandlerThread runs every posted check, so trims never overlap.
        handler = new Handler(handlerThread.getLooper());
    }

    private long getUsableSpace2() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }

    public volatile static DiskCacheUtil instance = null;

    private String imageCacheDir = "";
}
