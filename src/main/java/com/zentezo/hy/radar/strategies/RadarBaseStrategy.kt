/*
 * Declares the abstract base that every radar strategy extends: on top of RadarStrategyProtocol,
 * each subclass must supply the polling strategy context it currently works from.
 */
package com.zentezo.hy.radar.strategies

import com.zentezo.hy.radar.protocol.RadarPollingStrategyContextModelProtocol
import com.zentezo.hy.radar.protocol.RadarStrategyProtocol

/**
 * description：雷达轮询策略基类，定义策略的基本功能接口
 */
abstract class RadarBaseStrategy : RadarStrategyProtocol {
    /**
     * 当前轮询策略上下文
     */
    abstract val pollingStrategyContext: RadarPollingStrategyContextModelProtocol

    companion object
}
