package threading

import android.os.Handler
import android.os.Looper
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor
import java.util.concurrent.Executor

/**
 * Runs a task once on the given executor, at once or after a delay. The task's result is not
 * used.
 */
object TaskScheduler {

    private val delayHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun schedule(task: TriggerExecutor, executor: Executor) {
        executor.execute { task.execute() }
    }

    /**
     * The delay is counted on the main looper; the task itself still runs on the executor.
     */
    @JvmStatic
    fun schedule(task: TriggerExecutor, executor: Executor, delayMillis: Long) {
        if (delayMillis <= 0L) {
            schedule(task, executor)
            return
        }
        delayHandler.postDelayed({ schedule(task, executor) }, delayMillis)
    }

    @JvmStatic
    fun execute(task: TriggerExecutor, executor: Executor) = schedule(task, executor)

    @JvmStatic
    fun async(task: TriggerExecutor, executor: Executor) = schedule(task, executor)

    @JvmStatic
    fun submit(task: TriggerExecutor, executor: Executor) = schedule(task, executor)

    @JvmStatic
    fun runAsync(task: TriggerExecutor, executor: Executor) = schedule(task, executor)
}
