/*
 * Converts the callbacks of a GetMusicClubTrendList call into one coroutine resumption. Errors
 * become an ITResponse as well, so awaiting code sees a code and message instead of an exception.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

class GetMusicClubTrendListCallback(private val continuation: CancellableContinuation<ITResponse<ResponseMusicClubTrendList>>) :
    MethodCallback<ITResponse<ResponseMusicClubTrendList>> {
    // Errors are delivered as a response carrying the error code and message.
    override fun onError(exception: java.lang.Exception) {
        var response = ITResponse<ResponseMusicClubTrendList>()
        // An ITException with code 6 yields 6. Any non-ITException failure yields -1.
        response.code = if (exception is ITException) exception.code else -1
        response.msg = exception.message
        // Guarding on isActive prevents a second or post-cancellation resume, which would
        // otherwise throw.
        if (continuation.isActive) continuation.resume(response)
    }

    override fun onSuccess(result: ITResponse<ResponseMusicClubTrendList>) {
        if (continuation.isActive) continuation.resume(result)
    }
}
