/*
 * Turns the async result of an EditElfName call into the resumption of a suspended coroutine. Both
 * success and error resume the same continuation with an ITResponse, so the caller gets a response
 * object, not an exception.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * EditElfName 的回调接口
 */
class EditElfNameCallback(private val continuation: CancellableContinuation<ITResponse<ResponseEditElfName>>) :
    MethodCallback<ITResponse<ResponseEditElfName>> {
    override fun onError(e: Exception) {
        val response = ITResponse<ResponseEditElfName>()
        // An ITException keeps its own code; any other failure gets -1.
        response.code = if (e is ITException) (e as ITException).code else -1
        response.msg = e.message
        // isActive is false once resumed or cancelled, so a late callback is ignored.
        if (continuation.isActive) {
            continuation.resume(response)
        }
    }

    override fun onSuccess(t: ITResponse<ResponseEditElfName>) {
        if (continuation.isActive) {
            continuation.resume(t)

        }
    }
}
