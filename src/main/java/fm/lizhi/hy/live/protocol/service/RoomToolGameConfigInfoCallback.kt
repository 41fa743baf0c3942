/*
 * Feeds the result of a MethodCallback into a suspended coroutine's continuation. A success passes
 * its ITResponse straight through. A failure is wrapped into a new ITResponse, so the awaiting
 * code always gets a response object and never an exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RoomToolGameConfigInfoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseRoomToolGameConfigInfo>>) : MethodCallback<ITResponse<ResponseRoomToolGameConfigInfo>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseRoomToolGameConfigInfo>()
        // An ITException keeps its code, for example 3 stays 3. Any other exception gets -1.
        response.code = when(e){
            is ITException -> {
                e.code
            }
            else ->{
                -1
            }
        }
        response.msg = e.message
        // The resume is skipped once the continuation is cancelled or has already been resumed.
        if(continuation.isActive){
            continuation.resume(response)
        }
    }

    override fun onSuccess(result: ITResponse<ResponseRoomToolGameConfigInfo>) {
        if(continuation.isActive){
            continuation.resume(result)
        }
    }
}
