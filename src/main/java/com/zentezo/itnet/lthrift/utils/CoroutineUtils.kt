/*
 * Holds one shared coroutine context that other code can launch coroutines with.
 */
package com.zentezo.itnet.lthrift.utils

import com.zentezo.component.itnet.base.utils.LogUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob

/**
 * @Description 协程工具类
 */
class CoroutineUtils {

    companion object {

        private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, e: Throwable) {
                LogUtils.error("CoroutineUtils Exception:", e)
            }
        }

        /**
         * SupervisorJob keeps one child's failure from cancelling its siblings, and the handler
         * logs uncaught exceptions instead of letting them propagate.
         */
        val coroutineContext: CoroutineContext = SupervisorJob() + exceptionHandler
    }
}
