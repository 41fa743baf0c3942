/*
 * Reads the shared Ref at call time and cancels its Future, ignoring the cause.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class LivePkTimeCancelHandler(private val future: Ref.ObjectRef<*>) : Function1<kotlin.Throwable?, kotlin.Unit> {

    /**
     * A null or non-Future element makes this cast throw.
     */
    override fun invoke(cause: kotlin.Throwable?) {
        (this.future.element as Future).cancel()
    }
}
