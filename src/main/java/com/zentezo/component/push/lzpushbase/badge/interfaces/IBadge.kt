package com.zentezo.component.push.lzpushbase.badge.interfaces

import android.app.Notification
import android.content.ComponentName
import android.content.Context

/**
 * app应用角标统一接口
 */
interface IBadge {

    /**
     * context is nullable, so callers may pass null.
     */
    fun isSupport(context: Context?): Boolean

    /**
     * 设置角标数量
     */
    fun setBadgeNum(
            context: Context?,
            notification: Notification?,
            badgeNum: Int
    ): Boolean
}

/** The activity that launches this app, which launchers key their badges by; null when there is none. */
fun Context.launcherComponent(): ComponentName? = packageManager.getLaunchIntentForPackage(packageName)?.component
