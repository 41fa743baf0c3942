/*
 * The Ref is read only at invocation, so the Future it names can be stored after this handler is
 * built.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class HotRankInfoCancelHandler(private val future: Ref.ObjectRef<*>) : Function1<kotlin.Throwable?, kotlin.Unit> {

    /**
     * Throws if the element is null or not a Future when this runs.
     */
    override fun invoke(cause: kotlin.Throwable?) {
        (this.future.element as Future).cancel()
    }
}
