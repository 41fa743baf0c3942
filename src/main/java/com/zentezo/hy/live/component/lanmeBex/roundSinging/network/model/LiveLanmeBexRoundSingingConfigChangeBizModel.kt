/*
 * Turns a protocol notice that the round singing PK configuration changed into a model that
 * carries only the live room ID.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 合唱PK礼物配置变更业务模型
 */
class LiveLanmeBexRoundSingingConfigChangeBizModel {

    var liveID: Long = 0L

    companion object {

        private const val TAG = "LiveLanmeBexRoundSingingConfigChangeBizModel"

        /**
         * With a null notice, liveID keeps its default of 0.
         */
        fun from(data: LZModelsPtlbuf.LiveRoundSingingPKConfigDidChange?): LiveLanmeBexRoundSingingConfigChangeBizModel {
            return LiveLanmeBexRoundSingingConfigChangeBizModel().apply {
                data?.also { this.liveID = data.liveID }
            }
        }

    }

}
