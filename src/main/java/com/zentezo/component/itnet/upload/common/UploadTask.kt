/*
 * Holds one upload's fixed inputs and server path, plus its status, which is volatile so the queue
 * thread's writes are seen by readers on other threads.
 */
package com.zentezo.component.itnet.upload.common

import com.zentezo.component.itnet.upload.model.UploadAccessControl
import com.zentezo.component.itnet.upload.model.UploadStatus

/**
 * 一个上传任务：本地文件、内容类型，以及文件在服务端的路径（目标目录下以任务 ID 命名）
 */
class UploadTask(
    val taskId: String,
    val localResPath: String,
    val contentType: String?,
    val uploadPath: String
) {
    @Volatile
    var status: UploadStatus = UploadStatus.WAITING

    /**
     * 文件保存的目录（服务端）
     */
    var targetDir: String? = null

    /**
     * 文件访问控制类型；null 时由服务端决定
     */
    var accessControl: UploadAccessControl? = null
}
