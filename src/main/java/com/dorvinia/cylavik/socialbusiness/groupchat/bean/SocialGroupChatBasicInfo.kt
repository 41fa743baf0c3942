package com.dorvinia.cylavik.socialbusiness.groupchat.bean

/**
 * 群聊基本信息
 *
 * @constructor Create empty Social group chat basic info
 */
class SocialGroupChatBasicInfo {
    /**
     * The string fields start empty but are nullable, so readers must handle both.
     */
    var groupId: String? = ""
    var groupName: String? = ""
    var groupAvatarUrl: String? = ""
    var groupOwnerId: String? = ""
    var groupAnnouncement: String? = ""
    var totalMemberCount: Int = 0
    var inGroupStatusType: Int  =  0
    var groupStatus: Int = 0
}
