/*
 * Builds and shows local notifications for incoming push messages. postNotification queues each
 * message on the shared notification thread's handler, which runs showMessageNotification. That
 * method takes sound and vibrate defaults from the user's app settings, wraps the tap intent from
 * NotificationIntentFactory in a PendingIntent, and posts through the system NotificationManager.
 * The hash of the message id serves as both the PendingIntent request code and the notification
 * id, so a repeated id replaces the earlier notification and its intent.
 */
package com.zentezo.hy.common.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.AppConfig;
import com.zentezo.hy.basic.bean.NotificationMessage;
import com.zentezo.hy.basic.bean.SystemMessage;
import com.dorvinia.cylavik.commonbusiness.R;

import app.notification.NotificationCenter;
import app.notification.NotificationThread;

/**
 * 推送帮助类
 *
 */
public class NotificationHelper {

    /**
     * Taken once when the class loads, so every posted message runs on this one notification
     * thread rather than on the caller's thread.
     */
    public static Handler handler = NotificationThread.getInstance().getHandler();

    public static void release() {
        MethodTracer.i(45330);
        app.notification.NotificationHelper.cancelAll2();
        MethodTracer.o(45330);
    }

    public static NotificationCompat.Builder createBuilder(Context context, int defaults, CharSequence tickerText, CharSequence contentText, long when, int smallIcon, boolean autoCancel, CharSequence contentTitle, PendingIntent contentIntent) {
        MethodTracer.i(45327);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setDefaults(defaults);
        builder.setTicker(tickerText);
        builder.setContentText(contentText);
        builder.setWhen(when);
        builder.setSmallIcon(smallIcon);
        builder.setAutoCancel(autoCancel);
        builder.setContentTitle(contentTitle);
        builder.setContentIntent(contentIntent);
        MethodTracer.o(45327);
        return builder;
    }

    public static NotificationCompat.Builder createBuilderWithDefaults(Context context, CharSequence tickerText, CharSequence contentText, long when, int smallIcon, boolean autoCancel, CharSequence contentTitle, PendingIntent contentIntent) {
        MethodTracer.i(45325);
        NotificationCompat.Builder builder = createBuilder(context, getNotifyDefaults(), tickerText, contentText, when, smallIcon, autoCancel, contentTitle, contentIntent);
        MethodTracer.o(45325);
        return builder;
    }

    /**
     * Returns a Notification.DEFAULT_* bit mask. During an active no-disturb window it is 0, so
     * nothing sounds or vibrates. Otherwise the sound and vibrate bits follow their own settings,
     * so with voice off and vibrate on the mask is DEFAULT_VIBRATE alone.
     */
    public static int getNotifyDefaults() {
        MethodTracer.i(45328);
        if (AppConfig.isNoDisturbTimeAndOn()) {
            MethodTracer.o(45328);
            return 0;
        }
        int defaults = AppConfig.isVoiceNotifyOn() ? Notification.DEFAULT_SOUND : 0;
        if (AppConfig.isVibrateNotifyOn()) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (AppConfig.isVoiceNotifyOn() && AppConfig.isVibrateNotifyOn()) {
            defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        }
        MethodTracer.o(45328);
        return defaults;
    }

    public static void handleSystemMessage(SystemMessage systemMessage, Context context) {

    }

    /**
     * Returns at once; the notification is built and shown later on the handler's thread.
     */
    public static void postNotification(NotificationMessage notificationMessage, Context context) {
        MethodTracer.i(45329);
        handler.post(() -> showMessageNotification(context, notificationMessage));
        MethodTracer.o(45329);
    }

    public static void showMessageNotification(Context context, NotificationMessage notificationMessage) {
        MethodTracer.i(45331);
        // The message content serves as both ticker and body and the app name is the title.
        // FLAG_UPDATE_CURRENT replaces the extras of a live PendingIntent with the same request
        // code, and FLAG_IMMUTABLE stops other apps from filling in the intent.
        NotificationCompat.Builder builder = createBuilderWithDefaults(context, notificationMessage.content, notificationMessage.content, System.currentTimeMillis(), R.drawable.base_icon_small, true, context.getResources().getString(R.string.app_name), PendingIntent.getActivity(context, Long.valueOf(notificationMessage.id).hashCode(), NotificationIntentFactory.buildClickIntent(notificationMessage, context), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Long.hashCode is the int of id XOR (id >>> 32), so ids 1 and 4294967296 both give 1 and
        // the later one overwrites the earlier notification.
        notify2(context, Long.valueOf(notificationMessage.id).hashCode(), builder.build());
        MethodTracer.o(45331);
    }

    /**
     * Posts with a null tag, so the integer id alone identifies the notification for replacement
     * or cancellation.
     */
    public static void notify2(Context context, int notificationId, Notification notification) {
        MethodTracer.i(45322);
        notifyWithTag(context, null, notificationId, notification);
        MethodTracer.o(45322);
    }

    /**
     * The "notification" service name is the value of Context.NOTIFICATION_SERVICE.
     */
    public static void notifyWithTag(Context context, String tag, int notificationId, Notification notification) {
        MethodTracer.i(45323);
        ((NotificationManager) context.getSystemService("notification")).notify(tag, notificationId, notification);
        MethodTracer.o(45323);
    }
}
