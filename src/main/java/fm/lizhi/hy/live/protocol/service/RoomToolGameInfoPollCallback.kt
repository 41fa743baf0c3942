/*
 * Adapts a MethodCallback so that its outcome resumes a suspended coroutine with an ITResponse.
 * Errors become a response carrying a code and message, never a thrown exception, so callers check
 * the code.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RoomToolGameInfoPollCallback(private val continuation: CancellableContinuation<ITResponse<ResponseRoomToolGameInfoPoll>>) : MethodCallback<ITResponse<ResponseRoomToolGameInfoPoll>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseRoomToolGameInfoPoll>()
        // An ITException keeps its own code. Every other exception type is reported as -1.
        response.code = when(e){
            is ITException -> {
                e.code
            }
            else ->{
                -1
            }
        }
        response.msg = e.message
        // A continuation that was cancelled or already resumed is not resumed again.
        if(continuation.isActive){
            continuation.resume(response)
        }
    }

    override fun onSuccess(result: ITResponse<ResponseRoomToolGameInfoPoll>) {
        if(continuation.isActive){
            continuation.resume(result)
        }
    }
}
