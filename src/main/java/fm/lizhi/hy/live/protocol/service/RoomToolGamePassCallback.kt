/*
 * Bridges a MethodCallback to a suspended coroutine. Both paths resume the continuation with an
 * ITResponse, so a failure reaches the caller as a code and message and not as an exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RoomToolGamePassCallback(private val continuation: CancellableContinuation<ITResponse<ResponseRoomToolGamePass>>) : MethodCallback<ITResponse<ResponseRoomToolGamePass>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseRoomToolGamePass>()
        // An ITException keeps its own code. Every other exception gets -1, so those failures
        // cannot be told apart by code.
        response.code = when(e){
            is ITException -> {
                e.code
            }
            else ->{
                -1
            }
        }
        response.msg = e.message
        // A cancelled or already-completed continuation is not resumed.
        if(continuation.isActive){
            continuation.resume(response)
        }
    }

    override fun onSuccess(result: ITResponse<ResponseRoomToolGamePass>) {
        if(continuation.isActive){
            continuation.resume(result)
        }
    }
}
