/*
 * Uploads one file through the config's upload object and reports a single outcome to the
 * observer. A missing upload object or an empty path ends the call early with a failure result and
 * an empty path. Otherwise it creates the task, passes its id to the optional callback, then
 * subscribes a status observer that maps success, fail and cancel to onSingleTaskResult.
 */
package com.zentezo.hy.rome.upload.task

import com.zentezo.component.itnet.upload.model.UploadStatus
import com.zentezo.component.itnet.upload.observer.StatusObserver
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadConfig
import com.zentezo.hy.rome.upload.observer.BasicRomeUploadSingleObserver
import com.zentezo.hy.rome.upload.util.BasicRomeUploadLogUtil
import com.zentezo.hy.rome.upload.util.UploadFileUtil

/**
 * Holds one path and its config, and each startUpload call creates a new upload task for that same
 * path.
 */
class BasicRomeUploadSingleTaskImpl(
    private val filePath: String,
    private val config: BasicRomeUploadConfig,
) : BasicRomeUploadSingleTask {

    companion object {
        private const val TAG_SINGLE = "BasicRomeUploadSingleTaskImpl"
        private const val SINGLE = "startUpload Single"
    }

    override fun startUpload(observer: BasicRomeUploadSingleObserver, callback: ((taskId: String) -> Unit)?) {
        BasicRomeUploadLogUtil.logProvider.log(TAG_SINGLE, SINGLE, "开始执行上传")
        // 获取上传ItNetUpload对象
        val upload = config.getITNetUpload()
        if (upload == null) {
            BasicRomeUploadLogUtil.logProvider.log(TAG_SINGLE,SINGLE, "获取上传 ItNetUpload 对象失败")
            // Unlike the multi-path task, this failure is reported to the observer, with an empty
            // path and a message.
            observer.onSingleTaskResult(false, "", "获取上传 ItNetUpload 对象失败")
            return
        }
        if (filePath.isEmpty()) {
            BasicRomeUploadLogUtil.logProvider.log(TAG_SINGLE,SINGLE, "获取文件 filePath 为空")
            observer.onSingleTaskResult(false, "", "获取文件 filePath 失败")
            return
        } else {
            BasicRomeUploadLogUtil.logProvider.log(TAG_SINGLE,SINGLE, "获取文件 filePath: $filePath")
        }

        // 生成上传路径
        val uploadPath: String = config.getTargetDirectory().directory + UploadFileUtil.formatCurrentDate()
        BasicRomeUploadLogUtil.logProvider.log(TAG_SINGLE,SINGLE, "生成上传路径 $uploadPath")

        // 获取文件类型
        val fileType = UploadFileUtil.getContentType(filePath)?.contentType
        BasicRomeUploadLogUtil.logProvider.log(TAG_SINGLE,SINGLE, "文件类型 $fileType")

        // 开始上传
        val task = upload.upload(filePath, fileType, uploadPath)
        // The callback gets the task id as soon as upload returns, before the status observer is
        // subscribed.
        callback?.invoke(task.taskId)
        BasicRomeUploadLogUtil.logProvider.log(TAG_SINGLE,SINGLE, "开始上传 任务ID:${task.taskId}")
        val statusObserver = StatusObserver<String, UploadStatus> { taskId, status ->
            when(status) {
                UploadStatus.SUCCESS -> {
                    BasicRomeUploadLogUtil.logProvider.log(TAG_SINGLE,SINGLE, "上传成功回调 任务ID:$taskId")
                    // On success the reported path is task.uploadPath and the message is empty,
                    // while failures report an empty path with a message.
                    observer.onSingleTaskResult(true, task.uploadPath, "")
                }
                UploadStatus.FAIL -> {
                    BasicRomeUploadLogUtil.logProvider.log(TAG_SINGLE,SINGLE, "上传失败回调 任务ID:$taskId")
                    observer.onSingleTaskResult(false, "", "upload fail reason:unknown")
                }
                UploadStatus.CANCELED -> {
                    BasicRomeUploadLogUtil.logProvider.log(TAG_SINGLE,SINGLE, "上传取消回调 任务ID:$taskId")
                    observer.onSingleTaskResult(false, "", "upload cancel")
                }
                else -> {
                    // Non-terminal statuses only log and send nothing to the observer.
                    BasicRomeUploadLogUtil.logProvider.log(TAG_SINGLE,SINGLE, "上传的其他状态回调 任务ID:$taskId UPLOADING")
                }
            }
        }

        // 订阅上传状态
        upload.addStatusObserver(task.taskId, statusObserver)
    }


}
