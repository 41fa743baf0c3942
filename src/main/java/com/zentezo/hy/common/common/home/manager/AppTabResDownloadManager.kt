/*
 * Downloads the selected SVGA of each tab in a batch into the cache directory and reports once the
 * batch ends. setPendingTasks replaces the batch and dispatches it. Each tab whose cached file
 * already exists is recorded as finished. Every other tab with a URL is queued in downloadingTasks
 * and handed to PPDownloadManager. Download callbacks move entries into finishedTasks through
 * finishTask. When none are left, the listener receives the finished map. If nothing needed
 * downloading, it gets notNeedDownloadTask instead. Set the listener first, because a null
 * listener means the result is silently dropped.
 */
package com.zentezo.hy.common.common.home.manager

import com.zentezo.component.basetool.algorithm.Md5Util
import com.zentezo.hy.basic.managers.PPDownloadManager
import com.zentezo.hy.common.common.home.bean.PPMainPreferTabData
import com.dorvinia.cylavik.download.DownloadException
import com.dorvinia.cylavik.download.DownloadListener
import com.dorvinia.cylavik.download.DownloadRequest
import com.dorvinia.cylavik.lzlogan.Logz

import java.io.File

/**
 * 首页tab资源文件下载管理类
 */
object AppTabResDownloadManager {

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setDownloadListener(listener: ResDownloadListener) {
        this.listener = listener
    }

    /**
     * 设置待下载的数据
     * @param list 数据集合
     */
    fun setPendingTasks(list: List<PPMainPreferTabData>?) {
        // The list is cleared even for null or empty input. No dispatch follows in that case, so
        // the listener is not called and both maps keep the previous batch.
        pendingTasks.clear()
        if (!list.isNullOrEmpty()) {
            pendingTasks.addAll(list)
            dispatchPendingTasks()
        }
    }

    /**
     * 分发待下载任务
     */
    private fun dispatchPendingTasks() {
        // Resetting here discards the results of the previous batch. Its callbacks only act on
        // tags that are in the new downloadingTasks.
        downloadingTasks.clear()
        finishedTasks.clear()
        if (pendingTasks.isNotEmpty()) {
            pendingTasks.forEach {
                prepareTabResource(it)
            }
        }
        // This covers batches where every tab has no URL or an existing file. Then
        // onDownloadFinish is never called, even if finishedTasks has entries.
        if (downloadingTasks.isEmpty()) {
            listener?.notNeedDownloadTask()
        }
    }

    /**
     * 准备要下载的资源
     * @param tabData PPMainPreferTabData对象
     */
    private fun prepareTabResource(
        tabData: PPMainPreferTabData,
    ) {
        // Tabs without a selected URL are skipped and appear in neither map.
        if (tabData.tabData?.selectedSvgaUrl.isNullOrEmpty()) return
        val file = AppTabResCacheManager.getCacheFile(
            tabData.tabId,
            TAB_RES_SVGA_TYPE,
            "${tabData.tabData?.selectedSvgaUrl}"
        )
        Logz.tag("AppPageResourceManager").d("file path=${file.absolutePath}")
        Logz.tag("AppPageResourceManager").d("svga url=${tabData.tabData?.selectedSvgaUrl}")
        // Only existence is checked, so any file with the expected name counts as complete.
        if (!file.exists()) {
            startDownload(
                DownloadResourceInfo(
                    tabData.tabId,
                    TAB_RES_SVGA_TYPE,
                    "${tabData.tabData?.selectedSvgaUrl}",
                    file.name
                )
            )
        } else {
            Logz.tag("AppPageResourceManager").d("file already exists")
            tabData.tabData?.cacheSelectedSvgaPath = file.absolutePath
            // Stored with isSuccess true. If another tab in the batch downloads, this entry is
            // included in the map passed to onDownloadFinish.
            finishedTasks[buildTaskTag(tabData.tabId, TAB_RES_SVGA_TYPE)] = DownloadResourceInfo(
                tabData.tabId, TAB_RES_SVGA_TYPE, "${tabData.tabData?.selectedSvgaUrl}", file.name, true
            )
        }
    }

    /**
     * 开始下载
     */
    private fun startDownload(info: DownloadResourceInfo) {
        // The request receives the cache directory, and its title is the name built by
        // AppTabResCacheManager.
        val file = File(AppTabResCacheManager.getCacheDirPath())
        val downloadRequest = DownloadRequest.DownloadRequestBuilder()
            .also {
                it.isVisible = false
            }
            .setTitle(info.fileName)
            .setTag(info.url)
            .setResumable(false)
            .setFile(file)
            .build()
        val taskTag = buildTaskTag(info.tabId, info.type)
        Logz.tag("AppPageResourceManager")
            .d("pre start download svgaurl=${info.url}，tag=" + taskTag)
        // The tag depends only on tabId and type, so two tabs with the same tabId in one batch
        // share a tag. Only the first of them is started.
        if (!downloadingTasks.containsKey(taskTag)) {
            downloadingTasks[taskTag] = info
            Logz.tag("AppPageResourceManager")
                .d("start download svgaurl=${info.url}")
            // This tag is what the listener callbacks receive and what finishTask looks up.
            PPDownloadManager.download(downloadRequest!!, taskTag, DownloadLogListener())
        }
    }

    /**
     * 任务结束，所有任务都结束后回调下载完成
     */
    private fun finishTask(taskTag: String?, success: Boolean = true) {
        // Download callbacks can arrive on other threads, so moving an entry and checking for the
        // batch end happen under the object's lock.
        synchronized(this) {
            // Unknown tags, such as those from a batch already reset, only log. toString turns a
            // null tag into "null".
            if (downloadingTasks.containsKey(taskTag.toString())) {
                downloadingTasks[taskTag.toString()]?.isSuccess = success
                finishedTasks[taskTag.toString()] = downloadingTasks.remove(taskTag.toString())!!
            }
            Logz.tag("AppPageResourceManager")
                .d("download item task finish mDownloadingTask.size()=${downloadingTasks.size}")
            // Fires once, when the last download of the batch ends. The map handed over is the
            // live finishedTasks, which the next dispatch clears.
            if (downloadingTasks.isEmpty()) {
                if (finishedTasks.isNotEmpty()) {
                    Logz.tag("AppPageResourceManager").d("-----------down finish-------------")
                    listener?.onDownloadFinish(finishedTasks)
                }
            }
        }
    }

    /**
     * 拼接生成任务唯一tag
     * @param tabId 单个tab的pageId
     * @param type 类型
     */
    fun buildTaskTag(tabId: String, type: String): String {
        // Example: tabId "12" with TAB_RES_SVGA_TYPE hashes the string "12selectedSvgaUrl.svga".
        return Md5Util.getMD5String(tabId + type)
    }


    /**
     * 用于文件类型
     */
    const val TAB_RES_SVGA_TYPE = "selectedSvgaUrl.svga"

    //资源下载监听
    private var listener: ResDownloadListener? = null

    //待下载任务
    private val pendingTasks: MutableList<PPMainPreferTabData> = mutableListOf()

    //当前正在下载的任务
    private val downloadingTasks: MutableMap<String, DownloadResourceInfo> = mutableMapOf()

    //已完成的任务
    private val finishedTasks: MutableMap<String, DownloadResourceInfo> = mutableMapOf()

    /**
     *  首页tab的资源下载监听
     * */
    interface ResDownloadListener {
        /**
         * 下载完成回调
         * @param resultList 下载的结果集
         */
        fun onDownloadFinish(resultList: Map<String, DownloadResourceInfo>)

        /**
         * 没有要下载的任务
         */
        fun notNeedDownloadTask()
    }

    /**
     * 下载资源信息
     * @param tabId tabId
     * @param type type
     * @param url url
     * @param fileName fileName
     * @param isSuccess isSuccess
     */
    data class DownloadResourceInfo(
        val tabId: String,
        val type: String,
        val url: String,
        val fileName: String,
        var isSuccess: Boolean = false
    )


    /**
     * 下载监听器
     */
    class DownloadLogListener : DownloadListener{

        override fun onCompleted(tag: String?) {
            Logz.tag("AppPageResourceManager").d("onCompleted, tag=$tag")
            finishTask(tag)
        }

        override fun onConnected(tag: String?, total: Long, isRangeSupport: Boolean) {
            Logz.tag("AppPageResourceManager").d("onConnected, tag=$tag")
        }

        override fun onConnecting(tag: String?) {
            Logz.tag("AppPageResourceManager").d("onConnecting, tag=$tag")
        }

        override fun onDownloadCanceled(tag: String?) {
            Logz.tag("AppPageResourceManager").d("onDownloadCanceled, tag=$tag")
            // Cancellation and failure both end the task with isSuccess false, so they still count
            // toward the batch finishing.
            finishTask(tag, false)
        }

        /**
         * A paused download stays in downloadingTasks, so the batch does not finish until it
         * completes, fails or is canceled.
         */
        override fun onDownloadPaused(tag: String?) {
            Logz.tag("AppPageResourceManager").d("onDownloadPaused, tag=$tag")
        }

        override fun onFailed(tag: String, exception: DownloadException) {
            Logz.tag("AppPageResourceManager").d("onFailed, tag=$tag")
            finishTask(tag, false)
        }

        override fun onProgress(tag: String?, current: Long, total: Long, speed: Int) {
            Logz.tag("AppPageResourceManager").d("onProgress, tag=$tag")
        }

        override fun onStarted(tag: String?) {
            Logz.tag("AppPageResourceManager").d("onStarted, tag=$tag")
        }
    }

}
