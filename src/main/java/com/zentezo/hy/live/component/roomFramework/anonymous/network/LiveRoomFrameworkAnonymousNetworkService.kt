/*
 * Fetches a live room's anonymous-user data through the live protocol client and turns it into the
 * business model. One client, set up with withConfig, is created lazily on first use and then
 * reused by every request. A failed response code yields null instead of a model.
 */
package com.zentezo.hy.live.component.roomFramework.anonymous.network

import com.zentezo.hy.common.idl.parse
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomFramework.anonymous.network.contract.LiveRoomFrameworkAnonymousNetworkContract
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousDataBizModel
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetAnonymousData

class LiveRoomFrameworkAnonymousNetworkService : LiveRoomFrameworkAnonymousNetworkContract {
    companion object {}

    /**
     * Lazy creation defers configuring the client until the first request.
     */
    private val mLiveServiceClient: LiveServiceClient by lazy { LiveServiceClient().withConfig() }
    private fun getLiveServiceClient(): LiveServiceClient {
        return mLiveServiceClient
    }

    /**
     * The response is mapped only when its code equals 0; any other code returns null.
     */
    override suspend fun getAnonymousData(liveID: Long): LiveRoomFrameworkAnonymousDataBizModel? {
        // parse logs the response, checks prompt fields and only maps the data when code == 0
        return getLiveServiceClient()
            .getAnonymousData(
                RequestGetAnonymousData(
                    liveID
                )
            )
            .parse().takeIf { it.code == 0 }?.let { LiveRoomFrameworkAnonymousDataBizModel.from(it.data) }
    }
}
