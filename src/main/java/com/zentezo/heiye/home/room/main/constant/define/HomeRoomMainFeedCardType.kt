/*
 * Defines the integer card type constants and an IntDef annotation that limits annotated values to
 * them. Values run from 1 to 8, and -1 marks an unknown card. The annotation lists all nine, so a
 * new constant needs an entry in both places.
 */
package com.zentezo.heiye.home.room.main.constant.define

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 我是首页各个卡片其其实的type常量
 *
 */
@IntDef(value = [
    HomeRoomMainFeedCardType.UN_KNOW_CARD,
    HomeRoomMainFeedCardType.SHORT_LIVE_CARD,
    HomeRoomMainFeedCardType.FLOW_ACTIVITY_RESOURCE,
    HomeRoomMainFeedCardType.HEART_BEAT_VOICE,
    HomeRoomMainFeedCardType.BANNER,
    HomeRoomMainFeedCardType.HORIZONTAL_LIVE_CARD,
    HomeRoomMainFeedCardType.HORIZONTAL_HEART_BEAT_SOUND,
    HomeRoomMainFeedCardType.RECOMMEND_MUSICIAN,
    HomeRoomMainFeedCardType.PERSONAL_LIVE_CARD,
])
/**
 * SOURCE retention keeps the annotation out of compiled classes, so it serves only source-level
 * lint checks and not runtime reflection.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class HomeRoomMainFeedCardType {
    companion object {
        // 未知卡片
        const val UN_KNOW_CARD = -1
        // 短直播卡片
        const val SHORT_LIVE_CARD = 1
        // 流动资源
        const val FLOW_ACTIVITY_RESOURCE = 2
        // 心情声音
        const val HEART_BEAT_VOICE = 3
        // banner
        const val BANNER = 4
        // 横滑直播卡片
        const val HORIZONTAL_LIVE_CARD = 5
        // 横滑心情声音
        const val HORIZONTAL_HEART_BEAT_SOUND = 6
        // 推荐达人
        const val RECOMMEND_MUSICIAN = 7
        // 个人直播卡片
        const val PERSONAL_LIVE_CARD = 8
    }
}
