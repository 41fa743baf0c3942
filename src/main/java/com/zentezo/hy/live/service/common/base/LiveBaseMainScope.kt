/*
 * Runs coroutines on a main-thread scope owned by the instance and turns a Deferred into success,
 * error and complete callbacks. fetch launches on that scope and passes the Deferred to action,
 * which awaits it and sends the value, or any Throwable wrapped by
 * ResponseThrowable.handlerException, to the matching callback on Dispatchers.Main. After
 * onDestroy, launched coroutines start already cancelled.
 */
package com.zentezo.hy.live.service.common.base

import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

open class LiveBaseMainScope {
    /**
     * Built on first access; MainScope dispatches on Dispatchers.Main.
     */
    private val mMainScope: CoroutineScope by lazy { MainScope() }

    open fun onDestroy() {
        // Cancels every job started through launchMain, including fetch calls still waiting.
        mMainScope.cancel()
    }

    /**
     * 在主线程中使用协程
     *
     * @param block  具体任务
     */
    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = mMainScope.launch {
        block()
    }

    /**
     * @param block 协程任务块
     * @param success CoroutineScope.(T) -> Unit  协程执行成功的回调
     * @param error CoroutineScope.(ResponseThrowable) -> Unit 协程执行失败的回调
     * @param complete CoroutineScope.() -> Unit协程完成
     */
    fun <T> fetch(
        block: Deferred<T>,
        success: (suspend CoroutineScope.(T) -> Unit)? = null,
        error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
        complete: (suspend CoroutineScope.() -> Unit)? = null
    ) {
        launchMain {
            //切换调度器后取出任务块
            withContext(Dispatchers.IO) {
                // The IO context only returns the Deferred; awaiting happens later in action and
                // suspends rather than blocking the main thread.
                block
            }.action({
                //业务可操作主线程
                withContext(Dispatchers.Main) {
                    success?.invoke(this, it)
                }
            }, {
                withContext(Dispatchers.Main) {
                    error?.invoke(this, it)
                }
            }, {
                withContext(Dispatchers.Main) {
                    complete?.invoke(this)
                }
            })
        }
    }

    suspend fun <T> Deferred<T>.action(
        success: suspend CoroutineScope.(T) -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                // A throw from success itself is also caught, so error can run after success
                // began.
                success(await())
            } catch (e: Throwable) {
                error(ResponseThrowable.handlerException(e))
            } finally {
                // Runs after success or error, so complete fires once per action call.
                complete()
            }
        }
    }
}
