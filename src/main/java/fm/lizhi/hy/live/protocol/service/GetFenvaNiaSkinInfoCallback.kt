/*
 * Passes the outcome of a MethodCallback to a suspended coroutine as an ITResponse. Failures do
 * not throw: they resume the continuation with a response built from the exception, just as
 * success resumes it with the server's response.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetFenvaNiaSkinInfoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetFenvaNiaSkinInfo>>):MethodCallback<ITResponse<ResponseGetFenvaNiaSkinInfo>>{
    override fun onError(e: java.lang.Exception) {
        val iTResponse = ITResponse<ResponseGetFenvaNiaSkinInfo>().apply {
            // An ITException passes its code through, and any other exception is reported as -1.
            // msg copies the exception message, which may be null.
            code = if (e is ITException) e.code else -1
            msg = e.message
        }
        // The isActive check skips the resume once the coroutine has been cancelled or already
        // resumed, so a late or repeated callback is ignored.
        if(continuation.isActive){
            continuation.resume(iTResponse)
        }
    }

    override fun onSuccess(result: ITResponse<ResponseGetFenvaNiaSkinInfo>) {
        if(continuation.isActive){
            continuation.resume(result)
        }
    }

}
