/*
 * Cancels the Future held in the shared reference when invoked, and ignores the cause.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class LiveFloatScreenCancelHandler(private val future: Ref.ObjectRef<Future>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.element.cancel()
    }
}
