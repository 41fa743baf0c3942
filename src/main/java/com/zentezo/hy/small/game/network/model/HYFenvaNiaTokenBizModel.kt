/*
 * Wraps the seal app id and token from a ResponseGetSealToken. In from, either null field is
 * replaced with an empty string, so neither property is null afterwards.
 */
package com.zentezo.hy.small.game.network.model

import fm.lizhi.hy.live.protocol.service.ResponseGetSealToken

class HYFenvaNiaTokenBizModel {
    /**
     * sealAppId
     */
    var sealAppId: String? = null

    /**
     * sealToken
     */
    var sealToken: String? = null

    companion object {
        const val TAG = "HYFenvaNiaTokenBizModel"
        fun from(data: ResponseGetSealToken): HYFenvaNiaTokenBizModel {
            return HYFenvaNiaTokenBizModel().apply {
                sealAppId = data.sealAppId ?: ""
                sealToken = data.sealToken ?: ""
            }
        }
    }

}
