/*
 * Copies the state of a protocol RoundSingingInfo into a plain model.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * PK模式下合唱的信息
 */
class LiveLanmeBexRoundSingingInfoBizModel {

    var state: Int = 0

    companion object {

        const val TAG = "LiveLanmeBexRoundSingingInfoBizModel"

        /**
         * Unlike the other from mappers in these models, this one takes a non-null input, so
         * callers must check for null before calling it.
         */
        fun from(data: LZModelsPtlbuf.RoundSingingInfo): LiveLanmeBexRoundSingingInfoBizModel {
            return LiveLanmeBexRoundSingingInfoBizModel().apply {
                this.state = data.state
            }
        }

    }

}
