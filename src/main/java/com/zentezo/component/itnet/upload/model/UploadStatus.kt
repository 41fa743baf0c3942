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

    /**
     * The result code and message of the step that set this status; shared by every holder of the
     * constant.
     */
    var code = 0
    var msg: String? = null

    /** 是否已结束（成功、失败或取消） */
    fun isFinished(): Boolean = this == SUCCESS || this == FAIL || this == CANCELED
}
