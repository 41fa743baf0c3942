/*
 * Source-retained IntDef annotation that lets lint restrict an annotated int to the match card
 * type constants declared in its companion object.
 */
package com.zentezo.heiye.home.room.feed.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 首页匹配卡片类型
 */
@IntDef(
    value = [
        HomeRoomMainMatchCardType.TYPE_SMALL_GAME,
        HomeRoomMainMatchCardType.TYPE_UNKNOWN,
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class HomeRoomMainMatchCardType {
    companion object {
        const val TYPE_UNKNOWN = 0
        const val TYPE_SMALL_GAME = 1// 进入小游戏类型
    }
}
