/*
 * Wraps a lazily built main-thread coroutine scope with helpers that run work and pass its outcome
 * to success, error and complete callbacks. fetch and fetchData launch in that scope, while action
 * fixes the order: success with the value, or error with the failure converted by
 * ResponseThrowable.handlerException, then complete. onDestroy cancels the scope and every
 * coroutine the helpers started.
 */
package com.zentezo.hy.live.component.common.base

import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 拓展，快捷操作协程
 */
open class LiveBaseMainScope {

    /**
     * Built only on first read; onDestroy reads it too, so a scope is created even if nothing was
     * launched.
     */
    private val mMainScope = lazy { MainScope() }

    val mainscope: CoroutineScope
        get() = mMainScope.value

    fun launchMain(block: suspend CoroutineScope.() -> Unit) = mainscope.launch { block() }

    open fun onDestroy() {
        mainscope.cancel()
    }

    suspend fun <T> action(
        block: Deferred<T>,
        success: (suspend CoroutineScope.(T) -> Unit),
        error: (suspend CoroutineScope.(ResponseThrowable) -> Unit),
        complete: (suspend CoroutineScope.() -> Unit),
    ) {
        coroutineScope {
            // A throw inside success is caught here as well, so error can run after success has
            // started; finally runs complete on every path.
            try {
                success(
                    block.await()
                )
            } catch (e: Throwable) {
                error(
                    ResponseThrowable.handlerException(
                        e
                    )
                )
            } finally {
                complete()
            }
        }
    }

    fun <T> fetch(
        block: Deferred<T>,
        success: (suspend CoroutineScope.(T) -> Unit)? = null,
        error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
        complete: (suspend CoroutineScope.() -> Unit)? = null,
    ) {
        // Each callback is wrapped to switch to Dispatchers.Main, and the Deferred is awaited
        // inside action.
        launchMain {
            action(
                block = withContext(Dispatchers.IO) {
                    block
                },
                success = { withContext(Dispatchers.Main) { success?.invoke(this, it) } },
                error = { withContext(Dispatchers.Main) { error?.invoke(this, it) } },
                complete = { withContext(Dispatchers.Main) { complete?.invoke(this) } }
            )
        }
    }

    // Runs the block off the main thread, then delivers its result on the main thread.
    fun fetchData(
        block: suspend () -> Any,
        success: (suspend (Any) -> Unit)? = null,
        error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
        complete: (suspend CoroutineScope.() -> Unit)? = null,
    ) = launchMain {
        try {
            withContext(Dispatchers.IO) {
                val result = block()
                withContext(Dispatchers.Main) {
                    success?.invoke(result)
                }
            }
        } catch (e: Throwable) {
            // A failure in block or in success ends up here; error and complete run in the
            // launched coroutine, on the main scope's dispatcher.
            error?.invoke(this, ResponseThrowable.handlerException(e))
        } finally {
            complete?.invoke(this)
        }
    }
}
