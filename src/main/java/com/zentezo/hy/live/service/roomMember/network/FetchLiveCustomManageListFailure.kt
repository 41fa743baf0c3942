package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable

/**
 * 文件： FetchLiveCustomManageListFailure
 * 功能： 获取自定义管理列表返回失败
 */
internal fun fetchLiveCustomManageListFailure(
    throwable: ResponseThrowable
) {
}
