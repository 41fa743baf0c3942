/*
 * When invoked, cancels the Future held in the shared ObjectRef and ignores the cause. The element
 * is read at call time, so it must hold a Future by then.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

class ImOfficalRecommendCancelHandler(private val future: Ref.ObjectRef<*>) :
    Function1<Throwable?, Unit> {
    override operator fun invoke(cause: Throwable?) {
        (future.element as Future).cancel()
    }
}
