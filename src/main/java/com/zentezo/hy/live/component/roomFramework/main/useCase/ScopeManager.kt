/*
 * Keeps a lazily created coroutine scope on the IO dispatcher and rebuilds it whenever it is
 * missing or no longer active, so callers get a fresh scope after cancelScope. The supervisor job
 * stops one failing child from cancelling the others, and uncaught exceptions are logged under
 * sourceClassName.
 */
package com.zentezo.hy.live.component.roomFramework.main.useCase

import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class ScopeManager(val sourceClassName: String) {
    // 使用变量记录作用域，下次需要时重新创建
    private var scope: CoroutineScope? = null

    // 确保作用域有效
    fun ensureScope() {
        // A cancelled scope's job reports inactive, which triggers a rebuild here.
        if (scope == null || (scope != null && scope?.isActive == false)) {
            scope = CoroutineScope(
                Dispatchers.IO + SupervisorJob() +
                        ScopeExceptionHandler(CoroutineExceptionHandler, this)
            )
        }
    }

    fun getScope(): CoroutineScope? {
        ensureScope()
        return scope
    }

    // 取消协程作用域
    fun cancelScope() {
        scope?.cancel()
        scope = null
    }

    /**
     * Registered under CoroutineExceptionHandler's key so the coroutine machinery finds it as the
     * scope's handler.
     */
    private class ScopeExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val manager: ScopeManager
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            LiveRoomFrameworkLogUtil.getLogProvider().log(
                manager.sourceClassName,
                "checkIOScopeActive",
                "协程作用域内发生异常 ${exception.message}"
            )
        }
    }
}
