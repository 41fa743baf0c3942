package com.zentezo.hy.rome.upload.observer

/**
 *
 * 文件上传监听器
 * <p>关键词：RomeUploadObserver</p>
 */
interface BasicRomeUploadObserver {
}
