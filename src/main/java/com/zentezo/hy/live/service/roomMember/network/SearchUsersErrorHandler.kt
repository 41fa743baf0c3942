/*
 * Failure handler for the search-users request, written as a suspend function type so it fits
 * where a handler lambda is expected; a failure reaches no callback.
 */
package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * [LiveUserInfoNetworkService.requestSearchUsers] 搜索用户请求失败时的错误处理器
 */
internal class SearchUsersErrorHandler : suspend (CoroutineScope, ResponseThrowable) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope, throwable: ResponseThrowable) {
        // 请求失败时不做处理
    }
}
