/*
 * Holds the stage name, countdown and background URL for the stage pendant, built from the
 * protocol response with a fallback for each missing field.
 */
package com.zentezo.hy.live.component.roomPendant.activityScene.network.model

import fm.lizhi.hy.live.protocol.service.ResponseGetActivitySceneInfo

class LiveRoomPendantActivitySceneInfoBizModel {

    /**
     * 活动阶段名称
     */
    var activityStageName: String = ""

    /**
     * Defaults to 10, both here and when the response leaves the countdown null.
     */
    var countdown: Int = 10

    /**
     * 背景图片
     */
    var backgroundUrl: String = ""

    companion object {

        const val TAG = "LiveRoomPendantActivitySceneInfoBizModel"

        fun from(response: ResponseGetActivitySceneInfo): LiveRoomPendantActivitySceneInfoBizModel {
            return LiveRoomPendantActivitySceneInfoBizModel().apply {
                // A null scene info in the response leaves every field at its default.
                response.activitySceneInfo?.let {
                    this.activityStageName = it.activityStageName ?: ""
                    this.countdown = it.countdown ?: 10
                    this.backgroundUrl = it.backgroundUrl ?: ""
                }
            }
        }
    }
}
