/*
 * Declares starting one upload, with an optional callback that receives the task id.
 */
package com.zentezo.hy.rome.upload.task

import com.zentezo.hy.rome.upload.observer.BasicRomeUploadSingleObserver

interface BasicRomeUploadSingleTask {
    fun startUpload(observer: BasicRomeUploadSingleObserver, callback: ((taskId: String) -> Unit)? = null)
}
