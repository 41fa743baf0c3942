package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

// Cancels the pending request once the awaiting coroutine is cancelled.
internal class UserChatBanStatusCancelHandler(
    private val future: Ref.ObjectRef<Future>
) :
    (Throwable?) -> Unit {
    /**
     * The holder is read at call time, so a later-stored future is the one cancelled.
     */
    override operator fun invoke(e: Throwable?) {
        future.element.cancel()
    }
}
