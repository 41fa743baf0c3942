/*
 * Clears the image disk cache, the image and root directories and the offline package directory on
 * a background task, then tells registered listeners on the main thread that clearing finished.
 * Listeners are told when deletion completes or after a fixed delay, whichever comes first. Each
 * clear shares one AtomicBoolean between the delayed post and the background task, so listeners
 * are notified once per clear. Listeners register and unregister through the add and remove
 * methods.
 */
package com.dorvinia.cylavik.activities.settings.utils

import com.dorvinia.cylavik.AppComponent
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.common.offlinepackage.OffLinePackageManager
import com.dorvinia.cylavik.library.LZImageLoader
import com.zentezo.component.basetool.io.FileUtils
import app.prefs.AppSettings
import java.util.concurrent.atomic.AtomicBoolean

object ClearCacheManager {
    private var mClearImageCacheCallBackLists = mutableListOf<ClearCacheCallBack>()

    /**
     * 删除缓存过程中的回调
     */
    interface ClearCacheCallBack {
        fun clearImageCacheFinish()
    }

    @JvmStatic
    fun addClearCacheCallBack(callback: ClearCacheCallBack) {
        // Adding a callback that is already registered does nothing, so a listener gets one
        // notification per clear.
        if (!mClearImageCacheCallBackLists.contains(callback)) {
            mClearImageCacheCallBackLists.add(callback)
        }
    }

    @JvmStatic
    fun removeClearCacheCallBack(callback: ClearCacheCallBack) {
        mClearImageCacheCallBackLists.remove(callback)
    }

    /**
     * Delay passed to postDelayedToMain before listeners are notified even if deletion is still
     * running.
     */
    private const val DEL_FILE_COUNT_TIMES = 5_000L

    @JvmStatic
    fun clearImageCache() {
        val isFinish = AtomicBoolean(false)

        // Notify callbacks after the delay even if deletion has not finished yet
        TaskExecutor.postDelayedToMain({
            // Only the first of the two compareAndSet calls succeeds. If deletion takes longer
            // than the delay, this path notifies and the later completion does nothing.
            if (isFinish.compareAndSet(false, true)) {
                for (clearCacheCallBack in mClearImageCacheCallBackLists) {
                    clearCacheCallBack.clearImageCacheFinish()
                }
            }
        }, DEL_FILE_COUNT_TIMES)
        TaskExecutor.execute {
            // The cleared flag is saved before any file is deleted.
            AppSettings.setCacheCleared(true)
            LZImageLoader.getInstance().clearDiskCache()

            FileUtils.deleteFile(AppComponent.getImageCachePath())
            FileUtils.deleteFile(AppComponent.getRootPath())
            FileUtils.deleteFile(OffLinePackageManager.getOffLinePackagePath())

            // This fails if the delayed post has already notified listeners, so they are not
            // notified a second time.
            if (isFinish.compareAndSet(false, true)) {
                TaskExecutor.postToMain {
                    mClearImageCacheCallBackLists.forEach {
                        it.clearImageCacheFinish()
                    }
                }
            }
        }
    }
}
