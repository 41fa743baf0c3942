/*
 * Declares starting a multi-path upload that reports through a BasicRomeUploadMultiObserver.
 */
package com.zentezo.hy.rome.upload.task

import com.zentezo.hy.rome.upload.observer.BasicRomeUploadMultiObserver

interface BasicRomeUploadMultiTask {
    fun startUpload(observer: BasicRomeUploadMultiObserver)
}
