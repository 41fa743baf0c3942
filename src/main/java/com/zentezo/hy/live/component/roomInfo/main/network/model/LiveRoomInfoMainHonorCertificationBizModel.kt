/*
 * Converts an optional honor certification into a model, running each medal through the badge
 * converter.
 */
package com.zentezo.hy.live.component.roomInfo.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.HonorCertification

data class LiveRoomInfoMainHonorCertificationBizModel(
    val certificationTitle:String? = null,
    val certificationIcon:String? = null,
    val certificationMedalList:List<LiveRoomInfoMainBadgeImageBizModel> = emptyList()
) {
    companion object {
        const val TAG = "LiveRoomInfoMainHonorCertificationBizModel"

        fun from(data:HonorCertification?) : LiveRoomInfoMainHonorCertificationBizModel? {
            MethodTracer.i(3465)
            // Null input yields null rather than an empty model. The trace exit is called before
            // this early return, so entry and exit stay paired.
            if(data == null) {
                MethodTracer.o(3465)
                return null
            }
            val result = LiveRoomInfoMainHonorCertificationBizModel(
                data.certificationTitle,
                data.certificationIcon,
                data.certificationMedalList?.map { info ->
                    LiveRoomInfoMainBadgeImageBizModel.from(info)
                } ?: emptyList()
            )
            MethodTracer.o(3465)
            return result
        }
    }
}
