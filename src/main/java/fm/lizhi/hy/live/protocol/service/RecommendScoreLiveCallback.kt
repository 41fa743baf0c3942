/*
 * Connects a MethodCallback to a suspended coroutine by resuming its continuation with an
 * ITResponse. A failure is turned into a response rather than thrown, so callers branch on the
 * code and do not catch.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RecommendScoreLiveCallback(private val continuation: CancellableContinuation<ITResponse<ResponseRecommendScoreLive>>) : MethodCallback<ITResponse<ResponseRecommendScoreLive>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseRecommendScoreLive>()
        // If the exception is an ITException, its own code is kept. Any other exception gets -1,
        // and its message goes into msg.
        response.code = when(e){
            is ITException -> {
                e.code
            }
            else ->{
                -1
            }
        }
        response.msg = e.message
        // This check avoids resuming a continuation that has been cancelled or already resumed.
        if(continuation.isActive){
            continuation.resume(response)
        }
    }

    override fun onSuccess(result: ITResponse<ResponseRecommendScoreLive>) {
        if(continuation.isActive){
            continuation.resume(result)
        }
    }
}
