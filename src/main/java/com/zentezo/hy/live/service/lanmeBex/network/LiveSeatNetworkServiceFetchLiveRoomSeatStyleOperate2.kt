package com.zentezo.hy.live.service.lanmeBex.network

import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable

import kotlinx.coroutines.CoroutineScope

/**
 * 获取房间座位样式失败时的回调，不做处理
 */
internal fun LiveSeatNetworkServiceFetchLiveRoomSeatStyleOperate2(): suspend CoroutineScope.(ResponseThrowable) -> Unit =
    { _: ResponseThrowable ->
    }
