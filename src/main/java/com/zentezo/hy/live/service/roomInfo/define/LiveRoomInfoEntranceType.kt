/*
 * Defines an IntDef annotation that limits annotated Int values to four entrance-type constants,
 * which lint checks at compile time.
 */
package com.zentezo.hy.live.service.roomInfo.define

import androidx.annotation.IntDef

/**
 * LiveRoomInfoEntranceType:直播间入口类型
 */
@IntDef(
    LiveRoomInfoEntranceType.TYPE_INVALID,
    LiveRoomInfoEntranceType.TYPE_HOT_RANK,
    LiveRoomInfoEntranceType.TYPE_HOT,
    LiveRoomInfoEntranceType.TYPE_MUSIC_CLUB
)
/**
 * Source retention keeps this annotation out of class files, so it does not exist at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LiveRoomInfoEntranceType {

    companion object {
        const val TYPE_INVALID = 0

        /** 热门榜入口 */
        const val TYPE_HOT_RANK = 1

        /** 热门room */
        const val TYPE_HOT = 2

        /** 音乐团房间 */
        const val TYPE_MUSIC_CLUB = 3
    }
}
