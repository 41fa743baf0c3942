/*
 * Cancels the Future from the shared reference on invocation, and the cause argument is unused.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class OperateLiveAnonymousSwitchCancelHandler(private val future: Ref.ObjectRef<Future>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.element.cancel()
    }
}
