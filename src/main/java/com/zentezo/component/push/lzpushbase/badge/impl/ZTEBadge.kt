/*
 * Calls the launcher's unread-badge provider method with the count and the fully flattened
 * launcher component, and returns whether the call threw. The Bundle it returns is not read.
 */
package com.zentezo.component.push.lzpushbase.badge.impl

import android.app.Notification
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.zentezo.component.push.lzpushbase.badge.interfaces.IBadge
import com.zentezo.component.push.lzpushbase.badge.interfaces.launcherComponent

/**
 * ZTE launchers take the count through their unread-badge provider, method setAppUnreadCount,
 * naming the app's launcher activity.
 */
class ZTEBadge : IBadge {

    override fun isSupport(context: Context?): Boolean {
        return Build.MANUFACTURER.equals("zte", ignoreCase = true)
    }

    override fun setBadgeNum(context: Context?, notification: Notification?, badgeNum: Int): Boolean {
        if (context == null) return false
        val launcher = context.launcherComponent() ?: return false
        val extras = Bundle().apply {
            putInt(EXTRA_BADGE_COUNT, badgeNum)
            // flattenToString keeps the full class name, e.g. com.app/com.app.MainActivity, unlike
            // HtcBadge's short form com.app/.MainActivity.
            putString(EXTRA_COMPONENT_NAME, launcher.flattenToString())
        }
        // A missing provider or a refused call surfaces as an exception, which becomes false.
        return runCatching {
            context.contentResolver.call(Uri.parse(PROVIDER_URI), METHOD_SET_COUNT, null, extras)
        }.isSuccess
    }

    private companion object {
        const val PROVIDER_URI = "content://com.android.launcher3.cornermark.unreadbadge"
        const val METHOD_SET_COUNT = "setAppUnreadCount"
        const val EXTRA_BADGE_COUNT = "app_badge_count"
        const val EXTRA_COMPONENT_NAME = "app_badge_component_name"
    }
}
