package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

// Cancels the pending remote call once the waiting coroutine is cancelled.
internal class UserGlobalInfoCancelHandler(
    private val future: Ref.ObjectRef<Future>,
) : (Throwable?) -> Unit {

    /**
     * Ignores the cause; element must be assigned before cancellation can occur.
     */
    override fun invoke(cause: Throwable?) {
        future.element.cancel()
    }
}
