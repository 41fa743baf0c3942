/*
 * Caches one selected-state SVGA file per tab under the app cache directory. Each file is named
 * from the tab id, an MD5 of the URL and a type suffix. checkCacheFile only builds that path;
 * checkAndSetCache copies it into the tab data when the file exists, and checkAndDeleteCache
 * removes the old tab's file once its URL changes. No code here writes these files. Every deletion
 * is queued on TaskExecutor, so a file can still exist right after a delete method returns.
 */
package com.zalnera.common.manager

import com.zentezo.hy.basic.utils.executor.TaskExecutor
import app.common.AppContextHolder
import app.common.StorageConstants
import com.zentezo.hy.common.common.home.bean.PPMainPreferTabData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.component.basetool.io.FileUtils
import com.zentezo.component.basetool.algorithm.Md5Util
import java.io.File

object AppTabResCacheManager {

    /**
     * Computed on first access and reused afterwards, so AppContextHolder must already hold a
     * context by then.
     */
    private val appTabResourcePathDelegate = lazy {
        AppContextHolder.getContext().cacheDir.absolutePath + StorageConstants.PATH_PACKAGE_PATH + "/appTabResource/"
    }

    private const val DELIMITER="-"

    val appTabResourcePath: String
        get() {
            MethodTracer.d(92673)
            val path = appTabResourcePathDelegate.value
            MethodTracer.e(92673)
            return path
        }

    /**
     * 检测与当前缓存的url是否一致，如果不一致则删除缓存
     * @param tabData PPMainPreferTabData
     * @param oldTabData PPMainPreferTabData
     */
    fun checkAndDeleteCache(tabData: PPMainPreferTabData, oldTabData: PPMainPreferTabData?) {
        MethodTracer.d(92675)
        // Without previous tab data there is nothing to compare, so the method closes its trace
        // and returns early.
        oldTabData ?: let {
            MethodTracer.e(92675)
            return
        }

        // The path is derived from the old URL, so it points at the file that was cached for the
        // previous data.
        val cacheFile = checkCacheFile(
            oldTabData.tabId,
            "selectedSvgaUrl.svga",
            oldTabData.tabData?.selectedSvgaUrl
        )
        if (cacheFile.exists() && cacheFile.isFile) {
            //判断最新的url和旧缓存文件对应的url是否一致，如果不一致则需要删除本地缓存文件
            if (tabData.tabData?.selectedSvgaUrl != oldTabData.tabData?.selectedSvgaUrl) {
                clearCache(cacheFile)
            }
        }
        MethodTracer.e(92675)
    }

    /**
     * 给 tabData 绑定 cachePath
     * @param tabData PPMainPreferTabData
     */
    fun checkAndSetCache(tabData: PPMainPreferTabData) {
        MethodTracer.d(92674)
        val cacheFile = checkCacheFile(
            tabData.tabId,
            "selectedSvgaUrl.svga",
            tabData.tabData?.selectedSvgaUrl
        )
        if (cacheFile.exists() && cacheFile.isFile) {
            // Both assignments use a safe call, so a tab with no inner tabData gets no path at
            // all.
            tabData.tabData?.cacheSelectedSvgaPath = cacheFile.absolutePath
        } else {
            // An empty path signals that no cached file exists for the current URL.
            tabData.tabData?.cacheSelectedSvgaPath = ""
        }

        MethodTracer.e(92674)
    }

    /**
     * 返回由 tabId、type、url 拼成文件名的缓存文件
     * @param tabId String
     * @param type String
     * @param url String
     * @return File
     */
    fun checkCacheFile(
        tabId: String?,
        type: String?,
        url: String?
    ): File {
        MethodTracer.d(92679)
        // The File is created whether or not anything exists there; every caller checks exists()
        // and isFile itself.
        val cacheFile =
            File(appTabResourcePath, createCacheFileName(tabId, type, url))
        MethodTracer.e(92679)
        return cacheFile
    }

    /**
     * 清除所有缓存
     */
    fun clearAllCache() {
        MethodTracer.d(92678)
        val file = File(appTabResourcePath)
        // A missing directory schedules nothing; otherwise the whole directory is removed
        // asynchronously through FileUtils.
        if (file.exists()) {
            TaskExecutor.execute { deleteFile(file) }
        }
        MethodTracer.e(92678)
    }

    /**
     * 删除缓存文件
     * @param file File
     */
    private fun clearCache(file: File) {
        MethodTracer.d(92676)
        // Directories and missing files are ignored, so only a single existing file is ever queued
        // for deletion.
        if (file.exists() && file.isFile) {
            TaskExecutor
                .execute(Runnable { deleteFileLater(file) })
        }
        MethodTracer.e(92676)
    }

    /**
     * 延迟删除一个文件
     * @param file File
     */
    private fun deleteFileLater(file: File) {
        MethodTracer.d(92681)
        file.delete()
        MethodTracer.e(92681)
    }

    private fun createCacheFileName(tabId: String?, type: String?, url: String?): String {
        MethodTracer.d(92680)
        // Example: tabId "3", URL u and type "selectedSvgaUrl.svga" give "3-<MD5 of
        // u>-selectedSvgaUrl.svga". A null URL is hashed as an empty string, while a null tabId or
        // type is concatenated as the text "null".
        var name=tabId + DELIMITER + Md5Util.getMD5String(url.orEmpty()) + DELIMITER + type
        MethodTracer.e(92680)
        return name
    }

    /**
     * 清除当前的缓存文件
     * @param tabData PPMainPreferTabData
     */
    fun clearCache(tabData: PPMainPreferTabData) {
        // Unlike checkAndDeleteCache, this deletes the file for the tab's current URL without
        // comparing it to anything.
        MethodTracer.d(92677)
        val cacheFile = checkCacheFile(
            tabData.tabId,
            "selectedSvgaUrl.svga",
            tabData.tabData?.selectedSvgaUrl
        )
        if (cacheFile.exists() && cacheFile.isFile) {
            TaskExecutor.execute { deleteSelectedSvgaFileLater(cacheFile) }
        }
        MethodTracer.e(92677)
    }

    /**
     * 清除选中的Svga
     * @param file File
     */
    private fun deleteSelectedSvgaFileLater(file: File) {
        MethodTracer.d(92682)
        file.delete()
        MethodTracer.e(92682)
    }

    /**
     * 删除文件
     * @param file File
     */
    private fun deleteFile(file: File) {
        MethodTracer.d(92683)
        FileUtils.deleteFile(file.path)
        MethodTracer.e(92683)
    }
}
