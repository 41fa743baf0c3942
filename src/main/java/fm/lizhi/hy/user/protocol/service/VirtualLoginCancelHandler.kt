/*
 * On invocation, ignores the cause and cancels the Future held in the shared reference, which must
 * already be set.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

private class VirtualLoginCancelHandler(
  private val future: Ref.ObjectRef<Any>
) : Function1<Throwable?, Unit> {
  override fun invoke(cause: Throwable?) {
    (future.element as Future).cancel()
  }
}
