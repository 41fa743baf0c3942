/*
 * Connects a callback-style request to a suspended coroutine by resuming its continuation. Both
 * success and failure resume with an ITResponse, so the caller gets an error code instead of a
 * thrown exception.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SyncUserVerifyNoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseSyncUserVerifyNo>>) :
    MethodCallback<ITResponse<ResponseSyncUserVerifyNo>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseSyncUserVerifyNo>()
        // An ITException keeps its own code, and any other exception maps to -1; for example, an
        // IOException gives code -1 along with its message.
        response.code = (e as? ITException)?.code ?: -1
        response.msg = e.message
        // Resumes only while the coroutine is still active, so a cancelled waiter is not resumed.
        if (continuation.isActive) continuation.resume(response)
    }

    override fun onSuccess(result: ITResponse<ResponseSyncUserVerifyNo>) {
        if (continuation.isActive) continuation.resume(result)
    }
}
