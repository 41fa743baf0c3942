/*
 * Holds a group's base info for the chat layer, built from the service reply
 * ResponseGetGroupBaseInfo by the factory in the companion object. GroupInfoCallback calls that
 * factory when a group-info request succeeds and hands the model to its caller.
 */
package com.zentezo.heiye.hychat.group.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.social.protocol.service.ResponseGetGroupBaseInfo

class HYChatGroupChatInfoModel {
    var groupId: String? = null
    var groupName: String? = null//群名称
    var totalMemberCount = 0//群成员数
    var groupAvatarUrl: String? = null//群头像
    var groupAnnouncement: String? = null//群公告
    var groupOwnerId: String? = ""//群主Id
    var inGroupStatusType = 0//用户的群成员身份
    var groupStatus = 0//公会状态
    companion object {
        /**
         * Copies each field into a fresh model. Nullable numbers become 0 when absent, but string
         * fields are copied as they are, so groupOwnerId can end up null even though it starts as
         * an empty string.
         */
        fun from(groupInfo: ResponseGetGroupBaseInfo): HYChatGroupChatInfoModel {
            MethodTracer.i(52163)
            val groupChatInfoModel = HYChatGroupChatInfoModel()
            groupChatInfoModel.groupId = groupInfo.groupId
            groupChatInfoModel.groupName = groupInfo.groupName
            groupChatInfoModel.groupAnnouncement = groupInfo.groupAnnouncement
            groupChatInfoModel.totalMemberCount = groupInfo.totalMemberCount ?: 0
            groupChatInfoModel.groupAvatarUrl = groupInfo.groupAvatarUrl
            groupChatInfoModel.groupOwnerId = groupInfo.groupOwnerId
            groupChatInfoModel.inGroupStatusType = groupInfo.inGroupStatusType ?: 0
            groupChatInfoModel.groupStatus = groupInfo.groupStatus ?: 0
            MethodTracer.o(52163)
            return groupChatInfoModel
        }
    }
}
