/*
 * Logs the message of any exception thrown inside a coroutine it is installed on, then answers the
 * pending Flutter channel call with a null success on the main dispatcher, so the Dart caller
 * still gets a reply and the exception does not crash the app.
 */
package com.zentezo.net_lzflutter

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import io.flutter.plugin.common.MethodChannel.Result
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

/**
处理协程内部抛出的异常,也能避免应用崩溃。
 */
class ErrorHandler(
    key: CoroutineExceptionHandler.Key,
    val result: Result
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MethodTracer.enter(617)
        // An exception with no message is not logged, but the null reply is still sent.
        exception.message?.let { Logger.debug(Logger.TAG, it) }
        // Replies via Dispatchers.Main, like the success path in requestPb, not from the failing
        // coroutine's context.
        GlobalScope.launch(context = Dispatchers.Main) {
            result.success(null)
        }
        MethodTracer.exit(617)
    }

}
