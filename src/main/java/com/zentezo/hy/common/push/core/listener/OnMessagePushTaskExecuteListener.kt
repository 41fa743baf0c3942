/*
 * Callback contract fired when a message push task starts executing.
 */
package com.zentezo.hy.common.push.core.listener

/**
 * 任务执行监听
 */
interface OnMessagePushTaskExecuteListener{

    fun onMessagePushTaskExecute()
}
