/*
 * Turns a ResponseGetActivitySceneInfo into a mutable biz model holding one live room's activity
 * scene data. The companion's from() copies each field of the response's activitySceneInfo. It
 * replaces null fields with the same defaults the properties start with: zero for liveId and
 * status, empty strings, and a countdown of 10. The string setters wrap the assignment in
 * MethodTracer entry and exit calls, each with its own id, and otherwise store the value
 * unchanged.
 */
package com.zentezo.hy.live.component.roomInfo.activityScene.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.service.ResponseGetActivitySceneInfo

class LiveRoomInfoActivitySceneInfoBizModel {

    companion object {
        const val TAG = "LiveRoomInfoActivitySceneInfoBizModel"
        fun from(response: ResponseGetActivitySceneInfo): LiveRoomInfoActivitySceneInfoBizModel {
            MethodTracer.i(3096)
            val bizModel = LiveRoomInfoActivitySceneInfoBizModel()
            // When activitySceneInfo itself is null the block is skipped, so the returned model
            // keeps every initial value, for example liveId 0 and countdown 10.
            response.activitySceneInfo?.let {
                bizModel.liveId = it.liveId ?: 0
                bizModel.activityName = it.activityName ?: ""
                //活动时间
                bizModel.activityTime = it.activityTime ?: ""
                //活动阶段名
                bizModel.activityStageName = it.activityStageName ?: ""
                //倒计时（默认10）
                bizModel.countdown = it.countdown ?: 10
                //活动引导图片
                bizModel.backgroundUrl = it.backgroundUrl ?: ""
                //跳转action
                bizModel.action = it.action ?: ""
                //活动状态
                bizModel.status = it.status ?: 0
            }
            MethodTracer.o(3096)
            return bizModel
        }
    }

    // 直播id
    var liveId: Long = 0
    // 活动状态
    var status = 0
    //活动名称
    var activityName = ""
        set(value) {
            MethodTracer.i(3097)
            field = value
            MethodTracer.o(3097)
        }
    //活动时间
    var activityTime = ""
        set(value) {
            MethodTracer.i(3098)
            field = value
            MethodTracer.o(3098)
        }
    //活动阶段名
    var activityStageName = ""
        set(value) {
            MethodTracer.i(3099)
            field = value
            MethodTracer.o(3099)
        }
    //倒计时（默认10）
    var countdown: Int = 10
    //活动引导图片
    var backgroundUrl = ""
        set(value) {
            MethodTracer.i(3100)
            field = value
            MethodTracer.o(3100)
        }
    //跳转action
    var action = ""
        set(value) {
            MethodTracer.i(3101)
            field = value
            MethodTracer.o(3101)
        }
}
