package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

// Cancels the pending request once the awaiting coroutine is cancelled.
internal class SendPokeMsgEachOtherCancelHandler(
    private val future: Ref.ObjectRef<Future>
) :
    (Throwable?) -> Unit {
    /**
     * The holder is read when this runs, so a later-assigned future is still cancelled.
     */
    override operator fun invoke(e: Throwable?) {
        future.element.cancel()
    }
}
