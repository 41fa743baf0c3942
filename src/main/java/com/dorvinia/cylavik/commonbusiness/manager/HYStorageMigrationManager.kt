/*
 * Moves the app's files from a "183/" folder at the root of shared external storage into a "183/"
 * folder under the app's private cache directory. Each tree is copied, and its source is deleted
 * only after the copy succeeds. The entry point returns early in scoped storage mode and needs a
 * current activity that holds read and write storage permissions. The image picker subfolder moves
 * first, then the whole root. Each path is built lazily once and reused.
 */
package com.dorvinia.cylavik.commonbusiness.manager

import android.Manifest
import android.os.Build
import android.os.Environment
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.permission.PermissionChecker2
import app.manager.ActivityStack
import com.zentezo.hy.common.utils.StorageMigrationFileUtil
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.File
import kotlin.jvm.JvmStatic

object HYStorageMigrationManager {

    private val TAG = "HYStorageMigrationManager"

    /**
     * Resolved from the shared external storage root only on first access, not when the object
     * loads.
     */
    private val oldExtStorageRootDirLazy = lazy {
        MethodTracer.enter(66647)
        File("${Environment.getExternalStorageDirectory().absolutePath}/183/")
            .also { MethodTracer.exit(66647) }
    }
    private val extStorageDestRootDirLazy = lazy {
        MethodTracer.enter(72627)
        // The destination sits under cacheDir, so migrated files end up in the app's cache area.
        File(AppContextHolder.getContext().cacheDir, "183/")
            .also { MethodTracer.exit(72627) }
    }
    private val oldGalleryDirLazy = lazy {
        MethodTracer.enter(93038)
        // Each gallery folder nests inside its own root, so the old gallery folder is also part of
        // the old root tree.
        File(getOldExtStorageRootDir(), "CylaVik/imagepicker")
            .also { MethodTracer.exit(93038) }
    }
    private val saveToGalleryDirLazy = lazy {
        MethodTracer.enter(69561)
        File(getExtStorageDestRootDir(), "CylaVik/imagepicker")
            .also { MethodTracer.exit(69561) }
    }

    private fun getOldExtStorageRootDir(): File {
        MethodTracer.enter(66005)
        return oldExtStorageRootDirLazy.value
            .also { MethodTracer.exit(66005) }
    }

    private fun getExtStorageDestRootDir(): File {
        MethodTracer.enter(66006)
        return extStorageDestRootDirLazy.value
            .also { MethodTracer.exit(66006) }
    }

    private fun getOldGalleryDir(): File {
        MethodTracer.enter(66007)
        return oldGalleryDirLazy.value
            .also { MethodTracer.exit(66007) }
    }

    private fun getSaveToGalleryDir(): File {
        MethodTracer.enter(66008)
        return saveToGalleryDirLazy.value
            .also { MethodTracer.exit(66008) }
    }

    /**
     * 183/ 外部存储目录迁移
     */
    @JvmStatic
    fun migrateExternalStorageDirToLegacyStorageDir() {
        MethodTracer.enter(66009)
        // From Q on, a false isExternalStorageLegacy means scoped storage, and the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 当前是否处于分区存储模式
            val scopedStorage = !Environment.isExternalStorageLegacy()
            Logz.tag(TAG).i("当前是否处于分区存储模式：$scopedStorage")
            if (scopedStorage) {
                MethodTracer.exit(66009)
                return
            }
        }
        // With no current activity, migration is skipped without any log.
        ActivityStack.getInstance().currentActivity?.also { activity ->
            if (PermissionChecker2.hasPermissions(activity,
                            *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )) {

                // The subfolder goes before the root. Because its source is deleted after a
                // successful copy, the later root copy no longer contains it. Only a successful
                // move triggers the gallery save.
                if (migrateDir(getOldGalleryDir(), getSaveToGalleryDir())) {
                    StorageMigrationFileUtil.saveImageToGallery(getSaveToGalleryDir())
                }
                // The result of the root migration is ignored.
                migrateDir(getOldExtStorageRootDir(), getExtStorageDestRootDir())
            } else {
                Logz.tag(TAG).e("迁移失败，没有读写权限！！！")
            }
        }
        MethodTracer.exit(66009)
    }

    /**
     * 迁移数据
     */
    private fun migrateDir(srcDir: File, destDir: File): Boolean {
        // Returns true only when the source exists, the destination exists or is created, and the
        // copy succeeds. A missing source, a failed mkdirs, a failed copy or any Throwable gives
        // false.
        MethodTracer.enter(66011)
        try {
            if (srcDir.exists()) {
                if (!destDir.exists() && !destDir.mkdirs()) {
                    Logz.tag(TAG).e("应用私有外部存储目录创建失败：${destDir.absolutePath}")
                    return false.also { MethodTracer.exit(66011) }
                }
                Logz.tag(TAG).i("迁移文件目录：src: ${srcDir.absolutePath}, dest: ${destDir.absolutePath}")
                StorageMigrationFileUtil.copyDirectory(srcDir, destDir).also { success ->
                    if (success) {
                        Logz.tag(TAG).i("删除文件夹: ${srcDir.absolutePath}")
                        StorageMigrationFileUtil.deleteFolder(srcDir)
                        return true.also { MethodTracer.exit(66011) }
                    } else {
                        return success.also { MethodTracer.exit(66011) }
                    }
                }
            } else {
                Logz.tag(TAG).i("旧版储存位置已不存在，不处理")
                return false.also { MethodTracer.exit(66011) }
            }
        } catch (e: Throwable) {
            // The Throwable is logged and swallowed, so callers never see an exception.
            Logz.tag(TAG).e("迁移旧数据发生异常: ${e.message}")
            e.printStackTrace()
        }
        // Reached only after an exception.
        return false.also { MethodTracer.exit(66011) }
    }

}
