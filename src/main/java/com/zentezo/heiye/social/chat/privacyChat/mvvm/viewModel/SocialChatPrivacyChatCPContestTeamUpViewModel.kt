/*
 * Accepts a CP contest team-up through the operate service and publishes the result as a UI state
 * in LiveData. A view observes getCpContestTeamUpLiveData, then calls agreeTeamUp. Both the
 * response and error handlers post a new state tagged with the message id, so observers get an
 * outcome either way.
 */
package com.zentezo.heiye.social.chat.privacyChat.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.heiye.social.chat.privacyChat.network.SocialChatPrivacyChatCPContestTeamUpOperateService
import com.zentezo.heiye.social.chat.privacyChat.network.contract.SocialChatPrivacyChatCPContestTeamUpOperateContract
import com.zentezo.heiye.social.chat.privacyChat.uiState.SocialChatPrivacyChatCPContestTeamUpOperateUiState
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.socialbusiness.R

class SocialChatPrivacyChatCPContestTeamUpViewModel : BaseV2ViewModel() {

    companion object {}

    /**
     * Nullable and empty until the first agreeTeamUp call finishes.
     */
    private val cpContestTeamUpData = MutableLiveData<SocialChatPrivacyChatCPContestTeamUpOperateUiState?>()

    private val mService: SocialChatPrivacyChatCPContestTeamUpOperateContract by lazy { SocialChatPrivacyChatCPContestTeamUpOperateService() }

    fun getCpContestTeamUpLiveData(): LiveData<SocialChatPrivacyChatCPContestTeamUpOperateUiState?> {
        return cpContestTeamUpData
    }

    fun agreeTeamUp(innerMessageId: Int, targetUserId: Long, gameId: String, courseId: String) {
        launchMain {
            fetchIdl({
                mService.operateCPContestTeamUp(targetUserId, gameId, courseId, 1)
            }, {
                cpContestTeamUpData.value = SocialChatPrivacyChatCPContestTeamUpOperateUiState().apply {
                    // A response still counts as a failure unless its code is 0; code 3 gives
                    // operateFlag false.
                    operateFlag = it.code == 0
                    operateType = innerMessageId
                }
            }, {
                cpContestTeamUpData.value = SocialChatPrivacyChatCPContestTeamUpOperateUiState().apply {
                    operateFlag = false
                    operateType = innerMessageId
                }
                // Shows the error's own message, falling back to the localized failure text when
                // it is null.
                showToast(it.message ?: R.string.social_chat_privacy_chat_message_cp_contest_team_up_fail.getString())
            })
        }
    }

}
