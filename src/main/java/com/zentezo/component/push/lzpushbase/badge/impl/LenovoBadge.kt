/*
 * Sends only the count, with no package or class, to the badge provider's method. OppoBadge and
 * ZukBadge reuse this and override isSupport alone, which is why the class is open.
 */
package com.zentezo.component.push.lzpushbase.badge.impl

import android.app.Notification
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.zentezo.component.push.lzpushbase.badge.interfaces.IBadge

/**
 * Lenovo launchers take the count through the com.android.badge provider, method
 * setAppBadgeCount.
 */
open class LenovoBadge : IBadge {

    override fun isSupport(context: Context?): Boolean {
        return Build.MANUFACTURER.equals("lenovo", ignoreCase = true)
    }

    override fun setBadgeNum(context: Context?, notification: Notification?, badgeNum: Int): Boolean {
        // No launcher component is needed here, so a null context is the only early false.
        if (context == null) return false
        val extras = Bundle().apply {
            putInt(EXTRA_BADGE_COUNT, badgeNum)
        }
        // Any exception from the call, such as a missing provider, becomes false.
        return runCatching {
            context.contentResolver.call(Uri.parse(PROVIDER_URI), METHOD_SET_COUNT, null, extras)
        }.isSuccess
    }

    private companion object {
        const val PROVIDER_URI = "content://com.android.badge/badge"
        const val METHOD_SET_COUNT = "setAppBadgeCount"
        const val EXTRA_BADGE_COUNT = "app_badge_count"
    }
}
