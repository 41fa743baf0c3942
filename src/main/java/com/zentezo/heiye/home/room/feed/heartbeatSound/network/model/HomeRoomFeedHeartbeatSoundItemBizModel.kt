/*
 * Holds one heartbeat-sound card entry as plain non-null fields, which from fills in from a
 * protocol detail item.
 */
package com.zentezo.heiye.home.room.feed.heartbeatSound.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import fm.lizhi.hy.live.protocol.HomeHeartbeatSoundCardDetailItem

/**
 *
 * 描述 房间首页全屏card - 心跳声音ItemBizModel
 *
 */
class HomeRoomFeedHeartbeatSoundItemBizModel {
    var coverImageURL: String = ""
    var contentText: String = ""
    var videoURL: String = ""
    var voiceLine: String = ""
    var styleType: Int = 1
    var userId: Long = -1
    var liveId: Long = -1

    companion object {

        fun from(soundCardItem: HomeHeartbeatSoundCardDetailItem): HomeRoomFeedHeartbeatSoundItemBizModel {
            MethodTracer.i(30806)
            val model = HomeRoomFeedHeartbeatSoundItemBizModel()
            // Each nullable protocol field falls back to a default. Missing text and URLs become
            // empty strings, a missing styleType becomes 1, and a missing userId or liveId becomes
            // -1. These defaults match the field initial values, so a model built from an all-null
            // item holds the same values as a freshly constructed one.
            model.coverImageURL = soundCardItem.coverImageURL ?: ""
            model.contentText = soundCardItem.contentText ?: ""
            model.videoURL = soundCardItem.videoURL ?: ""
            model.voiceLine = soundCardItem.voiceLine ?: ""
            model.styleType = soundCardItem.styleType ?: 1
            model.userId = soundCardItem.userId ?: -1
            model.liveId = soundCardItem.liveId ?: -1

            MethodTracer.o(30806)
            return model
        }
    }
}
