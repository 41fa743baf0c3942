/*
 * Cancels whichever Future the shared reference holds at invocation time, ignoring the cause,
 * which may be null.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class GetFunPlayConfigListCancelHandler(
  private val future: Ref.ObjectRef<Future>
) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    future.element.cancel()
  }
}
