/*
 * When invoked, cancels the Future currently held in the ref; the Throwable is ignored.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class CpChatCardOperateCancelFuture(private val future: Ref.ObjectRef<Future>) :
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        future.element.cancel()
    }
}
