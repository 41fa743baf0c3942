/*
 * Adapts MethodCallback completion to a coroutine continuation: a success forwards the response
 * bean, and an error becomes an ITResponse with code and msg, so the awaiting caller always gets a
 * value rather than an exception.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

public class GetElfSkinInfoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetElfSkinInfo>>) : MethodCallback<ITResponse<ResponseGetElfSkinInfo>> {
  public override fun onError(exception: Exception) {
    val response = ITResponse<ResponseGetElfSkinInfo>()
    // ITException provides its own code, and every other exception type is reported as -1.
    response.code = if (exception is ITException) {
      exception.code
    }
    else {
      -1
    }
    response.msg = exception.message
    // The resume is skipped when the continuation is no longer active, such as after cancellation.
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(response)
      this.continuation.resumeWith(resultPair)
    }
  }

  public override fun onSuccess(responseBean: ITResponse<ResponseGetElfSkinInfo>) {
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(responseBean)
      this.continuation.resumeWith(resultPair)
    }
  }
}
