/*
 * Handles a finished font zip download for every request merged into the task. It verifies the
 * zip's MD5 and moves the zip to its download path. It then unzips the zip once per request into
 * that request's cache directory, or reuses a cache that already exists, and finally deletes the
 * zip. Each outcome is reported as an event and passed per request to
 * WalrusDownloadListenerManager: success carries a result with local and file paths, failure
 * carries a WalrusResourceError. onFailed maps downloader exceptions to error codes and feeds them
 * into the same per-request failure path as the processing steps, and onDownloaded signals that
 * the whole task is complete.
 */
package com.zentezo.walrus.resource.downloadqueue.impl

import app.avatar.effect.DirectoryHashCalculator
import com.zentezo.walrus.common.cache.DiskCacheManager
import com.zentezo.walrus.common.utils.FileUtil
import com.zentezo.walrus.common.utils.PreferenceUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.common.utils.ZipUtils2
import com.zentezo.walrus.download.bean.DownloadTask
import com.zentezo.walrus.download.bean.WalrusFontRequest
import com.zentezo.walrus.download.bean.WalrusResourceConfig
import com.zentezo.walrus.download.bean.WalrusResourceError
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.walrusdownloader.task.execpt.TaskExecuteException
import com.zentezo.walrus.helper.WalrusResourceUtil
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.resource.downloadqueue.DownloadQueue
import com.zentezo.walrus.resource.downloadqueue.WalrusDownloadProcessor
import com.zentezo.walrus.resource.manager.WalrusDownloadListenerManager
import com.zentezo.walrus.resource.utils.getResourceType
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import file.FileMd5Verifier
import java.io.File

/**
 * 字体包资源下载处理器
 */
internal class FontZipDownloadProcessor(
    task: DownloadTask,
    lruCache: DiskCacheManager,
    config: WalrusResourceConfig
) : WalrusDownloadProcessor(task, lruCache, config) {

    /**
     * Tag used for every log line this processor writes.
     */
    private val logTag = "WalrusFontZipDownloadProcessor"

    override fun onSucceeded(path: String, url: String) {
        // md5校验
        val targetRequest = task.request
        // The check runs on the downloaded file before it is moved. On mismatch every merged
        // request fails with 1010 while the event carries 3002, and the message records whether
        // the file existed at that moment.
        if (!FileMd5Verifier.checkFileMd5(path, targetRequest.md5)) {
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf(
                    "url" to task.request.url,
                    "code" to 3002,
                    "message" to "md5校验失败",
                    "resourceType" to task.request.getResourceType()
                )
            )
            handleFail(
                "zip包md5校验失败,fileExist:${File(path).exists()},md5:${targetRequest.md5},url:$url",
                1010
            )
            return
        }

        // Reached only after the MD5 matches. effectId is the font id when the task's primary
        // request is a WalrusFontRequest, otherwise it is that request's requestId.
        PrivacyMethodProcessor.reportEvent(
            WalrusReportUtils,
            "EVENT_WALRUS_DOWNLOAD_SUCCESS",
            mutableMapOf(
                "url" to task.request.url,
                "effectId" to ((task.request as? WalrusFontRequest)?.fontId
                    ?: task.request.requestId),
                "priority" to task.priority.value,
                "md5" to task.request.md5,
                "resourceType" to task.request.getResourceType()
            )
        )
        // 获取压缩包缓存路径
        val targetPath = getDownloadPath(targetRequest)
        //删除zip文件
        File(targetPath).deleteOnExit()
        //重命名
        val renameSuccess = FileUtil.renameFile(File(path), File(targetPath))
        // A failed move reports event code 3004 but fails the requests with 3000. It returns
        // before any unzip, so the downloaded file stays at its original path.
        if (!renameSuccess) {
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf(
                    "url" to task.request.url,
                    "code" to 3004,
                    "message" to "重命名失败",
                    "resourceType" to task.request.getResourceType()
                )
            )
            handleFail(
                "获取压缩包路径失败",
                3000
            )
            return
        }
        // 检查重命名后的ZIP文件是否存在
        if (!File(targetPath).exists()) {
            // Covers the case where the rename reports success but no file is at the target path;
            // the event code and the error code are both 3000 here.
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf(
                    "url" to task.request.url,
                    "code" to 3000,
                    "message" to "文件不存在",
                    "resourceType" to task.request.getResourceType()
                )
            )
            handleFail(
                "字体压缩包不存在",
                3000
            )
            return
        }

        // 逐个解压并通知相同的 request
        task.sameRequests.forEach { request ->
            // 使用缓存路径 根据request 获取到resourceLocalPath
            val destinationPath = getCachePath(request)
            // Each merged request is checked on its own: if its cache already exists, the zip is
            // not extracted again and the existing directory is returned as the result.
            if (WalrusResourceUtil.isCacheExist(request)) {
                PrivacyMethodProcessor.logWalrusMessage(
                    WalrusLogger,
                    logTag,
                    "无需重复解压"
                )
                notifySuccess(request, "字体包下载完成", destinationPath)
            } else {
                // Success is delivered only through this callback. A request whose unzip throws
                // gets notifyFailure instead, and the loop moves on to the next request.
                unzipAndReport(targetPath, destinationPath, request) {
                    notifySuccess(request, "字体包下载完成", destinationPath)
                }
            }

        }
        // 解压完成后删除ZIP文件
        deleteZip(targetPath)
    }


    /**
     * 下载失败的处理方法
     */
    override fun onFailed(url: String, throwable: Throwable?) {
        // Assigned exactly once in every when branch, so a val can be set inside the same branches
        // that choose the code.
        val message: String?
        // 根据异常类型设置对应的错误码和消息
        val code = when (throwable) {
            is TaskExecuteException -> when (throwable.errorCode) {
                // errorCode 1 maps to 1011, 2 and 3 map to 1013, and 4 or any other value maps to
                // 1010; each keeps the exception's own message. For example, errorCode 3 with a
                // null message yields 1013 with the text "下载字体失败" from handleFail.
                1 -> {
                    message = throwable.message
                    1011
                }

                2, 3 -> {
                    message = throwable.message
                    1013
                }

                4 -> {
                    message = throwable.message
                    1010
                }

                else -> {
                    message = throwable.message
                    1010
                }
            }

            else -> {
                // Any other throwable, including a null one, gets 1010 with a fixed message.
                message = "错误类型未知"
                1010
            }
        }

        // 处理失败
        handleFail(message ?: "下载字体失败", code)
    }


    /**
     * 处理zip包解压并上报日志
     */
    private fun unzipAndReport(
        zipPath: String,
        targetDir: String,
        request: WalrusResourceRequest,
        onSuccess: () -> Unit
    ) {
        // runCatching is inline, so the return below leaves unzipAndReport itself and onFailure
        // never sees that case. Exceptions thrown by onSuccess are also caught here and reported
        // as an unzip failure.
        val result = runCatching {
            // Extraction requires a WalrusFontRequest; any other request type fails with 1010
            // without touching the zip.
            if (request !is WalrusFontRequest) {
                notifyFailure(
                    request, WalrusResourceError(
                        1010,
                        "下载Task资源添加异常"
                    )
                )
                return
            }
            // 记录解压开始时间
            val startTime = System.currentTimeMillis()
            ZipUtils2.unzip(zipPath, targetDir)

            // 计算解压耗时
            val endTime = System.currentTimeMillis()
            val timeCost = endTime - startTime
            // Size is reported in units of 1000 bytes and truncated by integer division: a
            // 2,500,600-byte zip reports 2500.
            val fileSize = FileUtil.getFileSizeByPath(zipPath) / 1000
            //上报解压数据完成事件
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_UNCOMPRESSE_TIMECOST",
                mutableMapOf(
                    "localPath" to targetDir,
                    "filePath" to zipPath,
                    "fileSize" to fileSize,
                    "timeCost" to timeCost,
                    "resourceType" to task.request.getResourceType()
                )
            )

            // 保存md5到本地
            PreferenceUtil.putString(
                WalrusResourceUtil.getResourceLocalMD5Key(request),
                DirectoryHashCalculator.computeDirectoryHash(targetDir)
            )

            // The directory hash is stored under the request's local MD5 key before this call, so
            // listeners hear of success only after the hash is saved.
            onSuccess()

        }
        // A failure reports event code 3004 and notifies only this request with 3000, so the other
        // merged requests still get their own unzip attempt.
        result.onFailure { e ->
            e.printStackTrace()
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf(
                    "url" to task.request.url,
                    "code" to 3004,
                    "message" to "解压失败",
                    "resourceType" to task.request.getResourceType()
                )
            )
            notifyFailure(
                request, WalrusResourceError(
                    3000,
                    e.message ?: "字体包解压失败"
                )
            )

        }
    }

    /**
     * 处理下载失败，并通知相同的 request
     */
    private fun handleFail(message: String, reasonCode: Int) {
        // Logs once, then sends the same error object to every merged request, so one failure
        // fails all of them.
        WalrusLogger.logError(
            logTag,
            "handleFail : $message" + ", reasonCode:$reasonCode " + resourceId + ".zip"
        )
        val error = WalrusResourceError(reasonCode, message)
        task.sameRequests.forEach { request ->
            notifyFailure(request, error)
        }

    }

    /**
     * 通知下载成功
     */
    private fun notifySuccess(
        request: WalrusResourceRequest,
        message: String,
        destinationPath: String
    ) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$message, path:$destinationPath")
        // The result holds both the extracted directory as localPath and, as filePath, the file
        // that findFilePath locates inside it.
        val result = DownloadQueue.createResultFor(request)
        result.localPath = destinationPath
        result.filePath = WalrusResourceUtil.findFilePath(request, destinationPath)
        // 通知下载监听
        WalrusDownloadListenerManager.notifyItemSuccess(
            request,
            result,
            task.priority
        )

        // Runs after the listeners are notified and uses the destination path as the key; it is
        // skipped when no cache was supplied.
        cache?.removeEntry(destinationPath)
    }


    /**
     * 通知下载失败
     */
    private fun notifyFailure(request: WalrusResourceRequest, error: WalrusResourceError) {
        // 通知 同样的request 下载失败
        WalrusDownloadListenerManager.notifyItemFail(request, task.priority, error)
    }

    /**
     * 通知下载任务完成
     */
    override fun onDownloaded() {
        // 通知下载任务完成
        WalrusDownloadListenerManager.notifyTaskComplete(task)
    }
}
