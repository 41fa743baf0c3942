/*
 * A single shared dispatcher that turns each request into a numbered RequestConfig. It hands that
 * config to the config's transport and returns a Future for cancelling it. Task ids come from one
 * lazily created AtomicLong, so they start at 1 and stay unique across threads for the life of the
 * process. The coroutine scope fetches its context from CoroutineUtils on every read. The
 * constructor is private, and getTaskManager returns one lazily created instance. Cancelling goes
 * back through the same transport, identified by the task's timestamp value.
 */
package com.zentezo.itnet.lthrift.service

import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.lthrift.ClientConfig
import com.zentezo.itnet.lthrift.common.tag
import com.zentezo.itnet.lthrift.utils.CoroutineUtils
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 *  请求的分发
 */
class TaskManager private constructor() : CoroutineScope {


    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still share one
     * counter.
     */
    private val idCreator: Lazy<AtomicLong> = lazy {
        MethodTracer.i(70274)
        val value = run {
            MethodTracer.i(70273)
            val atomicLong = AtomicLong(0)
            MethodTracer.o(70273)
            atomicLong
        }
        MethodTracer.o(70274)
        value
    }


    override val coroutineContext: CoroutineContext
        get() {
            MethodTracer.i(70275)
            val mainCoroutineContext = CoroutineUtils.coroutineContext
            MethodTracer.o(70275)
            return mainCoroutineContext
        }

    private fun getIdCreator(): AtomicLong {
        MethodTracer.i(70276)
        val value = idCreator.value
        MethodTracer.o(70276)
        return value
    }


    /**
     * 生成任务并交给 transport 发送，返回可用于取消的 Future
     */
    fun enqueue2(config: ClientConfig, requester: Requester, callback: MethodCallback<Any?>?): Future {
        MethodTracer.i(70277)
        // incrementAndGet returns the new value, so the first task gets 1 and the second gets 2.
        val taskId = getIdCreator().incrementAndGet()

        // appId is read here for the debug log only.
        val appId = config.header.appId

        LogUtils.debug(TAG, "enqueue() appId=$appId, task =$taskId, path=${requester.path}")

        val requestConfig = RequestConfig(taskId, config, callback, requester)


        /**
         * 统一处理header
         */
        val headers = requestConfig.header.toHashMap()

        requestConfig.transport.send(
            requestConfig,
            headers
        )

        // The Future is created only after send returns, so a cancel through it cannot start
        // before that call finishes.
        val future = Future(requestConfig, this)
        MethodTracer.o(70277)
        return future
    }

    /**
     * 任务取消
     */
    fun cancelTask(task: RequestConfig) {
        MethodTracer.i(70278)
        // The task is identified by its timestamp value, which is also what the transport's cancel
        // receives.
        LogUtils.warn(TAG, "cancel() The task was cancelled, which taskId is ${task.timestamp}")

        /*真正取消task*/
        task.transport.cancel(task.timestamp)
        MethodTracer.o(70278)
    }


    companion object {
        private val TAG = tag + ".TaskManager"

        /**
         * 唯一入口
         */
        private val taskManagerLazy: Lazy<TaskManager> = lazy {
            MethodTracer.i(70271)
            val value = run {
                MethodTracer.i(70270)
                val taskManager = TaskManager()
                MethodTracer.o(70270)
                taskManager
            }
            MethodTracer.o(70271)
            value
        }

        /**
         * Returns that same instance on every call.
         */
        fun getTaskManager(): com.zentezo.itnet.lthrift.service.TaskManager {

            MethodTracer.i(70272)
            val value = com.zentezo.itnet.lthrift.service.TaskManager.taskManagerLazy.value

            MethodTracer.o(70272)
            return value
        }

    }


}
