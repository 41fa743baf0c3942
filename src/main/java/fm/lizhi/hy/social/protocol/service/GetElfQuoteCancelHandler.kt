/*
 * Cancels the Future stored in the shared reference at the moment it is invoked, regardless of the
 * cause.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class GetElfQuoteCancelHandler(
  private val future: Ref.ObjectRef<Future>
) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    future.element.cancel()
  }
}
