/*
 * Success handler for the search-users request, written as a suspend function type that receives
 * the response builder.
 */
package com.zentezo.hy.live.service.roomMember.network

import app.live.roommember.LiveUserConverter
import com.zentezo.hy.live.service.roomMember.bean.response.LiveSearchUserListResponse
import com.zentezo.zalnera.ZalneRaBusiness
import kotlinx.coroutines.CoroutineScope

/**
 * [LiveUserInfoNetworkService.requestSearchUsers] 搜索用户请求成功时的结果处理器
 */
internal class SearchUsersResultHandler(private val callback: ((LiveSearchUserListResponse) -> Unit)?) :
    suspend (CoroutineScope, ZalneRaBusiness.ResponsePPSearch.Builder) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope, result: ZalneRaBusiness.ResponsePPSearch.Builder) {
        // Only when a callback is set is the builder built and converted by LiveUserConverter into
        // the list response.
        callback?.invoke(LiveUserConverter.toSearchUserListResponse(result.build()))
    }
}
