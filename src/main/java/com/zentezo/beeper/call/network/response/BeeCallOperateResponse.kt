/*
 * Wraps the result of a call operation. It keeps only the channel info, converted through
 * BeeLinkingChannelInfoModel.from.
 */
package com.zentezo.beeper.call.network.response

import com.zentezo.beeper.call.bean.BeeLinkingChannelInfoModel
import fm.lizhi.commons.amusement.beeper.response.BeeLinkingOperationResponse
import app.beeper.state.BeePromptState

/**
 * Beeper-通电操作响应
 *
 */
class BeeCallOperateResponse : BeePromptState() {

    /**
     * 通电渠道信息
     * */
    var callChannelInfo: BeeLinkingChannelInfoModel? = null

    companion object {
        fun from(responseOperate: BeeLinkingOperationResponse?): BeeCallOperateResponse {
            val response = BeeCallOperateResponse()
            // A null input returns a response whose callChannelInfo stays null, so callers still
            // need a null check.
            responseOperate?.let {
                response.callChannelInfo = BeeLinkingChannelInfoModel.from(it.callChannelInfo)
            }
            return response
        }
    }
}
