/*
 * Handler that cancels the Future the ref holds at call time, ignoring the throwable.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class WearElfSkinFutureCanceller(private val future: Ref.ObjectRef<Future>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        future.element.cancel()
    }
}
