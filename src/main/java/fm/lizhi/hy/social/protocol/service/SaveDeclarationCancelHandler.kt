package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

// Cancels the pending request once the awaiting coroutine is cancelled.
internal class SaveDeclarationCancelHandler(
    private val future: Ref.ObjectRef<Future>
) :
    (Throwable?) -> Unit {
    /**
     * The holder is read at call time, so a future set after construction is cancelled.
     */
    override operator fun invoke(e: Throwable?) {
        future.element.cancel()
    }
}
