/*
 * Converts a VirtualPersonalConfig protocol object into a mutable model. The avatar body, eyes,
 * mouths, idle list and singing list are each mapped to a layer spec model, and the background
 * string is assigned directly. Each layer goes through
 * LiveLanmeBexMusicPersonalLayerSpecBizModel.from, which in turn builds frame models, so the
 * result is a tree of plain objects.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.TelroToLayerSpec
import fm.lizhi.hy.live.protocol.VirtualPersonalConfig

class LiveLanmeBexMusicPersonalConfigBizModel {
    // 虚拟形象本体
    var virtualAvatar: LiveLanmeBexMusicPersonalLayerSpecBizModel? = null
    // 背景
    var virtualAvatarBg: String? = null
    // 眼睛
    var virtualAvatarEyes: LiveLanmeBexMusicPersonalLayerSpecBizModel? = null
    // idle动画列表
    var virtualAvatarIdleList: LiveLanmeBexMusicPersonalLayerSpecBizModel? = null
    // 嘴巴
    var virtualAvatarMouths: LiveLanmeBexMusicPersonalLayerSpecBizModel? = null
    // singing动画列表
    var virtualAvatarSingList: LiveLanmeBexMusicPersonalLayerSpecBizModel? = null

    companion object {
        private const val TAG = "LiveLanmeBexMusicPersonalConfigBizModel"

        /**
         * Always returns a new instance and never null; a null input yields one with every field
         * null. A layer absent from the input stays null rather than becoming an empty spec, so
         * callers must null-check each layer before use.
         */
        fun from(data: VirtualPersonalConfig?): LiveLanmeBexMusicPersonalConfigBizModel {
            MethodTracer.i(9024)
            var result = LiveLanmeBexMusicPersonalConfigBizModel()
            if (data != null) {
                data.virtualAvatar?.let {
                    result.virtualAvatar = LiveLanmeBexMusicPersonalLayerSpecBizModel.from(it)
                }
                data.virtualAvatarEyes?.let {
                    result.virtualAvatarEyes = LiveLanmeBexMusicPersonalLayerSpecBizModel.from(it)
                }
                data.virtualAvatarMouths?.let {
                    result.virtualAvatarMouths = LiveLanmeBexMusicPersonalLayerSpecBizModel.from(it)
                }
                data.virtualAvatarSingList?.let {
                    result.virtualAvatarSingList = LiveLanmeBexMusicPersonalLayerSpecBizModel.from(
                            it
                    )
                }
                data.virtualAvatarIdleList?.let {
                    result.virtualAvatarIdleList = LiveLanmeBexMusicPersonalLayerSpecBizModel.from(
                            it
                    )
                }
                // A null background in the input leaves this field null, with no default applied.
                result.virtualAvatarBg = data.virtualAvatarBg
            }
            MethodTracer.o(9024)
            return result
        }
    }
}
