/*
 * Sends one UPDATE_BADGE broadcast with the package, the launcher class, the count as text and a
 * show flag. It returns whether sending threw. A null context or a missing launcher component
 * gives false without sending.
 */
package com.zentezo.component.push.lzpushbase.badge.impl

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zentezo.component.push.lzpushbase.badge.interfaces.IBadge
import com.zentezo.component.push.lzpushbase.badge.interfaces.launcherComponent

/**
 * Sony launchers take the badge count from the UPDATE_BADGE broadcast, naming the app's launcher
 * activity.
 */
class SonyBadge : IBadge {

    override fun isSupport(context: Context?): Boolean {
        return Build.MANUFACTURER.equals("sony", ignoreCase = true)
    }

    override fun setBadgeNum(context: Context?, notification: Notification?, badgeNum: Int): Boolean {
        if (context == null) return false
        val launcher = context.launcherComponent() ?: return false
        val intent = Intent(ACTION_UPDATE_BADGE).apply {
            putExtra(EXTRA_PACKAGE_NAME, context.packageName)
            putExtra(EXTRA_ACTIVITY_NAME, launcher.className)
            // The count travels as a String, e.g. 5 becomes "5".
            putExtra(EXTRA_MESSAGE, badgeNum.toString())
            // False for zero or a negative count, true above it: 3 sends true, 0 and -1 send
            // false, while the text still carries the number.
            putExtra(EXTRA_SHOW_MESSAGE, badgeNum > 0)
        }
        return runCatching { context.sendBroadcast(intent) }.isSuccess
    }

    private companion object {
        const val ACTION_UPDATE_BADGE = "com.sonyericsson.home.action.UPDATE_BADGE"
        const val EXTRA_PACKAGE_NAME = "com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME"
        const val EXTRA_ACTIVITY_NAME = "com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME"
        const val EXTRA_MESSAGE = "com.sonyericsson.home.intent.extra.badge.MESSAGE"
        const val EXTRA_SHOW_MESSAGE = "com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE"
    }
}
