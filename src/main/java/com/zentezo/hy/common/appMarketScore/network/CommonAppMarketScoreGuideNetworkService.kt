/*
 * Sends the user's rating-guide dialog operation to the server by wrapping the type in
 * RequestScoreGuideAlertSetting and sending it on a configured BasicServiceClient. The response is
 * run through parse and then handed back to the caller.
 */
package com.zentezo.hy.common.appMarketScore.network

import com.zentezo.hy.common.appMarketScore.network.contract.CommonAppMarketScoreGuideNetworkContract
import com.zentezo.hy.common.idl.parse
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.basic.protocol.service.BasicServiceClient
import fm.lizhi.hy.basic.protocol.service.RequestScoreGuideAlertSetting
import fm.lizhi.hy.basic.protocol.service.ResponseScoreGuideAlertSetting

/**
 * description:通用应用商店评分引导业务网络请求
 */

class CommonAppMarketScoreGuideNetworkService : CommonAppMarketScoreGuideNetworkContract {

    /**
     * Built and configured once, on the first request.
     */
    private val mBaseServiceClient by lazy {
        BasicServiceClient().withConfig()
    }

    override suspend fun scoreGuideAlertOperate(type: Int): ITResponse<ResponseScoreGuideAlertSetting> {
        val result =
            mBaseServiceClient.scoreGuideAlertSetting(RequestScoreGuideAlertSetting(type))
        // Only parse's side effects matter here, because its return value is dropped and the raw
        // response is returned.
        result.parse()
        return result
    }

}
