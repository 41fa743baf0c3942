package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable

/**
 * 文件： FetchLiveRelatedUserListFailure
 * 功能： 获取相关用户列表请求失败
 */
internal fun fetchLiveRelatedUserListFailure(
    throwable: ResponseThrowable
) {
}
