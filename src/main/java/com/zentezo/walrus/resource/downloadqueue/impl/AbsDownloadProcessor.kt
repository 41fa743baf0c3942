/*
 * Turns a finished download into per-request results: after a download succeeds, the file's
 * existence and optional MD5 are checked, and then each request sharing the task is either
 * unzipped or copied into its own cache path. Each request is told of success or failure through
 * the listener manager. onSucceeded drives this path and deletes the downloaded file only after
 * the copy or unzip calls for every request have run. Each failure stage reports an analytics
 * event through reportEvent and delivers a WalrusResourceError with a numeric code. onFailed maps
 * download exceptions to codes, and onDownloaded signals task completion separately from the
 * per-request results.
 */
package com.zentezo.walrus.resource.downloadqueue.impl

import com.zentezo.walrus.common.cache.DiskCacheManager
import com.zentezo.walrus.common.utils.FileUtil
import com.zentezo.walrus.common.utils.PreferenceUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.common.utils.ZipUtils2
import com.zentezo.walrus.download.bean.DownloadTask
import com.zentezo.walrus.download.bean.WalrusNormalResult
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
import file.FileMd5Verifier
import app.avatar.effect.DirectoryHashCalculator
import java.io.File
import kotlin.system.measureTimeMillis

abstract class AbsDownloadProcessor(
    task: DownloadTask,
    cache: DiskCacheManager?,
    config: WalrusResourceConfig
) : WalrusDownloadProcessor(task, cache, config) {
    /**
     * Errors from the recursive delete are only printed, so a leftover file never interrupts
     * result delivery.
     */
    fun deleteFile(filePath: String) {
        try {
            FileUtil.deleteRecursively(File(filePath))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun notifyDownloadError(request: WalrusResourceRequest, error: WalrusResourceError) {
        WalrusDownloadListenerManager.notifyItemFail(request, task.priority, error)
    }

    /**
     * For a WalrusNormalResult, a zip outcome sets isZip and unzipPath while a plain file sets
     * filePath; any other result type is passed on unchanged before the success notification.
     */
    private fun sendResult(request: WalrusResourceRequest, path: String, isZip: Boolean) {
        val result = DownloadQueue.createResultFor(request)
        if (result is WalrusNormalResult) {
            if (isZip) {
                result.isZip = true
                result.unzipPath = path
            } else {
                result.filePath = path
            }
        }
        WalrusDownloadListenerManager.notifyItemSuccess(
            request,
            result,
            task.priority
        )
    }

    /**
     * Every request in task.sameRequests receives the same error object, for example code 3000
     * when the downloaded file is missing.
     */
    private fun failAllRequests(message: String, code: Int) {
        val error = WalrusResourceError(code, message)
        task.sameRequests.forEach { notifyDownloadError(it, error) }
    }

    /**
     * If the cache already holds the entry, success is sent with the cache path and no copy is
     * made; otherwise the parent directory is created if absent and the file is copied to the
     * cache path.
     */
    fun copyToCache(request: WalrusResourceRequest, filePath: String) {
        val cachePath = config.getCachePath(request)
        if (WalrusResourceUtil.isCacheExist(request)) {
            // 文件存在
            WalrusLogger.logInfo(this, "无需重复复制文件")
            sendResult(request, cachePath, false)
        } else {
            // 文件不存在，需要复制给上层
            val newFile = File(cachePath)
            val dir = newFile.parentFile
            if (dir?.exists() == false) {
                dir.mkdirs()
            }
            try {
                FileUtil.copyFile(File(filePath), newFile)
                sendResult(request, cachePath, false)
            } catch (e: Exception) {
                reportEvent(
                    "EVENT_WALRUS_FILE_PROCESS_FAIL",
                    request,
                    e.message,
                    3003,
                    filePath = cachePath
                )
                notifyDownloadError(
                    request,
                    WalrusResourceError(
                        3003,
                        "copy fail,message=${e.message}"
                    )
                )
                // Returning here skips the success event at the end, so a failed copy reports only
                // the 3003 failure.
                return
            }
        }
        reportEvent(
            "EVENT_WALRUS_FILE_PROCESS_SUCCESS",
            request,
            filePath = cachePath
        )
    }

    /**
     * Uses the same cache check as copyToCache, but for a fresh unzip the success report and
     * notification live in the callback, so they fire only when extraction, hashing and the timing
     * report all finish without throwing.
     */
    private fun processZipFile(
        request: WalrusResourceRequest,
        filePath: String
    ) {
        val unzipPath = config.getCachePath(request)
        if (WalrusResourceUtil.isCacheExist(request)) {
            WalrusLogger.logInfo(this, "无需重复解压")
            reportEvent(
                "EVENT_WALRUS_FILE_PROCESS_SUCCESS",
                request,
                localPath = unzipPath
            )
            sendResult(request, unzipPath, true)
        } else {
            unzipFileSafely(filePath, unzipPath, request) {
                reportEvent(
                    "EVENT_WALRUS_FILE_PROCESS_SUCCESS",
                    request,
                    localPath = unzipPath
                )
                sendResult(request, unzipPath, true)
            }
        }
    }


    /**
     * The url, effectId, priority, md5 and resourceType fields are always sent, with a null
     * resourceId sent as an empty string; each optional argument is added only when non-null, so
     * the event's fields depend on the caller.
     */
    fun reportEvent(
        event: String,
        request: WalrusResourceRequest,
        message: String? = null,
        code: Int? = null,
        localPath: String? = null,
        filePath: String? = null,
        fileSize: Long? = null,
        uncompressTimeCost: Long? = null
    ) {
        val extraParams = mutableMapOf(
            "url" to request.url,
            "effectId" to (request.resourceId ?: ""),
            "priority" to task.priority.value,
            "md5" to request.md5,
            "resourceType" to getResourceType(request)
        )
        if (message != null) {
            extraParams["message"] = message
        }
        if (code != null) {
            extraParams["code"] = code
        }
        if (localPath != null) {
            extraParams["localPath"] = localPath
        }
        if (filePath != null) {
            extraParams["filePath"] = filePath
        }
        if (fileSize != null) {
            extraParams["fileSize"] = fileSize
        }
        if (uncompressTimeCost != null) {
            extraParams["uncompressTimeCost"] = uncompressTimeCost
        }
        WalrusReportUtils.reportEvent(event, extraParams)
    }

    /**
     * 安全的解压文件，解压出错时上报并通知失败
     */
    private fun unzipFileSafely(
        zipPath: String,
        unzipPath: String,
        request: WalrusResourceRequest,
        function: () -> Unit
    ) {
        try {
            // costTime covers only the unzip and not the directory hash computed afterwards.
            val costTime = measureTimeMillis {
                ZipUtils2.unzip(zipPath, unzipPath)
            }

            // 缓存MD5和损坏检测
            PreferenceUtil.putString(
                WalrusResourceUtil.getResourceLocalMD5Key(request),
                DirectoryHashCalculator.computeDirectoryHash(unzipPath)
            )
            // fileSize is the extracted size divided by 1000 in integer arithmetic, so 2,500,999
            // bytes is reported as 2500.
            reportEvent(
                "EVENT_WALRUS_UNCOMPRESSE_TIMECOST",
                request,
                filePath = zipPath,
                localPath = unzipPath,
                fileSize = FileUtil.getFileSizeByPath(unzipPath) / 1000,
                uncompressTimeCost = costTime
            )

            // The callback runs inside the try, so an exception thrown from it is also caught and
            // reported as an unzip failure with code 3004.
            function.invoke()
        } catch (e: Throwable) {
            reportEvent(
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                request,
                "解压失败,message=${e.message}",
                3004,
                filePath = zipPath,
                localPath = unzipPath
            )
            notifyDownloadError(
                request, WalrusResourceError(
                    3004,
                    "解压失败,message=${e.message}"
                )
            )
        }
    }


    /**
     * Only task.request is checked for existence and MD5; the same downloaded file then serves
     * every request in sameRequests.
     */
    override fun onSucceeded(path: String, url: String) {
        reportEvent(
            "EVENT_WALRUS_DOWNLOAD_SUCCESS",
            task.request
        )
        val file = File(path)
        val isExist = file.exists()
        if (!isExist) {
            reportEvent(
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                task.request,
                "下载文件不存在",
                3000,
                filePath = path
            )
            failAllRequests("下载文件不存在", 3000)
            return
        }
        val request = task.request
        val md5 = request.md5
        // A null or empty md5 skips verification entirely, and the file is processed unchecked.
        if (md5.isNullOrEmpty()) {
            WalrusLogger.logInfo(this, "skip md5 check, md5 is empty.")
        } else if (!FileMd5Verifier.checkFileMd5(path, request.md5)) {
            reportEvent(
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                task.request,
                "md5校验失败,fileExist:${File(path).exists()},md5:${request.md5},url:$url",
                filePath = path
            )
            // Requests are failed with code 1010 here, while the report event for this case
            // carries no code field.
            failAllRequests("md5校验失败", 1010)
            return
        }

        // Zip detection runs once on the shared file; each request is then unzipped or copied into
        // its own cache path.
        val isZip = ZipUtils2.isZipFile(path)
        task.sameRequests.forEach {
            if (isZip) {
                processZipFile(it, path)
            } else {
                copyToCache(it, path)
            }
        }
        // Deletion comes after the loop because every request reads from this path; only the cache
        // copies and extracted directories remain afterwards.
        deleteFile(path)
    }

    /**
     * code starts at 1010; a TaskExecuteException with errorCode 1 gives 1011, errorCode 2 or 3
     * gives 1013, and errorCode 4 or any other value keeps 1010 with the exception's message. Any
     * other throwable, or null, keeps 1010 with a fixed unknown-error message. For example,
     * errorCode 3 is reported and notified as 1013.
     */
    override fun onFailed(url: String, e: Throwable?) {
        val isTaskExecutException = e is TaskExecuteException

        var code = 1010
        val message = if (isTaskExecutException) {
            when (e.errorCode) {
                1 -> {
                    code = 1011
                    e.message
                }

                2, 3 -> {
                    code = 1013
                    e.message
                }

                4 -> {
                    e.message
                }

                else -> {
                    e.message
                }
            }
        } else {
            "错误类型未知"
        }

        reportEvent(
            "EVENT_WALRUS_DOWNLOAD_FAIL",
            task.request,
            "下载失败,message=${message}",
            code
        )
        failAllRequests("下载失败", code)
    }

    /**
     * Task completion is announced regardless of whether onSucceeded or onFailed delivered success
     * or errors to the requests.
     */
    override fun onDownloaded() {
        WalrusLogger.logInfo(this, "onDownloadComplete")
        // 通知任务结束
        WalrusDownloadListenerManager.notifyTaskComplete(task)
    }

}
