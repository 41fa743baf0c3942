package com.zentezo.hy.rome.upload.observer

/**
 *
 * 单个文件上传监听器
 * <p>关键词：RomeUploadSingleObserver</p>
 */
interface BasicRomeUploadSingleObserver : BasicRomeUploadObserver {
    /**
     * 上传结束
     */
    fun onSingleTaskResult(isSuccess: Boolean, uploadedPath: String, errorMsg: String)
}
