/*
 * Returns a suspend success handler that builds the received ResponseRoomMicModeOperate, converts
 * it through SeatResponseMapper and hands the result to callback.
 */
package com.zentezo.hy.live.service.lanmeBex.network

import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatCallModeResponse
import com.zentezo.zalnera.ZalneRaBusiness.ResponseRoomMicModeOperate

import kotlinx.coroutines.CoroutineScope

import app.live.convert.SeatResponseMapper

/**
 * 座位模式请求成功后，将结果转换后交给回调
 */
internal fun LiveSeatNetworkServiceFetchLiveSeatCallModeOperate1(
    callback: (LiveSeatCallModeResponse) -> Unit
): suspend CoroutineScope.(ResponseRoomMicModeOperate.Builder) -> Unit = { data: ResponseRoomMicModeOperate.Builder ->
    data.let {
        // The mapper is given the built object, not the builder.
        callback(SeatResponseMapper.convertMicModeOperate(it.build()))
    }
}
