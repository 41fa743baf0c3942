/*
 * Turns the elf crown response into a model: from copies the show flag, request interval and
 * nested elf info, and keeps the field defaults when the response is null.
 */
package com.zentezo.hy.live.component.roomInfo.elf.network.model

import fm.lizhi.hy.social.protocol.service.ResponseGetElfCrownInfo

/**
 * 直播间精灵皇冠信息相关的model
 */
class LiveRoomInfoElfCrownInfoBizModel {

    companion object {

        const val TAG = "LiveRoomInfoElfCrownInfoBizModel"

        fun from(resp: ResponseGetElfCrownInfo?): LiveRoomInfoElfCrownInfoBizModel {
            val model = LiveRoomInfoElfCrownInfoBizModel()
            if (resp != null) {
                model.needShow = resp.needShow ?: 0
                // A null interval falls back to 3, the same as the field default.
                model.requestInterval = resp.interval ?: 3
                // When resp is present, elfInfo is always set, even if resp.elfInfo is null,
                // because the nested from never returns null.
                model.elfInfo = LiveRoomInfoElfInfoBizModel.from(resp.elfInfo)
            }
            return model
        }

    }
    // 1表示需要展示，0表示不需要展示(入口)
    private var needShow: Int = 0
    // 请求精灵接口的间隔时间
    var requestInterval: Int = 3
    var elfInfo: LiveRoomInfoElfInfoBizModel? = null

    /**
     * @return [needShow]是否需要显示
     */
    fun isShowEntrance(): Boolean {
        // Any value other than 1, including the default 0, hides the entrance.
        return needShow == 1
    }
}
