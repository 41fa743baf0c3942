/*
 * Hands an already obtained ITResponse straight to success; anything success throws is logged in
 * debug builds, converted by ResponseThrowable.handlerException and passed to error, and complete
 * always runs last.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.actionIdlBlock(
    crossinline success: suspend CoroutineScope.(Any?) -> Unit,
    block: ITResponse<Any>,
    crossinline error: suspend CoroutineScope.(error: ResponseThrowable) -> Unit,
    crossinline complete: suspend CoroutineScope.() -> Unit
) {
    try {
         // Nothing is awaited here, so only exceptions raised inside success reach the catch.
         success(block)
    } catch (e: Throwable) {
        if (DebugConfig.isDebug) {
            Logz.tag("BaseV2ViewModel").e(e)
        }
        error(ResponseThrowable.handlerException(e))
    } finally {
        complete()
    }
}
