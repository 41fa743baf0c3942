/*
 * Maps a protocol layer spec into a model holding its frame mode string and an ordered list of
 * frame models, converting each frame through LiveLanmeBexMusicPersonalLayerFrameBizModel.from.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.TelroToLayerSpec

class LiveLanmeBexMusicPersonalLayerSpecBizModel {
    // 循环模式
    var telroToFrameMode: String? = null
    /**
     * The setter only wraps the assignment in tracing calls; the list starts empty and is replaced
     * as a whole by from.
     */
    var frames: MutableList<LiveLanmeBexMusicPersonalLayerFrameBizModel> = mutableListOf()
        set(value) {
            MethodTracer.i(9027)
            field = value
            MethodTracer.o(9027)
        }

    companion object {
        private const val TAG = "LiveLanmeBexMusicPersonalLayerSpecBizModel"

        fun from(data: TelroToLayerSpec?): LiveLanmeBexMusicPersonalLayerSpecBizModel {
            MethodTracer.i(9026)
            val result = LiveLanmeBexMusicPersonalLayerSpecBizModel()
            data?.let {
                result.telroToFrameMode = data.telroToFrameMode
                // Frame order is kept; a missing frame list gives an empty list, never null, so a
                // spec with no frames is empty rather than absent.
                result.frames = data.frames?.map { frame ->
                    LiveLanmeBexMusicPersonalLayerFrameBizModel.from(frame)
                }?.toMutableList() ?: mutableListOf()
            }
            MethodTracer.o(9026)
            return result
        }
    }
}
