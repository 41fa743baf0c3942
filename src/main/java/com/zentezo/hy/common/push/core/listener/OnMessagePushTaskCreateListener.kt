package com.zentezo.hy.common.push.core.listener

import com.zentezo.hy.common.push.core.MessagePushTask

/**
 * 任务创建监听
 */
interface OnMessagePushTaskCreateListener<T: MessagePushTask> {

    /**
     * 任务创建完成回调
     */
    fun onMessagePushTaskCreated(messagePushTask: T)
}
