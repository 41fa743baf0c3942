package com.zentezo.hy.live.service.lanmeBex.network

import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse
import com.zentezo.zalnera.ZalneRaBusiness.ResponseHYPat

import kotlinx.coroutines.CoroutineScope

import app.live.convert.SeatResponseMapper

/**
 * 拍一拍记录请求成功后，将结果转换后交给回调
 */
internal fun LiveSeatNetworkServiceFetchTakeAShotAsync1(
    callback: (LiveUserRelationPatRecordResponse) -> Unit
): suspend CoroutineScope.(ResponseHYPat.Builder) -> Unit = { data: ResponseHYPat.Builder ->
    data.let { response ->
        callback(SeatResponseMapper.convertPat(response.build()))
    }
}
