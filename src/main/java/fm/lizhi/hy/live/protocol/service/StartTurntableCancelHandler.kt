/*
 * When the coroutine is cancelled, it cancels the Future stored in the shared reference.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class StartTurntableCancelHandler(private val future: Ref.ObjectRef<Any?>): (Throwable?)->Unit {
    /**
     * The element must have been set to a Future beforehand, or the cast throws.
     */
    override fun invoke(e: Throwable?) {
        (future.element as Future).cancel()
    }
}
