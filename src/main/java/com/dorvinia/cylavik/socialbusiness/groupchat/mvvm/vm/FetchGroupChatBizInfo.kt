/*
 * Asks the social service for a group's business info and publishes the mapped result to the view
 * model's biz info LiveData. It then shows any prompt from the response and logs the whole result
 * as JSON.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import app.text.JsonUtils2
import app.groupchat.GroupProtocolMapper
import com.zentezo.hy.basic.utils.PromptUtil
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.social.protocol.service.RequestGetGroupBizInfo
import fm.lizhi.hy.social.protocol.service.ResponseGetGroupBizInfo

/**
 *@Description 获取群聊的业务信息
 *
 */
internal suspend fun SocialGroupChatViewModel.fetchGroupChatBizInfo(
        jockeyUserId: Long,
        liveId: Long,
        groupId: String,
        source: String) {
    val request = RequestGetGroupBizInfo(jockeyUserId, liveId, groupId, getRealSource(source))
    val result = socialServiceClient.getGroupBizInfo(request)
    // Success means code 0 with data present. On any other result the LiveData keeps its old
    // value, though a prompt is still shown.
    if (result.code == 0 && result.data != null) {
        _socialGroupChatBizInfoLiveData.setValue(GroupProtocolMapper.toGroupChatBizInfo(result.data as ResponseGetGroupBizInfo))
    }
    PromptUtil.getInstance().showPromptFromProto((result.data as ResponseGetGroupBizInfo?)?.prompt)
    Logz.tag("SocialGroupChatViewMode").d(" response group biz info = ${JsonUtils2.toJson(result)}")
}
