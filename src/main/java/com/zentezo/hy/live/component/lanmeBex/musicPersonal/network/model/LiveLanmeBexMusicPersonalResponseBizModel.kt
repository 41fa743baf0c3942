/*
 * Turns a music personal decorate response into the top-level model: the virtual personal config
 * goes through LiveLanmeBexMusicPersonalConfigBizModel.from, and the bubble duration is copied
 * with 0 as its default.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.VirtualPersonalConfig
import fm.lizhi.hy.live.protocol.service.ResponseMusicPersonalDecorate

/**
 * 虚拟形象配置bizModel
 */
class LiveLanmeBexMusicPersonalResponseBizModel {

    // 气泡时长
    var bubbleDuration: Int = 0
    var virtualPersonalConfig: LiveLanmeBexMusicPersonalConfigBizModel? = null

    companion object {
        private const val TAG = "LiveLanmeBexMusicPersonalResponseBizModel"

        /**
         * Never returns null; a null response, or one without a config, leaves
         * virtualPersonalConfig null, so callers must check it before reading any layers.
         */
        fun from(data: ResponseMusicPersonalDecorate?): LiveLanmeBexMusicPersonalResponseBizModel {
            MethodTracer.i(9028)
            var result = LiveLanmeBexMusicPersonalResponseBizModel()
            if (data != null) {
                data.virtualPersonalConfig?.let {
                    result.virtualPersonalConfig =
                        LiveLanmeBexMusicPersonalConfigBizModel.from(it)
                }
                // A missing duration becomes 0, which cannot be told apart from a duration that
                // really is 0.
                result.bubbleDuration = data.bubbleDuration ?: 0
            }
            MethodTracer.o(9028)
            return result
        }
    }
}
