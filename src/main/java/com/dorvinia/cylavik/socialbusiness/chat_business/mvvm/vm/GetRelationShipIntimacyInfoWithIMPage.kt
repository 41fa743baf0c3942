/*
 * Requests relation info for the given userId, shows any prompt the server attached, and posts the
 * converted bean to the view model's LiveData.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import com.zentezo.hy.basic.utils.PromptUtil
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialRelationShipIntimacyInfoBean

import fm.lizhi.hy.social.protocol.service.RequestIntimacyInfoWithIMPage

/**
 * 获取两个用户关系信息
 * */
internal suspend fun ChatMessagesViewModel.fetchRelationShipIntimacyInfoWithIMPage(userId: Long) {
    val request = RequestIntimacyInfoWithIMPage(userId)
    val response = socialService.intimacyInfoWithIMPage(request)
    // The prompt is shown whatever the response code.
    response.data?.prompt?.let {
        PromptUtil.getInstance().showPromptFromProto(it)
    }
    if (response.code == 0) {
        //成功获取
        response.data?.let {
            // postValue may be called off the main thread; a non-zero code or null data leaves the
            // LiveData unchanged.
            mutableRelationShipIntimacyInfoLiveData.postValue(
                SocialRelationShipIntimacyInfoBean.copyForm(it)
            )
        }
    }
}
