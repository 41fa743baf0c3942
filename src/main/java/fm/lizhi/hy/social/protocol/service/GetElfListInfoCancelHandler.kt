/*
 * When invoked with any cause, including null, it cancels whichever Future the shared reference
 * currently holds.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class GetElfListInfoCancelHandler(
  private val future: Ref.ObjectRef<Future>
) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    future.element.cancel()
  }
}
