/*
 * Turns an optional protocol PrettyBandInfo into a mutable model holding the band id, the pretty
 * flag and the last received time, or builds a fixed default one. Both factories wrap their work
 * in MethodTracer.i and MethodTracer.o calls that share one id.
 */
package com.zentezo.hy.live.component.roomInfo.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import fm.lizhi.hy.live.protocol.PrettyBandInfo

class LiveRoomInfoMainPrettyBandInfoBizModel {
    /**
     * This field defaults to 0L while the other two start null, so from(null) gives bandId 0 but
     * leaves pretty and latelyReceivedTime null, unlike def(), which gives false and 0.
     */
    var bandId: Long? = 0L
    var pretty: Boolean? = null
    var latelyReceivedTime: Long? = null

    companion object {
        public fun from(prettyBandInfo: PrettyBandInfo?): LiveRoomInfoMainPrettyBandInfoBizModel {
            MethodTracer.i(3471);
            val bizModel = LiveRoomInfoMainPrettyBandInfoBizModel()
            prettyBandInfo?.let {
                bizModel.bandId = prettyBandInfo.bandId
                bizModel.pretty = prettyBandInfo.pretty
                bizModel.latelyReceivedTime = prettyBandInfo.latelyReceivedTime
            }
            MethodTracer.o(3471);
            return bizModel
        }

        public fun def(): LiveRoomInfoMainPrettyBandInfoBizModel {
            MethodTracer.i(3472);
            val bizModel = LiveRoomInfoMainPrettyBandInfoBizModel()
            bizModel.bandId = 0L
            bizModel.pretty = false
            bizModel.latelyReceivedTime = 0L
            MethodTracer.o(3472);
            return bizModel
        }
    }
}
