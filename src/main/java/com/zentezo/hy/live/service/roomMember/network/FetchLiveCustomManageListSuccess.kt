/*
 * Turns a custom manage list response builder into a LiveCustomManageListResponse and delivers it
 * to an optional callback.
 */
package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.live.service.roomMember.bean.response.LiveCustomManageListResponse
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCustomManageList

import app.live.roommember.LiveUserConverter

/**
 * 文件： FetchLiveCustomManageListSuccess
 * 功能： 获取自定义管理列表返回成功
 */
internal fun fetchLiveCustomManageListSuccess(
    callback: ((LiveCustomManageListResponse) -> Unit)?,
    responseBuilder: ResponsePPCustomManageList.Builder
) {
    // With a null callback, the safe call skips its argument, so the builder is neither built nor
    // converted.
    callback?.invoke(
        LiveUserConverter.toCustomManageListResponse(
            responseBuilder.build()
        )
    )
}
