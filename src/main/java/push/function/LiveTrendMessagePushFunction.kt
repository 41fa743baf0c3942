/*
 * Parses the push as a followed user's action message and shows it as an in-app top notification;
 * an unparsable payload throws from parseFrom.
 */
package push.function

import com.google.protobuf.ByteString
import com.zentezo.hy.common.utils.LocalPushNotifyUtils
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserMsgAction

/**
 * 关注用户动态（如上麦）推送，以应用内顶部通知展示
 */
class LiveTrendMessagePushFunction : PushFunction() {

    override fun invoke(data: ByteString?) {
        super.invoke(data)
        LocalPushNotifyUtils.showTopLocalPushNotify(structPPUserMsgAction.parseFrom(data))
    }
}
