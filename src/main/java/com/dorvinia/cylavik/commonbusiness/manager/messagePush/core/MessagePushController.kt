/*
 * Runs one message type's pushes one task at a time. New tasks arrive through
 * onMessagePushTaskCreated and are queued. When a task is picked, schedulePushTask marks it
 * current and asks mPushHandler for a push signal 100 ms later under this controller's type key.
 * onMessagePushTaskExecute then executes the queue head only if it is still the current task,
 * arming the watchdog first. Each outcome must come back through setMessagePushTaskResult, and a
 * watchdog timeout reaches that same method as a failure.
 */
package com.dorvinia.cylavik.commonbusiness.manager.messagePush.core

import android.os.Handler
import android.os.Looper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.commonbusiness.manager.messagePush.core.listener.OnMessagePushTaskCreateListener
import com.dorvinia.cylavik.commonbusiness.manager.messagePush.core.listener.OnMessagePushTaskExecuteListener
import com.dorvinia.cylavik.commonbusiness.manager.messagePush.core.watchdog.MessageTaskErrorHandler
import com.dorvinia.cylavik.commonbusiness.manager.messagePush.core.watchdog.MessageTaskTimeoutCallback
import com.dorvinia.cylavik.commonbusiness.manager.messagePush.core.watchdog.MessageTaskWatchDog
import com.dorvinia.cylavik.lzlogan.Logz
import java.util.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 消息推送队列控制器
 *
 * 一个控制器管理一种业务场景的消息推送。
 *
 * 控制器持有对应业务自定义的任务创建器和执行器。当某个任务产生时，会被灌入队列，队列会根据策略处理，处理后的任务如果符合推送要求，那么会将此任务交给指定的执行器执行。
 * 如果某次任务执行失败，那么会重新推送此任务，或者直接丢弃（符合重试的规则）。
 *
 * 结果回调必须在任务执行完后的第一时间回调，如果任务执行超时，会清除执行中任务，继续下一个队列。
 */
class MessagePushController<T : MessagePushTask>(
    messageType: String,
    var mPushHandler: MessagePushHandler
) :
    OnMessagePushTaskCreateListener<T>, OnMessagePushTaskExecuteListener, MessageTaskErrorHandler {

    // 当前等待推送的任务
    private var currentTask: MessagePushTask? = null

    // 消息类型
    var messageType: String = messageType

    /**
     * Stays null until setMessageTaskExecutor is called. Because the call on it is null-checked, a
     * task can then be marked current and watched but never executed.
     */
    private var executor: MessageTaskExecutor<T>? = null

    /**
     * This key is used to register with mPushHandler and is passed with every delayed push
     * request. It and logTag are taken from the constructor argument, so reassigning messageType
     * later changes neither.
     */
    private var messagePushType: Int = messageType.hashCode()

    private var logTag = messageType

    private val taskQueue = MessagePushTaskQueue<T>(
        capacity = 2
    )

    // ======================================== CoroutineScope相关
    private val mainScope by lazy { MainScope() }

    // ======================================== 异常，超时相关
    private var watchDog: MessageTaskWatchDog? = null

    init {
        mPushHandler.addController(messagePushType, this)

        val handler = Handler(Looper.getMainLooper())
        watchDog = MessageTaskWatchDog(handler)
    }

    private fun getMainScope(): CoroutineScope {
        MethodTracer.enter(70665)
        val mainScope1 = mainScope
        MethodTracer.exit(70665)
        return mainScope1
    }

    fun getMessagePushType(): Int {
        return messagePushType
    }

    fun setMessagePushTaskCreator(pushTaskCreator: MessagePushTaskCreator<T>) {
        MethodTracer.enter(70667)
        // The creator itself is not stored; only the listener link is kept, so tasks enter solely
        // through onMessagePushTaskCreated.
        pushTaskCreator.setOnMessagePushTaskCreateListener(this)
        MethodTracer.exit(70667)
    }

    fun setMessageTaskExecutor(executor: MessageTaskExecutor<T>) {
        MethodTracer.enter(70670)
        this.executor = executor
        MethodTracer.exit(70670)
    }

    fun setMessageTaskMerger(merger: MessagePushMerger<T>?) {
        MethodTracer.enter(70671)
        taskQueue.setMerger(merger)
        MethodTracer.exit(70671)
    }

    fun getTaskQueue(): Queue<T> {
        MethodTracer.enter(70672)
        val queue = taskQueue.queue
        MethodTracer.exit(70672)
        return queue
    }

    override fun onMessagePushTaskCreated(messagePushTask: T) {
        MethodTracer.enter(70673)
        Logz.tag(logTag).i("MessagePushTaskAdd : " + messagePushTask)
        // The head is read before adding, so isQueueNotEmpty describes the queue as it was. For
        // example, an empty queue makes peek return null, so the new task is added and scheduled
        // at once.
        val peekTask = taskQueue.peek()
        val isQueueNotEmpty = peekTask != null
        taskQueue.add(messagePushTask)
        if (isQueueNotEmpty) {
            // A head that can no longer retry has stalled after earlier failures. A new arrival
            // resets that head's count and reschedules the head, not the new task.
            if (!taskQueue.canRetry(peekTask)) {
                // 队列不为空，且失败多次，清空次数再尝试推送
                Logz.tag(this.logTag)
                    .i("MessagePushTaskAdd : 队列不为空，且失败多次，清空次数再尝试推送")
                peekTask!!.clearPushCount()
                schedulePushTask(peekTask)
            } else {
                // 队列不为空，且正在推送中... 加入队列并等待
                Logz.tag(this.logTag)
                    .i("MessagePushTaskAdd : 队列不为空，且正在推送中...，加入队列并等待")
            }
        } else {
            // 队列为空，立即准备推送
            Logz.tag(this.logTag)
                .i("MessagePushTaskAdd : 队列为空，立即准备推送")
            schedulePushTask(messagePushTask)
        }
        MethodTracer.exit(70673)
    }

    override fun onMessagePushTaskExecute() {
        MethodTracer.enter(70676)
        getMainScope().launch {
            MethodTracer.enter(90535)
            // 延迟期间队首任务可能已被合并或队列被重新排列，
            // 此时队首任务不是等待推送的任务，需要继续去处理下个任务
            taskQueue.moveToNext()
            val executeTask = taskQueue.peek()
            if (executeTask != null) {
                // If the head differs from currentTask, it becomes the new current task and waits
                // another 100 ms instead of running now. An empty queue ends the cycle with
                // nothing scheduled.
                if (executeTask == currentTask) {
                    // 任务执行中，打开watchdog 监测当前任务是否执行超时
                    watchDog?.watch(executeTask.taskId, MessageTaskTimeoutCallback(this@MessagePushController))
                    Logz.tag(this@MessagePushController.logTag)
                        .i("schedulePushTask : " + executeTask + " 消息推送出去了，还有" + (taskQueue.queue.size - 1) + "条消息")
                    // The watch on the task is set up before execution starts, so a later result
                    // or timeout for this taskId has a watch to cancel or fire.
                    executor?.executeMessagePushTask(executeTask)
                } else {
                    // 准备推送过程中被合并或者过滤，推送下一个消息
                    Logz.tag(this@MessagePushController.logTag)
                        .i("schedulePushTask : 准备推送过程中被合并或者过滤或者被优先级高的霸位了，直接推送下一个消息")
                    schedulePushTask(executeTask)
                }
            }
            MethodTracer.exit(90535)
        }
        MethodTracer.exit(70676)
    }

    /**
     * 当任务超时
     */
    override fun onMessageTaskTimeout() {
        MethodTracer.enter(70680)
        currentTask?.let {
            // With no current task, the timeout is ignored. Otherwise pushFailCount is set to 2
            // before failure is reported, and canRetry judges the task from that count.
            it.pushFailCount = 2
            setMessagePushTaskResult(
                it,
                false,
                "该任务超时了，设置最大错误次数，抛弃掉，执行下一个任务"
            )
        }
        MethodTracer.exit(70680)
    }

    private fun schedulePushTask(messagePushTask: MessagePushTask) {
        MethodTracer.enter(70674)
        // currentTask is overwritten on every call, so only the latest scheduled task passes the
        // check in onMessagePushTaskExecute.
        currentTask = messagePushTask
        mPushHandler.sendPushMessageDelayed(messagePushType, 100L)
        Logz.tag(logTag)
            .i("schedulePushTask : 100 ms后准备推送$messagePushTask")
        MethodTracer.exit(70674)
    }

    @Synchronized
    fun restartPush() {
        MethodTracer.enter(70675)
        // This acts only when a head exists and canRetry is false for it. A head that can still
        // retry is left alone to await its result.
        taskQueue.peek()?.takeIf {
            // 正在推送中，不用调度，等待推送结果
            !taskQueue.canRetry(it)
        }?.let {
            // 已经尝试多次了，清空次数重新推送
            it.clearPushCount()
            schedulePushTask(it)
        }
        MethodTracer.exit(70675)
    }

    /**
     * @param messagePushTask 当前推送的任务
     * @param success 是否推送成功
     * @param message 如果失败，原因是什么
     */
    @Synchronized
    fun setMessagePushTaskResult(
        messagePushTask: MessagePushTask,
        success: Boolean,
        message: String
    ) {
        MethodTracer.enter(70678)
        logResult(success, message)
        // The watch is cancelled before anything is rescheduled, so it does not stay armed while
        // the next task runs.
        watchDog?.cancel(messagePushTask.taskId)
        messagePushTask.setResult(success, message)
        if (messagePushTask.isPushSuccess) {
            // 发送成功，继续下个任务(栈顶)
            val executeTask = taskQueue.poll()
            if (executeTask != null) {
                schedulePushTask(executeTask)
            } else {
                Logz.tag(this.logTag).i("队列为空，推送结束")
            }
        } else {
            // 推送失败，根据重试规则重新推送或者抛弃
            if (taskQueue.canRetry(messagePushTask)) {
                // 小于最大次数，继续发送
                Logz.tag(this.logTag)
                    .i("小于最大发送错误次数，继续发送 " + messagePushTask)
                schedulePushTask(messagePushTask)
            } else {
                Logz.tag(this.logTag)
                    .i("该任务发送错误次数超过2次，执行抛弃，继续发送下一个任务")
                val executeTask = taskQueue.poll()
                if (executeTask != null) {
                    schedulePushTask(executeTask)
                } else {
                    Logz.tag(logTag).i("队列为空，推送结束")
                }
            }
        }
        MethodTracer.exit(70678)
    }

    private fun logResult(success: Boolean, message: String) {
        MethodTracer.enter(70679)
        // The message text is logged only for failures.
        Logz.tag(this.logTag).i("logResult 推送" + (if (success) "成功" else "失败 原因：$message"))
        MethodTracer.exit(70679)
    }
}
