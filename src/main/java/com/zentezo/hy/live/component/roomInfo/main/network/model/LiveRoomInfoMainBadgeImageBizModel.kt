/*
 * Copies a protocol badge image into a nullable app-side model, one field per protocol field.
 */
package com.zentezo.hy.live.component.roomInfo.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.common.protocol.CommonBadgeImage

data class LiveRoomInfoMainBadgeImageBizModel(
    val badgeUrl:String? = null,
    val badgeAspect:Float? = 1F,
    val action:String? = null
) {
    companion object {
        const val TAG = "LiveRoomInfoMainBadgeImageBizModel"

        fun from(data:CommonBadgeImage) : LiveRoomInfoMainBadgeImageBizModel {
            MethodTracer.i(3457)
            val result = LiveRoomInfoMainBadgeImageBizModel(
                data.badgeUrl,
                data.badgeAspect?.toFloat()?:1F,
                data.action
            )
            MethodTracer.o(3457)
            return result
        }
    }
}
