/*
 * String identifiers for the page a flow started from, kept in a source-retained annotation's
 * companion, so the annotation is discarded at compile time while the constants stay usable.
 */
package com.zentezo.hy.common.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 页面来源标识
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CommonPageSource {
    companion object {

        const val PAGE_SOURCE_UNKNOWN = "unknown" //未知
        const val PAGE_SOURCE_LIVE_ROOM_USER_CARD = "liveRoom" //直播间主播用户卡片
        const val PAGE_SOURCE_USER_PROFILE = "userProfile" //别人的用户主页


    }
}
