package com.zentezo.hy.common.download.define

/**
 * 下载文件任务状态
 */
enum class CommonDownloadFileTaskStatus {
    /**
     * Ordinals follow declaration order, so inserting or reordering entries changes them.
     */
    WAITING, // 等待
    DOWNLOADING, // 下载中
    PAUSED, // 暂停中
    COMPLETED, // 完成
    FAILED, // 失败
    CANCELLED // 取消
}
