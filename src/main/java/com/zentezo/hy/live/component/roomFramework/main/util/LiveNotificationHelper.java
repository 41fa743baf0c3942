/*
 * Builds the ongoing notification shown while a live session runs. buildLiveNotification creates a
 * launcher intent for the host's entry activity and wraps it in a PendingIntent. It then passes
 * that intent and the display text, icon and timestamp to createNotificationBuilder, which only
 * delegates to NotificationHelper.buildNotification between tracer enter and exit calls.
 */
package com.zentezo.hy.live.component.roomFramework.main.util;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.livebusiness.R;
import app.notification.NotificationHelper;

/**
 * <p>通知栏相关帮助类
 */

public class LiveNotificationHelper {

    public static NotificationCompat.Builder createNotificationBuilder(Context context, int notificationSmallIconId, CharSequence tickerText, CharSequence contentTitle, long when, int smallIcon, boolean ongoing, CharSequence contentInfo, PendingIntent contentIntent) {
        MethodTracer.i(14979);
        NotificationCompat.Builder notify = NotificationHelper.buildNotification(context, notificationSmallIconId, tickerText, contentTitle, when, smallIcon, ongoing, contentInfo, contentIntent);
        MethodTracer.o(14979);
        return notify;
    }

    /**
     * 构建直播中的常驻通知，点击后打开应用入口页
     */
    public static Notification buildLiveNotification(Context ctx) {
        MethodTracer.i(14978);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(ctx, ModuleServiceUtil.HostService.connectBridgeService.getEntryPointActivityClass().getName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only for service or application contexts.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Ticker and title share one string, and ongoing is true so the user can't swipe it away.
        // Request code 19081 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent
        // and refresh its intent, and FLAG_IMMUTABLE stops others from filling in or changing it.
        Notification build = createNotificationBuilder(ctx, 4, ctx.getResources().getString(R.string.is_living),
                ctx.getResources().getString(R.string.is_living), System.currentTimeMillis(),
                R.drawable.base_icon_small, true,
                ctx.getResources().getString(R.string.app_name), PendingIntent.getActivity(ctx, 19081, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build();
        MethodTracer.o(14978);
        return build;
    }
}
