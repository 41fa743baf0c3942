package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

// Cancels the pending request once the awaiting coroutine is cancelled.
internal class UpdateUserRemarkCancelHandler(
    private val future: Ref.ObjectRef<Future>
) : (Throwable?) -> Unit {
    /**
     * Reads the holder when invoked, so a future assigned after construction gets cancelled.
     */
    override operator fun invoke(e: Throwable?) {
        future.element.cancel()
    }
}
