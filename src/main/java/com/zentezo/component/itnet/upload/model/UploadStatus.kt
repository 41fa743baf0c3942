package com.zentezo.component.itnet.upload.model

/**
 * 上传任务的状态
 */
enum class UploadStatus {
    INVALID,
    WAITING,
    UPLOADING,
    SUSPENDED,
    SUCCESS,
    FAIL,
    CANCELED;

    /** 是否已结束（成功、失败或取消） */
    fun isFinished(): Boolean = this == SUCCESS || this == FAIL || this == CANCELED
}
