/*
 * Sends a renewal request for one group, shows any prompt the response carries and logs both the
 * request and the response. It then publishes the mapped simple result, so observers are told of
 * failures as well as successes.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import app.text.JsonUtils2
import app.groupchat.GroupProtocolMapper
import com.zentezo.hy.basic.utils.PromptUtil
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.social.protocol.service.RequestGroupMemberRenew
import fm.lizhi.hy.social.protocol.service.ResponseGroupMemberRenew

/**
 *@Description 群聊成员续费
 *
 */
internal suspend fun SocialGroupChatViewModel.fetchGroupRenew(groupId: String) {
    Logz.tag("SocialGroupChatViewMode").d(" request group renew groupId = $groupId")
    val request = RequestGroupMemberRenew(groupId)
    val result = socialServiceClient.groupMemberRenew(request)
    PromptUtil.getInstance().showPromptFromProto((result.data as ResponseGroupMemberRenew?)?.prompt)
    Logz.tag("SocialGroupChatViewMode").d(" response group renew = ${JsonUtils2.toJson(result)}")
    // There is no success check here: the mapper receives the whole result, code included.
    _socialRenewGroupChatSimpleResultLiveData.setValue(GroupProtocolMapper.toRenewSimpleResultResponse(result))
}
