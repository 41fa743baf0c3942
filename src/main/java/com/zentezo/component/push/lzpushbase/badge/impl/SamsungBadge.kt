/*
 * First tries to update the existing row for this package and launcher class, and inserts a row
 * only when the update reports zero rows changed. Both steps sit in one runCatching, so an
 * exception in either gives false. A null context or no launcher component gives false before the
 * provider is touched.
 */
package com.zentezo.component.push.lzpushbase.badge.impl

import android.app.Notification
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import com.zentezo.component.push.lzpushbase.badge.interfaces.IBadge
import com.zentezo.component.push.lzpushbase.badge.interfaces.launcherComponent

/**
 * Samsung TouchWiz takes the count through its badge provider: the row of the app's launcher
 * activity is updated, or inserted when there is none.
 */
class SamsungBadge : IBadge {

    override fun isSupport(context: Context?): Boolean {
        return Build.MANUFACTURER.equals("samsung", ignoreCase = true)
    }

    override fun setBadgeNum(context: Context?, notification: Notification?, badgeNum: Int): Boolean {
        if (context == null) return false
        val launcher = context.launcherComponent() ?: return false
        val uri = Uri.parse(PROVIDER_URI)
        // The values hold package and class too, so an inserted row carries the very columns the
        // update's selection matches on a later call.
        val values = ContentValues().apply {
            put(COLUMN_PACKAGE, context.packageName)
            put(COLUMN_CLASS, launcher.className)
            put(COLUMN_BADGE_COUNT, badgeNum)
        }
        return runCatching {
            // Package and class are bound as selection arguments, not built into the selection
            // string.
            val updated = context.contentResolver.update(
                uri, values, "$COLUMN_PACKAGE=? AND $COLUMN_CLASS=?",
                arrayOf(context.packageName, launcher.className)
            )
            // Zero means no row matched this app, e.g. on the first call; a later call then finds
            // the row and updates it.
            if (updated == 0) {
                context.contentResolver.insert(uri, values)
            }
        }.isSuccess
    }

    private companion object {
        const val PROVIDER_URI = "content://com.sec.badge/apps"
        const val COLUMN_PACKAGE = "package"
        const val COLUMN_CLASS = "class"
        const val COLUMN_BADGE_COUNT = "badgecount"
    }
}
