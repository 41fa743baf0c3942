/*
 * Turns a related user list response builder into a LiveRelatedUserListResponse and delivers it to
 * an optional callback.
 */
package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.live.service.roomMember.bean.response.LiveRelatedUserListResponse
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRelatedUserList

import app.live.roommember.LiveUserConverter

/**
 * 文件： FetchLiveRelatedUserListSuccess
 * 功能： 获取相关用户列表请求成功
 */
internal fun fetchLiveRelatedUserListSuccess(
    callback: ((LiveRelatedUserListResponse) -> Unit)?,
    responseBuilder: ResponsePPRelatedUserList.Builder
) {
    // With a null callback, the safe call skips its argument, so nothing is built or converted.
    callback?.invoke(
        LiveUserConverter.toRelatedUserListResponse(
            responseBuilder.build()
        )
    )
}
