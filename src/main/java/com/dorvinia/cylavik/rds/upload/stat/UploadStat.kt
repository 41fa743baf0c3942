package com.dorvinia.cylavik.rds.upload.stat

import com.dorvinia.cylavik.rds.upload.UploadTask

/**
 * Told when an RDS upload starts, succeeds or fails (with the kind of error and its message).
 */
interface UploadStat {
    fun onUploadStart(uploadTask: UploadTask)

    fun onUploadSuccess(uploadTask: UploadTask)

    fun onUploadFail(uploadTask: UploadTask, errorType: Int, errorMsg: String)
}
