package push.function

import com.google.protobuf.ByteString
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.zalnera.ZalneRaBusiness.structVoiceCallOrderInfo

/**
 * AI 语音通话接听状态推送，交给 AI 模块处理
 */
class AiVoiceCallAnswerStatusPushFunction : PushFunction() {

    override fun invoke(data: ByteString?) {
        super.invoke(data)
        // A payload that does not parse throws here; the bridge logs it and drops the push.
        ModuleServiceUtil.AIService.service.voiceCallAnswerStatusPushData(
            structVoiceCallOrderInfo.parseFrom(data)
        )
    }
}
