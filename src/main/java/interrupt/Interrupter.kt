package interrupt

import com.zentezo.hy.common.push.core.watchdog.MessageTaskErrorHandler

/**
 * The timeout posted by [InterruptScheduler] for one push task: when it runs, the task has taken
 * too long and the handler is told. A cancelled interrupter does nothing if it still runs.
 */
class Interrupter(private val errorHandler: MessageTaskErrorHandler) : Runnable {

    @Volatile
    private var cancelled = false

    override fun run() {
        if (!cancelled) {
            errorHandler.onMessageTaskTimeout()
        }
    }

    fun onCancel() {
        cancelled = true
    }
}
