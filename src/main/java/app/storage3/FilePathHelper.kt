/*
 * Resolves directory paths for the app cache, the Glide disk cache, live animation resources and
 * offline packages. Each cached getter returns its field once it is non-empty and otherwise
 * computes, stores and returns a path. getGlideCacheDir and getLiveAnimRootDir try a shared
 * location only when hasStoragePermission passes, and otherwise fall back to a subfolder of
 * getAppCacheDir. The zip, unzip and offline getters build on those results, so the first resolved
 * app cache path fixes every derived path for the rest of the process.
 */
package app.storage3

import app.common.AppContextHolder
import app.common.StorageConstants
import app.manager.ActivityStack
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.TextEmptyUtils
import com.dorvinia.cylavik.library.GlideImageLoader
import com.dorvinia.cylavik.permission.PermissionChecker2
import java.io.File

object FilePathHelper {

    @JvmField
    @Volatile
    var appCacheDirPath: String = ""

    @JvmField
    @Volatile
    var liveAnimRootPath: String = ""

    @JvmField
    var glideCachePath: String = ""


    // true when the path is not an existing, non-empty directory
    fun isPathAvailable(path: String): Boolean {
        MethodTracer.i(47800)
        // Callers negate this result, so a shared directory is adopted only when it exists, is a
        // directory and TextEmptyUtils accepts its listFiles() result as non-empty.
        val expression = File(path).let { it.exists() && it.isDirectory && TextEmptyUtils.isNotEmpty(it.listFiles()) }.not()
        MethodTracer.o(47800)
        return expression
    }

    fun getAppCacheDir(): String {
        MethodTracer.i(47802)
        if (TextEmptyUtils.isNotEmpty(appCacheDirPath)) {
            MethodTracer.o(47802)
            return appCacheDirPath
        }

        // externalCacheDir is null when shared storage is unavailable, so the first entry of
        // externalCacheDirs is tried next; that entry can itself be null.
        var file = AppContextHolder.getContext().externalCacheDir
        if (file == null) {
            file = AppContextHolder.getContext().externalCacheDirs.firstOrNull()
        }
        // The external path is used only if it is non-empty and the directory exists; otherwise
        // the internal cacheDir is used. CACHE_DIR_SUFFIX is appended in both cases.
        appCacheDirPath = if (file != null && TextEmptyUtils.isNotEmpty(file.absolutePath) && file.exists()) {
            file.absolutePath + FilePathConstants.CACHE_DIR_SUFFIX
        } else {
            AppContextHolder.getContext().cacheDir.absolutePath + FilePathConstants.CACHE_DIR_SUFFIX
        }

        com.dorvinia.cylavik.lzlogan.Logz.i("FilePathHelper: appCacheDirPath = $appCacheDirPath")
        MethodTracer.o(47802)
        return appCacheDirPath
    }

    fun getGlideCacheDir(): String {
        MethodTracer.i(47794)
        if (TextEmptyUtils.isNotEmpty(glideCachePath)) {
            MethodTracer.o(47794)
            return glideCachePath
        }
        if (hasStoragePermission()) {
            // If Glide's disk cache is not yet a directory, its configured CACHE_DIR_PATH is
            // checked instead.
            val cacheDirPath = if (GlideImageLoader.getDiskCacheDir().isDirectory()) {
                GlideImageLoader.getDiskCacheDir().absolutePath
            } else {
                GlideImageLoader.CACHE_DIR_PATH
            }
            // An empty or missing shared directory leaves glideCachePath empty, which sends the
            // method to the fallback below.
            if (!isPathAvailable(cacheDirPath)) {
                glideCachePath = cacheDirPath
            }
        }

        if (TextEmptyUtils.isEmpty(glideCachePath)) {
            // For example, an app cache of "/x/cache<suffix>" gives "/x/cache<suffix>/glide/".
            glideCachePath = getAppCacheDir() + "/glide/"
        }

        MethodTracer.o(47794)
        return glideCachePath
    }

    // 获取直播动画根目录
    fun getLiveAnimRootDir(): String {
        MethodTracer.i(47799)
        if (TextEmptyUtils.isNotEmpty(liveAnimRootPath)) {
            MethodTracer.o(47799)
            return liveAnimRootPath
        }

        if (hasStoragePermission()) {
            // Availability is judged on unzipPath, but the root that gets stored is animResPath.
            val path = StorageConstants.unzipPath
            if (!isPathAvailable(path)) {
                liveAnimRootPath = StorageConstants.animResPath
            }
        }

        if (TextEmptyUtils.isEmpty(liveAnimRootPath)) {
            // The root ends with "/", so the zip and unzip getters append their folder names with
            // no separator. For example, ".../AnimRes/" becomes ".../AnimRes/UNZIP/".
            liveAnimRootPath = getAppCacheDir() + "/AnimRes/"
        }

        com.dorvinia.cylavik.lzlogan.Logz.i("FilePathHelper: liveAnimRootPath = $liveAnimRootPath")
        MethodTracer.o(47799)
        return liveAnimRootPath
    }

    fun getLiveAnimUnzipDir(): String {
        MethodTracer.i(47798)
        val liveAnimRootDir = getLiveAnimRootDir() + "UNZIP/"
        MethodTracer.o(47798)
        return liveAnimRootDir
    }

    fun getLiveAnimZipDir(): String {
        MethodTracer.i(47797)
        val liveAnimZipDir = getLiveAnimRootDir() + "ZIP/"
        MethodTracer.o(47797)
        return liveAnimZipDir
    }

    fun getOffLinePackageDir(): String {
        MethodTracer.i(47796)
        // This path is rebuilt on every call and logged each time, but it rests on the cached app
        // cache path.
        val offLinePath = getAppCacheDir() + "/OffLinePackage/"
        com.dorvinia.cylavik.lzlogan.Logz.i("FilePathHelper: offLinePath = $offLinePath")
        MethodTracer.o(47796)
        return offLinePath
    }

    fun getOfflineResxDir(): String {
        MethodTracer.i(47795)
        val resxPath = getAppCacheDir() + "/OfflineResx/"
        com.dorvinia.cylavik.lzlogan.Logz.i("FilePathHelper: resxPath = $resxPath")
        MethodTracer.o(47795)
        return resxPath
    }

    // 无权限没有 Glide 缓存
    fun hasStoragePermission(): Boolean {
        MethodTracer.i(47803)
        // With no current activity this returns false. If that happens on the first call, the
        // fallback path is cached and kept even after permission is later granted.
        val expression = ActivityStack.getInstance().currentActivity != null && PermissionChecker2.hasPermission(ActivityStack.getInstance().currentActivity, "android.permission.READ_EXTERNAL_STORAGE")
        MethodTracer.o(47803)
        return expression
    }

}
