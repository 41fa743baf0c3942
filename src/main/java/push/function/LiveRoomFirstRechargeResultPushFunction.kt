/*
 * Turns the first-recharge result push into a LiveFirstRechargePayEvent on the default event bus;
 * the payload bytes are not read.
 */
package push.function

import com.google.protobuf.ByteString
import org.greenrobot.eventbus.EventBus
import app.comment.LiveFirstRechargePayEvent

/**
 * 直播间首充支付结果推送：与 H5 的首充结果回调一样发出首充支付事件
 */
class LiveRoomFirstRechargeResultPushFunction : PushFunction() {

    override fun invoke(data: ByteString?) {
        super.invoke(data)
        EventBus.getDefault().post(LiveFirstRechargePayEvent())
    }
}
