/*
 * Declares the suspend network calls the round singing feature uses: fetching the PK gift
 * configuration for a live room, fetching the dolphin configuration, and leaving the judge seat.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.network.contract

import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingConfigResponseBizModel
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingDolphinConfigBizModel

/**
 * Every call returns a nullable result, so a caller must handle null as well as the mapped model
 * or status.
 */
interface LiveLanmeBexRoundSingingNetworkContract {
    /**
     * 请求获取合唱PK礼物配置
     */
    suspend fun getRoundSingingPKConfigInfo(liveID: Long): LiveLanmeBexRoundSingingConfigResponseBizModel?

    /**
     * 请求获取合唱PK中海豚相关配置
     */
    suspend fun getDolphinConfig(): LiveLanmeBexRoundSingingDolphinConfigBizModel?

    /**
     * 请求退出裁判席
     */
    suspend fun leaveJudgeSeat(liveID: Long): IdlStatus?
}
