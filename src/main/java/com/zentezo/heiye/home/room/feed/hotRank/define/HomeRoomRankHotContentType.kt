/*
 * Defines four consecutive Int content types, numbered 1 through 4, as an IntDef, so Int values
 * annotated with it accept only these constants. The annotation is checked only in source.
 */
package com.zentezo.heiye.home.room.feed.hotRank.define

import androidx.annotation.IntDef

/**
 * Each constant is the previous one plus one, so inserting a type in the middle shifts every later
 * value.
 */
@IntDef( HomeRoomRankHotContentType.TYPE_ROOM_CAMPAIGN,
        HomeRoomRankHotContentType.TYPE_ROOM_GIFT_INFO,
        HomeRoomRankHotContentType.TYPE_ROOM_COMMENT,
        HomeRoomRankHotContentType.TYPE_ROOM_MIC_SEAT)
@Retention(AnnotationRetention.SOURCE)
annotation class HomeRoomRankHotContentType {
    companion object {
        /**
         * 活动
         */
        const val TYPE_ROOM_CAMPAIGN = 1
        /**
         * 礼物
         */
        const val TYPE_ROOM_GIFT_INFO = TYPE_ROOM_CAMPAIGN + 1
        /**
         * 评论
         */
        const val TYPE_ROOM_COMMENT = TYPE_ROOM_GIFT_INFO + 1
        /**
         * 上麦用户
         */
        const val TYPE_ROOM_MIC_SEAT = TYPE_ROOM_COMMENT + 1
    }
}
