package push.function

import com.google.protobuf.ByteString
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.zalnera.ZalneRaBusiness.structPushVoiceCallRings

/**
 * 陪伴呼叫：被叫振铃通知，交给呼叫模块处理
 */
class AccompanyCallAnswerWaitingPushFunction : PushFunction() {

    override fun invoke(data: ByteString?) {
        super.invoke(data)
        // A payload that does not parse throws here; the bridge logs it and drops the push.
        ModuleServiceUtil.NorviRioService.service.handleCallWaitingAnswer(
            structPushVoiceCallRings.parseFrom(data)
        )
    }
}
