/*
 * Turns a MethodCallback result into the resumption of a suspended coroutine. Success and failure
 * both resume the continuation with an ITResponse and never with an exception, so the caller reads
 * the response code instead of catching errors.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RecentlyVisitedRoomListCallback(private val continuation: CancellableContinuation<ITResponse<ResponseRecentlyVisitedRoomList>>) : MethodCallback<ITResponse<ResponseRecentlyVisitedRoomList>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseRecentlyVisitedRoomList>()
        // An ITException keeps its own code, for example 5 stays 5. Every other exception type
        // becomes -1, so those failures share one code.
        response.code = when(e){
            is ITException -> {
                e.code
            }
            else ->{
                -1
            }
        }
        response.msg = e.message
        // The resume is skipped once the continuation has been cancelled or has already completed.
        if(continuation.isActive){
            continuation.resume(response)
        }
    }

    override fun onSuccess(result: ITResponse<ResponseRecentlyVisitedRoomList>) {
        if(continuation.isActive){
            continuation.resume(result)
        }
    }
}
