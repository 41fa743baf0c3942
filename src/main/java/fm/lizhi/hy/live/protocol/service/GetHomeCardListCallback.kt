/*
 * Resumes a waiting coroutine with an ITResponse whether the MethodCallback succeeds or fails, so
 * a failure is delivered as a code and message rather than thrown.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

public class GetHomeCardListCallback constructor(private val continuation:
    CancellableContinuation<ITResponse<ResponseGetHomeCardList?>>) : MethodCallback<ITResponse<ResponseGetHomeCardList?>> {
  override fun onError(throwable: Exception) {
    val response = ITResponse<ResponseGetHomeCardList?>()
    // An ITException supplies its own code; any other exception is mapped to -1.
    val code = if (throwable is ITException) throwable.code else -1
    response.code = code
    response.msg = throwable.message
    // Nothing is resumed once the continuation is cancelled or completed, so a late error is
    // dropped.
    if (continuation.isActive) {
      continuation.resume(response)
    }
  }

  override fun onSuccess(result: ITResponse<ResponseGetHomeCardList?>) {
    if (continuation.isActive) {
      continuation.resume(result)
    }
  }
}
