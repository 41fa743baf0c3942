/*
 * Copies a user's live status, action and live ID from the live protocol object into a
 * serializable bean, always returning a new instance.
 */
package com.zentezo.heiye.square.trend.main.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import fm.lizhi.hy.live.protocol.UserLiveStatusInfo

import java.io.Serializable

class SquareTrendUserLiveStatusInfo : Serializable {

    companion object {

        const val TAG = "SquareUserLiveStatusInfo"

        fun from(data: UserLiveStatusInfo?): SquareTrendUserLiveStatusInfo? {

            MethodTracer.i(37154)
            val bean = SquareTrendUserLiveStatusInfo()
            data?.let {

                // The Elvis operator keeps the default 0 when the protocol field is null, so a
                // missing status or ID reads as 0, never null.
                bean.liveStatus = it.liveStatus ?: bean.liveStatus
                bean.action = it.action
                bean.liveID = it.liveID ?: bean.liveID
            }
            MethodTracer.o(37154)
            return bean
        }

    }


    // 绑定的直播的直播状态
    var liveStatus: Int = 0

    var action: String? = null

    // 绑定的直播房间的liveID
    var liveID: Long = 0
}
