package com.zentezo.component.push.lzpushbase.badge.impl

import android.content.Context
import android.os.Build

/**
 * ZUK launchers take the count through the com.android.badge provider, method setAppBadgeCount.
 */
class ZukBadge : LenovoBadge() {

    override fun isSupport(context: Context?): Boolean {
        return Build.MANUFACTURER.equals("zuk", ignoreCase = true)
    }
}
