/*
 * Bridges a MethodCallback into a suspended coroutine: both outcomes resume the continuation
 * successfully with an ITResponse, and an error is encoded as code plus msg instead of being
 * propagated as an exception.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlinx.coroutines.CancellableContinuation

public class GetElfSkillnfoCallback(private val continuation: CancellableContinuation<ITResponse<ResponseGetElfSkillnfo>>) : MethodCallback<ITResponse<ResponseGetElfSkillnfo>> {
  public override fun onError(exception: Exception) {
    val response = ITResponse<ResponseGetElfSkillnfo>()
    // Codes from an ITException pass through unchanged, while other exceptions map to -1.
    response.code = if (exception is ITException) {
      exception.code
    }
    else {
      -1
    }
    response.msg = exception.message
    // The isActive guard skips the resume once the continuation is cancelled or has already
    // completed.
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(response)
      this.continuation.resumeWith(resultPair)
    }
  }

  public override fun onSuccess(responseBean: ITResponse<ResponseGetElfSkillnfo>) {
    if (this.continuation.isActive) {
      val resultPair = kotlin.Result.success(responseBean)
      this.continuation.resumeWith(resultPair)
    }
  }
}
