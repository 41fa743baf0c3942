/*
 * Adapts one asynchronous call's MethodCallback to a suspended coroutine, resuming it with an
 * ITResponse on success and on error alike, so callers inspect the code rather than catch. A
 * result is dropped once the continuation is no longer active.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

class QuickrecoveryQueryFutureCallback(val continuation:CancellableContinuation<ITResponse<ResponseQuickrecoveryQuery>>)
    :MethodCallback<ITResponse<ResponseQuickrecoveryQuery>>{

    override fun onError(e: Exception) {
        // Failures are delivered as a response carrying the error code and message
        val response = ITResponse<ResponseQuickrecoveryQuery>()
        // Exceptions other than ITException carry no code, so they are reported as -1.
        response.code = (e as? ITException)?.code ?: -1
        response.msg = e.message 
        if (continuation.isActive){
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onSuccess(result: ITResponse<ResponseQuickrecoveryQuery>) {
        if (continuation.isActive){
            continuation.resumeWith(Result.success(result))
        }
    }
}
