/*
 * Sends a CP contest team-up operation to the social service and returns its response unchanged,
 * after handing any prompt in the payload to PromptUtil. The service client is created once, on
 * first use, and every call shares it.
 */
package com.zentezo.heiye.social.chat.privacyChat.network

import com.zentezo.heiye.hychat.network.ext.withConfig
import com.zentezo.heiye.social.chat.privacyChat.network.contract.SocialChatPrivacyChatCPContestTeamUpOperateContract
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.social.protocol.service.OperateCPContestTeamUpRequest
import fm.lizhi.hy.social.protocol.service.OperateCPContestTeamUpResponse
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

/**
 * 私信页CP争霸夺队请求操作
 */
class SocialChatPrivacyChatCPContestTeamUpOperateService :
    SocialChatPrivacyChatCPContestTeamUpOperateContract {
    /**
     * Built and configured with withConfig only on first access, then reused for every later
     * request.
     */
    private val mServiceClient: SocialServiceClient by lazy {
        SocialServiceClient().withConfig()
    }

    fun getServiceClient(): SocialServiceClient {
        return mServiceClient
    }

    override suspend fun operateCPContestTeamUp(
        targetUserId: Long,
        gameId: String,
        courseId: String,
        operate: Int,
    ): ITResponse<OperateCPContestTeamUpResponse> {
        return getServiceClient().operateCPContestTeamUp(
            OperateCPContestTeamUpRequest(
                targetUserId,
                gameId,
                courseId,
                operate
            )
        ).also {
            // Runs as a side effect, and also hands back the same response; data may be null, so
            // the prompt is read with a safe call.
            PromptUtil.getInstance().showPromptFromProto(it.data?.prompt)
        }
    }
}
