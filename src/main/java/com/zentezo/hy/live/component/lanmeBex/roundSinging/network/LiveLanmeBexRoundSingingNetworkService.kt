/*
 * Fetches round-singing configuration and asks to leave a judge seat, all through one lazily built
 * SocialServiceClient. Each suspend method sends one request and calls parse() on the response.
 * The two config methods then map data through the model's from() when the code is 0, and return
 * an empty default model otherwise.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.network

import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.common.idl.parse
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.contract.LiveLanmeBexRoundSingingNetworkContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingConfigResponseBizModel
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingDolphinConfigBizModel
import fm.lizhi.hy.social.protocol.service.ReqeustFetchRoundSingingPKConfigInfo
import fm.lizhi.hy.social.protocol.service.ReqeustRoundSingingLeaveJudgeSeat
import fm.lizhi.hy.social.protocol.service.RequestFetchDolphinConfig
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class LiveLanmeBexRoundSingingNetworkService : LiveLanmeBexRoundSingingNetworkContract {
    /**
     * Built on first use and then shared by all three methods, so every request goes through the
     * same client instance.
     */
    private val mLiveServiceClient: SocialServiceClient by lazy { SocialServiceClient().withConfig() }

    override suspend fun getDolphinConfig(): LiveLanmeBexRoundSingingDolphinConfigBizModel {
        val response = mLiveServiceClient.getDolphinConfig(RequestFetchDolphinConfig())
        // Logs the response and checks its prompt field
        response.parse()
        // Only code 0 counts as success; any other code yields a no-argument default model, so
        // callers always get an object rather than null.
        if (response.code == 0) {
            return LiveLanmeBexRoundSingingDolphinConfigBizModel.from(response.data)
        }
        return LiveLanmeBexRoundSingingDolphinConfigBizModel()
    }

    override suspend fun getRoundSingingPKConfigInfo(roundSingingId: Long): LiveLanmeBexRoundSingingConfigResponseBizModel {
        val response = mLiveServiceClient.getRoundSingingPKConfigInfo(ReqeustFetchRoundSingingPKConfigInfo(roundSingingId))
        response.parse()
        if (response.code == 0) {
            return LiveLanmeBexRoundSingingConfigResponseBizModel.from(response.data)
        }
        return LiveLanmeBexRoundSingingConfigResponseBizModel()
    }

    override suspend fun leaveJudgeSeat(roundSingingId: Long): IdlStatus {
        val response = mLiveServiceClient.leaveJudgeSeat(ReqeustRoundSingingLeaveJudgeSeat(roundSingingId))
        response.parse()
        // The code and message are passed back unchanged, so the caller decides how to handle a
        // nonzero code.
        return IdlStatus(response.code, response.msg)
    }

    companion object

}
