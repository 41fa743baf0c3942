/*
 * When invoked, cancels the Future held in the shared Ref, whatever the cause. The Ref must be set
 * first, or the !! throws.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class RoomToolGameInfoPollCancelHandler(private val future: Ref.ObjectRef<Future>): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.element!!.cancel()
    }

}
