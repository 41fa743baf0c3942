package converter

import com.zentezo.hy.ai.bean.AIAgentData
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
