package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

// Cancels the pending request once the awaiting coroutine is cancelled.
internal class SendMsgEachOtherReportCancelHandler(
    private val future: Ref.ObjectRef<Future>
) :
    (Throwable?) -> Unit {
    /**
     * Dereferences the holder only now, so a future assigned later is the one cancelled.
     */
    override operator fun invoke(e: Throwable?) {
        future.element.cancel()
    }
}
