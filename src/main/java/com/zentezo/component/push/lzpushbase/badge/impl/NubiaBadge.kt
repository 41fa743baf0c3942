package com.zentezo.component.push.lzpushbase.badge.impl

import android.content.Context
import android.os.Build

/**
 * nubia launchers take the count from the generic BADGE_COUNT_UPDATE broadcast, naming the app's
 * launcher activity.
 */
class NubiaBadge : DefaultBadge() {

    override fun isSupport(context: Context?): Boolean {
        return Build.MANUFACTURER.equals("nubia", ignoreCase = true)
    }
}
