package com.dorvinia.cylavik.socialbusiness.chat_business.bean

import fm.lizhi.hy.asset.protocol.BuddyRelationInfo
import fm.lizhi.hy.asset.protocol.ElfSimpleInfo
import fm.lizhi.hy.asset.protocol.ImWidget
import fm.lizhi.hy.social.protocol.service.ResponseIntimacyInfoWithIMPage

/**
 * The intimacy between the two users of a private chat, as the chat page shows it: the relation
 * level and progress, the page background, the widgets, the elf and the buddy relation.
 */
class SocialRelationShipIntimacyInfoBean {
    var hasRelation: Boolean = false
    var level: Int = 0
    var intimacy: Long = 0
    var percent: String? = null
    var action: String? = null
    var levelIcon: String? = null
    var taskAction: String? = null
    var intimacyLimit: Int = 0
    var imWidget: List<ImWidget>? = null
    var imBackgroundURL: String? = null
    var elfSimpleInfo: ElfSimpleInfo? = null
    var buddyRelationInfo: BuddyRelationInfo? = null

    companion object {
        /** Copies every field of the server response. */
        @JvmStatic
        fun copyForm(response: ResponseIntimacyInfoWithIMPage): SocialRelationShipIntimacyInfoBean {
            return SocialRelationShipIntimacyInfoBean().apply {
                hasRelation = response.hasRelation
                level = response.level
                intimacy = response.intimacy
                percent = response.percent
                action = response.action
                levelIcon = response.levelIcon
                taskAction = response.taskAction
                intimacyLimit = response.intimacyLimit
                imWidget = response.imWidget
                imBackgroundURL = response.imBackgroundUrl
                elfSimpleInfo = response.elfSimpleInfo
                buddyRelationInfo = response.buddyRelationInfo
            }
        }
    }
}
