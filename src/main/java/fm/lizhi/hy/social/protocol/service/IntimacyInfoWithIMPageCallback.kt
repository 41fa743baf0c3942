/*
 * Bridges the RPC MethodCallback to a coroutine continuation. Errors are packed into an ITResponse
 * carrying a code and message, so the suspended caller receives the same response type whether the
 * call succeeded or failed.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class IntimacyInfoWithIMPageCallback(private val continuation: CancellableContinuation<Any>) :
  MethodCallback<ITResponse<ResponseIntimacyInfoWithIMPage>> {
  override fun onError(e: Exception) {
    val response = ITResponse<ResponseIntimacyInfoWithIMPage>()
    // The ITException code is kept when present, and any other exception yields -1.
    response.code = if (e is ITException) e.code else -1
    response.msg = e.message
    // Resuming a cancelled or already-completed continuation throws, so an inactive continuation
    // is not touched.
    if (continuation.isActive) {
      continuation.resume(response)
    }
  }

  override fun onSuccess(response: ITResponse<ResponseIntimacyInfoWithIMPage>) {
    if (continuation.isActive) {
      continuation.resume(response)
    }
  }
}
