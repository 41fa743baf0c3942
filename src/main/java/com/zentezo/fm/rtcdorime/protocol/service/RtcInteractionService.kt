/*
 * Declares one RTC config request in two call styles. The callback overload hands the ITResponse
 * to a MethodCallback and returns a Future. The suspend overload returns the ITResponse directly.
 * Both take the same RequestGetRtcConfig.
 */
package com.zentezo.fm.rtcdorime.protocol.service

import com.zentezo.fm.rtcdorime.protocol.request.RequestGetRtcConfig
import com.zentezo.fm.rtcdorime.protocol.response.ResponseGetRtcConfig
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

interface RtcInteractionService {

    /**
     * 获取RTC配置信息
     */
    fun getRtcConfig(
            request: RequestGetRtcConfig,
            callback: MethodCallback<ITResponse<ResponseGetRtcConfig>>
    ): Future

    /**
     * 获取RTC配置信息
     */
    suspend fun getRtcConfig(request: RequestGetRtcConfig): ITResponse<ResponseGetRtcConfig>
}
