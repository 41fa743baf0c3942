/*
 * When invoked, it cancels the Future that the shared Ref holds at that moment and ignores the
 * cause. A null or non-Future element makes the cast throw.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
internal class SquareTrendListCanceller(private val future: Ref.ObjectRef<Any?>) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        (future.element as Future).cancel()
    }
}
