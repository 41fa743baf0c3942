package com.zentezo.hy.common.push.manager

/**
 * 消息监听器
 */
interface MessageTaskPushListener {

    /**
     * 执行消息任务
     */
    fun executeMessageTask(messagePushTask: FloatMessageTask)
}
