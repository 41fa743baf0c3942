/*
 * Reduces either of two live-status sources, a business struct or a protocol message, to one
 * integer status. The status is 0 when the source or its status is null.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness.structLiveStatus
import fm.lizhi.hy.live.protocol.LiveStatus

class HomeRoomFeedLiveStatusBizModel {

    var status: Int = 0

    companion object {

        /**
         * These named values are for comparing against status. Neither from() checks them, so any
         * integer received is kept as is.
         */
        const val STATUS_DATING: Int = 1

        const val STATUS_TEAM_WAR_PK: Int = 2


        fun from(liveStatus: structLiveStatus?): HomeRoomFeedLiveStatusBizModel {
            MethodTracer.i(32306)
            val model = HomeRoomFeedLiveStatusBizModel()

            model.status = liveStatus?.status ?: 0

            MethodTracer.o(32306)
            return model
        }

        fun from(liveStatus: LiveStatus?): HomeRoomFeedLiveStatusBizModel {
            MethodTracer.i(32307)
            val model = HomeRoomFeedLiveStatusBizModel()

            model.status = liveStatus?.status ?: 0

            MethodTracer.o(32307)
            return model
        }
    }
}
