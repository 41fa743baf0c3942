package push.function

import com.google.protobuf.ByteString
import com.zentezo.hy.common.bean.BroadcastComment
import com.zentezo.hy.common.push.manager.GlobalFloatMessageManager
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 全服飘屏推送：转成飘屏任务后进入全局飘屏队列
 */
class GlobalFloatPushFunction : PushFunction() {

    override fun invoke(data: ByteString?) {
        super.invoke(data)
        // The task keeps the bizType the server sent; the global manager shows only global ones.
        GlobalFloatMessageManager.getInstance().addFloatMessageTask(
            BroadcastComment.copyFrom(LZModelsPtlbuf.broadcastComment.parseFrom(data))
        )
    }
}
