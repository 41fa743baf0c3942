/*
 * Builds the ongoing notification shown while a call is in progress. buildCallNotification makes a
 * launcher intent for the host app's entry activity and wraps it in a PendingIntent. It then
 * passes text, icon, current time and app name through createNotificationBuilder, which forwards
 * every argument unchanged to NotificationHelper.buildNotification.
 */
package com.zentezo.hy.ai.engine.utils

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import app.notification.NotificationHelper

import com.zentezo.heiye.ai.R
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService

object AiVoiceCallNotificationHelper {


    /**
     * 返回通知栏的 Builder
     */
    fun createNotificationBuilder(
        context: Context?,
        notificationID: Int,
        title: CharSequence?,
        text: CharSequence?,
        time: Long,
        res: Int,
        ongoing: Boolean,
        subText: CharSequence?,
        contentIntent: PendingIntent?
    ): NotificationCompat.Builder{
        return NotificationHelper.buildNotification(
            context,
            notificationID,
            title,
            text,
            time,
            res,
            ongoing,
            subText,
            contentIntent
        )
    }

    /**
     * 正在通话
     */
    fun buildCallNotification(context: Context): Notification {
        val intent: Intent = Intent("android.intent.action.MAIN")
        intent.setClassName(context, HostService.hostModuleService.entryPointActivityClass.name)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val title: String = context.resources.getString(R.string.is_living)
        // Title and text read the same string resource, so both show identical wording.
        val text: String = context.resources.getString(R.string.is_living)
        val time: Long = System.currentTimeMillis()
        val res: Int = R.drawable.base_icon_small
        val appName: String = context.resources.getString(R.string.app_name)

        val contentIntent =
            PendingIntent.getActivity(context, 19082, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Passes true as the ongoing flag and the app name as the sub text.
        return createNotificationBuilder(
            context,
            4,
            title,
            text,
            time,
            res,
            true,
            appName,
            contentIntent
        ).build()
    }
}
