/*
 * Connects a MethodCallback to a suspended coroutine: either callback resumes the continuation
 * with an ITResponse, so an error becomes a response with code and msg set and is never rethrown
 * to the awaiting caller.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

public class GetElfListInfoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetElfListInfo>>) : MethodCallback<ITResponse<ResponseGetElfListInfo>> {
  public override fun onError(exception: Exception) {
    val response = ITResponse<ResponseGetElfListInfo>()
    // The code comes from an ITException when available, and -1 is used for every other exception.
    response.code = if (exception is ITException) {
      exception.code
    }
    else {
      -1
    }
    response.msg = exception.message
    // The continuation is resumed only while it is active, which skips it after cancellation or an
    // earlier resume.
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(response)
      this.continuation.resumeWith(resultPair)
    }
  }

  public override fun onSuccess(responseBean: ITResponse<ResponseGetElfListInfo>) {
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(responseBean)
      this.continuation.resumeWith(resultPair)
    }
  }
}
