/*
 * Wraps an ITNetUpload client that is built lazily from AppDeviceInfo. It exposes that client's
 * progress, status and task list as suspend calls whose results are converted into this package's
 * model types.
 */
package com.zentezo.itnet.upload

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.upload.ITNetUpload
import com.zentezo.component.itnet.upload.model.UploadConfig
import com.zentezo.component.itnet.upload.upload
import com.zentezo.itnet.upload.model.AppDeviceInfo
import com.zentezo.itnet.upload.model.UploadProgress
import com.zentezo.itnet.upload.model.UploadStatus
import com.zentezo.itnet.upload.model.changeStatus
import java.util.concurrent.ConcurrentHashMap

class RomeUpload(var params: AppDeviceInfo) {


    /**
     * Runs on first access to upload: it takes default hosts from tags and the maximum task count
     * from flags, then sets the global device id before fetching the client with appId and
     * optionalId.
     */
    private val uploadLazy: Lazy<ITNetUpload> = lazy {
        val config = UploadConfig.Builder()
            .defaultHosts(params.tags)
            .maxUploadingTask(params.flags)
            .build()
        ITNet.CommonProperty.deviceID = params.deviceId
        upload(ITNet.get(
            params.appId,
            params.optionalId), config)
    }
    
    val upload: ITNetUpload 
        get() = uploadLazy.value

    // 任务映射表
    private val taskMap = ConcurrentHashMap<String, UShort>()

    // 任务状态映射表
    private val taskStatusMap = ConcurrentHashMap<String, UploadStatus>()


    /**
     * Returns null when the client reports no progress for the task; otherwise copies the uploaded
     * and total sizes.
     */
    suspend fun getProgress(taskId: String): UploadProgress? =
        upload.getProgress(taskId)?.let { UploadProgress(it.uploadSize, it.totalSize) }

    // 获取任务状态
    suspend fun getStatus(taskId: String): UploadStatus =
        changeStatus(upload.getStatus(taskId))
    
    // 获取任务列表
    suspend fun getTasks(): MutableList<UploadTaskInfo?>? =
        upload.getTasks() as MutableList<UploadTaskInfo?>?

    companion object

}
