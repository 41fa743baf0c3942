package com.zentezo.hy.common.push.core.watchdog

/**
 * 任务异常处理接口
 */
interface MessageTaskErrorHandler {
    /**
     * 任务超时回调
     */
    fun onMessageTaskTimeout()
}
