/*
 * Cancels the RPC future on coroutine cancellation, reading the shared ObjectRef only when
 * invoked.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class GroupMemberOperateCancelHandler(private val future: Ref.ObjectRef<Future>) :
  (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    future.element.cancel()
  }
}
