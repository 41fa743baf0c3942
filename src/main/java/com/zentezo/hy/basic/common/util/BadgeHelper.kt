package com.zentezo.hy.basic.common.util

import android.app.Notification
import android.content.Context

/**
 * Badge counts set the privacy-safe way: the count rides on the notification itself
 * (Notification.number), which launchers read, instead of vendor launcher lookups.
 */
object BadgeHelper {

    /**
     * False when there is no notification to carry the count.
     */
    @JvmStatic
    fun setBadgeNum(context: Context?, notification: Notification?, badgeNum: Int): Boolean {
        if (context == null || notification == null) return false
        notification.number = badgeNum.coerceAtLeast(0)
        return true
    }
}
