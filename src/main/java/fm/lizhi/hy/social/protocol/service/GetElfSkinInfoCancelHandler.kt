/*
 * It reads the shared reference only when invoked and then cancels that Future, whatever the
 * cause.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class GetElfSkinInfoCancelHandler(
  private val future: Ref.ObjectRef<Future>
) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    future.element.cancel()
  }
}
