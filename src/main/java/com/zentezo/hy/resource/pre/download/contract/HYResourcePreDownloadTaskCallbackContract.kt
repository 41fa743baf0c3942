package com.zentezo.hy.resource.pre.download.contract

/**
 * 资源预下载业务的下载回调接口
 * 用于通知业务层下载成功，下载失败，以及整个下载队列完成的回调。
 */
interface HYResourcePreDownloadTaskCallbackContract<T> {

    /**
     * 整个预下载队列完成
     * 1. 预下载的队列完成包括：无队列任务，
     * 2. 也可能是下载成功，下载失败，下载跳过=（跳过下载已有的文件）
     */
    fun onQueueCompleted(successCount: Int, skipCount: Int, failureCount: Int) {
    }

    /**
     * 单项任务 下载失败
     * @param downloadTask 下载任务
     * @param reason 下载失败的原因
     * @param currentRetryCount 当前已重试的次数
     * @param isRetryEnd 是否为终止失败，false为重试中的临时性失败，true为重试终止后的失败
     */
    fun onDownloadFailure(downloadTask: T, reason: String?, currentRetryCount: Int, isRetryEnd: Boolean)

    /**
     * 单项任务 下载成功
     * @param downloadTask 下载任务
     * @param localPath 下载结果的本地地址
     */
    fun onDownloadSuccess(downloadTask: T, localPath: String?)

    /**
     * 单项任务 下载跳过 = 跳过下载已有缓存
     * @param downloadTask 下载任务
     */
    fun onDownloadSkip(downloadTask: T) {
    }

    /**
     * 单项任务 开始回调
     * @param downloadTask 下载任务
     */
    fun onDownloadStart(downloadTask: T)
}
