package webview.cache.util

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The web cache's background thread. One thread, so updates to the stored download and delete
 * sets run one after another in the order given.
 */
object BackgroundExecutor {

    private val service: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "LZRushWeb-background") }
    }

    @JvmStatic
    fun executor(): Executor = service

    @JvmStatic
    fun executorService(): ExecutorService = service
}
