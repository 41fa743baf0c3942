/*
 * When invoked, it reads the Ref and cancels the Future stored there, ignoring the cause. The Ref
 * must hold a non-null Future by then, or the cast throws.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
internal class RoundSingingPKConfigInfoCanceller(private val future: Ref.ObjectRef<Any?>) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        (future.element as Future).cancel()
    }
}
