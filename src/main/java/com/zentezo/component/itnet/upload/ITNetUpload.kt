/*
 * Uploads local files for one tenant, one task per file, on a single background thread, so tasks
 * run one after another. upload builds the task and its server path, queues run and returns at
 * once. run PUTs the file to each configured host in turn until one answers 2xx. Every status
 * change goes through changeStatus, which updates the task under its lock and then tells that
 * task's observers.
 */
package com.zentezo.component.itnet.upload

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.upload.common.UploadTask
import com.zentezo.component.itnet.upload.model.UploadConfig
import com.zentezo.component.itnet.upload.model.UploadStatus
import com.zentezo.component.itnet.upload.observer.StatusObserver
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 租户的文件上传：每个文件一个任务，按顺序逐个上传。文件以 PUT 发往配置的域名（一个失败换下一个），
 * 服务端路径为 目标目录/任务ID.扩展名；2xx 为成功。
 */
class ITNetUpload internal constructor(val appId: String, private val config: UploadConfig) {

    private val tasks = ConcurrentHashMap<String, UploadTask>()
    private val observers = ConcurrentHashMap<String, CopyOnWriteArrayList<StatusObserver<String, UploadStatus>>>()
    /**
     * One thread, so uploads run strictly in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val client by lazy { OkHttpClient() }

    fun upload(filePath: String, contentType: String?, targetDirectory: String): UploadTask {
        val taskId = UUID.randomUUID().toString().replace("-", "")
        val extension = File(filePath).extension
        // E.g. a.jpg gives <id>.jpg; a file with no extension is stored under the bare id.
        val name = if (extension.isEmpty()) taskId else "$taskId.$extension"
        // trimEnd avoids a double slash: both dir and dir/ give dir/<name>.
        val task = UploadTask(taskId, filePath, contentType, targetDirectory.trimEnd('/') + "/" + name)
        task.targetDir = targetDirectory
        tasks[taskId] = task
        executor.execute { run(task) }
        return task
    }

    /**
     * 订阅任务状态；任务已结束时立即收到最终状态
     */
    fun addStatusObserver(taskId: String, observer: StatusObserver<String, UploadStatus>) {
        // Subscribing before the task exists is allowed, and the same observer is added only once.
        observers.getOrPut(taskId) { CopyOnWriteArrayList() }.addIfAbsent(observer)
        val task = tasks[taskId] ?: return
        // Only a finished status is replayed; an observer added mid-upload waits for the next
        // change.
        if (task.status.isFinished()) {
            observer.onStatusChanged(taskId, task.status)
        }
    }

    fun removeStatusObserver(taskId: String, observer: StatusObserver<String, UploadStatus>) {
        observers[taskId]?.remove(observer)
    }

    /**
     * 取消任务：未结束的任务置为 CANCELED，尚未开始的不再上传，进行中的结果不再上报
     */
    fun cancel(taskId: String) {
        val task = tasks[taskId] ?: return
        if (!task.status.isFinished()) {
            changeStatus(task, UploadStatus.CANCELED)
        }
    }

    fun getStatus(taskId: String): UploadStatus = tasks[taskId]?.status ?: UploadStatus.INVALID

    private fun changeStatus(task: UploadTask, status: UploadStatus) {
        synchronized(task) {
            // CANCELED is final, so a SUCCESS or FAIL that run reaches after a cancel is dropped
            // and not reported.
            if (task.status == UploadStatus.CANCELED) return
            // A cancel never overrides SUCCESS or FAIL.
            if (status == UploadStatus.CANCELED && task.status.isFinished()) return
            task.status = status
        }
        // Observers run outside the lock on the calling thread, which is the executor's thread for
        // changes made in run.
        observers[task.taskId]?.forEach { it.onStatusChanged(task.taskId, status) }
    }

    private fun run(task: UploadTask) {
        // A task canceled while still queued is skipped with no further status change.
        if (task.status == UploadStatus.CANCELED) return
        val file = File(task.localResPath)
        if (!file.isFile) {
            LogUtils.error("ITNetUpload", "[$appId] no file at ${task.localResPath}")
            changeStatus(task, UploadStatus.FAIL)
            return
        }
        changeStatus(task, UploadStatus.UPLOADING)
        val body = file.asRequestBody(task.contentType?.toMediaTypeOrNull())
        // Hosts are tried in config order; an empty list leads straight to FAIL.
        for (host in config.defaultHosts) {
            val base = if (host.contains("://")) host else "https://$host"
            val request = try {
                // An unparsable url throws IllegalArgumentException, and that host is skipped.
                Request.Builder().url(base.trimEnd('/') + "/" + task.uploadPath).put(body).build()
            } catch (e: IllegalArgumentException) {
                LogUtils.error("ITNetUpload", "[$appId] bad host $host")
                continue
            }
            try {
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        changeStatus(task, UploadStatus.SUCCESS)
                        return
                    }
                    LogUtils.error("ITNetUpload", "[$appId] ${task.taskId} answered ${response.code} by $host")
                }
            } catch (e: IOException) {
                // A network error moves on to the next host instead of failing the task.
                LogUtils.error("ITNetUpload", "[$appId] ${task.taskId} failed on $host: ${e.message}")
            }
        }
        changeStatus(task, UploadStatus.FAIL)
    }
}

/**
 * 该租户以 config 上传的客户端（首次使用时创建）
 */
fun upload(itNet: ITNet, config: UploadConfig): ITNetUpload = synchronized(itNet) {
    // One client per ITNet, kept under "upload" in its properties; once it exists, the config of a
    // later call is ignored.
    itNet.properties["upload"] as? ITNetUpload
        ?: ITNetUpload(itNet.identity.appId, config).also { itNet.properties["upload"] = it }
}
