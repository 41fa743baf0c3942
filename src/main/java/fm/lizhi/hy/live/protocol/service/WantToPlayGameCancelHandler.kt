package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

// Cancels the pending request once the waiting coroutine is cancelled
internal class WantToPlayGameCancelHandler(private val future: Ref.ObjectRef<*>) : (Throwable?) -> Unit {
    /**
     * The cause is ignored. The element must be a non-null Future here, or the cast throws.
     */
    override fun invoke(cause: Throwable?) {
        (future.element as Future).cancel()
    }
}
