package com.zentezo.hy.common.appMarketScore.network.contract

import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.basic.protocol.service.ResponseScoreGuideAlertSetting

/**
 *<pre>
 *  desc   : AppMarketScoreGuide 网络契约
 *  <pre/>
 */
interface CommonAppMarketScoreGuideNetworkContract {

    /**
     * 评分引导的操作
     * @param type 操作类型
     */
    suspend fun scoreGuideAlertOperate(type: Int): ITResponse<ResponseScoreGuideAlertSetting>?
}
