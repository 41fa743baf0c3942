/*
 * Resumes a suspended coroutine with the ITResponse delivered through a MethodCallback. On error
 * it builds a response from the exception and resumes normally, so the awaiting code sees a
 * failure code instead of an exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetUserLiveStatusCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetUserLiveStatus>>):MethodCallback<ITResponse<ResponseGetUserLiveStatus>>{
    override fun onError(e: java.lang.Exception) {
        val iTResponse = ITResponse<ResponseGetUserLiveStatus>().apply {
            // For example, an ITException carrying code 3 yields code 3, while an IOException
            // yields -1. msg copies the exception message, which may be null.
            code = if (e is ITException) e.code else -1
            msg = e.message
        }
        // Guarding on isActive keeps a callback that arrives after cancellation, or after an
        // earlier resume, from resuming again.
        if(continuation.isActive){
            continuation.resume(iTResponse)
        }
    }

    override fun onSuccess(result: ITResponse<ResponseGetUserLiveStatus>) {
        if(continuation.isActive){
            continuation.resume(result)
        }
    }

}
