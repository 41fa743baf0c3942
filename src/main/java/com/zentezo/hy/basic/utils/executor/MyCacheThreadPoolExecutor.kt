/*
 * Cached thread pool that never queues inside the executor: with zero core threads and a
 * SynchronousQueue, each submission runs on an idle or new thread, up to the pool limit. Overflow
 * goes to a local deque of waiting tasks, either when execute sees the pool busy or when the
 * rejection handler catches a refused task. After each task finishes, afterExecute moves waiting
 * tasks back through execute, one per free slot. The deque is shared by the handler, execute and
 * afterExecute, which lock on it while adding or draining.
 */
package com.zentezo.hy.basic.utils.executor

import app.common.MainThread2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.lzlogan.Logz
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max

class MyCacheThreadPoolExecutor : ThreadPoolExecutor {

    companion object {
        private const val TAG = "MyTaskExecutor"
        /**
         * Example: 8 cores gives max(16, 20) = 20; 16 cores gives 32. Busy checks use this value,
         * not the maximumPoolSize passed to the constructor.
         */
        val maxPoolSize = max(Runtime.getRuntime().availableProcessors() * 2, 20)
    }

    @JvmOverloads
    constructor(
            corePoolSize: Int = 0,
            maximumPoolSize: Int = maxPoolSize,
            keepAliveTime: Long = 60L,
            unit: TimeUnit? = TimeUnit.SECONDS,
            threadFactory: ThreadFactory? = NamedThreadFactory(),
    ) : super(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            unit,
            SynchronousQueue(),
            threadFactory
    )

    init {
        setRejectedExecutionHandler { runnable, _ ->
            MethodTracer.i(47759)
            // 任务队列满了，先放在一个本地队列，当有空闲线程的时候，再放到线程池执行
            Logz.tag(TAG).i("onRejectedExecution")
            synchronized(waitingTasks) { waitingTasks.add(runnable) }
            MethodTracer.o(47759)
        }
        Logz.tag(TAG).i("初始化--cpu core: ${Runtime.getRuntime().availableProcessors()}")
    }


    override fun afterExecute(r: Runnable?, t: Throwable?) {
        MethodTracer.i(47756)
        super.afterExecute(r, t)
        if (waitingTasks.isNotEmpty()) {
            synchronized(waitingTasks) {
                // Example: limit 20, 17 active, 5 waiting: three tasks are resubmitted and two
                // stay parked.
                var idleCount = maxPoolSize - activeCount
                Logz.tag(TAG)
                    .i("idleCount: ${idleCount}  taskSize: ${waitingTasks.size}")
                while (waitingTasks.isNotEmpty() && idleCount > 0) {
                    val runnable = waitingTasks.poll()
                    if (runnable != null) {
                        // Goes through the overridden execute, so a task may be parked again if
                        // the pool filled meanwhile.
                        execute(runnable)
                    }
                    idleCount--
                }
            }
        }
        MethodTracer.o(47756)
    }

    /**
     * The init handler only reads this when a task is rejected, after construction, so declaring
     * it below init is fine.
     */
    private val waitingTasks = ConcurrentLinkedDeque<Runnable>()

    fun isBusy2(): Boolean {
        MethodTracer.i(47758)
        val busy = activeCount >= maxPoolSize
        MethodTracer.o(47758)
        return busy
    }

    val isDebugEnabled: Boolean
        get() {
            return MainThread2.enabled
        }

    override fun execute(command: Runnable) {
        MethodTracer.i(47757)
        if (isBusy2()) {
            if (isDebugEnabled) {
                // The busy toast is shown only when MainThread2.enabled is set, and is handed to
                // TaskExecutor.postToMain.
                TaskExecutor.postToMain { showBusyToast() }
            }
            Logz.tag(TAG).i("isBusy()")
            synchronized(waitingTasks) { waitingTasks.add(command) }
            // Workers may all have finished between the busy check and the add.
            val parked = if (!isBusy2()) waitingTasks.poll() else null
            if (parked != null) super.execute(parked)
            MethodTracer.o(47757)
            return
        }
        super.execute(command)
        MethodTracer.o(47757)
    }

    private fun showBusyToast() {
        MethodTracer.i(47760)
        (
                "Debug下线程池繁忙提示 virtual machine.: ${Runtime.getRuntime().availableProcessors()}"
        ).toastShort()
        MethodTracer.o(47760)
    }

    class NamedThreadFactory : ThreadFactory {
        /**
         * Increases by one per created thread, giving names MyTask-thread-0, MyTask-thread-1 and
         * so on.
         */
        private var count = 0
        override fun newThread(runnable: Runnable): Thread {
            MethodTracer.i(47755)
            val name = "MyTask-thread-$count"
            val thread = Thread(runnable, name)
            count++
            MethodTracer.o(47755)
            return thread
        }
    }

}
