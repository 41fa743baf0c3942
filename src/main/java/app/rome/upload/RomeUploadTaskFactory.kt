/*
 * Stateless factory that builds single-file or multi-file upload tasks from a shared config. It
 * also cancels a task by its id through the ITNetUpload that the config supplies.
 */
package app.rome.upload

import com.zentezo.hy.rome.upload.bean.BasicRomeUploadConfig
import com.zentezo.hy.rome.upload.task.BasicRomeUploadMultiTask
import com.zentezo.hy.rome.upload.task.BasicRomeUploadMultiTaskImpl
import com.zentezo.hy.rome.upload.task.BasicRomeUploadSingleTask
import com.zentezo.hy.rome.upload.task.BasicRomeUploadSingleTaskImpl

/**
 * 简单或者复杂文件上传的 Rome 工厂类
 */
object RomeUploadTaskFactory {

    /**
     * 创建 单文件处理的上传任务
     */
    fun createSingleTask(
        filePath: String, config: BasicRomeUploadConfig
    ): BasicRomeUploadSingleTask {

        // Each call returns a new task object; the factory keeps no reference to it.
        return BasicRomeUploadSingleTaskImpl(filePath, config)
    }


    /**
     * 创建 多文件处理的上传任务
     */
    fun createMultiTask(
        filePathList: List<String>, config: BasicRomeUploadConfig
    ): BasicRomeUploadMultiTask {

        // The whole path list goes to one task, which handles every file in that list.
        return BasicRomeUploadMultiTaskImpl(filePathList, config)
    }


    /**
     * 取消当前任务
     */
    fun cancelUpload(taskId: String, config: BasicRomeUploadConfig) {

        // Does nothing when the config gives no ITNetUpload.
        config.getITNetUpload()?.cancel(taskId)
    }

}
