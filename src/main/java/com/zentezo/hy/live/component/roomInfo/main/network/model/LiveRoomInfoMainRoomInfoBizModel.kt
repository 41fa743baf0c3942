/*
 * Maps an optional protocol LiveRoomInfo and an optional PrettyBandInfo into a room info model
 * with an id, a title, an announcement, a cover, the owner's image and name, and a nested pretty
 * band model. from fills each part only when its source is present. def sets zeroes, empty strings
 * and the default band model.
 */
package com.zentezo.hy.live.component.roomInfo.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import fm.lizhi.hy.live.protocol.LiveRoomInfo
import fm.lizhi.hy.live.protocol.PrettyBandInfo

class LiveRoomInfoMainRoomInfoBizModel {
    var liveId: Long? = 0L
    var title: String? = null
    var roomAnnouncement: String? = null
    var cover: String? = null
    var roomUserImg: String? = null
    var roomUserName: String? = null
    /**
     * The initializer uses the band default, so this keeps def() values (bandId 0, pretty false,
     * time 0) when from gets no PrettyBandInfo.
     */
    var prettyBandInfo: LiveRoomInfoMainPrettyBandInfoBizModel = LiveRoomInfoMainPrettyBandInfoBizModel.def()

    companion object {
        public fun from(
            roomInfo: LiveRoomInfo?,
            prettyBandInfo: PrettyBandInfo?
        ): LiveRoomInfoMainRoomInfoBizModel {
            MethodTracer.i(3475);
            val bizModel = LiveRoomInfoMainRoomInfoBizModel()
            // Without roomInfo, liveId stays 0L and the five strings stay null. For example,
            // from(null, null) gives liveId 0, title null, and a band with bandId 0 and pretty
            // false.
            roomInfo?.let {
                bizModel.liveId = it.liveId
                bizModel.title = it.liveTitle
                bizModel.roomAnnouncement = it.roomAnnouncement
                bizModel.cover = it.liveCover
                bizModel.roomUserImg = it.roomUserImg
                bizModel.roomUserName = it.roomUserName
            }
            prettyBandInfo?.let {
                bizModel.prettyBandInfo = LiveRoomInfoMainPrettyBandInfoBizModel.from(it)
            }
            MethodTracer.o(3475);
            return bizModel
        }

        public fun def(): LiveRoomInfoMainRoomInfoBizModel {
            MethodTracer.i(3476);
            val bizModel = LiveRoomInfoMainRoomInfoBizModel()
            bizModel.liveId = 0L
            bizModel.title = ""
            bizModel.roomAnnouncement = ""
            bizModel.cover = ""
            bizModel.roomUserImg = ""
            bizModel.roomUserName = ""
            bizModel.prettyBandInfo = LiveRoomInfoMainPrettyBandInfoBizModel.def()
            MethodTracer.o(3476);
            return bizModel
        }
    }
}
