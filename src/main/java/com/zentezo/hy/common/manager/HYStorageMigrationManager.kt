/*
 * Moves files from a directory on shared external storage into a directory under the app cache.
 * This only happens on API 29 or later, while the app still runs with legacy (non-scoped) storage
 * and the current activity holds both read and write storage permissions. The gallery subfolder is
 * migrated first; when that copy succeeds, the new folder is passed to
 * StorageMigrationFileUtil.saveImageToGallery, and then the whole old root is migrated. Each path
 * is built lazily once and reused. migrateDirectory copies first, deletes the source only after a
 * successful copy, and turns any throwable into false.
 */
package com.zentezo.hy.common.manager

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Environment
import app.common.AppContextHolder
import app.manager.ActivityStack
import com.zentezo.hy.common.utils.StorageMigrationFileUtil
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.permission.PermissionChecker2
import java.io.File

object HYStorageMigrationManager {

    /**
     * The JVM getter name is changed so it does not clash with the explicit
     * getOldExtStorageRootDir() below, which would have the same JVM signature; the same holds for
     * the other three lazy properties.
     */
    @get:JvmName("oldExtStorageRootDirLazy")
    private val oldExtStorageRootDir: File by lazy { File("${Environment.getExternalStorageDirectory().absolutePath}/183/") }

    @get:JvmName("extStorageDestRootDirLazy")
    private val extStorageDestRootDir: File by lazy { File(AppContextHolder.getContext().cacheDir, "183/") }

    @get:JvmName("oldGalleryDirLazy")
    private val oldGalleryDir: File by lazy { File(getOldExtStorageRootDir(), "CylaVik/imagepicker") }

    @get:JvmName("saveToGalleryDirLazy")
    private val saveToGalleryDir: File by lazy { File(getExtStorageDestRootDir(), "CylaVik/imagepicker") }

    @JvmStatic
    fun migrateLegacyStorage() {
        // Below API 29 nothing runs, and Environment.isExternalStorageLegacy is only available
        // from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            val isScopedStorage = !Environment.isExternalStorageLegacy()
            Logz.tag("HYStorageMigrationManager").i("当前是否处于分区存储模式：$isScopedStorage")
            if (isScopedStorage) {
                return
            }
            // With no current activity the whole migration is skipped, and nothing here schedules
            // a retry.
            val activity: Activity? = ActivityStack.getInstance().currentActivity
            activity?.let {
                if (PermissionChecker2.hasPermissions(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // The gallery folder sits inside the old root, so moving it first and deleting
                    // it on success keeps the root copy from copying it again. If it fails, the
                    // root copy still carries it to the same relative place under the new root.
                    val copyResult = migrateDirectory(getOldGalleryDir(), getSaveToGalleryDir())
                    if (copyResult) {
                        StorageMigrationFileUtil.saveImageToGallery(getSaveToGalleryDir())
                    }
                    // The result is ignored; a failure leaves the old root in place and is only
                    // logged.
                    migrateDirectory(getOldExtStorageRootDir(), getExtStorageDestRootDir())
                } else {
                    Logz.tag("HYStorageMigrationManager").e("迁移失败，没有读写权限！！！")
                }
            }
        }
    }

    /**
     * 返回应用程序新版存储目录
     * 此目录位于应用程序Cache目录下
     */
    private fun getExtStorageDestRootDir(): File {
        return extStorageDestRootDir
    }

    /**
     * 返回应用程序旧版外部存储根目录
     * 此外部存储目录为外部存储/183目录
     */
    private fun getOldExtStorageRootDir(): File {
        return oldExtStorageRootDir
    }

    private fun getOldGalleryDir(): File {
        return oldGalleryDir
    }

    private fun getSaveToGalleryDir(): File {
        return saveToGalleryDir
    }

    /**
     * Returns true only when the source exists, the destination exists or is created, and
     * copyDirectory reports success; a missing source returns false.
     */
    private fun migrateDirectory(srcDir: File, destDir: File): Boolean {
        try {
            var migrateResult = false
            if (!srcDir.exists()) {
                Logz.tag("HYStorageMigrationManager").i("旧版储存位置已不存在，不处理")
            } else if (destDir.exists() || destDir.mkdirs()) {
                Logz.tag("HYStorageMigrationManager")
                    .i("迁移文件目录：src: ${srcDir.absolutePath}, dest: ${destDir.absolutePath}")
                migrateResult = StorageMigrationFileUtil.copyDirectory(srcDir, destDir)
                if (migrateResult) {
                    Logz.tag("HYStorageMigrationManager").i("删除文件夹: ${srcDir.absolutePath}")
                    // The delete result is not checked, so the method still returns true if
                    // removal fails.
                    StorageMigrationFileUtil.deleteFolder(srcDir)
                }
            } else {
                Logz.tag("HYStorageMigrationManager")
                    .e("应用私有外部存储目录创建失败：${destDir.absolutePath}")
            }
            return migrateResult
        } catch (e: Throwable) {
            Logz.tag("HYStorageMigrationManager").e("迁移旧数据发生异常: ${e.message}")
            e.printStackTrace()
            return false
        }
    }
}
