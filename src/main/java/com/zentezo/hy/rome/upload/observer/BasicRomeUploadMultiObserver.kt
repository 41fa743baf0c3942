/*
 * Callback for batch uploads: onProgress has an empty default body, so implementers need only
 * override onResult, which delivers the uploaded paths and the failure count.
 */
package com.zentezo.hy.rome.upload.observer

/**
 *
 * 批量文件上传监听器
 * <p>关键词：RomeUploadMultiObserver</p>
 */
interface BasicRomeUploadMultiObserver : BasicRomeUploadObserver {
    fun onProgress(doneCount: Int, successCount: Int, failureCount: Int, totalCount: Int){

    }
    /**
     * 上传结束
     */
    fun onResult(isSuccess: Boolean, uploadedPathList: MutableList<String>, failCount : Int)
}
