package com.zentezo.component.push.lzpushbase.badge.impl

import android.content.Context
import android.os.Build

/**
 * LG launchers take the count from the BADGE_COUNT_UPDATE broadcast, naming the app's launcher
 * activity.
 */
class LGBadge : DefaultBadge() {

    override fun isSupport(context: Context?): Boolean {
        return Build.MANUFACTURER.equals("lge", ignoreCase = true) || Build.MANUFACTURER.equals("lg", ignoreCase = true)
    }
}
