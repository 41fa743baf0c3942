/*
 * Builds one coroutine context for the whole process, created once in the companion object: a
 * SupervisorJob plus a handler that logs uncaught exceptions. HttpClient starts every request
 * coroutine in this context, so they all share that single job.
 */
package com.zentezo.component.basetool.network

import com.zentezo.component.basetool.common.Logger
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob

class CoroutineUtils {

    companion object {

        /**
         * Receives exceptions that escape coroutines started in this context and only logs their
         * string form. Because the context has a handler, such a failure does not reach the
         * thread's default handler.
         */
        val mCoHandler: CoroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    MethodTracer.i(91402)
                    Logger.out.log(6, "CoroutineUtils Exception:", exception.toString())
                    MethodTracer.o(91402)
                }
            }

        // SupervisorJob 当一个job内部发生异常时，不影响其他job运行。
        val coroutineContext: CoroutineContext = SupervisorJob() + mCoHandler
    }
}
