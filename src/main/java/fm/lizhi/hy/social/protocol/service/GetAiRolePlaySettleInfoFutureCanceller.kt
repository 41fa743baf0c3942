/*
 * On coroutine cancellation, cancels the Future held in the ref, read at call time.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class GetAiRolePlaySettleInfoFutureCanceller(private val future: Ref.ObjectRef<Future>) :
    (Throwable?) -> Unit {
    /**
     * Cancels the pending future.
     */
    override fun invoke(cause: Throwable?) {
        future.element.cancel()
    }
}
