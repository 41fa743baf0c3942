/*
 * Holds the Dolphin token and app platform ID, built from a ResponseFetchDolphinConfig by the
 * companion's from, which always returns a new instance and leaves both fields null when the
 * response is null.
 */
package com.zentezo.hy.ktv.component.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.social.protocol.service.ResponseFetchDolphinConfig

class HYKTVConfigBizModel {

    companion object {

        private const val TAG = "HYKTVConfigBizModel"

        /**
         * 将 ResponseFetchDolphinConfig 转换为 HYKTVConfigBizModel
         */
        fun from(data: ResponseFetchDolphinConfig?): HYKTVConfigBizModel {
            MethodTracer.i(40908)
            return HYKTVConfigBizModel().apply {
                data?.let {
                    dolphinToken = it.dolphinToken
                    // A null or empty appPlatformID becomes an empty string, so the field stays
                    // null only when data was null.
                    appPlatformID = it.appPlatformID.takeIf { !it.isNullOrEmpty() } ?: ""
                }
            }.also {
                MethodTracer.o(40908)
            }
        }
    }

    var dolphinToken: String? = null

    // getDolphinConfig 返回的appPlatformID
    var appPlatformID: String? = null

}
