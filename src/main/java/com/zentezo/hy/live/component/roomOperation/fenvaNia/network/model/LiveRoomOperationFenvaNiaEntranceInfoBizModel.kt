/*
 * Converts a protocol live-game entrance message into a plain model holding an icon URL and a
 * guide-bubble model. A null message yields an empty model, so callers always get a non-null
 * object.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model

import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableGuideBubbleInfoBizModel
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

class LiveRoomOperationFenvaNiaEntranceInfoBizModel {

    /**
     * icon url
     */
    var iconURL: String? = null
    /**
     * 玩法引导气泡信息
     */
    var gameGuideBubbleInfo: LiveRoomOperationTurntableGuideBubbleInfoBizModel? = null

    companion object {

        const val TAG = "LiveRoomOperationFenvaNiaBizModel"

        /**
         * Never returns null. With a null bean both fields stay null; otherwise the bubble is
         * built by the turntable model's own from.
         */
        fun from(bean: LZLiveBusinessPtlbuf.LiveGameEntranceInfo?): LiveRoomOperationFenvaNiaEntranceInfoBizModel {

            val model = LiveRoomOperationFenvaNiaEntranceInfoBizModel()

            if (bean != null) {
                model.iconURL = bean.iconURL
                model.gameGuideBubbleInfo = LiveRoomOperationTurntableGuideBubbleInfoBizModel.from(bean.gameGuideBubbleInfo)
            }

            return model

        }

    }
}
