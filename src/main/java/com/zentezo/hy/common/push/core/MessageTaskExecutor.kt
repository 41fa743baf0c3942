/*
 * Called by the controller on the main scope with the head task; the queue moves on only after
 * finishTask runs for that task.
 */
package com.zentezo.hy.common.push.core

interface MessageTaskExecutor<T : MessagePushTask> {
    /**
     * 用来执行消息推送的具体方法，所有推送的任务都在这里完成
     *
     * @param messagePushTask  需要执行的任务
     */
    fun executeMessagePushTask(messagePushTask: T)
}
