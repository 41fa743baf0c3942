/*
 * Resumes a suspended coroutine from a MethodCallback. On success the result is passed on as it
 * is. On error an ITResponse is built from the exception, so the continuation only ever resumes
 * with a value.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RoomToolGameOperationCallback(private val continuation: CancellableContinuation<ITResponse<ResponseRoomToolGameOperation>>) : MethodCallback<ITResponse<ResponseRoomToolGameOperation>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseRoomToolGameOperation>()
        // An ITException with code 9 gives code 9. Any other exception gives -1, with its message
        // copied to msg.
        response.code = when(e){
            is ITException -> {
                e.code
            }
            else ->{
                -1
            }
        }
        response.msg = e.message
        // The check keeps a cancelled or already-completed continuation from being resumed.
        if(continuation.isActive){
            continuation.resume(response)
        }
    }

    override fun onSuccess(result: ITResponse<ResponseRoomToolGameOperation>) {
        if(continuation.isActive){
            continuation.resume(result)
        }
    }
}
