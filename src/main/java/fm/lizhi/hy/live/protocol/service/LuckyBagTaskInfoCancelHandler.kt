/*
 * When invoked, cancels whichever Future the shared Ref holds at that moment; the cause is unused.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class LuckyBagTaskInfoCancelHandler(private val future: Ref.ObjectRef<*>) : Function1<kotlin.Throwable?, kotlin.Unit> {

    /**
     * A null or non-Future element makes the cast throw.
     */
    override fun invoke(cause: kotlin.Throwable?) {
        (this.future.element as Future).cancel()
    }
}
