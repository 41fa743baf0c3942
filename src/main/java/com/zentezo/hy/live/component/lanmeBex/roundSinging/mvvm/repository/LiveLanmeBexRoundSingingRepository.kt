/*
 * Forwards three suspend requests (the Dolphin config, the round-singing PK config of a live id,
 * and leaving the judge seat) to one network service. It returns each nullable result unchanged,
 * with no caching or mapping.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.mvvm.repository

import base.BaseViewModel2
import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.LiveLanmeBexRoundSingingNetworkService
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.contract.LiveLanmeBexRoundSingingNetworkContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingConfigResponseBizModel
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingDolphinConfigBizModel

class LiveLanmeBexRoundSingingRepository : BaseViewModel2() {

    companion object {}

    /**
     * Built on the first request and then reused by all three methods, so creating the repository
     * does no network setup.
     */
    private val mNetworkContract = lazy {
        LiveLanmeBexRoundSingingNetworkService()
    }

    private fun getNetworkContract(): LiveLanmeBexRoundSingingNetworkContract {
        return mNetworkContract.value
    }

    /**
     * 获取Dolphin配置
     */
    suspend fun getDolphinConfig(): LiveLanmeBexRoundSingingDolphinConfigBizModel? {
        // A null from the service passes straight to the caller.
        return getNetworkContract().getDolphinConfig()
    }

    /**
     * 获取轮唱PK配置信息
     */
    suspend fun getRoundSingingPKConfigInfo(liveId: Long): LiveLanmeBexRoundSingingConfigResponseBizModel? {
        return getNetworkContract().getRoundSingingPKConfigInfo(liveId)
    }

    /**
     * 离开裁判位置
     */
    suspend fun leaveJudgeSeat(liveId: Long): IdlStatus? {
        return getNetworkContract().leaveJudgeSeat(liveId)
    }
}
