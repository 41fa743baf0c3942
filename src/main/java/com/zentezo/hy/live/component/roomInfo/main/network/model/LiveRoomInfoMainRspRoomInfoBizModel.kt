/*
 * Converts a whole ResponseRoomInfo into one model by passing each part of the response to the
 * matching sub-model factory. These parts are the room and band info, the family info, the honor
 * certification and the three rank actions.
 */
package com.zentezo.hy.live.component.roomInfo.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import fm.lizhi.hy.live.protocol.service.ResponseRoomInfo

/**
 * 接口 获取直播间信息BizModel
 */
class LiveRoomInfoMainRspRoomInfoBizModel {
    var roomInfo: LiveRoomInfoMainRoomInfoBizModel? = null
    var familyInfo: LiveRoomInfoMainFamilyInfoBizModel? = null
    var honorCertification: LiveRoomInfoMainHonorCertificationBizModel? = null
    var rankAction: LiveRoomInfoMainRankActionBizModel? = null
    companion object {
        public fun from(response: ResponseRoomInfo): LiveRoomInfoMainRspRoomInfoBizModel {
            MethodTracer.i(3478);
            val bizModel = LiveRoomInfoMainRspRoomInfoBizModel()
            bizModel.roomInfo = LiveRoomInfoMainRoomInfoBizModel.from(response.liveRoomInfo, response.prettyBandInfo)
            // The family info is built from both familyInfo and liveRoomInfo, so liveRoomInfo is
            // read twice: once here and once for roomInfo above.
            bizModel.familyInfo = LiveRoomInfoMainFamilyInfoBizModel.from(response.familyInfo, response.liveRoomInfo)
            bizModel.honorCertification = LiveRoomInfoMainHonorCertificationBizModel.from(response.honorCertification)
            bizModel.rankAction = LiveRoomInfoMainRankActionBizModel.from(response.contributeAction, response.popularityAction, response.onLineAction)
            MethodTracer.o(3478);
            return bizModel
        }

    }
}
