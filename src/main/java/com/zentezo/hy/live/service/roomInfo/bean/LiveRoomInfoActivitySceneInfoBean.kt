/*
 * Holds the activity scene shown in a live room (status, name, time text, stage, countdown,
 * background and button action). It is built from either a protobuf message or a business model
 * through two from overloads. Each overload starts from a fresh bean. A null source therefore
 * returns the defaults: empty strings, zero id and status, and a countdown of 10.
 */
package com.zentezo.hy.live.service.roomInfo.bean

import androidx.annotation.Keep
import com.zentezo.hy.live.component.roomInfo.activityScene.network.model.LiveRoomInfoActivitySceneInfoBizModel
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

@Keep
class LiveRoomInfoActivitySceneInfoBean {
    /**
     *  直播id
     */
    var liveId: Long = 0L

    /**
     * 活动状态 0 未开始，10 已开始， 20 已结束
     */
    var status: Int = 0

    /**
     * 活动名称
     */
    var activityName: String = ""

    /**
     * 活动时间
     */
    var activityTime: String = ""

    /**
     * 活动阶段描述
     */
    var activityStageName: String = ""

    /**
     * 活动倒计时总时间 单位秒
     */
    var countdown: Int = 10

    /**
     * 活动背景图
     */
    var backgroundUrl: String = ""

    /**
     * 点击button的action uri
     */
    var action: String = ""

    companion object {
        const val TAG = "LiveRoomInfoActivitySceneInfoBean"

        /**
         * Each nullable string is mapped to an empty string with ?:, so the bean's non-null fields
         * stay non-null. The source field activityTimeString fills activityTime.
         */
        fun from(activitySceneInfo: LZLiveBusinessPtlbuf.LiveActivitySceneInfo?): LiveRoomInfoActivitySceneInfoBean {
            val bean = LiveRoomInfoActivitySceneInfoBean()
            activitySceneInfo?.let {
                bean.liveId = it.liveId
                bean.activityName = it.activityName ?: ""
                bean.activityTime = it.activityTimeString ?: ""
                bean.activityStageName = it.activityStageName ?: ""
                bean.countdown = it.countdown
                bean.backgroundUrl = it.backgroundUrl ?: ""
                bean.action = it.action ?: ""
                bean.status = it.status
            }
            return bean
        }

        /**
         * The business model's values are assigned without null defaults, so they must already be
         * non-null. The source countdown always replaces the default 10, even when it is zero.
         */
        fun from(activitySceneInfo: LiveRoomInfoActivitySceneInfoBizModel?): LiveRoomInfoActivitySceneInfoBean {
            val bean = LiveRoomInfoActivitySceneInfoBean()
            activitySceneInfo?.let {
                bean.liveId = it.liveId
                bean.activityName = it.activityName
                bean.activityTime = it.activityTime
                bean.activityStageName = it.activityStageName
                bean.countdown = it.countdown
                bean.backgroundUrl = it.backgroundUrl
                bean.action = it.action
                bean.status = it.status
            }
            return bean
        }
    }
}
