/*
 * Routes live-room entry notices through the shared FloatMessageController singleton and shows
 * this manager's caller only entry tasks. onStartPushLoop wraps the caller's listener in a
 * filtering EnterNoticeListener, registers it on the controller and installs the merger on the
 * push controller. Tasks then flow in through addFloatMessageTask and back out through those
 * wrappers. mergeEnterNotice folds a new notice's count into one already queued, onStop prunes the
 * shared pending queue, and onDestroy unregisters every wrapper this instance added.
 */
package com.zentezo.hy.common.push.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice
import java.util.Queue

class EnterNoticeFloatMessageManager : IMessageController {

    /**
     * Wrappers this instance has registered on the controller, kept so onDestroy can remove
     * exactly those; each onStartPushLoop call adds one more, and all of them receive every task
     * until onDestroy.
     */
    private val listeners = ArrayList<FloatMessageController.FloatMessagePushListener>()
    private var taskQueue = BizTypeMessageMerger()

    class EnterNoticeListener(private val listener: MessageTaskPushListener) : FloatMessageController.FloatMessagePushListener {
        override fun executeMessageTask(messagePushTask: FloatMessageTask) {
            MethodTracer.i(43391)
            // Only entry (TYPE_ENTER_LIVE) and heartbeat entry tasks pass; the controller hands
            // every executing task to every registered listener, so other biz types are dropped
            // here.
            if (messagePushTask.bizType == FloatMessageTask.TYPE_ENTER_LIVE || messagePushTask.bizType == FloatMessageTask.TYPE_HEART_BEAT_ENTER)
                listener.executeMessageTask(messagePushTask)
            MethodTracer.o(43391)
        }
    }

    override fun addFloatMessageTask(task: FloatMessageTask) {
        MethodTracer.i(43395)
        FloatMessageController.getInstance().dispatchTask(task)
        MethodTracer.o(43395)
    }

    private fun retainGlobalTasks(queue: Queue<FloatMessageTask>) {
        MethodTracer.i(43397)
        val newTasks = ArrayList<FloatMessageTask>()
        for (t in queue) {
            if (t.bizType == FloatMessageTask.TYPE_FLOAT_GLOBAL) {
                newTasks.add(t)
            }
        }
        queue.clear()
        queue.addAll(newTasks)
        MethodTracer.o(43397)
    }

    fun mergeEnterNotice(enterLiveRoomNotice: EnterLiveRoomNotice): Boolean {
        MethodTracer.i(43398)
        if (enterLiveRoomNotice.count <= 0) {
            MethodTracer.o(43398)
            return false
        }
        // Scans the shared pending queue and stops at the first queued entry task that is an
        // EnterLiveRoomNotice. Its count grows only if it is already positive, yet true is
        // returned either way: queued 3 plus incoming 2 gives 5, while queued 0 stays 0 and still
        // returns true. False means no such task was queued.
        FloatMessageController.getInstance().getTaskQueue().forEach { task ->
            if (task.bizType == FloatMessageTask.TYPE_ENTER_LIVE) {
                val t = task as? EnterLiveRoomNotice
                if (t != null) {
                    t.count.takeIf { it > 0 }?.apply {
                        t.count += enterLiveRoomNotice.count
                    }
                    MethodTracer.o(43398)
                    return true
                }
            }
        }
        MethodTracer.o(43398)
        return false
    }

    override fun onDestroy() {
        MethodTracer.i(43394)
        val controller = FloatMessageController.getInstance()
        listeners.forEach {
            controller.removeFloatListener(it)
        }
        listeners.clear()
        MethodTracer.o(43394)
    }

    override fun onResume() {}

    override fun onStartPushLoop(listener: MessageTaskPushListener) {
        MethodTracer.i(43392)
        val enterNoticeListener = EnterNoticeListener(listener)
        listeners.add(enterNoticeListener)
        FloatMessageController.getInstance().run {
            addFloatListener(enterNoticeListener)
            getMessagePushController().apply {
                setMerger(taskQueue)
            }
        }
        MethodTracer.o(43392)
    }

    override fun onStop(task: FloatMessageTask?) {
        MethodTracer.i(43393)
        val controller = FloatMessageController.getInstance()
        // Keeps only TYPE_FLOAT_GLOBAL tasks in the shared pending queue, so leaving the room
        // discards queued entry and live tasks but not global ones.
        retainGlobalTasks(controller.getMessagePushController().pendingTasks)
        task?.apply {
            // The running task, if any, is given a fail count of 2 and reported as failed through
            // the controller's result path.
            setPushFailCount(2)
            controller.dispatchResult(task, false, "直播间页面关闭了，取消该消息任务")
        }
        MethodTracer.o(43393)
    }

    override fun pushFloatMessageResult(task: FloatMessageTask?, isSuccess: Boolean, message: String) {
        MethodTracer.i(43396)
        FloatMessageController.getInstance().dispatchResult(
            task,
            isSuccess,
            message
        )
        MethodTracer.o(43396)
    }

    companion object {
        @JvmStatic
        fun obtainInstance(): EnterNoticeFloatMessageManager = getInstance()

        private val instance: EnterNoticeFloatMessageManager = EnterNoticeFloatMessageManager()

        @JvmStatic
        fun getInstance(): EnterNoticeFloatMessageManager {
            MethodTracer.i(43390)
            val enterNoticeFloatMessageManager = instance
            MethodTracer.o(43390)
            return enterNoticeFloatMessageManager
        }
    }
}
