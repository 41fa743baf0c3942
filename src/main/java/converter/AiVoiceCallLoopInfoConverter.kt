package converter

import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AiSimpleUser
import com.zentezo.hy.ai.bean.AiVoiceCallLoopInfo
import com.zentezo.zalnera.ZalneRaBusiness.structVoiceCallLoopInfo
import com.zentezo.hy.ai.bean.AiRolePlayerConfig
import com.zentezo.hy.ai.bean.AiVoiceCallSettleInfo
import fm.lizhi.hy.asset.protocol.AIAgent
import fm.lizhi.hy.social.protocol.service.ResponseGetAiRolePlaySettleInfo
import fm.lizhi.hy.social.protocol.service.ResponseGetAiRolePlayValue

/**
 * Turns the server's AI voice call structs into the ai module's beans. Absent numbers become 0,
 * absent texts keep the bean's own default.
 */
object AiVoiceCallLoopInfoConverter {

    fun convert(agent: AIAgent): AIAgentData {
        return AIAgentData().apply {
            agentId = agent.agentId ?: 0
            nickname = agent.nickname
            nicknameImg = agent.nicknameImage
            age = agent.age ?: 0
            gender = agent.gender ?: 0
            tag = agent.tag
            avatar = agent.avatar
            agentDesc = agent.agentDesc
            tips = agent.tips
            agent.action?.let { action = it }
            callBackground = agent.callBackground
            agentIntroduce = agent.agentIntroduce
            agentQuotes = agent.agentQuotes
            preCallDeclaration = agent.preCallDeclaration
        }
    }

    fun toAIAgentData(agent: AIAgent?): AIAgentData? = agent?.let { convert(it) }

    /**
     * The pushed call state, carrying the same fields as the polled one. The other user's avatar
     * is the thumbnail of the portrait (the photo's base url and the thumbnail's file); a push without a target user leaves targetUser null.
     */
    fun convert(info: structVoiceCallLoopInfo): AiVoiceCallLoopInfo {
        return AiVoiceCallLoopInfo().apply {
            callId = info.callId
            status = info.status
            countDown = info.countDown
            heartBeatInterval = info.heartBeatInterval
            matchState = info.matchState
            if (info.hasTargetUser()) {
                val user = info.targetUser
                targetUser = AiSimpleUser().apply {
                    userId = user.userId
                    name = user.name
                    potrait = user.portrait.url + user.portrait.thumb.file
                    gender = user.gender
                }
            }
        }
    }

    fun toAiRolePlayerConfig(value: ResponseGetAiRolePlayValue): AiRolePlayerConfig {
        return AiRolePlayerConfig().apply {
            originValue = value.originValue ?: 0
            discountValue = value.discountValue ?: 0
            discount = value.discount ?: 0.0
            value.discountTips?.let { discountTips = it }
            value.tips?.let { tips = it }
        }
    }

    fun toAiVoiceCallSettleInfo(settleInfo: ResponseGetAiRolePlaySettleInfo): AiVoiceCallSettleInfo {
        return AiVoiceCallSettleInfo().apply {
            income = settleInfo.income ?: 0
            duration = settleInfo.duration ?: 0
        }
    }
}
