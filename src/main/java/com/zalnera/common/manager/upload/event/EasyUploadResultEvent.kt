package com.zalnera.common.manager.upload.event

/**
 * Posted on the event bus when an upload ends: its id, whether it succeeded, and the failure
 * message (empty when there is none).
 */
interface EasyUploadResultEvent {
    val uploadId: Long
    val isSuccess: Boolean
    val errorMsg: String?
}
