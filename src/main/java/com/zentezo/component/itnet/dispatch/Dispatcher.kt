/*
 * Runs one request: registers a Task under the request so cancel can find it, passes it through
 * the request's chain handlers starting at index 0 with RealCall as the last step, and turns every
 * thrown error into a failed Result. Coroutine cancellation becomes TaskCancelledException, and
 * the finally block ends the task, records its total time and unregisters it on every path.
 */
package com.zentezo.component.itnet.dispatch

import android.os.SystemClock
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.transport.RealCall
import com.zentezo.component.itnet.transport.interfaces.Task
import com.zentezo.component.itnet.transport.interfaces.TaskCancelledException
import com.zentezo.component.itnet.transport.interfaces.chain.NextChainHandler
import com.zentezo.component.itnet.transport.interfaces.protocol.Request
import com.zentezo.component.itnet.transport.interfaces.protocol.Response
import kotlinx.coroutines.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * 执行请求：为请求建一个 [Task]，依次经过请求的处理链，最后由 [RealCall] 发出。
 * 失败（含无可用地址、网络不可用、超时、取消）都以 Result.failure 返回。
 */
class Dispatcher(private val config: RealCall.Config) {

    /**
     * Keyed by request; an entry lives only while execute is running for that request.
     */
    private val runningTasks = ConcurrentHashMap<Request, Task>()

    suspend fun execute(request: Request): Result<Response> {
        val task = Task(request)
        runningTasks[request] = task
        val start = SystemClock.elapsedRealtime()
        return try {
            val realCall = RealCall(config)
            val handler = NextChainHandler(request.chains, 0) { t, r -> realCall.execute(t, r) }
            val result = try {
                handler.toNextChain(task, request)
            } catch (e: CancellationException) {
                Result.failure(TaskCancelledException())
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Any failure after the task was cancelled is reported as cancellation whatever the
            // underlying error was, while a success that arrives after cancel is still returned.
            if (task.isCancelled && result.isFailure) {
                Result.failure(TaskCancelledException())
            } else {
                result
            }
        } finally {
            task.stage = Task.Stage.END
            task.metrics.totalTime = SystemClock.elapsedRealtime() - start
            runningTasks.remove(request)
        }
    }

    /**
     * 取消该请求的任务；任务已结束时什么也不做
     */
    fun cancel(request: Request) {
        val task = runningTasks[request] ?: return
        LogUtils.debug("Dispatcher", "cancel task ${task.uuid}, request ${request.identifier}")
        task.cancel()
    }
}
