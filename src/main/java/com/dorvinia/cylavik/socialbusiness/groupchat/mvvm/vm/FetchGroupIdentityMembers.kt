/*
 * Loads a group's members for a role and performance id and shows any prompt from the response. It
 * then posts the mapped list to the view model's member list LiveData, or null when the call
 * fails.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import com.zentezo.hy.basic.utils.PromptUtil
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupMemberBizInfo
import fm.lizhi.hy.social.protocol.service.RequestGetGroupMembers
import fm.lizhi.hy.social.protocol.service.ResponseGetGroupMembers

/**
 *@Description 拉取角色列表
 *
 */
internal suspend fun SocialGroupChatViewModel.fetchGroupIdentityMembers(groupId: String, role: Int, performanceId: String) {
    val request = RequestGetGroupMembers(groupId, role, performanceId)
    val result = socialServiceClient.getGroupMembers(request)
    PromptUtil.getInstance().showPromptFromProto((result.data as ResponseGetGroupMembers?)?.prompt)
    if (result.code == 0 && result.data != null) {
        // Null fields get defaults: empty strings for text, 0 for gender and 3 for identityType. A
        // null member list also posts null.
        _groupMemberListResult.postValue((result.data as ResponseGetGroupMembers?)?.groupMembers?.map { member ->
            SocialGroupMemberBizInfo().apply {
                avatarUrl = member.avatarUrl ?: ""
                band = member.band ?: ""
                identityType = member.identityType ?: 3
                name = member.name ?: ""
                gender = member.gender ?: 0
                userId = member.userId ?: ""
            }
        })
    } else {
        _groupMemberListResult.postValue(null)
    }
}
