/*
 * Invoked on cancellation, it cancels the Future held in the ObjectRef. It ignores the cause and
 * requires the element to be a Future.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class GetAnchorTaskInfoCancelHandler(private val future: Ref.ObjectRef<Any>) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        (future.element as Future).cancel()
    }
}
