/*
 * Contract for a floating-message task queue: tasks are added, a push loop runs with a listener,
 * and results are reported with a success flag and message.
 */
package com.zentezo.hy.common.push.manager

/**
 *
 * <p>浮窗消息任务</p>
 */
interface IMessageController {

    /**
     * 添加任务
     */
    fun addFloatMessageTask(messageTask: FloatMessageTask)

    /**
     * 开始找任务进行执行
     */
    fun onStartPushLoop(pushListener: MessageTaskPushListener)

    fun onStop(messageTask: FloatMessageTask?)

    fun onResume()

    fun onDestroy()

    fun pushFloatMessageResult(messageTask: FloatMessageTask?, success: Boolean, message: String)
}
