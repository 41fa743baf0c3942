/*
 * Handles the outcome of downloading an avatar zip that serves every request in a task's
 * sameRequests. On success, it checks the zip's md5, renames the file to the download path and
 * confirms it exists. It then serves each request: from an existing cache if there is one,
 * otherwise by unzipping into that request's cache path and recording a directory hash. Failures
 * at these stages raise a file-process event and usually fail all requests together; an unzip
 * failure fails only its own request. Download errors are mapped to resource error codes in
 * onFailed, and per-request outcomes go to WalrusDownloadListenerManager.
 */
package com.zentezo.walrus.resource.downloadqueue.impl

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.common.utils.FileUtil
import com.zentezo.walrus.common.utils.PreferenceUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.common.utils.ZipUtils2
import com.zentezo.walrus.download.bean.DownloadTask
import com.zentezo.walrus.download.bean.WalrusAvatarRequest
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
import app.avatar.effect.DirectoryHashCalculator
import java.io.File

class AvatarZipDownloadProcessor(task: DownloadTask, config: WalrusResourceConfig) :
    WalrusDownloadProcessor(task, null, config) {

    val logTag: String = "WalrusAvatarZipDownloadProcessor"

    /**
     * Runs function only after the unzip and hash storage finish without throwing. A non-avatar
     * request is failed with 1010 and never unzipped. An empty or null unZipPath returns without
     * calling function and without reporting anything for that request.
     */
    private fun unzipAndRun(
        zipPath: String,
        unZipPath: String?,
        request: WalrusResourceRequest,
        function: () -> Unit
    ) {
        try {
            if (request !is WalrusAvatarRequest) {
                reportError(request, WalrusResourceError(1010, "下载Task资源添加异常"))
                return
            }
            if (unZipPath.isNullOrEmpty()) {
                return
            }
            val unzipStartTime = System.currentTimeMillis()
            ZipUtils2.unzip(zipPath, unZipPath)
            // The reported size is the zip's own size divided by 1000, so a 2,500,000-byte zip is
            // reported as 2500, not the unpacked size.
            val unzipFileSize = FileUtil.getFileSizeByPath(zipPath).div(1000)
            val unzipTime = System.currentTimeMillis() - unzipStartTime
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_UNCOMPRESSE_TIMECOST",
                mutableMapOf(
                    Pair("localPath", unZipPath),
                    Pair("filePath", zipPath),
                    Pair("fileSize", unzipFileSize),
                    Pair("timeCost", unzipTime),
                    Pair("resourceType", getResourceType(task.request)),
                )
            )
            // The hash covers getCachePath(request), which is the same path onSucceeded passes as
            // unZipPath. It is stored under the key WalrusResourceUtil derives for this request.
            val directoryHash = DirectoryHashCalculator.computeDirectoryHash(getCachePath(request))
            PreferenceUtil.putString(
                WalrusResourceUtil.getResourceLocalMD5Key(request),
                directoryHash
            )
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger,
                logTag,
                "unzip file: id=${request.packageId}, md5=$directoryHash"
            )
            // The callback runs inside the try, so an exception from it is also reported as an
            // unzip failure (event 3004, error 3000) for this one request.
            function.invoke()
        } catch (e: Throwable) {
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf(
                    Pair("url", task.request.url),
                    Pair("code", 3004),
                    Pair("message", "解压失败"),
                    Pair("resourceType", getResourceType(task.request)),
                )
            )
            reportError(
                request,
                WalrusResourceError(
                    3000,
                    e.message ?: "虚拟形象解压失败"
                )
            )
        }
    }

    /**
     * Notifies failure for a single request, using the priority of the shared task.
     */
    fun reportError(request: WalrusResourceRequest, e: WalrusResourceError) {
        WalrusDownloadListenerManager.notifyItemFail(request, task.priority, e)
    }

    /**
     * zip加载失败
     */
    fun failAllRequests(msg: String, code: Int) {
        WalrusLogger.logError(logTag, "handleFail : $msg, reasonCode:$code $resourceId.zip")
        val result = WalrusResourceError(code, msg)
        // Every request sharing this download receives the same error instance, so one failed
        // download fails all of them.
        task.sameRequests.forEach {
            reportError(it, result)
        }
    }

    fun dispatchResult(request: WalrusResourceRequest, msg: String, path: String?) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$msg, path:$path")
        // The result's localPath is set to the given path, which may be null.
        val result = DownloadQueue.createResultFor(request)
        result.localPath = path
        WalrusDownloadListenerManager.notifyItemSuccess(
            request,
            result,
            task.priority
        )
    }

    override fun onDownloaded() {
        // Only task completion is signalled here; per-request success or failure is sent from
        // onSucceeded and onFailed.
        WalrusDownloadListenerManager.notifyTaskComplete(task)
    }

    override fun onFailed(url: String, e: Throwable?) {
        // Maps downloader errors to resource codes: TaskExecuteException errorCode 1 gives 1011, 2
        // or 3 gives 1013, and 4 or any other value gives 1010. For example, errorCode 3 yields
        // 1013; a null or different exception type yields 1010.
        val code: Int
        val msg: String? = when (e) {
            is TaskExecuteException -> {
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
                        code = 1010
                        e.message
                    }

                    else -> {
                        code = 1010
                        e.message
                    }
                }

            }

            else -> {
                code = 1010
                e?.message ?: "错误类型未知"
            }
        }
        // A null exception message falls back to a default text, so failAllRequests always
        // receives a non-null message.
        failAllRequests(msg ?: "下载虚拟形象失败", code)
    }

    override fun onSucceeded(path: String, url: String) {
        // 校验zip包md5
        val isMd5Success = FileMd5Verifier.checkFileMd5(path, task.request.md5)
        // On a mismatch all requests fail with 1010 before the 3002 event is sent. The message
        // records whether the file exists, to separate a missing file from corrupt content.
        if (!isMd5Success) {
            failAllRequests(
                "zip包md5校验失败," + "fileExist:${File(path).exists()},md5:${task.request.md5},url:$url",
                1010
            )
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf(
                    Pair("url", task.request.url),
                    Pair("code", 3002),
                    Pair("message", "md5校验失败"),
                    Pair("resourceType", getResourceType(task.request)),
                )
            )
            return
        }
        PrivacyMethodProcessor.reportEvent(
            WalrusReportUtils,
            "EVENT_WALRUS_DOWNLOAD_SUCCESS",
            mutableMapOf(
                Pair("url", task.request.url),
                Pair(
                    "effectId",
                    (task.request as? WalrusAvatarRequest)?.packageId
                        ?: task.request.requestId
                ),
                Pair("priority", task.priority.value),
                Pair("md5", task.request.md5),
                Pair("resourceType", getResourceType(task.request)),
            )
        )
        val zipPath = getDownloadPath(task.request)
        // Registers the target path for deletion at JVM exit before the rename, as a fallback
        // beside the explicit deleteZip at the end.
        File(zipPath).deleteOnExit()
        val isRenameSuccess = FileUtil.renameFile(
            File(path),
            File(zipPath)
        )
        // A failed rename sends event code 3004 but fails the requests with 3000.
        if (!isRenameSuccess) {
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf(
                    Pair("url", task.request.url),
                    Pair("code", 3004),
                    Pair("message", "重命名失败"),
                    Pair("resourceType", getResourceType(task.request)),
                )
            )
            failAllRequests(
                "获取压缩包路径失败",
                3000
            )
            return
        }
        // Checks again after a successful rename, since later unzips read from zipPath.
        if (!File(zipPath).exists()) {
            failAllRequests(
                "虚拟形象压缩包不存在",
                3000
            )
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf(
                    Pair("url", task.request.url),
                    Pair("code", 3000),
                    Pair("message", "文件不存在"),
                    Pair("resourceType", getResourceType(task.request)),
                )
            )
            return
        }
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            logTag,
            "onDownloadSuccess：tasks=${task.sameRequests.size} resourceId=$resourceId requestUrl=$url"
        )
        // Each request is handled on its own. A cached request is dispatched at once with its
        // cache path and no unzip. An uncached one is unzipped from the same zipPath, and an unzip
        // failure affects only that request.
        task.sameRequests.forEach { request ->
            val cachePath = getCachePath(request)
            if (WalrusResourceUtil.isCacheExist(request)) {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "无需重复解压")
                dispatchResult(request, "虚拟形象下载完成", cachePath)
            } else {
                unzipAndRun(zipPath, cachePath, request) {
                    dispatchResult(request, "虚拟形象下载完成", cachePath)
                }
            }
        }
        // 删除压缩包
        deleteZip(zipPath)
    }
}
