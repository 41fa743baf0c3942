/*
 * Resumes a waiting coroutine from a MethodCallback. Errors are not rethrown: onError builds an
 * ITResponse with a code and the exception message, so callers must check the code to tell failure
 * from success.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LiveGetSeatManagementPanelBannerFutureCallback(private val continuation: CancellableContinuation<ITResponse<ResponseLiveGetSeatManagementPanelBanner>>) : MethodCallback<ITResponse<ResponseLiveGetSeatManagementPanelBanner>> {

    override fun onError(e: Exception) {
        val ITResp = ITResponse<ResponseLiveGetSeatManagementPanelBanner>().apply {
            // Only an ITException carries a server code here, and everything else becomes -1.
            code = when (e) {
                is ITException -> e.code
                else -> -1
            }
            msg = e.message
        }
        // Both methods check isActive, so a late result after cancellation is dropped.
        if (continuation.isActive) {
            continuation.resume(ITResp)
        }

    }

    override fun onSuccess(res: ITResponse<ResponseLiveGetSeatManagementPanelBanner>) {
        if (continuation.isActive) {
            continuation.resume(res)
        }
    }
}
