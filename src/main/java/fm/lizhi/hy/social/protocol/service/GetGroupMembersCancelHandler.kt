package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse

import kotlin.jvm.internal.Ref

// Cancels the pending request once the waiting coroutine is cancelled.
internal class GetGroupMembersCancelHandler(private val future: Ref.ObjectRef<*>) : Function1<Throwable?, Unit> {
    /**
     * Runs with the cancellation cause, which is ignored; the ref must already hold the Future.
     */
    override fun invoke(it: Throwable?) {
        (future.element as Future).cancel()
    }
}
