/*
 * Implements the elf network contract by sending a crown-info request for a live room through one
 * social service client. The client is built on first use and reused by later calls. Results
 * arrive asynchronously in GetElfCrownInfoCallback, which forwards them to the caller's block.
 */
package com.zentezo.hy.live.component.roomInfo.elf.network

import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomInfo.elf.network.contract.LiveRoomInfoElfNetworkContract
import com.zentezo.hy.live.component.roomInfo.elf.network.model.LiveRoomInfoElfCrownInfoBizModel
import fm.lizhi.hy.social.protocol.service.RequestGetElfCrownInfo
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class LiveRoomInfoElfNetworkService : LiveRoomInfoElfNetworkContract {

    /**
     * The client gets the common header and interceptors (withConfig) once, when first used, so
     * every request through it carries both.
     */
    private val mSocialServiceClientDelegate = lazy {
        SocialServiceClient().withConfig()
    }
    private val mSocialServiceClient by mSocialServiceClientDelegate

    companion object {
        /**
         * The callback uses this tag when it logs both outcomes.
         */
        const val TAG = "LiveRoomInfoElfNetworkService"
    }

    /**
     * Returns at once; block runs later with a mapped model, an empty one, or null.
     */
    override fun getElfCrownInfo(liveId: Long, block: (LiveRoomInfoElfCrownInfoBizModel?) -> Unit) {
        mSocialServiceClient.getElfCrownInfo(RequestGetElfCrownInfo(liveId), GetElfCrownInfoCallback(block, liveId))
    }

}
