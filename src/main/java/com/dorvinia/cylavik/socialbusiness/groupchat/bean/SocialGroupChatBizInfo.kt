package com.dorvinia.cylavik.socialbusiness.groupchat.bean

import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialPayInfo
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialGroupMemberBean

/**
 * 群聊 biz info
 *
 * @constructor Create empty Social group chat biz info
 */
class SocialGroupChatBizInfo {
    var groupId: String? = ""
    /**
     * This stays null until set, unlike groupId and action, which start as empty strings.
     */
    var groupMembers: List<SocialGroupMemberBean>? = null
    var payInfo: SocialPayInfo? = null
    var action: String? = ""
    // 群公告长度
    var groupAnnouncementLength: Int = 0
    // 群名称长度
    var groupNameLength: Int = 0
}
