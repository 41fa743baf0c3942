/*
 * Bridges a MethodCallback to a suspended coroutine. Either outcome resumes the continuation with
 * an ITResponse, and errors are encoded as a code and message rather than thrown.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RoomInfoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseRoomInfo>>) : MethodCallback<ITResponse<ResponseRoomInfo>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseRoomInfo>()
        // An ITException gives its own code. Every other exception gives -1, so those failures
        // look the same by code alone.
        response.code = when(e){
            is ITException -> {
                e.code
            }
            else ->{
                -1
            }
        }
        response.msg = e.message
        // If the continuation was cancelled or already completed, it is left alone.
        if(continuation.isActive){
            continuation.resume(response)
        }
    }

    override fun onSuccess(result: ITResponse<ResponseRoomInfo>) {
        if(continuation.isActive){
            continuation.resume(result)
        }
    }
}
