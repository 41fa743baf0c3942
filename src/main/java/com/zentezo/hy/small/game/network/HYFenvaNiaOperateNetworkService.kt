package com.zentezo.hy.small.game.network

import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.small.game.network.contract.HYFenvaNiaOperateNetworkContract
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestFenvaNiaOperate
import fm.lizhi.hy.live.protocol.service.RequestSubmitDrawingToAudit
import fm.lizhi.hy.live.protocol.service.ResponseFenvaNiaOperate

/**
 * Sends the small game's operations and drawings through the live service. Only the request
 * state matters to the callers: gameOperate's callback runs once the call ends, either way.
 */
class HYFenvaNiaOperateNetworkService : HYFenvaNiaOperateNetworkContract {

    /** One client, created on the first request and reused. */
    private val mLiveServiceClient: LiveServiceClient by lazy {
        LiveServiceClient().withConfig()
    }

    override fun gameOperate(
        source: Int,
        operateType: Int,
        gameId: String,
        gameRoomId: Long,
        bizId: Long,
        dataJson: String,
        callback: (() -> Unit)?
    ) {
        val request = RequestFenvaNiaOperate(source, operateType, gameId, gameRoomId, bizId, dataJson)
        mLiveServiceClient.fenvaNiaOperate(request, object : MethodCallback<ITResponse<ResponseFenvaNiaOperate>> {
            override fun onSuccess(result: ITResponse<ResponseFenvaNiaOperate>) {
                callback?.invoke()
            }

            override fun onError(e: Exception) {
                callback?.invoke()
            }
        })
    }

    override fun submitDrawingToAudit(imageUploadPath: String?, gameId: String, gameRoomId: Long, bizId: Long) {
        mLiveServiceClient.submitDrawingToAudit(RequestSubmitDrawingToAudit(imageUploadPath, gameId, gameRoomId, bizId), null)
    }
}
