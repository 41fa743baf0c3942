/*
 * Downloads a URL into a subfolder of the app's files directory on an IO coroutine scope and
 * reports progress to callbacks registered per task id. enqueueDownload builds a task id from the
 * URL, folder and file name, and registers the caller's callback. If the task is not already
 * running, it stores a new task and starts it. startDownload either finishes at once when the file
 * already exists or calls downloadFile. downloadFile appends to a temporary file, using an HTTP
 * Range request to resume, then renames that file to the target. clearAll cancels the scope and
 * marks every task cancelled, and the next start builds a new scope through initScope.
 */
package com.zentezo.hy.common.download.provider

import com.zentezo.component.tekiapm.http.urlconnection.TekiUrlConnection
import com.zentezo.hy.common.download.bean.CommonDownloadFileTask
import com.zentezo.hy.common.download.contract.CommonDownloadFileTaskCallback
import com.zentezo.hy.common.download.define.CommonDownloadFileTaskStatus
import com.zentezo.hy.common.download.useCase.CommonDownloadFileUseCase
import com.zentezo.hy.common.download.util.CommonDownloadFileLogUtil
import com.zentezo.spider.core.SpiderCoreComponent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 公共下载文件提供者
 */
@Suppress("unused")
class CommonDownloadFileProvider {


    /**
     * Nullable and replaceable because clearAll cancels it and initScope then has to build a fresh
     * one.
     */
    private var scope: CoroutineScope? = null
    /**
     * Keyed by the id from buildTaskKey; finished or failed entries stay here until a later
     * enqueue replaces them or clearAll runs.
     */
    private val tasks = ConcurrentHashMap<String, CommonDownloadFileTask>()
    /**
     * CopyOnWriteArraySet lets callbacks be added or removed while forEachCallback is iterating on
     * another thread.
     */
    private val callbackMap by lazy {
        ConcurrentHashMap<String, CopyOnWriteArraySet<CommonDownloadFileTaskCallback>>()
    }
    private val useCase by lazy {
        CommonDownloadFileUseCase()
    }

    init {
        initScope()
    }

    /**
     * 添加下载任务回调
     * @param taskId 下载任务唯一标识
     * @param callback 下载任务回调
     */
    fun addCallback(taskId: String?, callback: CommonDownloadFileTaskCallback?) {
        // A null or empty id or a null callback is ignored without error.
        if (taskId.isNullOrEmpty() || callback == null) return
        // The first callback for an id creates its set; later ones join the same set.
        val callbacks = callbackMap[taskId]
        if (callbacks != null) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
        } else {
            val newSet = CopyOnWriteArraySet<CommonDownloadFileTaskCallback>()
            newSet.add(callback)
            callbackMap[taskId] = newSet
        }
    }

    /**
     * 移除下载任务回调
     * @param taskId 下载任务唯一标识
     * @param callback 下载任务回调
     */
    fun removeCallback(taskId: String?, callback: CommonDownloadFileTaskCallback?) {
        if (taskId.isNullOrEmpty() || callback == null) return
        val callbacks = callbackMap[taskId]
        // Removing the last callback leaves an empty set in the map.
        if (callbacks != null && callbacks.contains(callback)) {
            callbacks.remove(callback)
        }
    }

    /**
     * 遍历下载任务的所有回调
     * @param taskId 下载任务唯一标识
     */
    private fun forEachCallback(taskId: String?, function: (CommonDownloadFileTaskCallback) -> Unit) {
        if (taskId.isNullOrEmpty()) {
            return
        }
        // Callbacks run on the caller's thread; an id with no set is a no-op.
        callbackMap[taskId]?.forEach(function)
    }

    /**
     * 初始化协程作用域。
     * 如果当前作用域未激活，则创建新的协程作用域。
     */
    private fun initScope() {
        // A cancelled scope's job is no longer active, so this rebuilds it after clearAll;
        // SupervisorJob keeps one failed download from cancelling the others.
        if (scope == null || !scope!!.isActive) {
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
    }

    /**
     * 清除所有保存的任务。
     * 取消当前协程作用域并清空任务列表。
     */
    fun clearAll() {
        // Setting isCancelled as well lets the blocking read loop stop and keeps onComplete and
        // onError from firing.
        scope?.cancel()
        tasks.values.forEach { it.isCancelled.set(true) }
        tasks.clear()
        // Callbacks are dropped too, so listeners must register again after clearAll.
        callbackMap.clear()
    }

    /**
     * 入队下载任务
     * @param url 下载地址
     * @param subDir 下载文件保存子目录
     * @param fileName 下载文件名
     * @param callback 下载任务回调
     * @param forceDownload 是否强制下载，默认 false
     * @return 任务ID
     */
    fun enqueueDownload(
        url: String,
        subDir: String = "downloads",
        fileName: String? = null,
        callback: CommonDownloadFileTaskCallback? = null,
        forceDownload: Boolean = false
    ): String {
        val baseDir = File(SpiderCoreComponent.get().getApplication().filesDir, subDir)
        if (!baseDir.exists()) baseDir.mkdirs()
        val dirPath = baseDir.absolutePath

        // Without a name, the name comes from the URL through useCase.
        val finalFileName = fileName ?: useCase.getFileNameFromUrl(url)
        // The same URL, folder and name always give the same id, so a repeated enqueue reaches the
        // existing task.
        val taskId = useCase.buildTaskKey(url, dirPath, finalFileName)

        // The callback is registered before the duplicate check, so a second caller of a running
        // task still gets its events.
        addCallback(taskId, callback)
        val existing = tasks[taskId]
        // Only DOWNLOADING returns early; a COMPLETED or FAILED task is replaced by a new task
        // object and started again.
        if (existing != null && existing.status == CommonDownloadFileTaskStatus.DOWNLOADING) {
            CommonDownloadFileLogUtil.logProvider.logInfoWithArgs(
                "CommonDownloadFileProvider",
                "download",
                "任务已在下载中: $taskId"
            )
            return taskId
        }
        val task =
            CommonDownloadFileTask(taskId, url, dirPath, finalFileName, forceDownload)
        tasks[taskId] = task
        startDownload(task)
        return taskId
    }

    /**
     * 开始下载任务。
     * 将任务状态设置为下载中，并启动协程进行下载。
     * @param task 下载任务
     */
    private fun startDownload(task: CommonDownloadFileTask) {
        // Set before the coroutine starts, so a second enqueue of the same task sees it running.
        task.status = CommonDownloadFileTaskStatus.DOWNLOADING
        // Needed because clearAll may have cancelled the scope since the last start.
        initScope()
        task.job = scope?.launch {
            try {
                // onStart, onComplete and onError run on the scope's IO dispatcher, not the main
                // thread.
                forEachCallback(task.taskId) { it.onStart(task.taskId) }
                // Unless forceDownload is set, an existing local file completes the task without
                // any network access.
                if (!task.forceDownload && useCase.checkLocalFileExist(task)) {
                    task.status = CommonDownloadFileTaskStatus.COMPLETED
                    forEachCallback(task.taskId) { it.onComplete(task.taskId, task.filePath) }
                    CommonDownloadFileLogUtil.logProvider.logInfoWithArgs(
                        "CommonDownloadFileProvider",
                        "startDownload",
                        "文件已存在，无需下载: ${task.filePath}"
                    )
                    return@launch
                }
                downloadFile(task)
                // A cancelled download gets no callback and its status stays DOWNLOADING.
                if (!task.isCancelled.get()) {
                    task.status = CommonDownloadFileTaskStatus.COMPLETED
                    forEachCallback(task.taskId) { it.onComplete(task.taskId, task.filePath) }
                    CommonDownloadFileLogUtil.logProvider.logInfoWithArgs(
                        "CommonDownloadFileProvider",
                        "startDownload",
                        "下载完成: ${task.taskId}"
                    )
                }
            } catch (e: Throwable) {
                // Throwable also catches coroutine cancellation; cancelled tasks fail silently. A
                // null message is passed as an empty string.
                if (!task.isCancelled.get()) {
                    task.status = CommonDownloadFileTaskStatus.FAILED
                    forEachCallback(task.taskId) { it.onError(task.taskId, e.message ?: "") }
                    CommonDownloadFileLogUtil.logProvider.logInfoWithArgs(
                        "CommonDownloadFileProvider",
                        "startDownload",
                        "下载失败: ${task.taskId} ${e.message ?: ""}"
                    )
                }
            }
        }
    }

    /**
     * 下载文件的具体实现。
     * 使用 HTTP 连接下载文件，并处理断点续传。
     * @param task 下载任务
     */
    private suspend fun downloadFile(task: CommonDownloadFileTask): Unit =
        withContext(Dispatchers.IO) {
            // A malformed URL throws here and reaches onError through startDownload's catch.
            val url = URL(task.url)
            val tempFile = File(task.tempFilePath)
            val targetFile = File(task.filePath)
            targetFile.parentFile?.let { if (!it.exists()) it.mkdirs() }
            // A leftover temporary file from an earlier attempt sets the resume offset.
            var existingLength = if (tempFile.exists()) tempFile.length() else 0L
            task.downloadedBytes = existingLength
            // A non-HTTP URL fails this cast and is reported as an error.
            val connection = TekiUrlConnection.openConnection(url) as java.net.HttpURLConnection
            try {
                connection.connectTimeout = 15000
                connection.readTimeout = 30000
                connection.requestMethod = "GET"
                if (existingLength > 0) {
                    connection.setRequestProperty("Range", "bytes=${existingLength}-")
                }
                connection.connect()
                val responseCode = connection.responseCode
                // Any status outside 2xx throws, which startDownload reports through onError.
                if (responseCode !in 200..299 && responseCode != java.net.HttpURLConnection.HTTP_PARTIAL) {
                    throw IOException("HTTP 错误码: $responseCode")
                }
                // A 200 reply means the server ignored Range and is sending the whole file, so the
                // offset resets and the temporary file is overwritten instead of appended to.
                if (existingLength > 0 && responseCode == java.net.HttpURLConnection.HTTP_OK) {
                    existingLength = 0L
                    task.downloadedBytes = 0L
                }
                // With 206, contentLength counts only the remaining bytes; for example, 1000 bytes
                // kept plus 4000 remaining gives 5000. An unknown length on a fresh download gives
                // -1, and progress then stays 0.
                task.totalBytes = if (existingLength > 0) {
                    existingLength + connection.contentLength
                } else {
                    connection.contentLength.toLong()
                }
                val input = connection.inputStream
                input.use { stream ->
                    FileOutputStream(tempFile, existingLength > 0).use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var bytesRead: Int
                        // Starting at 0 makes the first chunk always notify.
                        var lastNotifyTime = 0L
                        while (stream.read(buffer).also { bytesRead = it } != -1) {
                            // Cancellation is checked after a read, so that chunk is discarded;
                            // the partial temporary file stays for a later resume.
                            if (task.isCancelled.get()) break
                            output.write(buffer, 0, bytesRead)
                            task.downloadedBytes += bytesRead
                            val now = System.currentTimeMillis()
                            // Progress is reported when more than 200 ms have passed, when the
                            // bytes read in this session land on a 64 KiB multiple, or when the
                            // download reaches totalBytes.
                            if (now - lastNotifyTime > 200 || (task.downloadedBytes - existingLength) % (64 * 1024) == 0L || task.downloadedBytes == task.totalBytes) {
                                // Integer percent; for example, 2500 of 10000 bytes gives 25.
                                val progress =
                                    if (task.totalBytes > 0) (task.downloadedBytes * 100 / task.totalBytes).toInt() else 0
                                initScope()
                                // Progress is posted to the main thread. downloadedBytes and
                                // totalBytes are read when the post runs, so they can be newer
                                // than the computed percent.
                                scope?.launch(Dispatchers.Main) {
                                    forEachCallback(task.taskId) {
                                        it.onProgress(
                                            task.taskId,
                                            progress,
                                            task.downloadedBytes,
                                            task.totalBytes
                                        )
                                    }
                                }
                                lastNotifyTime = now
                            }
                        }
                    }
                }
                // 下载成功后重命名文件
                if (!task.isCancelled.get() && tempFile.exists()) {
                    // Only a download that was not cancelled is moved into place; a cancelled one
                    // keeps its temporary file.
                    if (targetFile.exists()) targetFile.delete()
                    tempFile.renameTo(targetFile)
                }
            } finally {
                // Runs on success, error or cancellation alike.
                connection.disconnect()
            }
        }

    companion object

}
