/*
 * Runs tasks on a cached pool of up to maxPoolSize threads and parks overflow in a priority queue
 * instead of failing. execute passes a task straight to the pool unless activeCount has reached
 * maxPoolSize. The rejection handler parks tasks that still overflow. After each task ends,
 * afterExecute resubmits parked tasks while free slots remain, taking them in queue order. All
 * three paths share pendingTasks and lock on it.
 */
package com.zalnera.loach.download.taskexecutor

import android.annotation.SuppressLint
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz
import java.util.PriorityQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class MyCacheThreadPoolExecutor(
    corePoolSize: Int,
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit?,
    threadFactory: ThreadFactory?
) : ThreadPoolExecutor(
    corePoolSize, maximumPoolSize,
    keepAliveTime, unit,
    SynchronousQueue(),
    threadFactory
) {
    /**
     * With zero core threads and a SynchronousQueue, each task needs an idle thread or a new one.
     * Idle threads end after 60 seconds.
     */
    internal constructor() : this(
        0, maxPoolSize,
        60L, TimeUnit.SECONDS,
        MyTaskThreadFactory()
    )

    class MyTaskThreadFactory : ThreadFactory {
        // Only names threads and counts up from 0 for each factory.
        private var threadNumber = 0
        override fun newThread(paramRunnable: Runnable): Thread {
            MethodTracer.i(87347)
            Logz.tag(TAG).d("MyTask-thread-$threadNumber")
            val thread = Thread(paramRunnable, "MyTask-thread-$threadNumber")
            threadNumber++
            MethodTracer.o(87347)
            return thread
        }
    }

    //繁忙时待执行的任务缓存
    private val pendingTasks  = PriorityQueue<Runnable>()

    init {
        //线程池拒绝执行时，缓存任务
        setRejectedExecutionHandler(RejectedExecutionHandler { runnable, _ ->
            MethodTracer.i(87346)
            synchronized(pendingTasks) {
                pendingTasks.add(runnable)
            }
            MethodTracer.o(87346)
        })
    }

    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        MethodTracer.i(87348)
        super.afterExecute(runnable, throwable)
        //则查询是否有挂起的任务，有则执行
        if (!pendingTasks.isEmpty()) {
            synchronized(pendingTasks) {
                // With maxPoolSize 20 and 17 active threads, at most 3 parked tasks are
                // resubmitted.
                var canRun = maxPoolSize - activeCount
                Logz.tag(TAG).i("idleCount: $canRun  taskSize: ${pendingTasks.size}")
                while (pendingTasks.isNotEmpty()&&  canRun > 0) {
                    execute(pendingTasks.poll())
                    canRun--
                }
            }
        }
        MethodTracer.o(87348)
    }

    private fun isBusy(): Boolean {
        MethodTracer.i(87350)
        val busy = activeCount >= maxPoolSize
        MethodTracer.o(87350)
        return busy
    }

    override fun execute(pRunner: Runnable) {
        MethodTracer.i(87349)
        if (isBusy()) {
            Logz.tag(TAG).i("isBusy()")
            //如果繁忙，则缓存任务
            synchronized(pendingTasks) {
                pendingTasks.add(pRunner)
            }
            // Workers may all have finished between the busy check and the add.
            val parked = if (!isBusy()) synchronized(pendingTasks) { pendingTasks.poll() } else null
            if (parked != null) super.execute(parked)
        } else {
            super.execute(pRunner)
        }
        MethodTracer.o(87349)
    }



    companion object{

         var TAG = "MyTaskExecutor"
        /**
         * At least 20 threads, or twice the processor count if higher: 8 cores give 20 and 16
         * cores give 32.
         */
        val maxPoolSize = 20.coerceAtLeast ( Runtime.getRuntime().availableProcessors() * 2)

    }

}
