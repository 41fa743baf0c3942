/*
 * Cancels the Future in the shared Ref when invoked; the Ref may be filled after construction.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class LuckyBagAudienceCancelHandler(private val future: Ref.ObjectRef<*>) : Function1<kotlin.Throwable?, kotlin.Unit> {

    /**
     * The element must hold a Future here, otherwise the cast throws.
     */
    override fun invoke(cause: kotlin.Throwable?) {
        (this.future.element as Future).cancel()
    }
}
