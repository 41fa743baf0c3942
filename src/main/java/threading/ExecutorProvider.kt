package threading

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * The executors that background work is handed to: a shared pool for general tasks, a pool for
 * blocking IO, and two single threads for work that must run in order (the session sync and the
 * statistics reports).
 */
object ExecutorProvider {

    private val background: ExecutorService by lazy {
        Executors.newCachedThreadPool(NamedThreadFactory("task"))
    }

    private val io: ExecutorService by lazy {
        Executors.newCachedThreadPool(NamedThreadFactory("io"))
    }

    private val sync: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(NamedThreadFactory("sync"))
    }

    private val statistics: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(NamedThreadFactory("statistics"))
    }

    /** The shared pool for general background tasks. */
    @JvmStatic
    fun getExecutor(): Executor = background

    @JvmStatic
    fun defaultExecutor(): Executor = background

    @JvmStatic
    fun getDefault(): Executor = background

    @JvmStatic
    fun get(): Executor = background

    @JvmStatic
    fun getTaskExecutor(): Executor = background

    @JvmStatic
    fun background(): Executor = background

    @JvmStatic
    fun commonExecutor(): Executor = background

    /** For blocking IO. */
    @JvmStatic
    fun getIoExecutor(): Executor = io

    /** One thread: tasks run one after another, in the order given. */
    @JvmStatic
    fun syncExecutor(): Executor = sync

    /** One thread for the statistics reports, so they go out in order. */
    @JvmStatic
    fun statisticsExecutor(): Executor = statistics

    private class NamedThreadFactory(private val name: String) : ThreadFactory {
        private val count = AtomicInteger()

        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, "executor-$name-${count.incrementAndGet()}")
        }
    }
}
