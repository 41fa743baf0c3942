/*
 * Handles what happens after an effect archive has been downloaded. In onSucceeded it checks the
 * file's MD5, renames the file to its final download path, unpacks it once for each request
 * sharing the task, verifies each unpacked folder and notifies those requests of success, then
 * deletes the archive. Each failed stage reports a monitoring event and sends an item failure
 * through WalrusDownloadListenerManager. reportDownloadFailure and handleUnzipFailure send one
 * error to every entry of task.sameRequests, while unzipAndVerify fails only the request it is
 * handling. onFailed turns downloader exceptions into error codes and then uses the same failure
 * path.
 */
package com.zentezo.walrus.resource.downloadqueue.impl

import com.zentezo.walrus.common.cache.DiskCacheManager
import com.zentezo.walrus.common.utils.FileUtil
import com.zentezo.walrus.common.utils.PreferenceUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.common.utils.ZipUtils2
import com.zentezo.walrus.download.bean.DownloadTask
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusResourceConfig
import com.zentezo.walrus.download.bean.WalrusResourceError
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.walrusdownloader.task.execpt.TaskExecuteException
import com.zentezo.walrus.helper.WalrusResourceUtil
import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.resource.downloadqueue.DownloadQueue
import com.zentezo.walrus.resource.downloadqueue.WalrusDownloadProcessor
import com.zentezo.walrus.resource.manager.WalrusDownloadListenerManager
import com.zentezo.walrus.resource.utils.getResourceType
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import app.avatar.effect.DirectoryHashCalculator
import file.FileMd5Verifier
import walrus.monitor.post.EventPoster
import java.io.File

/**
 * 特效zip下载完成后的后续处理。
 * 1. 校验md5
 * 2. 重命名
 * 3.解压
 *
 */
internal class EffectZipDownloadProcessor(
    task: DownloadTask,
    lruCache: DiskCacheManager,
    config: WalrusResourceConfig,
) : WalrusDownloadProcessor(task, lruCache, config) {

    /**
     * Tag passed to every WalrusLogger call in this class, so all log lines from this processor
     * can be filtered together.
     */
    val logTag = "WalrusEffectZipDownloadProcessor"

    /**
     * Used for download-stage failures. The fail report, the monitor event and the error log
     * happen only when task.request is a WalrusEffectRequest. Every entry of sameRequests is
     * notified either way, so callers sharing the download are never left waiting.
     */
    private fun reportDownloadFailure(errorMessage: String, errorCode: Int) {
        val request = task.request
        if (request is WalrusEffectRequest) {
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_DOWNLOAD_FAIL",
                mutableMapOf<String, Any>(
                    "url" to request.url,
                    "effectId" to request.effectId,
                    "priority" to task.priority.value,
                    "filePath" to getDownloadPath(request),
                    "code" to errorCode,
                    "message" to errorMessage,
                    "resourceType" to getResourceType(task.request)
                )
            )

            EventPoster.postEvent(
                GiftEvent.downloadFailEvent, request.monitorTaskId, reason = errorCode, reasonDetail = errorMessage
            )
            WalrusLogger.logError(logTag, "$errorMessage, ${request.effectId}.zip")
        }

        // 向客户端反馈失败
        val error = WalrusResourceError(errorCode, errorMessage)
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            logTag,
            "sameRequests.size=${task.sameRequests.size}"
        )
        // Each sharing request gets the same WalrusResourceError instance and the task's priority,
        // not a priority of its own.
        task.sameRequests.forEach {
            WalrusDownloadListenerManager.notifyItemFail(it, task.priority, error)
        }
    }

    /**
     * 解压缩并检查特效文件
     * @param filePath 压缩包路径
     * @param localPath 最终解压路径
     */
    private fun unzipAndVerify(
        filePath: String,
        localPath: String,
        request: WalrusResourceRequest,
        onSuccess: () -> Unit,
    ) {
        // The whole block is wrapped, so an exception thrown here goes to onFailure and fails this
        // one request with code 3000. That includes exceptions from unzipping, copying, hashing,
        // preference writes or even onSuccess itself. The exception's message is used as the error
        // text when it is present.
        runCatching {
            if (request is WalrusEffectRequest) {
                val startTime = System.currentTimeMillis()
                ZipUtils2.unzip(filePath, localPath)
                // When the folder holds an SVGA spec file, the original archive itself is copied
                // into the folder as index.svga.
                if (WalrusResourceUtil.findSVGASpecFile(localPath)) {
                    FileUtil.copyFile(File(filePath), File("$localPath/index.svga"))
                }
                // A folder missing its required effect files fails only this request with 3004,
                // and onSuccess is not called. The zip-to-folder path is skipped for it.
                if (WalrusResourceUtil.checkEffectFileNecessary(localPath).not()) {
                    PrivacyMethodProcessor.reportEvent(
                        WalrusReportUtils,
                        "EVENT_WALRUS_FILE_PROCESS_FAIL",
                        mutableMapOf<String, Any>(
                            "url" to task.request.url,
                            "code" to 3004,
                            "message" to "解压后缺少特效文件",
                            "resourceType" to getResourceType(task.request)
                        )
                    )
                    notifyRequestFailure(
                        request,
                        WalrusResourceError(
                            3004,
                            "解压后缺少特效文件,localPath=$localPath"
                        )
                    )
                } else {
                    // 解压时间统计
                    val time = System.currentTimeMillis() - startTime

                    // 计算文件夹的hash字段并存入spf
                    val folderMd5 = DirectoryHashCalculator.computeDirectoryHash(localPath)
                    // Stores the folder hash under a key derived from the request, so the
                    // extracted content can later be compared against this value.
                    PreferenceUtil.putString(
                        WalrusResourceUtil.getResourceLocalMD5Key(request),
                        folderMd5
                    )
                    // Divided by 1000 before reporting, so a size of 2,500,000 is reported as
                    // 2500.
                    val fileSizeKb = FileUtil.getFileSizeByPath(localPath) / 1000
                    PrivacyMethodProcessor.reportEvent(
                        WalrusReportUtils,
                        "EVENT_WALRUS_UNCOMPRESSE_TIMECOST",
                        mutableMapOf<String, Any>(
                            "localPath" to localPath,
                            "filePath" to filePath,
                            "fileSize" to fileSizeKb,
                            "timeCost" to time,
                            "resourceType" to getResourceType(task.request)
                        )
                    )
                    // Called only after verification, hashing and reporting have all finished
                    // without throwing.
                    onSuccess()
                }
            } else {
                // A request that is not an effect request is failed with 1010 and nothing is
                // unpacked for it.
                notifyRequestFailure(
                    request,
                    WalrusResourceError(
                        1010,
                        "下载Task资源添加异常"
                    )
                )
            }
        }.onFailure { exception ->
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf<String, Any>(
                    "url" to task.request.url,
                    "code" to 3004,
                    "message" to "解压失败",
                    "resourceType" to getResourceType(task.request)
                )
            )
            notifyRequestFailure(
                request,
                WalrusResourceError(
                    3000,
                    exception.message ?: "特效包解压失败"
                )
            )
        }
    }

    /**
     * Builds a result from DownloadQueue for the request, fills in the folder and the resolved
     * effect file path, and notifies success at the task's priority. Only WalrusEffectRequest
     * instances are handled; any other request is silently ignored.
     */
    fun onEffectReady(
        request: WalrusResourceRequest,
        message: String,
        success: Boolean,
        localPath: String,
    ) {
        if (request is WalrusEffectRequest) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$message, path:$localPath")
            val result = DownloadQueue.createResultFor(request)
            result.localPath = localPath
            result.filePath =
                WalrusResourceUtil.findFilePath(request, result.localPath)
            EventPoster.postEvent(GiftEvent.uncompressedEvent, request.monitorTaskId)
            WalrusDownloadListenerManager.notifyItemSuccess(request, result, task.priority)
            // After the success notice, localPath is dropped from the inherited cache if that
            // cache is non-null.
            cache?.removeEntry(localPath)
        }
    }

    /**
     * Sends a single request's failure to the listener manager at the task's priority. The default
     * path is evaluated from the request when the caller does not pass one.
     */
    fun notifyRequestFailure(
        request: WalrusResourceRequest,
        error: WalrusResourceError,
        path: String = getDownloadPath(request),
    ) {
        WalrusDownloadListenerManager.notifyItemFail(request, task.priority, error)
    }

    /**
     * Used for failures after download and before unpacking. It logs and posts an uncompress-fail
     * event only for effect requests, then fails every sharing request with the same error.
     */
    fun handleUnzipFailure(errorMessage: String, errorCode: Int) {
        val request = task.request
        if (request is WalrusEffectRequest) {
            WalrusLogger.logError(logTag, "特效包解压失败, ${request.effectId}.zip")
            EventPoster.postEvent(
                GiftEvent.uncompressFailEvent,
                request.monitorTaskId,
                reason = errorCode,
                reasonDetail = errorMessage
            )
        }
        val error = WalrusResourceError(errorCode, errorMessage)
        var filePath = ""
        // The path is worked out once from the first sharing request and reused for the rest,
        // rather than evaluating the default argument for each one.
        task.sameRequests.forEach {
            if (filePath.isEmpty()) {
                filePath = getDownloadPath(it)
            }
            notifyRequestFailure(it, error, filePath)
        }
    }

    override fun onDownloaded() {
        // Only reports task completion. The post-download work is done in onSucceeded.
        WalrusDownloadListenerManager.notifyTaskComplete(task)
    }

    /**
     * Maps downloader errors to codes. Errors that are not TaskExecuteException keep 1010 and a
     * generic message. For a TaskExecuteException, code 1 maps to 1011 and codes 2 and 3 map to
     * 1013, while every other code keeps 1010; all of them take the exception's message. For
     * example, errorCode 2 with a null message gives code 1013, and the fallback text is then
     * supplied at the report call.
     */
    override fun onFailed(url: String, e: Throwable?) {
        var message: String? = "错误类型未知"
        var errorCode = 1010
        if (e is TaskExecuteException) {
            when (e.errorCode) {
                1 -> {
                    errorCode = 1011
                    message = e.message
                }

                2, 3 -> {
                    errorCode = 1013
                    message = e.message
                }

                4 -> {
                    message = e.message
                }

                else -> {
                    message = e.message
                }
            }
        }
        reportDownloadFailure(message ?: "下载特效失败", errorCode)
    }

    override fun onSucceeded(path: String, url: String) {
        val request = task.request
        // 校验 md5是否一致
        if (FileMd5Verifier.checkFileMd5(path, request.md5).not()) {
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf<String, Any>(
                    "url" to task.request.url,
                    "code" to 3002,
                    "message" to "md5校验失败",
                    "resourceType" to getResourceType(task.request)
                )
            )
            reportDownloadFailure(
                "zip包md5校验失败,fileExist:${File(path).exists()},md5:${request.md5}" + ",url:$url",
                1010
            )
            return
        }

        if (request !is WalrusEffectRequest) {
            reportDownloadFailure(
                "下载Task队列异常 request is not WalrusEffectRequest",
                1010
            )
            return
        }

        EventPoster.postEvent(GiftEvent.downloadSuccessEvent, request.monitorTaskId)

        PrivacyMethodProcessor.reportEvent(
            WalrusReportUtils,
            "EVENT_WALRUS_DOWNLOAD_SUCCESS",
            mutableMapOf<String, Any>(
                "url" to request.url,
                "effectId" to ((task.request as? WalrusEffectRequest)?.effectId ?: task.request.requestId),
                "priority" to task.priority.value,
                "md5" to request.md5,
                "resourceType" to getResourceType(task.request)
            )
        )

        // The renamed target comes from task.request. The later extraction folders come from each
        // sharing request.
        val finalPath = getDownloadPath(task.request)
        val finalFile = File(finalPath)
        finalFile.deleteOnExit()
        val downloadFile = File(path)

        // 重命名
        if (FileUtil.renameFile(downloadFile, finalFile).not()) {
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf<String, Any>(
                    "url" to task.request.url,
                    "code" to 3004,
                    "message" to "重命名失败",
                    "resourceType" to getResourceType(task.request)
                )
            )
            handleUnzipFailure("重命名失败", 3000)
            return
        }

        // Even after a successful rename, the target must exist before anything is unpacked from
        // it.
        if (finalFile.exists().not()) {
            handleUnzipFailure("压缩包不存在", 3000)
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils,
                "EVENT_WALRUS_FILE_PROCESS_FAIL",
                mutableMapOf<String, Any>(
                    "url" to task.request.url,
                    "code" to 3000,
                    "message" to "重命名失败",
                    "resourceType" to getResourceType(task.request)
                )
            )
            return
        }

        // 解压
        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            logTag,
            "sameRequests.size=${task.sameRequests.size}"
        )
        // Each sharing request has its own cache folder. A folder that already exists is used as
        // it is without unpacking again, while the others are unpacked from the same finalPath. A
        // failure for one request does not stop the loop for the rest.
        task.sameRequests.forEach {
            val cachePath = getCachePath(it)
            when {
                WalrusResourceUtil.isCacheExist(it) -> {
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "无需重复解压")
                    onEffectReady(it, "特效包下载完成", true, cachePath)
                }

                else -> {
                    unzipAndVerify(finalPath, cachePath, it) {
                        onEffectReady(it, "特效包下载完成", true, cachePath)
                    }
                }
            }
        }
        // Runs after the loop, so every unzipAndVerify call has already been made on finalPath
        // before the archive is removed.
        deleteZip(finalPath)
    }
}
