/*
 * Sends two broadcasts carrying the same count, one keyed by the short flattened launcher
 * component and one by package name. It returns true only when neither send threw. A null context
 * or no launcher component gives false before anything is sent.
 */
package com.zentezo.component.push.lzpushbase.badge.impl

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zentezo.component.push.lzpushbase.badge.interfaces.IBadge
import com.zentezo.component.push.lzpushbase.badge.interfaces.launcherComponent

/**
 * HTC Sense takes the count from two broadcasts: SET_NOTIFICATION with the launcher component, and
 * UPDATE_SHORTCUT with the package name.
 */
class HtcBadge : IBadge {

    override fun isSupport(context: Context?): Boolean {
        // Matches only a maker string equal to "htc" with case ignored: "HTC" passes, "htc-x" does
        // not.
        return Build.MANUFACTURER.equals("htc", ignoreCase = true)
    }

    override fun setBadgeNum(context: Context?, notification: Notification?, badgeNum: Int): Boolean {
        if (context == null) return false
        val launcher = context.launcherComponent() ?: return false
        val setNotification = Intent(ACTION_SET_NOTIFICATION).apply {
            // flattenToShortString drops the package from a class inside it, e.g.
            // com.app/.MainActivity rather than com.app/com.app.MainActivity.
            putExtra(EXTRA_COMPONENT, launcher.flattenToShortString())
            putExtra(EXTRA_COUNT, badgeNum)
        }
        val updateShortcut = Intent(ACTION_UPDATE_SHORTCUT).apply {
            putExtra(EXTRA_PACKAGE_NAME, context.packageName)
            putExtra(EXTRA_SHORTCUT_COUNT, badgeNum)
        }
        // Both sends share one runCatching: if the first throws, the second is skipped and false
        // is returned.
        return runCatching {
            context.sendBroadcast(setNotification)
            context.sendBroadcast(updateShortcut)
        }.isSuccess
    }

    private companion object {
        const val ACTION_SET_NOTIFICATION = "com.htc.launcher.action.SET_NOTIFICATION"
        const val ACTION_UPDATE_SHORTCUT = "com.htc.launcher.action.UPDATE_SHORTCUT"
        const val EXTRA_COMPONENT = "com.htc.launcher.extra.COMPONENT"
        const val EXTRA_COUNT = "com.htc.launcher.extra.COUNT"
        const val EXTRA_PACKAGE_NAME = "packagename"
        const val EXTRA_SHORTCUT_COUNT = "count"
    }
}
