/*
 * Fetches the dolphin config through a `SocialServiceClient` and maps the response into
 * `HYKTVConfigBizModel`.
 */
package com.zentezo.hy.ktv.component.network

import com.zentezo.hy.common.idl.parse
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.ktv.component.network.contract.HYKTVNetworkContract
import com.zentezo.hy.ktv.component.network.model.HYKTVConfigBizModel

import fm.lizhi.hy.social.protocol.service.RequestFetchDolphinConfig
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class HYKTVNetworkService : HYKTVNetworkContract {
    companion object {}

    /**
     * The client is built with `withConfig` on the first fetch and reused afterwards.
     */
    private val liveServiceClientLazy = lazy {
        SocialServiceClient().withConfig()
    }

    private val liveServiceClient by liveServiceClientLazy
    override suspend fun getDolphinConfig(): HYKTVConfigBizModel {
        val responseFetchDolphinConfig =
            liveServiceClient.getDolphinConfig(RequestFetchDolphinConfig())
        // `parse` is called for its effect; its return value is not used.
        responseFetchDolphinConfig.parse()
        // A nonzero code yields a default-constructed model rather than an error, so only a
        // failing client call can make this throw.
        return if (responseFetchDolphinConfig.code == 0) {
            HYKTVConfigBizModel.from(responseFetchDolphinConfig.data)
        } else {
            HYKTVConfigBizModel()
        }
    }
}
