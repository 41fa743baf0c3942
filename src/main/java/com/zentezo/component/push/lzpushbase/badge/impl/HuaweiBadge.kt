/*
 * Puts the package, launcher class name and count into a Bundle and passes it to a content
 * provider method instead of a broadcast. The result says only whether that call threw. If the
 * device lacks the provider, the call throws, and that becomes false.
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
 * Huawei and Honor launchers take the count through their launcher settings provider, method
 * change_badge, naming the app's launcher activity.
 */
class HuaweiBadge : IBadge {

    override fun isSupport(context: Context?): Boolean {
        // Either maker name passes, compared without case, so Honor devices use the same provider.
        return Build.MANUFACTURER.equals("huawei", ignoreCase = true) || Build.MANUFACTURER.equals("honor", ignoreCase = true)
    }

    override fun setBadgeNum(context: Context?, notification: Notification?, badgeNum: Int): Boolean {
        if (context == null) return false
        val launcher = context.launcherComponent() ?: return false
        val extras = Bundle().apply {
            putString(EXTRA_PACKAGE, context.packageName)
            putString(EXTRA_CLASS, launcher.className)
            putInt(EXTRA_BADGE_NUMBER, badgeNum)
        }
        return runCatching {
            // The Bundle the provider returns is ignored; a call that returns normally counts as
            // success whatever the provider did with the count.
            context.contentResolver.call(Uri.parse(PROVIDER_URI), METHOD_CHANGE_BADGE, null, extras)
        }.isSuccess
    }

    private companion object {
        const val PROVIDER_URI = "content://com.huawei.android.launcher.settings/badge/"
        const val METHOD_CHANGE_BADGE = "change_badge"
        const val EXTRA_PACKAGE = "package"
        const val EXTRA_CLASS = "class"
        const val EXTRA_BADGE_NUMBER = "badgenumber"
    }
}
