/*
 * When invoked, with or without a cause, cancels the Future stored in the shared Ref. The Ref must
 * be filled before this runs, or the !! throws.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

internal class RecentlyVisitedRoomListCancelHandler(private val future: Ref.ObjectRef<Future>): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.element!!.cancel()
    }

}
