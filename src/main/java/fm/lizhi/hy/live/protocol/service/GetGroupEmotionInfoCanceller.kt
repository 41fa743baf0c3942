/*
 * On invocation, cancels whatever Future the shared ref holds at that time; it is read late, so it
 * may be set after construction.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class GetGroupEmotionInfoCanceller constructor(private val future: Ref.ObjectRef<Any?>) : Function1<Throwable?, Unit> {
  override fun invoke(it: Throwable?) { (future.element as Future).cancel() }
}
