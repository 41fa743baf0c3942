package com.zentezo.component.push.lzpushbase.badge.impl

import android.app.Notification
import android.content.Context
import android.os.Build
import com.zentezo.component.push.lzpushbase.badge.interfaces.IBadge

/**
 * MIUI reads the count from the notification itself: its extraNotification field takes it
 * through setMessageCount. With no notification there is nothing to carry the count.
 */
class XiaoMiBadge : IBadge {

    override fun isSupport(context: Context?): Boolean {
        return Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
    }

    override fun setBadgeNum(context: Context?, notification: Notification?, badgeNum: Int): Boolean {
        if (notification == null) return false
        return runCatching {
            val field = notification.javaClass.getDeclaredField("extraNotification")
            field.isAccessible = true
            val extraNotification = field.get(notification)
            extraNotification.javaClass
                .getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)
                .invoke(extraNotification, badgeNum)
        }.isSuccess
    }
}
