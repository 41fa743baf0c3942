/*
 * Decides whether each resource's file is present in the offline directory with the expected MD5.
 * Stale copies are deleted and missing ones are queued through PPDownloadManager, and keys that
 * are downloading are tracked in downloadingKeys. Results go to the constructor callback and
 * DyResxReporter, keyed by the download tag, which is the bean's URL. Building an instance
 * initialises the shared DownloadManager for one segment and one concurrent download.
 */
package com.zentezo.hy.basic.resx

import com.zentezo.hy.basic.managers.PPDownloadManager
import com.zentezo.hy.basic.utils.ObjectUtils
import com.dorvinia.cylavik.download.DownloadConfiguration
import com.dorvinia.cylavik.download.DownloadException
import com.dorvinia.cylavik.download.DownloadListener
import com.dorvinia.cylavik.download.DownloadManager
import com.dorvinia.cylavik.download.DownloadRequest
import app.common.AppContextHolder
import app.common.CryptoUtils
import com.zentezo.component.basetool.io.FileUtils
import app.storage3.FilePathHelper
import java.io.File

/**
 * 资源下载器
 */
class ResxDownloader(
    private val onDownloadResult: (tag: String?, Boolean) -> Unit //下载结果
) {

    /**
     * getFilePath joins this to fileName with no separator added, so any trailing separator must
     * be part of this string.
     */
    private var downloadDir = ""    // 下载目录
    /**
     * Keys are added when a download starts. getLocalFile returns null for any key in this list.
     */
    private val downloadingKeys = mutableListOf<String>()

    /**
     * These settings are applied to the shared DownloadManager singleton each time a downloader is
     * built.
     */
    init {
        // 初始化下载目录
        downloadDir = FilePathHelper.getOfflineResxDir()

        // 下载配置
        val caseConfig = DownloadConfiguration.DownloadConfigBuilder()
            .setMaxSegmentNum(1)
            .setMaxConcurrentNum(1)
            .build()

        // 初始化 DownloadManager
        DownloadManager.getInstance().init(AppContextHolder.getAppContext(), caseConfig)
    }

    /**
     * 检查是否需要下载资源，如果需要，则启动下载
     */
    fun checkIfNeedDownload(bean: PPResxBean): Boolean {
        // A true result means a download was requested here, unless startDownload found the key
        // already listed.
        PPResxManager.logger.d("checkIfNeedDownload...." + bean.resourceKey)
        val needed = needsDownload(bean)
        if (needed) {
            startDownload(bean)
        }
        return needed
    }

    /**
     * 删除资源
     */
    fun deleteResx(bean: PPResxBean) {
        // Clearing the path makes getLocalFile fall back to checking the computed path against the
        // MD5.
        PPResxManager.logger.d("deleteResx...." + bean.resourceKey)
        // 删除下载记录
        DownloadManager.getInstance().delete(bean.resourceKey)

        // 删除文件
        FileUtils.deleteFile(getFilePath(bean))
        bean.resxFilePath = ""
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getDownloadingKeys(): MutableList<String> = downloadingKeys

    /**
     * 创建下载监听
     * @return DownloadListener
     */
    private fun createListener() = object : DownloadListener {
        override fun onConnecting(tag: String?) {}

        override fun onConnected(tag: String?, total: Long, isRangeSupport: Boolean) {}

        override fun onStarted(tag: String?) {
            PPResxManager.logger.i("onStarted download tag:%s", tag)
        }

        override fun onProgress(tag: String?, downloadedLength: Long, totalLength: Long, percentage: Int) {}

        /**
         * 下载完成
         */
        override fun onCompleted(tag: String?) {
            PPResxManager.logger.i("onCompleted download tag:%s", tag)
            // The result callback runs before the report.
            onDownloadResult(tag, true)
            if (tag != null) {
                DyResxReporter.reportDownloadResult(tag, 0, "")
            }
        }

        override fun onFailed(tag: String, e: DownloadException) {
            PPResxManager.logger.e("onFailed download tag:%1s, \n %2s", tag, e.toString())
            onDownloadResult(tag, false)
            if (tag != null) {
                DyResxReporter.reportDownloadResult(tag, 1, "onFailed: $e")
            }
        }

        override fun onDownloadPaused(tag: String?) {
        }

        // A cancelled download is reported to the callback as a failure. A paused one produces no
        // callback.
        override fun onDownloadCanceled(tag: String?) {
            onDownloadResult(tag, false)
            if (tag != null) {
                DyResxReporter.reportDownloadResult(tag, 1, "onDownloadCanceled")
            }
        }
    }

    /**
     * 获取PPResxBean对应的本地缓存
     */
    fun getLocalFile(bean: PPResxBean): File? {
        // Order of checks: a downloading key gives null, then a remembered path is used if the
        // file exists (its MD5 is not checked), then the computed path is used only if its MD5
        // matches.
        if (downloadingKeys.contains(bean.resourceKey)) {
            return null
        }
        if (ObjectUtils.isNotEmpty(bean.resxFilePath)) {
            File(bean.resxFilePath).takeIf { it.exists() && it.isFile }?.let { return it }
        }
        File(getFilePath(bean)).apply {
            if (exists() && isFile && CryptoUtils.verifyFileMd5(getFilePath(bean), bean.md5)) {
                bean.resxFilePath = absolutePath
                return this
            }
        }
        return null
    }

    /**
     * 获取文件路径
     */
    private fun getFilePath(bean: PPResxBean): String {
        return downloadDir + bean.fileName
    }

    /**
     * 判断是否需要下载资源文件
     */
    fun needsDownload(bean: PPResxBean): Boolean {
        // 判断文件是否存在或是否需要更新
        if (!CryptoUtils.verifyFileMd5(getFilePath(bean), bean.md5)) {
            // Files are deleted only when there is no download record or the record's MD5 differs
            // from the bean's. In both cases true is returned.
            val info = DownloadManager.getInstance().getDownloadInfo(bean.resourceKey)
            if (info == null || info.md5 != bean.md5) {
                deleteResx(bean)
            }
            return true
        }
        // When the MD5 matches, the computed path is remembered for getLocalFile.
        bean.resxFilePath = getFilePath(bean)
        return false
    }

    /**
     * 启动下载过程
     */
    fun startDownload(bean: PPResxBean) {
        // The lock on the downloader makes the check and the add to downloadingKeys one step for
        // calls made at the same time.
        synchronized(this) {
            if (!downloadingKeys.contains(bean.resourceKey)) {
                PPResxManager.logger.d("startDownload...." + bean.resourceKey + ", url: " + bean.url)
                // 构建下载请求
                val request = DownloadRequest.DownloadRequestBuilder().apply {
                    setPermissionRequired(false)
                }.setTitle(bean.fileName)
                    .setFileName(bean.fileName)
                    .setFile(File(downloadDir)) // 设置下载目录
                    .setTag(bean.url)
                    .setResumable(false) // 不使用断点续传
                    .build()

                // The key is added before the download is handed off, so getLocalFile ignores the
                // file while it is being written.
                downloadingKeys.add(bean.resourceKey)
                // 开始下载
                PPDownloadManager.download(
                    bean.needJumpInLine,
                    request,
                    bean.resourceKey,
                    createListener()
                )
            }
        }
    }
}
