/*
 * Runs the push pipeline for one message type. Created tasks go into a queue that allows 2
 * failures per task. The head task is recorded as currentTask, and a delayed message keyed by the
 * type's hash goes through the shared handler, which calls onMessagePushTaskExecute back on its
 * worker thread. That callback moves to the main scope, merges the queue and passes the head to
 * the executor only if it is still the recorded task, arming a watchdog for it. Results come back
 * through finishTask, which retries the task, moves to the next one or stops.
 */
package com.zentezo.hy.common.push.core

import android.os.Handler
import android.os.Looper
import com.zentezo.hy.common.push.core.listener.OnMessagePushTaskCreateListener
import com.zentezo.hy.common.push.core.listener.OnMessagePushTaskExecuteListener
import com.zentezo.hy.common.push.core.watchdog.MessageTaskErrorHandler
import com.dorvinia.cylavik.lzlogan.Logz
import interrupt.Interrupter
import interrupt.InterruptScheduler
import java.util.Queue
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 消息推送控制器，将整个消息推送的流程拆解为监听者和控制者，
 * 实现消息处理和消息推送的完全解耦
 *
 * @property messageType  消息类型
 *
 */
class MessagePushController<T : MessagePushTask> constructor(
        private val messageType: String,
        mPushHandler: MessagePushHandler,
) : OnMessagePushTaskCreateListener<T>, OnMessagePushTaskExecuteListener, MessageTaskErrorHandler {
    private val mMainScope by lazy {
        MainScope()
    }
    private var currentTask: T? = null
    private var executor: MessageTaskExecutor<T>? = null

    private val logTag = messageType
    /**
     * The same key registers this controller with the handler and is the what of every delayed
     * message, which is how the worker's dispatch finds this controller again.
     */
    private val messageKey = messageType.hashCode()
    private val pushHandler = mPushHandler
    // 消息推送的任务队列
    private val taskQueue = MessagePushTaskQueue<T>(2)

    /**
     * Returns the live queue itself, so changes made through it affect what gets pushed.
     */
    val pendingTasks: Queue<T>
        get() {
            return taskQueue.queue
        }

    private var watchdog: InterruptScheduler? = null

    init {
        // Delayed messages are only dispatched here once the handler's worker has been started;
        // before that, sendDelayed has no handler and sends nothing.
        pushHandler.registerListener(messageKey, this)
        watchdog = InterruptScheduler(Handler(Looper.getMainLooper()))
    }

    /**
     * 打印消息推送的结果
     *
     * @param success  是否推送成功
     * @param result  失败原因
     */
    fun logResult(success: Boolean, result: String) {
        Logz.tag(logTag).i("logResult 推送${if (success) "成功" else "失败 原因：$result"}")
    }

    /**
     * 记录当前要推送的任务，并通知工作线程100ms后去推送消息
     */
    private fun schedulePushTask(task: T) {
        // onMessagePushTaskExecute compares the queue head against this field, so scheduling
        // another task before the 100 ms pass replaces the one that will be pushed.
        currentTask=task
        pushHandler.sendDelayed(messageKey, 100)
        logTag.let {
            Logz.tag(it).i("schedulePushTask : 100 ms后准备推送$task")
        }
    }

    fun bindTaskCreator(pushTaskCreator: MessagePushTaskCreator<T>) {
        pushTaskCreator.setListener(this)
    }

    /**
     * Synchronized so that result reports and timeouts do not update the queue at the same time.
     */
    @Synchronized
    fun finishTask(messagePushTask: T, success: Boolean, result: String) {
        logResult(success, result)
        // The watchdog was scheduled under the same taskId in onMessagePushTaskExecute.
        watchdog?.cancel(messagePushTask.taskId)
        messagePushTask.setResult(success, result)
        if (messagePushTask.isPushSuccess) {
            // pollNext looks at the queue head rather than at the argument: it removes the
            // successful head and returns the next task.
            val nextTask = taskQueue.pollNext()
            if (nextTask != null) {
                schedulePushTask(nextTask)
            }else{
                Logz.tag(logTag).i("队列为空，推送结束")
            }
        } else {
            // setResult has already counted this failure, so with a limit of 2 the first failure
            // (count 1) is retried and the second (count 2) is discarded.
            if (taskQueue.shouldRetry(messagePushTask)) {
                Logz.tag(logTag).i("小于最大发送错误次数，继续发送 $messagePushTask")
                schedulePushTask(messagePushTask)
            } else {
                Logz.tag(logTag).i("该任务发送错误次数超过2次，执行抛弃，继续发送下一个任务")
                val nextTask = taskQueue.pollNext()
                if (nextTask != null) {
                    schedulePushTask(nextTask)
                }else{
                    Logz.tag(logTag).i("队列为空，推送结束")
                }
            }
        }

    }

    /**
     * 设置具体逻辑的执行者
     *
     * @param executor  执行者，用来执行任务
     */
    fun setExecutor(executor: MessageTaskExecutor<T>) {
        this.executor = executor
    }

    /**
     * 添加具体的消息合并的实现
     *
     * @param merger  消息合并的实现
     */
    fun setMerger(merger: MessagePushMerger<T>) {
        taskQueue.setMerger(merger)
    }

    override fun onMessageTaskTimeout() {
        currentTask?.let {
            // setResult in finishTask then raises the count to 3, which fails shouldRetry against
            // 2, so pollNext drops the task instead of retrying it.
            it.setPushFailCount(2)
            finishTask(it,false,"该任务超时了，设置最大错误次数，抛弃掉，执行下一个任务")
        }
    }

    override fun onMessagePushTaskCreated(messagePushTask: T) {
        Logz.tag(logTag).i("MessagePushTaskAdd : $messagePushTask")
        // Peeks before enqueueing so that a null result means the queue was empty and nothing is
        // in flight.
        val lastTask = taskQueue.peekTask()
        taskQueue.enqueue(messagePushTask)
        // 队列为空，可以直接推送
        if (lastTask == null) {
            Logz.tag(logTag).i("MessagePushTaskAdd : 队列为空，立即准备推送")
            schedulePushTask(messagePushTask)
        }
        // 队列不为空，但队首任务失败次数已达上限，清空次数后重新推送
        else if (!taskQueue.shouldRetry(lastTask)) {
            Logz.tag(logTag).i("MessagePushTaskAdd : 队列不为空，且失败多次，清空次数再尝试推送")
            lastTask.clearPushCount()
            schedulePushTask(lastTask)
        }
        // 队列不为空，且正在推送中，等待即可
        else {
            Logz.tag(logTag).i("MessagePushTaskAdd : 队列不为空，且正在推送中...，加入队列并等待")
        }
    }

    override fun onMessagePushTaskExecute() {
        // Merging and the executor call run on the main thread, not on the handler's worker.
        mMainScope.launch {
            taskQueue.mergeTasks()
            val task = taskQueue.peekTask()
            // A merger may have removed or reordered tasks during the delay; if so, the new head
            // is scheduled with a fresh 100 ms wait.
            if (task != null && task==currentTask) {
                watchdog?.schedule(task.taskId,Interrupter(this@MessagePushController))
                // Subtracts 1 so that the count leaves out the head being pushed.
                Logz.tag(logTag).i("schedulePushTask : $task 消息推送出去了，还有${taskQueue.queue.size - 1}条消息")
                executor?.executeMessagePushTask(task)
            } else if(task!=null) {
               Logz.tag(logTag).i("schedulePushTask : 准备推送过程中被合并或者过滤或者被优先级高的霸位了，直接推送下一个消息")
                schedulePushTask(task)
            }
        }
    }
}
