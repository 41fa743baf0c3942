/*
 * Sends one broadcast with the package, the launcher class and the count as an Int. The result is
 * true when sendBroadcast did not throw, and false for a null context, no launcher component or an
 * exception.
 */
package com.zentezo.component.push.lzpushbase.badge.impl

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zentezo.component.push.lzpushbase.badge.interfaces.IBadge
import com.zentezo.component.push.lzpushbase.badge.interfaces.launcherComponent

/**
 * vivo launchers take the count from the CHANGE_APPLICATION_NOTIFICATION_NUM broadcast, naming the
 * app's launcher activity.
 */
class VivoBadge : IBadge {

    override fun isSupport(context: Context?): Boolean {
        // Only the exact maker "vivo" passes, with case ignored.
        return Build.MANUFACTURER.equals("vivo", ignoreCase = true)
    }

    override fun setBadgeNum(context: Context?, notification: Notification?, badgeNum: Int): Boolean {
        if (context == null) return false
        val launcher = context.launcherComponent() ?: return false
        val intent = Intent(ACTION_CHANGE_NUM).apply {
            putExtra(EXTRA_PACKAGE_NAME, context.packageName)
            putExtra(EXTRA_CLASS_NAME, launcher.className)
            // The raw count goes out unchanged, zero and negatives included. Unlike SonyBadge, no
            // separate show flag is sent.
            putExtra(EXTRA_NUM, badgeNum)
        }
        return runCatching { context.sendBroadcast(intent) }.isSuccess
    }

    private companion object {
        const val ACTION_CHANGE_NUM = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM"
        const val EXTRA_PACKAGE_NAME = "packageName"
        const val EXTRA_CLASS_NAME = "className"
        const val EXTRA_NUM = "notificationNum"
    }
}
