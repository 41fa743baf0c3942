/*
 * Invoked on cancellation with any cause, it cancels the Future currently held by the shared
 * reference.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class GetElfTaskListCancelHandler(
  private val future: Ref.ObjectRef<Future>
) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    future.element.cancel()
  }
}
