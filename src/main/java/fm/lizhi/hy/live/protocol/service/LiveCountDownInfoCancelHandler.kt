/*
 * When invoked, cancels the Future currently held in the shared Ref, whatever the cause.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class LiveCountDownInfoCancelHandler(private val future: Ref.ObjectRef<*>) : Function1<kotlin.Throwable?, kotlin.Unit> {

    /**
     * Cast requires the Ref element to be a non-null Future, otherwise it throws.
     */
    override fun invoke(cause: kotlin.Throwable?) {
        (this.future.element as Future).cancel()
    }
}
