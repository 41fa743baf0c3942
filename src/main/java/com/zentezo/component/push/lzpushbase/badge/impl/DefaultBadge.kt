/*
 * Builds one BADGE_COUNT_UPDATE broadcast from the count, the package name and the launcher
 * component's class name, and reports whether sending it threw. LGBadge and NubiaBadge inherit
 * this setBadgeNum unchanged and only narrow isSupport.
 */
package com.zentezo.component.push.lzpushbase.badge.impl

import android.app.Notification
import android.content.Context
import android.content.Intent
import com.zentezo.component.push.lzpushbase.badge.interfaces.IBadge
import com.zentezo.component.push.lzpushbase.badge.interfaces.launcherComponent

/**
 * Fallback for launchers with no badge interface of their own: sends the generic BADGE_COUNT_UPDATE
 * broadcast, naming the app's launcher activity. Any device may take it.
 */
open class DefaultBadge : IBadge {

    /**
     * Always true, so this badge fits any device; PushSdkManager also falls back to it when
     * BadgeManager has picked none.
     */
    override fun isSupport(context: Context?): Boolean {
        return true
    }

    override fun setBadgeNum(context: Context?, notification: Notification?, badgeNum: Int): Boolean {
        if (context == null) return false
        // With no launcher component there is no class name to send, so nothing is broadcast and
        // the result is false.
        val launcher = context.launcherComponent() ?: return false
        val intent = Intent(ACTION_BADGE_COUNT_UPDATE).apply {
            putExtra(EXTRA_BADGE_COUNT, badgeNum)
            putExtra(EXTRA_PACKAGE_NAME, context.packageName)
            putExtra(EXTRA_CLASS_NAME, launcher.className)
        }
        // True means only that sendBroadcast did not throw; whether any launcher listens for this
        // action is not known here.
        return runCatching { context.sendBroadcast(intent) }.isSuccess
    }

    private companion object {
        const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"
        const val EXTRA_BADGE_COUNT = "badge_count"
        const val EXTRA_PACKAGE_NAME = "badge_count_package_name"
        const val EXTRA_CLASS_NAME = "badge_count_class_name"
    }
}
