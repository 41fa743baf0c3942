/*
 * Wraps the fetch response for the round singing PK configuration and converts its configInfo
 * through LiveLanmeBexRoundSingingConfigBizModel.from.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model

import fm.lizhi.hy.social.protocol.service.ResponseFetchRoundSingingPKConfigInfo

class LiveLanmeBexRoundSingingConfigResponseBizModel {

    var configInfo: LiveLanmeBexRoundSingingConfigBizModel? = null

    companion object {

        private const val TAG = "LiveLanmeBexRoundSingingConfigResponseBizModel"

        /**
         * A null response leaves configInfo null. A non-null response always gets a config model,
         * which stays empty when the response's own configInfo is null.
         */
        fun from(data: ResponseFetchRoundSingingPKConfigInfo?): LiveLanmeBexRoundSingingConfigResponseBizModel {
            return LiveLanmeBexRoundSingingConfigResponseBizModel().apply {
                data?.also { this.configInfo = LiveLanmeBexRoundSingingConfigBizModel.from(it.configInfo) }
            }
        }

    }

}
