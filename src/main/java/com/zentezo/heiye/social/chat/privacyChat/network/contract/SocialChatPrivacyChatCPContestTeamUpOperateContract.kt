/*
 * Declares the suspend call for a CP contest team-up operation, which the network service
 * implements by building the request and showing the response prompt.
 */
package com.zentezo.heiye.social.chat.privacyChat.network.contract

import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.social.protocol.service.OperateCPContestTeamUpResponse

interface SocialChatPrivacyChatCPContestTeamUpOperateContract {

    companion object {
        const val TAG = "SocialChatPrivacyChatCPContestTeamUpOperateContract"
    }

    suspend fun operateCPContestTeamUp(
        targetUserId: Long,
        gameId: String,
        courseId: String,
        operate: Int,
    ): ITResponse<OperateCPContestTeamUpResponse>
}
