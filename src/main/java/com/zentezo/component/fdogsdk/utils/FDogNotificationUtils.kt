package com.zentezo.component.fdogsdk.utils

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

import app.notification.NotificationChannelHelper

/**
 * Notifications of the update download.
 */
object FDogNotificationUtils {

    /**
     * A builder on the app's default channel ("lz_channel_default", which the application creates
     * at start), so the notification shows on Android 8 and later.
     */
    @JvmStatic
    fun createNotification(
        context: Context,
        defaults: Int,
        contentTitle: CharSequence?,
        contentText: CharSequence?,
        `when`: Long,
        smallIcon: Int,
        autoCancel: Boolean,
        contentIntent: PendingIntent?
    ): NotificationCompat.Builder {
        return NotificationChannelHelper.createCompatBuilder(context)
            .setDefaults(defaults)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setWhen(`when`)
            .setSmallIcon(smallIcon)
            .setAutoCancel(autoCancel)
            .setContentIntent(contentIntent)
    }
}
