package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import kotlin.jvm.internal.Ref

/**
 * MarkMessageRead 取消回调（即，如果协程退出，需要 request 客户端发送取消请求，取消已发起的请求）
 *
 * @param future 已发起请求的 future
 */
internal class MarkMessageReadCancel(
    private val future: Ref.ObjectRef<Future>
) : (Throwable?) -> Unit {

    /**
     * Ignores the cause and reads the ref when called, so the future must already be stored.
     */
    override fun invoke(e: Throwable?) {
        future.element.cancel()
    }
}
