/*
 * Serializable pair of room id and tool id that identifies a count-down tool, both starting at 0.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.network.model

import java.io.Serializable

class LiveLanmeBexCountDownToolPushInfoBizModel: Serializable {

    var liveId: Long = 0 // 所属直播间id

    var detailId: Long = 0 // 工具id

    companion object {
        const val TAG = "LiveLanmeBexCountDownToolPushInfoBizModel"
    }
}
