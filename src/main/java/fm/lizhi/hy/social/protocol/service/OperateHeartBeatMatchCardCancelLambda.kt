package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Cancels the pending call when the waiting coroutine is cancelled.
internal class OperateHeartBeatMatchCardCancelLambda(
    private val future: Ref.ObjectRef<Future>,
):Lambda<Unit>(1),Function1<Throwable?, Unit>{
    /**
     * Ignores the cause; the shared reference must hold the call before cancellation fires.
     */
    override fun invoke(e: Throwable?) {
        future.element.cancel()
    }
}
