/*
 * Turns the dolphin config fetch response into a model that holds the dolphin token and the app
 * platform ID.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model

import fm.lizhi.hy.social.protocol.service.ResponseFetchDolphinConfig

/**
 * 合唱PK中海豚相关配置
 */
class LiveLanmeBexRoundSingingDolphinConfigBizModel {

    var dolphinToken: String? = null

    var appPlatformID: String? = null

    companion object {

        private const val TAG = "LiveLanmeBexRoundSingingDolphinConfigBizModel"

        /**
         * A null response leaves both fields null. Otherwise appPlatformID passes through orEmpty,
         * so it is never null, while dolphinToken is copied as it is and may still be null.
         */
        fun from(data: ResponseFetchDolphinConfig?): LiveLanmeBexRoundSingingDolphinConfigBizModel {
            return LiveLanmeBexRoundSingingDolphinConfigBizModel().apply {
                data?.also {
                    this.dolphinToken = it.dolphinToken
                    this.appPlatformID = it.appPlatformID.orEmpty()
                }
            }
        }

    }

}
