/*
 * Resumes a suspended coroutine with the outcome of one live interaction config call; errors are
 * not thrown but become an ITResponse whose code is the ITException code, or -1 for any other
 * exception, plus its message.
 */
package com.zentezo.fm.rtcdorime

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

class LiveInteractionConfigCallback(val continuation: CancellableContinuation<ITResponse<CommonResult>>) :
    MethodCallback<ITResponse<CommonResult>> {

    override fun onSuccess(result: ITResponse<CommonResult>) {
        MethodTracer.i(133867)
        // Skips the resume once the coroutine is cancelled or already resumed, so a late reply is
        // dropped.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
        MethodTracer.o(133867)
    }

    override fun onError(e: Exception) {
        MethodTracer.i(133869)
        val result = ITResponse<CommonResult>().apply {
            code = if (e is ITException) e.code else -1
            msg = e.message
        }
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
        MethodTracer.o(133869)
    }

}
