package com.zentezo.component.push.lzpushbase.badge.impl

import android.content.Context
import android.os.Build

/**
 * OPPO launchers take the count through the com.android.badge provider, method setAppBadgeCount.
 */
class OppoBadge : LenovoBadge() {

    override fun isSupport(context: Context?): Boolean {
        return Build.MANUFACTURER.equals("oppo", ignoreCase = true)
    }
}
