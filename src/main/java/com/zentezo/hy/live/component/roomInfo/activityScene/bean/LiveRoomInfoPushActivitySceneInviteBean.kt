/*
 * Holds one pushed activity-scene invite, built by from(), which copies the countdown, room name,
 * avatar, action, activity name and live id from the protobuf push into a fresh bean.
 */
package com.zentezo.hy.live.component.roomInfo.activityScene.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

/**
 * 推送活动召唤
 */
class LiveRoomInfoPushActivitySceneInviteBean {

    /**
     * countdown : int，倒计时
     * room_name : 房间名
     * avatar : 封面图
     * action : 数据跳转
     */
    var countdown: Int = 10
    var roomName: String = ""
        set(value) {
            MethodTracer.i(3067);
            field = value
            MethodTracer.o(3067);
        }
    var roomAvatar: String = ""
        set(value) {
            MethodTracer.i(3068);
            field = value
            MethodTracer.o(3068);
        }
    var action: String = ""
        set(value) {
            MethodTracer.i(3069);
            field = value
            MethodTracer.o(3069);
        }
    var activityName: String = ""
        set(value) {
            MethodTracer.i(3070);
            field = value
            MethodTracer.o(3070);
        }
    var liveId: Long = 0

    companion object {
        const val TAG = "LiveRoomInfoPushActivitySceneInviteBean"

        /**
         * 将pb的推送转换为Bean
         */
        fun from(pushInfo: LZLiveBusinessPtlbuf.structPushActivitySceneInvite): LiveRoomInfoPushActivitySceneInviteBean {
            MethodTracer.i(3066);
            return LiveRoomInfoPushActivitySceneInviteBean().apply {
                countdown = pushInfo.countdown
                roomName = pushInfo.roomName
                roomAvatar = pushInfo.avatar
                action = pushInfo.action
                activityName = pushInfo.activityName
                liveId = pushInfo.liveId

            }.apply {
                MethodTracer.o(3066);
            }
        }

    }
}
