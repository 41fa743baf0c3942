/*
 * Holds the integer codes 1 through 5 for a user's live status as constants on an annotation whose
 * SOURCE retention keeps it out of compiled output.
 */
package com.zentezo.hy.basic.temp.user.bean

import kotlin.annotation.AnnotationRetention

/**
 * 用户直播状态
 */

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class UserLiveStatusType {
    companion object {
        const val USER_STATUS_LIVING = 1
        const val USER_STATUS_PLAYING = 2
        const val USER_STATUS_ONLINE = 3    // 在线
        const val USER_STATUS_OFFLINE = 4   // 离线
        const val USER_STATUS_ON_MIC = 5    // 在麦上
    }
}
