/*
 * Gives executors a way to report a result: reportResult forwards it directly to the controller's
 * synchronized finishTask, which retries the task or moves the queue on.
 */
package com.zentezo.hy.common.push.core

/**
 * 作为消息结果的执行者，只负责一件事情，把推送结果交给控制器处理
 */
class MessageResultReporter<T : MessagePushTask>(val controller: MessagePushController<T>) {
    /**
     * 将消息推送的失败或成功交给控制器
     *
     * @param success  消息是否推送成功
     * @param result  如果消息推送失败的错误原因
     */
    fun reportResult(
            pushTask: T,
            success:Boolean,
            result:String,
    ) {
        controller.finishTask(pushTask,success,result)
    }
}
