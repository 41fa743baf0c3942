/*
 * Downloads a URL into a local file with OkHttp, and resumes a partial file by sending a Range
 * header. download and resume go through startDownloadInternal, which settles the real start
 * offset, opens a RandomAccessFile, stores per-task state in maps keyed by taskID and enqueues the
 * Call. When the response arrives, handleResponse checks the status and reports response info. It
 * then launches a coroutine that copies the body to the file in chunks and reports progress, then
 * completion. pause, cancel and cancelAll remove a task's map entries under lock, and the read
 * loop and error handlers treat missing entries as a signal to stop without reporting, so state
 * must be removed before the Call is cancelled for a stop to stay silent.
 */
package com.zentezo.bizarch.oceandl.platform.impl.network

import com.zentezo.bizarch.oceandl.api.constants.OceanDLError
import com.zentezo.bizarch.oceandl.api.model.OceanDLNetworkResponseInfo
import com.zentezo.bizarch.oceandl.api.model.OceanDLResult
import com.zentezo.bizarch.oceandl.core.model.OceanDLSpeedCalculator
import com.zentezo.bizarch.oceandl.core.utils.logE
import com.zentezo.bizarch.oceandl.core.utils.logI
import com.zentezo.bizarch.oceandl.platform.protocol.OceanDLNetworkEngineProtocol
import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * OceanDLNetworkEngine的OkHttp实现
 *
 * 功能：
 * - 基于 OkHttp 实现高性能的下载功能，支持并发下载和断点续传
 * - 提供线程安全的文件操作，支持从指定偏移量继续下载
 * - 支持下载，暂停，恢复和取消操作，能够响应服务器的 HTTP 状态码
 * - 支持 HTTP 206 Partial Content 响应，用于断点续传
 * - 提供异步处理机制和真实文件系统写入，支持大文件下载
 *
 * 实现细节：
 * - 使用 OkHttp 作为底层 HTTP 客户端，每个下载任务创建独立的 Call 对象，支持并发下载和断点续传
 * - 通过 RandomAccessFile 实现文件操作，支持 seek 进行断点续传
 * - 使用 ConcurrentHashMap 进行线程安全的任务管理
 *
 * 注意：
 * - 需要文件系统访问权限进行断点续传操作
 * - 文件操作线程安全，支持并发下载和操作
 * - 实现了断点续传机制，支持暂停后从指定偏移量继续下载
 */
class OceanDLOkHttpNetworkEngine : OceanDLNetworkEngineProtocol {

    data class TaskData(
        val handle: RandomAccessFile,
        val callback: DownloadCallbacks,
        val speedTracker: OceanDLSpeedCalculator?,
        val offset: Long
    )

    /**
     * Bundles the caller's three callbacks with the destination path; filePath is what the success
     * result wraps in a File, so it must be the same path the bytes were written to.
     */
    data class DownloadCallbacks(
        val onResponse: (OceanDLNetworkResponseInfo) -> Unit,
        val onProgress: (String, Long, Long) -> Unit,
        val onComplete: (String, OceanDLResult<File, Throwable>) -> Unit,
        val filePath: String
    )

    /**
     * Maps taskID to its in-flight OkHttp Call so that pause, cancel and cancelAll can cancel the
     * network request.
     */
    private val activeTasks = ConcurrentHashMap<String, Call>()
    /**
     * Besides holding the open file, an entry here marks a task as live: the read loop stops when
     * it is gone, and the IO and socket exception handlers use its absence to decide that a pause
     * or cancel caused the error.
     */
    private val fileHandles = ConcurrentHashMap<String, RandomAccessFile>()
    /**
     * Counts bytes in the file, starting from the resume offset, so progress is cumulative:
     * resuming at 1000 and writing a 16384-byte chunk reports 17384.
     */
    private val downloadedBytes = ConcurrentHashMap<String, Long>()
    /**
     * onComplete is reported only while an entry exists here, so removing it during pause or
     * cancel suppresses any later success or failure report.
     */
    private val callbacks = ConcurrentHashMap<String, DownloadCallbacks>()
    /**
     * Advanced by the same amounts as downloadedBytes and reset with it when a server ignores a
     * Range request.
     */
    private val offsets = ConcurrentHashMap<String, Long>()
    /**
     * Keyed by timeout in seconds after clamping to at least 1, so every task with the same
     * timeout shares one client.
     */
    private val okHttpClientCache = ConcurrentHashMap<Long, OkHttpClient>()
    /**
     * Guards the per-task maps so that a task's entries are stored, read or removed as a group;
     * downloadJobs and okHttpClientCache are used outside it.
     */
    private val lock = Any()
    /**
     * SupervisorJob keeps one failed download coroutine from cancelling the others; Dispatchers.IO
     * suits the blocking reads and writes.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val downloadJobs = ConcurrentHashMap<String, Job>()
    /**
     * Replaced by a fresh calculator on every start or resume and fed each chunk's byte count.
     */
    private val speedTrackers = ConcurrentHashMap<String, OceanDLSpeedCalculator>()
    /**
     * Counts writes per task so that writeData can force the file to disk every SYNC_THRESHOLD
     * writes.
     */
    private val writeCounters = ConcurrentHashMap<String, Int>()
    /**
     * Last time a sync log line was written for each task, used to throttle that log.
     */
    private val lastLogTimes = ConcurrentHashMap<String, Long>()

    init {
        logI(TAG, "init")
    }

    /**
     * Starts from offset 0, so startDownloadInternal deletes any file already at toPath before
     * writing.
     */
    override fun download(
        url: URL,
        toPath: String,
        taskID: String,
        headers: Map<String, String>?,
        timeout: Long,
        allowsCellular: Boolean,
        enableBackgroundDownload: Boolean,
        onResponse: (OceanDLNetworkResponseInfo) -> Unit,
        onProgress: (String, Long, Long) -> Unit,
        onComplete: (String, OceanDLResult<File, Throwable>) -> Unit
    ) {
        logI(TAG, "download: taskID: $taskID, url: ${url.toExternalForm()}")

        // 开始新下载（从 0 开始）
        logI(TAG, "starting new download from offset 0")
        startDownloadInternal(
            url, toPath, taskID, headers, 0L, timeout, allowsCellular, enableBackgroundDownload,
            onResponse, onProgress, onComplete
        )
    }

    /**
     * Removes all of the task's state before cancelling anything, so the read coroutine finds no
     * handle or callbacks and ends without calling onComplete; the partial file stays on disk for
     * a later resume.
     */
    override fun pause(taskID: String, completion: (() -> Unit)?) {
        logI(TAG, "pause: taskID: $taskID")

        // 从数组中移除
        val call: Call?
        val file: RandomAccessFile?

        synchronized(lock) {
            call = activeTasks.remove(taskID)
            file = fileHandles.remove(taskID)
            callbacks.remove(taskID)
            speedTrackers.remove(taskID)
            downloadedBytes.remove(taskID)
            offsets.remove(taskID)
            writeCounters.remove(taskID)
            lastLogTimes.remove(taskID)
        }

        // 取消协程 Job
        downloadJobs.remove(taskID)?.cancel()

        // 取消请求
        logI(TAG, "cancelling network request")
        // A read blocked on this call then fails with an IOException, which the handler ignores
        // because the file handle was already removed.
        call?.cancel()

        // 同步并关闭文件句柄（暂停时需要保留已下载的内容）
        logI(TAG, "syncing and closing file handle")
        try {
            // force(false) flushes file content so that the length seen by a later resume matches
            // the bytes actually written.
            file?.channel?.force(false)
            file?.close()
        } catch (e: Exception) {
            logE(TAG, "close file handle failed: taskID: $taskID", e)
        }

        // 调用回调
        logI(TAG, "pause completed")
        // Runs on the caller's thread even when taskID is unknown, in which case every removal
        // above was a no-op.
        completion?.invoke()
    }

    /**
     * Passes fromOffset through; startDownloadInternal compares it with the file's length and may
     * resume from a smaller offset or restart from 0.
     */
    override fun resume(
        url: URL,
        toPath: String,
        taskID: String,
        headers: Map<String, String>?,
        fromOffset: Long,
        timeout: Long,
        allowsCellular: Boolean,
        enableBackgroundDownload: Boolean,
        onResponse: (OceanDLNetworkResponseInfo) -> Unit,
        onProgress: (String, Long, Long) -> Unit,
        onComplete: (String, OceanDLResult<File, Throwable>) -> Unit
    ) {
        logI(TAG, "resumeTask: taskID: $taskID, url: ${url.toExternalForm()}, fromOffset: $fromOffset")

        startDownloadInternal(
            url, toPath, taskID, headers, fromOffset, timeout, allowsCellular, enableBackgroundDownload,
            onResponse, onProgress, onComplete
        )
    }

    /**
     * Same teardown as pause but without a completion callback, and the file is closed before the
     * Call is cancelled; the file is left on disk.
     */
    override fun cancel(taskID: String) {
        logI(TAG, "cancel: taskID: $taskID")

        // 从数组中移除
        val call: Call?
        val file: RandomAccessFile?

        synchronized(lock) {
            call = activeTasks.remove(taskID)
            file = fileHandles.remove(taskID)
            callbacks.remove(taskID)
            speedTrackers.remove(taskID)
            downloadedBytes.remove(taskID)
            offsets.remove(taskID)
            writeCounters.remove(taskID)
            lastLogTimes.remove(taskID)
        }

        // 取消下载协程
        downloadJobs.remove(taskID)?.cancel()

        // 关闭文件句柄
        try {
            file?.channel?.force(false)
            file?.close()
        } catch (e: Exception) {
            logE(TAG, "close file handle failed: taskID: $taskID", e)
        }

        call?.cancel()
        logI(TAG, "cancel completed")
    }

    /**
     * Takes snapshots of every Call and handle and clears all per-task maps under lock, then
     * cancels jobs, closes files and cancels calls outside the lock; the client cache is kept.
     */
    override fun cancelAll() {
        logI(TAG, "cancelAll")

        // 取消所有协程 Job
        val jobs: Collection<Job>

        // 获取所有任务并清理
        val tasksToCancel: Collection<Call>
        val handlesToClose: Collection<RandomAccessFile>

        synchronized(lock) {
            // toList copies the values so that the maps can be cleared while the references needed
            // for closing and cancelling are kept.
            tasksToCancel = activeTasks.values.toList()
            handlesToClose = fileHandles.values.toList()

            // 清理所有数据
            activeTasks.clear()
            fileHandles.clear()
            callbacks.clear()
            speedTrackers.clear()
            downloadedBytes.clear()
            offsets.clear()
            writeCounters.clear()
            lastLogTimes.clear()
        }

        // downloadJobs is not under lock, so it is copied and cleared on its own before its jobs
        // are cancelled.
        jobs = downloadJobs.values.toList()
        downloadJobs.clear()
        jobs.forEach { it.cancel() }

        logI(TAG, "cancelling ${tasksToCancel.size} tasks, closing ${handlesToClose.size} handles")

        // 关闭所有文件句柄
        for (handle in handlesToClose) {
            try {
                handle.channel.force(false)
                handle.close()
            } catch (e: Exception) {
                logE(TAG, "close file handle failed in cancelAll", e)
            }
        }

        // 取消所有任务
        for (task in tasksToCancel) {
            task.cancel()
        }

        logI(TAG, "cancelAll completed")
    }

    /**
     * Releases a task after its success or failure has been reported: it cancels the job stored
     * under taskID, drops all map entries and closes the file, but does not cancel the Call.
     */
    private fun cleanup(taskID: String) {
        logI(TAG, "cleanup: taskID: $taskID")

        // 取消下载协程
        downloadJobs.remove(taskID)?.cancel()

        // Unlike pause and cancel, this closes the file while still holding the lock.
        synchronized(lock) {
            // 清理 OkHttp 任务
            activeTasks.remove(taskID)

            // 清理文件句柄
            val fileHandle = fileHandles.remove(taskID)

            // 移除数据
            callbacks.remove(taskID)
            speedTrackers.remove(taskID)
            downloadedBytes.remove(taskID)
            offsets.remove(taskID)
            writeCounters.remove(taskID)
            lastLogTimes.remove(taskID)

            // 关闭文件句柄
            try {
                fileHandle?.channel?.force(false)
                fileHandle?.close()
            } catch (e: Exception) {
                logE(TAG, "close file handle failed: taskID: $taskID", e)
            }
        }

        logI(TAG, "cleanup completed: taskID: $taskID")
    }

    companion object {
        private const val TAG = "OceanDLOkHttpNetworkEngine"
        /**
         * Minimum gap in milliseconds between two "syncing file to disk" log lines for one task.
         */
        private const val LOG_THROTTLE_INTERVAL_MS = 200L
        /**
         * With 16 KB reads, 50 writes is at most 50 × 16384 = 819200 bytes between forced flushes;
         * reads can return fewer bytes than the buffer holds.
         */
        private const val SYNC_THRESHOLD = 50

        // ============================================================================
        // Helper Functions
        // ============================================================================

        /**
         * OceanDLError 转 Throwable
         */
        private fun toThrowable(error: OceanDLError): Throwable {
            // Wraps the error in a RuntimeException whose message carries the name, raw value and
            // description, so callers only get those details through the message.
            return RuntimeException("OceanDLError: ${error.name} (${error.rawValue}) - ${error.errorDescription}")
        }
    }

    /**
     * Settles the start offset before any network work. With fromOffset 0 the file is recreated
     * empty. With a missing file, or one longer than fromOffset, the method calls itself with 0.
     * With a shorter file it resumes from the file's length. With an exact match it resumes at
     * fromOffset. For example, fromOffset 5000 and a 3000-byte file give Range bytes=3000-, while
     * a 6000-byte file restarts from 0.
     */
    private fun startDownloadInternal(
        url: URL,
        toPath: String,
        taskID: String,
        headers: Map<String, String>?,
        fromOffset: Long,
        timeout: Long,
        allowsCellular: Boolean,
        enableBackgroundDownload: Boolean,
        onResponse: (OceanDLNetworkResponseInfo) -> Unit,
        onProgress: (String, Long, Long) -> Unit,
        onComplete: (String, OceanDLResult<File, Throwable>) -> Unit
    ) {
        logI(TAG, "taskID: $taskID, fromOffset: $fromOffset, toPath: $toPath")

        // 确保目录存在
        val file = File(toPath)
        file.parentFile?.let { parentDir ->
            if (!parentDir.exists()) {
                try {
                    parentDir.mkdirs()
                } catch (e: Exception) {
                    logE(TAG, "create directory failed: taskID: $taskID", e)
                    // Every early return in this method happens before any state is stored, so
                    // onComplete fires on the caller's thread and there is nothing to clean up.
                    invokeOnComplete(
                        DownloadCallbacks(onResponse, onProgress, onComplete, toPath),
                        taskID,
                        OceanDLResult.Failure(e)
                    )
                    return
                }
            }
        }

        // 打开文件句柄（使用 "rw" 模式支持 seek）
        var actualOffset = fromOffset
        // Each branch either evaluates to an open handle or reports a failure and returns, so
        // fileHandle is non-null after this expression.
        val fileHandle = if (fromOffset > 0) {
            logI(TAG, "resume mode, fromOffset: $fromOffset")

            // 断点续传：如果文件不存在，从头开始
            if (!file.exists()) {
                // The recursive call passes 0, so it takes the new-download branch and recurses at
                // most once.
                logI(TAG, "temp file not exists, restarting from 0")
                // 重新调用，从 offset 0 开始
                startDownloadInternal(
                    url,
                    toPath,
                    taskID,
                    headers,
                    0L,
                    timeout,
                    allowsCellular,
                    enableBackgroundDownload,
                    onResponse,
                    onProgress,
                    onComplete
                )
                return
            }

            // getFileSize returns 0 if reading the length throws, which sends a resume down the
            // smaller-than-expected branch with offset 0 and no Range header.
            val actualFileSize = getFileSize(file)
            logI(TAG, "actualFileSize: $actualFileSize, expectedOffset: $fromOffset")

            // 如果文件大小不等于预期的 offset，说明文件被修改过
            if (actualFileSize != fromOffset) {
                // Here the file is shorter than the caller expects, for example fromOffset 5000
                // with a 3000-byte file; downloading continues from 3000 and overwrites nothing.
                if (actualFileSize < fromOffset) {
                    // 文件不完整，从实际大小继续
                    logI(TAG, "file smaller than expected, using actual size")
                    try {
                        val handle = RandomAccessFile(file, "rw")
                        val fileSize = handle.length()
                        // Seeking to the end makes the following writes append to the bytes
                        // already present.
                        handle.seek(fileSize)

                        // 更新 actualOffset
                        actualOffset = actualFileSize
                        handle
                    } catch (e: Exception) {
                        logE(TAG, "failed to open file handle: taskID: $taskID", e)
                        invokeOnComplete(
                            DownloadCallbacks(onResponse, onProgress, onComplete, toPath),
                            taskID,
                            OceanDLResult.Failure(toThrowable(OceanDLError.FILE_MISSING))
                        )
                        return
                    }
                } else {
                    // 文件大于预期，从 0 开始
                    logI(TAG, "file larger than expected, restarting from 0")
                    // 重新调用，从 offset 0 开始
                    startDownloadInternal(
                        url,
                        toPath,
                        taskID,
                        headers,
                        0L,
                        timeout,
                        allowsCellular,
                        enableBackgroundDownload,
                        onResponse,
                        onProgress,
                        onComplete
                    )
                    return
                }
            } else {
                // 文件大小匹配，可以继续
                logI(TAG, "file size matches, can resume")
                try {
                    // Sizes match, so the handle is positioned at the end and the request asks for
                    // bytes from fromOffset on.
                    val handle = RandomAccessFile(file, "rw")
                    val fileSize = handle.length()
                    handle.seek(fileSize)

                    handle
                } catch (e: Exception) {
                    logE(TAG, "failed to open file handle: taskID: $taskID", e)
                    invokeOnComplete(
                        DownloadCallbacks(onResponse, onProgress, onComplete, toPath),
                        taskID,
                        OceanDLResult.Failure(toThrowable(OceanDLError.FILE_MISSING))
                    )
                    return
                }
            }
        } else {
            // 全新下载：如果文件存在，先删除
            logI(TAG, "new download mode")

            // Deleting first guarantees that a new download never mixes old bytes with new ones.
            if (file.exists()) {
                logI(TAG, "existing file found, removing")
                try {
                    file.delete()
                } catch (e: Exception) {
                    logE(TAG, "remove existing file failed: taskID: $taskID", e)
                    invokeOnComplete(
                        DownloadCallbacks(onResponse, onProgress, onComplete, toPath),
                        taskID,
                        OceanDLResult.Failure(e)
                    )
                    return
                }
            }

            // 创建新文件
            try {
                file.createNewFile()
            } catch (e: Exception) {
                logE(TAG, "create file failed: taskID: $taskID", e)
                invokeOnComplete(
                    DownloadCallbacks(onResponse, onProgress, onComplete, toPath),
                    taskID,
                    OceanDLResult.Failure(toThrowable(OceanDLError.FILE_MISSING))
                )
                return
            }

            // 打开文件句柄
            try {
                // A new handle starts at position 0 of the empty file.
                RandomAccessFile(file, "rw")
            } catch (e: Exception) {
                logE(TAG, "failed to open new file handle: taskID: $taskID", e)
                invokeOnComplete(
                    DownloadCallbacks(onResponse, onProgress, onComplete, toPath),
                    taskID,
                    OceanDLResult.Failure(toThrowable(OceanDLError.FILE_MISSING))
                )
                return
            }
        }

        // 创建请求
        val requestBuilder = Request.Builder()
            .url(url)

        // 添加自定义 headers
        headers?.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }

        // 断点续传：添加 Range header
        if (actualOffset > 0) {
            logI(TAG, "adding Range header: bytes=$actualOffset-")
            // An open-ended range asks for everything from actualOffset onward; the server may
            // answer 206 with that slice or 200 with the whole body, and handleResponse handles
            // both.
            requestBuilder.addHeader("Range", "bytes=$actualOffset-")
        }

        val request = requestBuilder.build()

        // State is stored before the Call is created and enqueued, so the OkHttp callback, which
        // runs on another thread, always finds the callbacks and handle unless a pause or cancel
        // has removed them.
        synchronized(lock) {
            // 存储任务数据
            fileHandles[taskID] = fileHandle
            speedTrackers[taskID] = OceanDLSpeedCalculator()
            downloadedBytes[taskID] = actualOffset
            offsets[taskID] = actualOffset
            writeCounters[taskID] = 0
            lastLogTimes[taskID] = 0L
            callbacks[taskID] = DownloadCallbacks(
                onResponse = onResponse,
                onProgress = onProgress,
                onComplete = onComplete,
                filePath = toPath
            )
        }

        // The timeout applies to connect, read and write through the cached client for that value.
        val client = getOkHttpClient(timeout)
        val call = client.newCall(request)
        synchronized(lock) {
            activeTasks[taskID] = call
        }
        logI(TAG, "call created and enqueued: taskID=$taskID")

        // enqueue returns at once; onFailure and onResponse run on an OkHttp thread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 检查是否被取消
                if (call.isCanceled()) {
                    logI(TAG, "task was cancelled, not calling callback: taskID: $taskID")
                    return
                }

                // 下载失败
                logE(TAG, "task failed with error: taskID: $taskID", e)
                synchronized(lock) {
                    // Read under lock because a pause can race with this failure; a null entry
                    // means no report is made.
                    callbacks[taskID]
                }?.let {
                    invokeOnComplete(it, taskID, OceanDLResult.Failure(e))
                }
                // Closes the file handle opened for this attempt and drops the task's state.
                cleanup(taskID)
            }

            override fun onResponse(call: Call, response: Response) {
                // actualOffset, not the caller's fromOffset, is passed on, so the 206/200 checks
                // refer to the range that was actually requested.
                handleResponse(taskID, response, actualOffset)
            }
        })
    }

    /**
     * A timeout of 0 or less is clamped to 1 second, for example 0 becomes 1 and shares that
     * cached client.
     */
    private fun getOkHttpClient(timeoutSeconds: Long): OkHttpClient {
        val timeout = timeoutSeconds.coerceAtLeast(1L)
        return okHttpClientCache.getOrPut(timeout) {
            TekiOkHttp.newBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build()
        }
    }

    /**
     * Runs on the OkHttp callback thread: it checks status and resume support, reports response
     * info and hands the body to a coroutine that writes it to the file.
     */
    private fun handleResponse(taskID: String, response: Response, fromOffset: Long) {
        logI(TAG, "didReceive response, taskID: $taskID")

        // This local shadows the callbacks map, which is why the coroutine below names the field
        // through this@OceanDLOkHttpNetworkEngine.
        val callbacks = this.callbacks[taskID]
        val fileHandle = fileHandles[taskID]

        // No callbacks means the task was paused or cancelled before the response arrived, so the
        // body is closed unread.
        if (callbacks == null) {
            logI(TAG, "callback not found, closing response: taskID: $taskID")
            response.close()
            return
        }

        val statusCode = response.code
        logI(TAG, "taskID: $taskID, statusCode: $statusCode")

        // 检查状态码
        if (statusCode !in listOf(200, 206)) {
            logI(TAG, "invalid statusCode: $statusCode, closing response: taskID: $taskID")
            response.close()
            val error = OceanDLError.fromHTTPStatusCode(statusCode) ?: OceanDLError.UNKNOWN
            invokeOnComplete(callbacks, taskID, OceanDLResult.Failure(toThrowable(error)))
            cleanup(taskID)
            return
        }

        // 检查服务器是否支持断点续传
        if (fromOffset > 0 && statusCode == 200) {
            // 请求了断点续传，但服务器返回了 200，说明不支持断点续传，需要重新下载
            logI(TAG, "server doesn't support resume, truncating file: taskID: $taskID")
            // Sending a Range header and getting 200 means the body is the whole file, so the file
            // is cut to zero and written from the start, and response info is built with offset 0
            // instead of the requested one.
            fileHandle?.let {
                try {
                    it.setLength(0)
                    it.seek(0)
                } catch (e: Exception) {
                    logE(TAG, "truncate file failed: taskID: $taskID", e)
                }
            }
            // Resetting the counters makes progress start again from 0 to match the truncated
            // file.
            synchronized(lock) {
                downloadedBytes[taskID] = 0L
                offsets[taskID] = 0L
            }
        }

        // 解析响应信息
        val responseInfo = parseResponseInfo(taskID, response, if (statusCode == 206) fromOffset else 0L)

        // 通知响应
        invokeOnResponse(callbacks, responseInfo)

        // 读取响应体
        val responseBody = response.body
        // onResponse has already been delivered at this point, so the caller sees response info
        // followed by an UNKNOWN failure.
        if (responseBody == null) {
            logI(TAG, "response body is null: taskID: $taskID")
            response.close()
            invokeOnComplete(callbacks, taskID, OceanDLResult.Failure(toThrowable(OceanDLError.UNKNOWN)))
            cleanup(taskID)
            return
        }

        // 使用协程读取响应体
        coroutineScope.launch {
            // The job returned by launch is stored in downloadJobs so that pause and cancel can
            // cancel it; the finally block removes it again.
            try {
                withContext(Dispatchers.IO) {
                    // Each read fills at most this many bytes, which also sets the unit that
                    // writeData counts toward SYNC_THRESHOLD.
                    val bufferSize = 16384 // 16KB 缓冲区
                    val buffer = ByteArray(bufferSize)
                    var bytesRead: Int

                    val source = responseBody.source()

                    // The loop ends on cancellation, end of body, a missing file handle or a
                    // failed write; afterwards success is reported only if the callbacks entry
                    // still exists, so a pause or cancel ends the task silently.
                    while (currentCoroutineContext().isActive && !source.exhausted()) {
                        // 检查取消
                        if (!currentCoroutineContext().isActive) {
                            logI(TAG, "coroutine cancelled in read loop: taskID: $taskID")
                            break
                        }

                        // 读取数据
                        bytesRead = source.read(buffer)
                        if (bytesRead == -1) {
                            // 返回 -1 表示流结束
                            break
                        }

                        // 检查是否已取消（线程安全读取）
                        val currentFileHandle = synchronized(lock) {
                            // Looking the handle up for every chunk lets a pause that removed it
                            // stop the writes at the next chunk, without reporting.
                            fileHandles[taskID]
                        } ?: break

                        // 如果读取到 0 字节，忽略
                        if (bytesRead == 0) {
                            continue
                        }

                        // 写入数据到文件
                        val exception = writeData(buffer, 0, bytesRead, currentFileHandle, taskID)

                        // 如果写入失败，回调错误
                        if (exception != null) {
                            // The failure is reported and the task is cleaned up before the break,
                            // so the check after the loop finds no callbacks and does not also
                            // report success.
                            logE(TAG, "write data failed: taskID: $taskID", exception)
                            response.close()
                            synchronized(lock) {
                                this@OceanDLOkHttpNetworkEngine.callbacks[taskID]
                            }?.let {
                                invokeOnComplete(it, taskID, OceanDLResult.Failure(exception))
                            }
                            cleanup(taskID)
                            break
                        }

                        // 更新下载字节数和偏移量（原子操作）
                        val newDownloadedBytes: Long
                        val currentOffset: Long

                        synchronized(lock) {
                            // For example, with 3000 bytes already stored and a 16384-byte chunk,
                            // both counters become 19384.
                            newDownloadedBytes = (downloadedBytes[taskID] ?: 0L) + bytesRead.toLong()
                            downloadedBytes[taskID] = newDownloadedBytes

                            currentOffset = (offsets[taskID] ?: 0L) + bytesRead.toLong()
                            offsets[taskID] = currentOffset
                        }

                        // 更新速度统计
                        val speedTracker = synchronized(lock) {
                            speedTrackers[taskID]
                        }
                        speedTracker?.update(bytesRead.toLong())

                        // 通知进度
                        synchronized(lock) {
                            // The third argument is always -1 here; the total size reaches the
                            // caller only through onResponse.
                            this@OceanDLOkHttpNetworkEngine.callbacks[taskID]
                        }?.let { callback ->
                            callback.onProgress(taskID, newDownloadedBytes, -1L)
                        }
                    }

                    // 关闭响应体
                    try {
                        // The source and the response are closed before completion is reported, so
                        // the connection is released even if the callback is slow.
                        source.close()
                    } catch (e: Exception) {
                        logE(TAG, "close source failed: taskID: $taskID", e)
                    }

                    try {
                        response.close()
                    } catch (e: Exception) {
                        logE(TAG, "close response failed: taskID: $taskID", e)
                    }

                    // 任务仍存在时通知下载完成
                    val callback = synchronized(lock) {
                        this@OceanDLOkHttpNetworkEngine.callbacks[taskID]
                    }
                    // A null entry means a pause, cancel or failed write already took the task, so
                    // no success is reported.
                    if (callback != null) {
                        invokeOnComplete(callback, taskID, OceanDLResult.Success(File(callback.filePath)))
                        cleanup(taskID)
                    }
                }
            } catch (e: java.util.concurrent.CancellationException) {
                // 协程被取消，不需要调用回调
                logI(TAG, "download coroutine cancelled: taskID: $taskID")
                // Rethrowing lets the coroutine finish as cancelled; the finally block still runs.
                throw e
            } catch (e: java.net.SocketException) {
                // Socket exception (通常是因为 Socket closed)
                val errorMessage = e.message ?: ""
                // 检查任务是否已被取消（通过检查 fileHandles 是否存在）
                val taskExists = synchronized(lock) {
                    // A SocketException ends the coroutine silently, with no onComplete and no
                    // cleanup, if the handle is already gone. All others are reported as failures.
                    fileHandles.containsKey(taskID)
                }
                // 句柄已不存在，说明任务被暂停或取消
                if (!taskExists) {
                    // 任务已被取消或暂停，不需要调用回调
                    logI(
                        TAG,
                        "socket exception due to task pause/cancel or connection closed: taskID: $taskID, message: $errorMessage"
                    )
                    return@launch
                }
                // 其他 SocketException，需要调用回调
                logE(TAG, "socket exception during download: taskID: $taskID", e)
                val callback = synchronized(lock) {
                    this@OceanDLOkHttpNetworkEngine.callbacks[taskID]
                }
                if (callback != null) {
                    invokeOnComplete(callback, taskID, OceanDLResult.Failure(e))
                }
                cleanup(taskID)
            } catch (e: java.io.IOException) {
                // IOException 可能是因为连接被关闭
                val errorMessage = e.message ?: ""
                // 检查任务是否已被取消
                val taskExists = synchronized(lock) {
                    // Same rule for other IOExceptions.
                    fileHandles.containsKey(taskID)
                }
                // 句柄已不存在，说明任务被暂停或取消
                if (!taskExists) {
                    // 任务已被取消或暂停，不需要调用回调
                    logI(
                        TAG,
                        "io exception due to task pause/cancel or connection closed: taskID: $taskID, message: $errorMessage"
                    )
                    return@launch
                }
                // 其他 IOException，需要调用回调
                logE(TAG, "io exception during download: taskID: $taskID", e)
                val callback = synchronized(lock) {
                    this@OceanDLOkHttpNetworkEngine.callbacks[taskID]
                }
                if (callback != null) {
                    invokeOnComplete(callback, taskID, OceanDLResult.Failure(e))
                }
                cleanup(taskID)
            } catch (e: Exception) {
                // 其他异常
                logE(TAG, "read data exception: taskID: $taskID", e)
                // The response is closed here as well as in finally, so the connection is released
                // before the failure is reported.
                try {
                    response.close()
                } catch (closeException: Exception) {
                    logE(TAG, "close response failed: taskID: $taskID", closeException)
                }
                val callback = synchronized(lock) {
                    this@OceanDLOkHttpNetworkEngine.callbacks[taskID]
                }
                if (callback != null) {
                    invokeOnComplete(callback, taskID, OceanDLResult.Failure(e))
                }
                cleanup(taskID)
            } finally {
                // Removes this task's job entry and closes the response whatever the outcome,
                // including cancellation.
                downloadJobs.remove(taskID)
                // Runs after every path, including cancellation; closing a response that is
                // already closed has no further effect.
                try {
                    response.close()
                } catch (closeException: Exception) {
                    logE(TAG, "close response failed: taskID: $taskID", closeException)
                }
            }
        }.also { job ->
            downloadJobs[taskID] = job
        }
    }

    private fun parseResponseInfo(taskID: String, response: Response, fromOffset: Long): OceanDLNetworkResponseInfo {
        logI(TAG, "taskID: $taskID, statusCode: ${response.code}, fromOffset: $fromOffset")

        // 检查响应头，判断是否是 206 Partial Content
        var totalSize = -1L
        if (response.code == 206) {
            logI(TAG, "parsing 206 response: taskID: $taskID")

            // 解析 Content-Range，格式: "bytes 1000-4999/5000"
            val contentRange = response.header("Content-Range")
            if (contentRange != null) {
                logI(TAG, "Content-Range: $contentRange: taskID: $taskID")

                val parts = contentRange.split("/")
                if (parts.size == 2) {
                    val totalSizeStr = parts[1]
                    totalSize = totalSizeStr.toLongOrNull() ?: -1L
                    // Zero, negative or unparsable totals are set back to -1 so that the
                    // Content-Length fallback below is tried.
                    if (totalSize > 0) {
                        logI(TAG, "totalSize from Content-Range: $totalSize: taskID: $taskID")
                    } else {
                        totalSize = -1L
                    }
                }
            }

            // 如果还是没有，尝试从 Content-Length 获取（但这并不准确，因为 Content-Length 只是当前响应的大小）
            if (totalSize <= 0) {
                val contentLength = response.body?.contentLength() ?: -1L
                if (contentLength > 0) {
                    // 206 情况下，Content-Length 可能不是总大小，所以我们需要加上偏移量
                    totalSize = fromOffset + contentLength
                    logI(TAG, "totalSize from Content-Length + offset: $totalSize: taskID: $taskID")
                }
            }
        } else {
            logI(TAG, "parsing 200 response: taskID: $taskID")

            // 200 OK 响应
            val contentLength = response.body?.contentLength() ?: -1L
            if (contentLength > 0) {
                totalSize = contentLength
                logI(TAG, "totalSize from Content-Length: $totalSize: taskID: $taskID")
            }
        }

        val acceptRanges = response.header("Accept-Ranges")
        // Resume counts as supported when Accept-Ranges is "bytes" (case-insensitive) or when the
        // server already answered a range with 206.
        val supportsResume = acceptRanges?.lowercase() == "bytes" || response.code == 206
        logI(TAG, "Accept-Ranges: $acceptRanges, supportsResume: $supportsResume: taskID: $taskID")

        // The ETag is passed on as received, or null when the header is absent.
        val eTag = response.header("ETag")
        logI(TAG, "ETag: $eTag: taskID: $taskID")

        return OceanDLNetworkResponseInfo(
            taskID = taskID,
            totalSize = totalSize,
            supportsResume = supportsResume,
            statusCode = response.code,
            etag = eTag
        )
    }

    /**
     * 写入数据到文件
     */
    private fun writeData(data: ByteArray, offset: Int, length: Int, handle: RandomAccessFile, taskID: String): Exception? {
        // Writes at the handle's current position and returns any exception instead of throwing
        // it, so the read loop can report the failure and stop.
        return try {
            handle.write(data, offset, length)

            // 循环计数判断是否需要执行 force(false)
            synchronized(lock) {
                // Counts writes per task; the 50th, 100th and so on trigger a flush.
                val writeCount = (writeCounters[taskID] ?: 0) + 1
                writeCounters[taskID] = writeCount

                if (writeCount % SYNC_THRESHOLD == 0) {
                    val now = System.currentTimeMillis()
                    val lastLogTime = lastLogTimes[taskID] ?: 0L

                    // Limits the sync log to one line per task every 200 ms; the flush below runs
                    // on every threshold write regardless of the log.
                    if (now - lastLogTime >= LOG_THROTTLE_INTERVAL_MS) {
                        logI(TAG, "syncing file to disk, writeCount: $writeCount: taskID: $taskID")
                        lastLogTimes[taskID] = now
                    }

                    handle.channel.force(false)
                }
            }

            null
        } catch (e: Exception) {
            logE(TAG, "write data failed: taskID: $taskID", e)
            e
        }
    }

    /**
     * Runs on whatever thread calls it, here the OkHttp callback thread, before any body bytes are
     * read.
     */
    private fun invokeOnResponse(
        callback: DownloadCallbacks,
        responseInfo: OceanDLNetworkResponseInfo
    ) {
        logI(
            TAG,
            "onResponse taskID: ${responseInfo.taskID}, totalSize: ${responseInfo.totalSize}, supportsResume: ${responseInfo.supportsResume}, etag: ${responseInfo.etag}"
        )
        callback.onResponse(responseInfo)
    }

    /**
     * Logs, then calls onComplete on the calling thread, which may be the caller's own thread for
     * early failures, an OkHttp thread or the IO coroutine.
     */
    private fun invokeOnComplete(
        callback: DownloadCallbacks,
        taskID: String,
        result: OceanDLResult<File, Throwable>
    ) {
        if (result is OceanDLResult.Success) {
            logI(TAG, "onComplete taskID: $taskID, success: ${result.value.path}")
        } else if (result is OceanDLResult.Failure) {
            logE(TAG, "onComplete taskID: $taskID, failure: ${result.error}")
        }
        callback.onComplete(taskID, result)
    }

    /**
     * Returns 0 if the length cannot be read, which startDownloadInternal then treats as a file
     * shorter than the requested offset.
     */
    private fun getFileSize(file: File): Long {
        return try {
            val size = file.length()
            logI(TAG, "path: ${file.absolutePath}, size: $size")
            size
        } catch (e: Exception) {
            logE(TAG, "get file size failed: path: ${file.absolutePath}", e)
            0L
        }
    }
}
