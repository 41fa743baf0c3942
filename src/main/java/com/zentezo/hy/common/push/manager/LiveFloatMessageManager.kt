/*
 * Manages live-room float messages by delegating to the shared FloatMessageController, with
 * bizType separating this module's traffic from other modules'. Added tasks go straight to the
 * controller. The listener given to onStartPushLoop is wrapped so that it only receives bizType 2
 * tasks. onStop trims the controller's pending queue down to bizType 1 and fails the task in hand.
 * onDestroy unregisters the wrapper, so it must follow onStartPushLoop to have any effect.
 */
package com.zentezo.hy.common.push.manager

import java.util.Queue

/**
 * 直播间飘屏消息管理器
 *
 * 负责管理直播间内的飘屏消息
 * 与 FloatMessageController 配合，通过过滤 bizType 实现多业务模块的隔离
 *
 */
class LiveFloatMessageManager : IMessageController {

    /**
     * This keeps the exact wrapper object that was registered, so onDestroy can remove it.
     */
    private var pushListener: FloatMessageController.FloatMessagePushListener? = null


    companion object {
        const val DEFAULT_CAPACITY = 8

        private var instance = LiveFloatMessageManager()

        @JvmStatic
        fun getInstance(): LiveFloatMessageManager {
            return instance
        }
    }

    override fun onResume() {

    }

    override fun addFloatMessageTask(messageTask: FloatMessageTask) {
        FloatMessageController.getInstance().dispatchTask(messageTask)
    }

    /**
     * 开启消息推送
     * 使用 bizType 过滤，只推送 bizType 为 2 的消息
     */
    override fun onStartPushLoop(pushListener: MessageTaskPushListener) {
        // Every call registers a new wrapper and overwrites the field, so onDestroy removes only
        // the latest one.
        val filteredListener = TypeFilteredPushListener(pushListener)
        this.pushListener = filteredListener
        FloatMessageController.getInstance().addFloatListener(filteredListener)
    }

    override fun onStop(task: FloatMessageTask?) {
        val controller = FloatMessageController.getInstance()
        // The controller's pending queue is trimmed in place; for example, tasks of types 2, 1, 2
        // leave just the 1.
        retainLiveTasks(controller.getMessagePushController().pendingTasks)
        task?.apply {
            setPushFailCount(2)
            controller.dispatchResult(this, false, "直播间页面关闭了，取消该消息任务")
        }
    }

    override fun onDestroy() {
        FloatMessageController.getInstance().removeFloatListener(pushListener)
        pushListener = null
    }

    /**
     * 推送消息执行结果
     *
     * @param task 当前任务
     * @param status 执行结果
     * @param message 结果描述
     */
    override fun pushFloatMessageResult(
        task: FloatMessageTask?,
        status: Boolean,
        message: String
    ) {
        FloatMessageController.getInstance().dispatchResult(task, status, message)
    }

    /**
     * 仅保留 bizType 为 1 的消息
     */
    private fun retainLiveTasks(queue: Queue<FloatMessageTask>) {
        // Matching tasks are collected first, then the queue is cleared and refilled, which keeps
        // their original order.
        val liveTasks = mutableListOf<FloatMessageTask>()
        queue.forEach {
            if (it.bizType == 1) {
                liveTasks.add(it)
            }
        }
        queue.clear()
        queue.addAll(liveTasks)
    }

    /**
     * 按 bizType 过滤的推送监听器
     * 只推送 bizType 为 2 的消息
     */
    class TypeFilteredPushListener(
        private val listener: MessageTaskPushListener
    ) : FloatMessageController.FloatMessagePushListener {

        override fun executeMessageTask(messagePushTask: FloatMessageTask) {
            // Tasks of any other bizType are dropped silently for the wrapped listener.
            if (messagePushTask.bizType == 2) {
                listener.executeMessageTask(messagePushTask)
            }
        }
    }

    /**
     * 统计 bizType 为 1 或 2 的消息数量
     */
    fun countPendingTasks(): Int {
        return FloatMessageController.getInstance()
            .getTaskQueue()
            .count { task -> task != null && task.bizType == 2 || task.bizType == 1 }
    }
}
