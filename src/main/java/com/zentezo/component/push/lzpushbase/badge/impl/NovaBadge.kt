/*
 * Selects itself by the current home app rather than by maker, then inserts a row of tag and count
 * into that launcher's provider. The tag joins the package and the full launcher class with a
 * slash, e.g. com.app/com.app.MainActivity.
 */
package com.zentezo.component.push.lzpushbase.badge.impl

import android.app.Notification
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.zentezo.component.push.lzpushbase.badge.interfaces.IBadge
import com.zentezo.component.push.lzpushbase.badge.interfaces.launcherComponent

/**
 * Nova Launcher (any maker's device, when it is the home app) takes the count through the
 * TeslaUnread provider, one row per launcher component.
 */
class NovaBadge : IBadge {

    override fun isSupport(context: Context?): Boolean {
        if (context == null) return false
        // Asks which activity answers the home intent. MATCH_DEFAULT_ONLY limits this to
        // activities taking the DEFAULT category. A null result or any other package gives false.
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
        return info?.activityInfo?.packageName == NOVA_PACKAGE
    }

    override fun setBadgeNum(context: Context?, notification: Notification?, badgeNum: Int): Boolean {
        if (context == null) return false
        val launcher = context.launcherComponent() ?: return false
        val values = ContentValues().apply {
            put(COLUMN_TAG, context.packageName + "/" + launcher.className)
            put(COLUMN_COUNT, badgeNum)
        }
        // Each call inserts, never updates. The returned Uri is ignored, so only a thrown
        // exception yields false.
        return runCatching { context.contentResolver.insert(Uri.parse(PROVIDER_URI), values) }.isSuccess
    }

    private companion object {
        const val NOVA_PACKAGE = "com.teslacoilsw.launcher"
        const val PROVIDER_URI = "content://com.teslacoilsw.notifier/unread_count"
        const val COLUMN_TAG = "tag"
        const val COLUMN_COUNT = "count"
    }
}
