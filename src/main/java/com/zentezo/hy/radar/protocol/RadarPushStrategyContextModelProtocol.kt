/*
 * Push context passed to updatePushInfoData, adding a mutable maximum request delay.
 */
package com.zentezo.hy.radar.protocol

import androidx.annotation.Keep

@Keep
interface RadarPushStrategyContextModelProtocol : RadarStrategyContextModelProtocol {

    /**
     * 最大延迟请求时间
     */
    var maxDelayRequestTime: Int
}
