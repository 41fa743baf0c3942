/*
 * Asks the social service for a user's identity in a group and publishes the identity type to the
 * view model's LiveData, falling back to 3 when the call fails or returns no type.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import com.dorvinia.cylavik.lzlogan.Logz
import app.text.JsonUtils2 as JsonUtils
import fm.lizhi.hy.social.protocol.service.RequestGetGroupMemberIdentity
import fm.lizhi.hy.social.protocol.service.ResponseGetGroupMemberIdentity

suspend fun SocialGroupChatViewModel.fetchGroupUserIdentity(
    groupId: String,
    targetUserId: Long
) {
    Logz.tag("SocialGroupChatViewMode").d(
        " request user identity request params，groupId = $groupId, targetUserId=$targetUserId"
    )
    val request = RequestGetGroupMemberIdentity(groupId, targetUserId)
    val response = socialServiceClient.getGroupMemberIdentity(request)
    Logz.tag("SocialGroupChatViewMode").d(
        " response group curUser identity = ${JsonUtils.toJson(response)}"
    )
    if (response.code == 0 && response.data != null) {
        // 没有身份类型时默认为 3
        _socialGroupUserIdentityLiveData.value =
            (response.data as ResponseGetGroupMemberIdentity?)?.identityType
                ?: 3
    } else {
        // A non-zero code or null data also gives 3, so observers receive a value after every
        // completed request.
        _socialGroupUserIdentityLiveData.value = 3
    }
}
