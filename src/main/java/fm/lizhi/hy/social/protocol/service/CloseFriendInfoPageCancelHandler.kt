/*
 * Cancels the Future in the shared reference whenever invoked, ignoring the throwable; the
 * reference must hold a non-null Future by then, or the cast throws.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// 协程取消时取消对应的请求
internal class CloseFriendInfoPageCancelHandler(private val future: Ref.ObjectRef<*>) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        (future.element as Future).cancel()
    }
}
