/*
 * Delivers a finished image download to every request merged into the task. Each
 * WalrusImageRequest gets the file copied to its own cache path, unless that cache already exists,
 * and is then reported as a success with that path. Whether a copy succeeded is judged by
 * comparing file lengths. Any failure goes to WalrusDownloadListenerManager as a
 * WalrusResourceError with code 3000. The downloaded file is removed after all requests are
 * handled, and onDownloaded signals that the whole task is complete.
 */
package com.zentezo.walrus.resource.downloadqueue.impl

import com.zentezo.component.basetool.io.FileUtils
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.DownloadTask
import com.zentezo.walrus.download.bean.WalrusImageRequest
import com.zentezo.walrus.download.bean.WalrusResourceConfig
import com.zentezo.walrus.download.bean.WalrusResourceError
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.helper.WalrusResourceUtil
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.resource.downloadqueue.DownloadQueue
import com.zentezo.walrus.resource.downloadqueue.WalrusDownloadProcessor
import com.zentezo.walrus.resource.manager.WalrusDownloadListenerManager
import com.zentezo.walrus.resource.manager.WalrusResourceManager
import com.zentezo.walrus.resource.utils.getResourceType
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.io.File

/**
 * 图片资源下载处理器
 */
internal class ImageDownloadProcessor(
    task: DownloadTask,
    config: WalrusResourceConfig
) : WalrusDownloadProcessor(task, null, config) {

    private val logTag = "WalrusImageDownloadProcessor"

    override fun onSucceeded(path: String, url: String) {
        task.sameRequests.forEach { request ->
            if (request !is WalrusImageRequest) {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "onDownloadSuccess:下载Task队列异常:request is not WalrusImageRequest")
                notifyFailure(request,"下载Task队列异常:request is not WalrusImageRequest")
                // This return skips only the current item; later requests are still handled.
                return@forEach
            }
            // url and md5 come from the current request, but effectId and resourceType come from
            // the task's primary request, so every merged request reports the same effectId.
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_DOWNLOAD_SUCCESS",
                mutableMapOf(
                    "url" to request.url,
                    "effectId" to ((task.request as? WalrusImageRequest)?.id
                        ?: task.request.requestId),
                    "priority" to task.priority.value,
                    "md5" to request.md5,
                    "resourceType" to task.request.getResourceType()
                )
            )
            // The cache path comes from the global WalrusResourceManager config, not from the
            // config passed to this processor.
            val targetPath = WalrusResourceManager.config.getCachePath(request)
            if (WalrusResourceUtil.isCacheExist(request)) {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "无需重复复制")
                notifySuccess(request, filePath = targetPath)
            } else {
                // 复制到资源目录
                copyAndCallback(path, targetPath, request) {
                    notifySuccess(request, filePath = targetPath)
                }
            }
        }
        // The downloaded file is the source for every copy, so it is only deleted after the loop
        // has finished.
        File(path).delete()
    }

    /**
     * Only WalrusImageRequest entries are notified; a null throwable or a null message falls back
     * to the default text.
     */
    override fun onFailed(url: String, throwable: Throwable?) {
        val message = throwable?.message ?: "未知失败"
        failImageRequests(message)
    }

    fun copyAndCallback(
        sourcePath: String,
        targetPath: String,
        request: WalrusResourceRequest,
        callback: () -> Unit
    ) {
        // 检查目标路径的父目录是否存在
        val targetFile = File(targetPath)
        // parentFile is null for a bare file name, and in that case no directory is created.
        val parentDir = targetFile.parentFile
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs()
        }
        // 复制到资源目录
        FileUtils.copyByFileChannel(File(sourcePath), File(targetPath))
        // Success depends on the target file existing with the same length as the source after the
        // copy.
        val sourceFile = File(sourcePath)
        // For example, a 1,024-byte download copied as 1,024 bytes runs the callback. A 512-byte
        // target, or a missing file on either side, calls notifyFailure with its default message
        // instead.
        if (sourceFile.exists() && targetFile.exists() && targetFile.length() == sourceFile.length()) {
            callback()
        }else{
            notifyFailure(request)
        }
    }

    /**
     * 通知下载成功
     */
    private fun notifySuccess(
        request: WalrusResourceRequest,
        message: String = "图片下载完成",
        filePath: String
    ) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$message, path:$filePath")

        // Only filePath is set on this result; localPath is left as createResultFor produced it.
        val result = DownloadQueue.createResultFor(request)
        result.filePath = filePath
        // 通知下载监听
        WalrusDownloadListenerManager.notifyItemSuccess(
            request,
            result,
            task.priority
        )
        // The event uses the task's primary request url, so each merged request reports the same
        // url.
        PrivacyMethodProcessor.reportEvent(
            WalrusReportUtils,
            "EVENT_WALRUS_FILE_PROCESS_SUCCESS",
            mutableMapOf(
                "url" to task.request.url,
                "resourceType" to task.request.getResourceType()
            )
        )
    }

    /**
     * 通知下载失败
     */
    fun notifyFailure(request: WalrusResourceRequest, message: String = "图片下载失败") {
        WalrusLogger.logError(logTag, "$message, " + resourceId + ".jpg")
        // Every image failure uses code 3000, whatever the cause.
        val error = WalrusResourceError(3000, message)
        WalrusDownloadListenerManager.notifyItemFail(request, task.priority, error)
    }

    /**
     * 通知下载图片失败
     */
    fun failImageRequests(message: String) {
        // 获取下载Task中的所有相同的request
        val requests = task.sameRequests
        // 通知下载图片失败
        requests.forEach { request ->
            if (request is WalrusImageRequest) {
                // Requests of any other type are left without a notification here.
                notifyFailure(request, message)
            }
        }
    }

    /**
     * 通知下载任务完成
     */
    override fun onDownloaded() {
        // 通知下载任务完成
        WalrusDownloadListenerManager.notifyTaskComplete(task)
    }


}
