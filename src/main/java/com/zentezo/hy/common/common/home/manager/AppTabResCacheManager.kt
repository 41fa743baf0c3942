/*
 * Maps each tab resource to a file in one cache directory, named from the tab id, an MD5 of the
 * resource URL and a type suffix. Lookups, refreshing a tab's cached SVGA path and removing an
 * outdated file all use this same naming. Deletions run on TaskExecutor, so files can still exist
 * right after a delete call returns.
 */
package com.zentezo.hy.common.common.home.manager

import app.common.AppContextHolder
import app.common.StorageConstants
import com.zentezo.component.basetool.algorithm.Md5Util
import com.zentezo.component.basetool.io.FileUtils
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.common.home.bean.PPMainPreferTabData

import java.io.File

/**
 * 首页tab资源文件保存清除相关管理类
 */
object AppTabResCacheManager {

    // tab资源缓存目录
    private val appTabResourcePath: String by lazy {
        // Computed once on first access and kept for the process, and it ends with a slash.
        AppContextHolder.getAppContext().cacheDir.absolutePath + StorageConstants.PATH_PACKAGE_PATH + "/appTabResource/"
    }

    /**
     * 获取文件保存路径
     */
    fun getCacheDirPath(): String {
        return appTabResourcePath
    }

    /**
     * 获取缓存文件
     * @param tabId tabId
     * @param type type
     * @param url url
     */
    fun getCacheFile(tabId: String?, type: String?, url: String?): File {
        return File(getCacheDirPath(), buildCacheFileName(tabId, type, url))
    }

    /**
     * 清除缓存
     */
    fun clearCache() {
        val file = File(getCacheDirPath())
        if (file.exists()) {
            // The whole directory is removed in the background. The existence check here runs on
            // the caller's thread.
            TaskExecutor.execute { FileUtils.deleteFile(file.path) }
        }
    }

    /**
     * 更新缓存svga路径 */
    fun updateCachedSvgaPath(tabData: PPMainPreferTabData) {
        val file = AppTabResCacheManager.getCacheFile(
            tabData.tabId,
            AppTabResDownloadManager.TAB_RES_SVGA_TYPE,
            tabData.tabData?.selectedSvgaUrl
        )
        // When the file is missing, the path is set to an empty string rather than kept, so an
        // earlier path is not reused. When tabData.tabData is null, nothing is set.
        if (file.exists() && file.isFile) {
            tabData.tabData?.cacheSelectedSvgaPath = file.absolutePath
        } else {
            tabData.tabData?.cacheSelectedSvgaPath = ""
        }
    }

    /**
     * 是否需要清除旧的svga资源
     * @param tabData 当前的tab数据
     * @param oldTabData 上一次的tab数据
     */
    fun removeStaleSvga(
        tabData: PPMainPreferTabData,
        oldTabData: PPMainPreferTabData?
    ) {
        if (oldTabData==null){
            return
        }
        val file = AppTabResCacheManager.getCacheFile(
            oldTabData.tabId,
            AppTabResDownloadManager.TAB_RES_SVGA_TYPE,
            oldTabData.tabData?.selectedSvgaUrl
        )
        if (file.exists() && file.isFile) {
            //如果新旧url不一致则删除旧缓存
            if (!tabData.tabData?.selectedSvgaUrl.equals(oldTabData.tabData?.selectedSvgaUrl)) {
                deleteFileAsync(file)
            }
        }
    }

    /**
     * 异步删除文件
     * @param file file
     */
    private fun deleteFileAsync(file: File) {
        if (file.exists() && file.isFile) {
            TaskExecutor.execute { file.delete() }
        }
    }


    /**
     * 构建保存文件的名称
     */
    private fun buildCacheFileName(tabId: String?, type: String?, url: String?): String {
        // Example: tabId "7" with TAB_RES_SVGA_TYPE gives "7-<md5 of url>-selectedSvgaUrl.svga". A
        // null tabId or type is written as "null", and a null url is hashed as an empty string.
        return "$tabId-${Md5Util.getMD5String(url.orEmpty())}-$type"
    }

}
