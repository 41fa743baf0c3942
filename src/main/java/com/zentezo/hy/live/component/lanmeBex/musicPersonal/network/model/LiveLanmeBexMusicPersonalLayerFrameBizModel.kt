/*
 * Maps one protocol layer frame into a model whose numeric fields never hold null: a missing
 * resource type, interval or offset becomes 0, while the resource URL may stay null.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.TelroToLayerFrame

class LiveLanmeBexMusicPersonalLayerFrameBizModel {
    // 循环播放时，允许的最大间隔偏移量
    var intervalMaxOffset: Int = 0
    var intervalMs: Int = 0
    var resourceType: Int = 0
    var resourceUrl: String? = null

    companion object {
        private const val TAG = "LiveLanmeBexMusicPersonalLayerFrameBizModel"

        /**
         * A null frame yields a model with every number 0 and no URL; for example, a frame with
         * intervalMs 200 and no offset gives intervalMs 200 and intervalMaxOffset 0.
         */
        fun from(data: TelroToLayerFrame?): LiveLanmeBexMusicPersonalLayerFrameBizModel {
            MethodTracer.i(9025)
            val result = LiveLanmeBexMusicPersonalLayerFrameBizModel()
            data?.let {
                result.resourceUrl = data.resourceUrl
                result.resourceType = data.resourceType ?: 0
                result.intervalMs = data.intervalMs ?: 0
                result.intervalMaxOffset = data.intervalMaxOffset ?: 0
            }
            MethodTracer.o(9025)
            return result
        }
    }
}
