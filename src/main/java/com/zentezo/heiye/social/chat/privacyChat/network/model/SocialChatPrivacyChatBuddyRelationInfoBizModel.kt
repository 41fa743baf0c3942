/*
 * Copies the buddy relation fields from the protocol object into a mutable model; a null source
 * gives a model with both users null and an empty action.
 */
package com.zentezo.heiye.social.chat.privacyChat.network.model

import fm.lizhi.hy.asset.protocol.BuddyRelationInfo
import fm.lizhi.hy.live.protocol.RecommendUser

/**
 * ```
 * 私信页守护关系信息
 * ```
 */
class SocialChatPrivacyChatBuddyRelationInfoBizModel {

    // 用户信息
    var mySelfInfo: RecommendUser? = null

    var buddyInfo: RecommendUser? = null

    //指引Url
    var action: String = ""

    companion object {
        fun from(relationInfo: BuddyRelationInfo?): SocialChatPrivacyChatBuddyRelationInfoBizModel {
            return SocialChatPrivacyChatBuddyRelationInfoBizModel().also {
                it.mySelfInfo = relationInfo?.mySelfInfo
                it.buddyInfo = relationInfo?.buddyInfo
                // Empty string rather than null, so code that reads action needs no null check.
                it.action = relationInfo?.action ?: ""
            }
        }
    }
}
