/*
 * Manages global floating messages on the shared FloatMessageController. onStartPushLoop registers
 * a wrapper that forwards only TYPE_FLOAT_GLOBAL tasks to the caller, while addFloatMessageTask
 * and pushFloatMessageResult pass straight through to the controller. onStop cancels queued and
 * running work on logout.
 */
package com.zentezo.hy.common.push.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.Queue

class GlobalFloatMessageManager : IMessageController {

    private var pushListener: FloatMessageController.FloatMessagePushListener? = null

    class GlobalListener(private val listener: MessageTaskPushListener) : FloatMessageController.FloatMessagePushListener {
        override fun executeMessageTask(messagePushTask: FloatMessageTask) {
            MethodTracer.i(43419)
            // Tasks whose bizType was never changed default to TYPE_FLOAT_GLOBAL and so pass this
            // filter.
            if (messagePushTask.bizType == FloatMessageTask.TYPE_FLOAT_GLOBAL)
                listener.executeMessageTask(messagePushTask)
            MethodTracer.o(43419)
        }
    }

    override fun addFloatMessageTask(task: FloatMessageTask) {
        MethodTracer.i(43423)
        FloatMessageController.getInstance().dispatchTask(task)
        MethodTracer.o(43423)
    }

    private fun clearQueue(queue: Queue<FloatMessageTask>) {
        MethodTracer.i(43422)
        queue.clear()
        MethodTracer.o(43422)
    }

    override fun onDestroy() {
    }

    override fun onResume() {
    }

    override fun onStartPushLoop(listener: MessageTaskPushListener) {
        MethodTracer.i(43420)
        pushListener = GlobalListener(listener)
        FloatMessageController.getInstance().addFloatListener(pushListener)
        MethodTracer.o(43420)
    }

    override fun onStop(task: FloatMessageTask?) {
        MethodTracer.i(43421)
        val controller = FloatMessageController.getInstance()
        // Empties the whole shared pending queue, including entry and live tasks queued by other
        // managers, unlike the enter-notice manager, which keeps global tasks.
        clearQueue(controller.getMessagePushController().pendingTasks)
        task?.apply {
            // The in-flight task, if any, is marked with fail count 2 and reported as a failure.
            setPushFailCount(2)
            controller.dispatchResult(task, false, "退出登录，取消该全局消息任务")
        }
        MethodTracer.o(43421)
    }

    override fun pushFloatMessageResult(task: FloatMessageTask?, isSuccess: Boolean, message: String) {
        MethodTracer.i(43424)
        FloatMessageController.getInstance().dispatchResult(
            task,
            isSuccess,
            message
        )
        MethodTracer.o(43424)
    }

    companion object {
        private val instance = GlobalFloatMessageManager()

        @JvmStatic
        fun getInstance() : GlobalFloatMessageManager{
            MethodTracer.i(43418)
            val globalFloatMessageManager = instance
            MethodTracer.o(43418)
            return globalFloatMessageManager
        }
    }
}
