/*
 * Runs on coroutine cancellation. It ignores the cause, takes the Future from the shared
 * reference, and cancels that request.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future

import kotlin.jvm.internal.Ref

internal class LiveServiceClientGetMusicPersonalDecorateCancel(
    private val future: Ref.ObjectRef<*>
) : (Throwable?) -> Unit {
    override operator fun invoke(e: Throwable?) {
        (future.element as Future).cancel()
    }
}
