/*
 * Resumes a suspended coroutine from a MethodCallback. On success it passes the server's
 * ITResponse through. On error it builds an ITResponse from the exception, so the continuation
 * never resumes with a throwable.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReportBubbleTriggerCallback(private val continuation: CancellableContinuation<ITResponse<ResponseReportBubbleTrigger>>) : MethodCallback<ITResponse<ResponseReportBubbleTrigger>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseReportBubbleTrigger>()
        // An ITException keeps its own code, so 7 stays 7. Any other exception becomes -1,
        // whatever its type.
        response.code = when(e){
            is ITException -> {
                e.code
            }
            else ->{
                -1
            }
        }
        response.msg = e.message
        // Nothing is resumed if the continuation is no longer active, for example after
        // cancellation or an earlier resume.
        if(continuation.isActive){
            continuation.resume(response)
        }
    }

    override fun onSuccess(result: ITResponse<ResponseReportBubbleTrigger>) {
        if(continuation.isActive){
            continuation.resume(result)
        }
    }
}
