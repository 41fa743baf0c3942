package com.zentezo.heiye.social.chat.privacyChat.uiState

/**
 * 描述: cp pk 组队 私聊 邀请按钮 操作框ui状态
 */
class SocialChatPrivacyChatCPContestTeamUpOperateUiState {
    //操作类型
    var operateType: Int = 0

    //操作状态
    var operateFlag: Boolean = false

    /**
     * The empty companion lets extension members be declared on the class name.
     */
    companion object
}
