/*
 * Uploads each path in filePathList through the config's upload object and gathers the outcomes in
 * shared state. startUpload creates a task for each non-empty path, puts it in taskPool, then
 * subscribes a status observer, while empty paths go straight to onTaskFinished as failures. Every
 * terminal status calls onTaskFinished, which removes the task, appends the path and updates the
 * counters. Once the pool is empty and every path is counted, it sorts the list by original index
 * and calls onResult.
 */
package com.zentezo.hy.rome.upload.task

import com.zentezo.component.itnet.upload.common.UploadTask
import com.zentezo.component.itnet.upload.model.UploadStatus
import com.zentezo.component.itnet.upload.observer.StatusObserver
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadConfig
import com.zentezo.hy.rome.upload.observer.BasicRomeUploadMultiObserver
import com.zentezo.hy.rome.upload.util.BasicRomeUploadLogUtil
import com.zentezo.hy.rome.upload.util.UploadFileUtil
import java.util.Collections
import kotlin.comparisons.compareValues

/**
 * Uploads each path in filePathList. onProgress runs after every finished upload; onResult runs
 * once the task pool is empty and every path has finished.
 */
class BasicRomeUploadMultiTaskImpl(
    private val filePathList: List<String>,
    private val config: BasicRomeUploadConfig
) : BasicRomeUploadMultiTask {

    companion object {
        private const val TAG_MULTI = "BasicRomeUploadMultiTaskImpl"
        private const val MULTI = "startUpload Multiple"
    }

    /**
     * Keyed by task id. The end of the batch is detected by this map being empty and every path
     * finished. Only this map is synchronized; the counters and lists are not.
     */
    private val taskPool = Collections.synchronizedMap<String, UploadTask>(mutableMapOf())

    // 上传的path列表
    private val uploadedPaths = mutableListOf<String>()

    // path -> 原始索引
    private var indexByPath = mutableMapOf<String, Int>()

    // 统计成功个数
    private var successCount: Int = 0

    // 统计失败个数
    private var failCount: Int = 0

    private fun isTaskPoolEmpty(): Boolean {
        return taskPool.isEmpty()
    }

    /**
     * Runs once per path. The completion test needs both conditions: with paths ["", "a"], the
     * empty path finishes first while the pool is still empty, but a size of 1 < 2 keeps onResult
     * from firing.
     */
    private fun onTaskFinished(
        taskId: String,
        isSuccess: Boolean,
        path: String,
        observer: BasicRomeUploadMultiObserver
    ) {
        // 上传结束,从task列表删除
        if (taskId.isNotBlank() && taskPool.contains(taskId)) {
            taskPool.remove(taskId)
        }

        // 加入到已上传列表
        uploadedPaths.add(path)
        if (isSuccess) {
            successCount++;
        } else {
            failCount++;
        }

        // 已经上传完成
        if (isTaskPoolEmpty() && uploadedPaths.size == filePathList.size) {
            if (uploadedPaths.size > 1) {
                // Only successful paths get an entry in indexByPath, so failed and empty entries
                // look up null, and compareValues orders null before any number. For example,
                // finishes [b(1), fail, a(0)] sort to [fail, a, b].
                uploadedPaths.sortWith { path1, path2 ->
                    val idx1 = indexByPath[path1]
                    val idx2 = indexByPath[path2]
                    compareValues(idx1, idx2)
                }
            }
            // Success means no failures at all: with 3 paths and 1 failure this reports false, the
            // full list and 1. On the final finish, onResult runs before onProgress.
            observer.onResult((failCount <= 0), uploadedPaths, failCount)
        }
        observer.onProgress(uploadedPaths.size, successCount, failCount, filePathList.size)
    }

    override fun startUpload(observer: BasicRomeUploadMultiObserver) {
        BasicRomeUploadLogUtil.logProvider.log(TAG_MULTI, MULTI, "开始执行上传")
        // 获取上传ItNetUpload对象
        val upload = config.getITNetUpload()
        // Without an upload object the method returns and the observer gets no callback.
        if (upload == null) {
            BasicRomeUploadLogUtil.logProvider.log(TAG_MULTI, MULTI, "获取上传 ItNetUpload 对象失败")
            return
        }
        // 上传文件列表
        indexByPath.clear()
        filePathList.forEachIndexed { index, filePath ->
            if (filePath.isEmpty()) {
                BasicRomeUploadLogUtil.logProvider.log(TAG_MULTI, MULTI, "获取文件路径为空")
                onTaskFinished("", false, filePath, observer)
                return@forEachIndexed
            } else {
                BasicRomeUploadLogUtil.logProvider.log(TAG_MULTI, MULTI, "获取文件 path: $filePath")
            }

            // 生成上传路径
            val uploadPath: String = config.getTargetDirectory().directory + UploadFileUtil.formatCurrentDate()
            BasicRomeUploadLogUtil.logProvider.log(TAG_MULTI, MULTI, "生成上传路径 $uploadPath")

            // 获取文件类型
            val fileType = UploadFileUtil.getContentType(filePath)?.contentType
            BasicRomeUploadLogUtil.logProvider.log(TAG_MULTI, MULTI, "文件类型 $fileType")

            // 开始上传
            val task = upload.upload(filePath, fileType, uploadPath)
            // The task enters the pool before its observer is subscribed, so it is already there
            // when its status callback removes it.
            taskPool[task.taskId] = task
            BasicRomeUploadLogUtil.logProvider.log(TAG_MULTI, MULTI, "开始上传 任务ID:${task.taskId}")
            val statusObserver = StatusObserver<String, UploadStatus> { taskId, status ->
                when(status) {
                    UploadStatus.SUCCESS -> {
                        BasicRomeUploadLogUtil.logProvider.log(TAG_MULTI, MULTI, "上传成功回调 任务ID:$taskId")
                        // index is the path's position in filePathList. It is stored under
                        // task.uploadPath, the same value appended on the next line, so the sort
                        // in onTaskFinished can find it.
                        indexByPath[task.uploadPath] = index
                        onTaskFinished(taskId, true, task.uploadPath, observer)
                    }
                    UploadStatus.FAIL -> {
                        BasicRomeUploadLogUtil.logProvider.log(TAG_MULTI, MULTI, "上传失败回调 任务ID:$taskId")
                        // Failure and cancel both append the local filePath, not an upload path,
                        // and count as failures.
                        onTaskFinished(taskId, false, filePath, observer)
                    }
                    UploadStatus.CANCELED -> {
                        BasicRomeUploadLogUtil.logProvider.log(TAG_MULTI, MULTI, "上传取消回调 任务ID:$taskId")
                        onTaskFinished(taskId, false, filePath, observer)
                    }
                    else -> {
                        BasicRomeUploadLogUtil.logProvider.log(TAG_MULTI, MULTI, "上传的其他状态回调 任务ID:$taskId UPLOADING")
                    }
                }
            }

            // 订阅上传状态
            upload.addStatusObserver(task.taskId, statusObserver)
        }
    }
}
