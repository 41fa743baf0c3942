/*
 * Builds and posts system notifications and leads the user to the notification settings page.
 * Posting and cancel-all work is queued on the NotificationThread background handler, so it runs
 * after the calling method returns and in the order it was queued. buildNotification assembles a
 * NotificationCompat.Builder through NotificationChannelHelper, so on API 26 and later
 * notifications land on the default channel. getDefaultsFlags turns the app's sound and vibration
 * settings into a defaults bitmask. openNotificationSettings starts the settings page only when
 * some activity can handle the intent.
 */
package app.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.AppConfig;
import com.zentezo.hy.basic.utils.UpdateVersionUtil;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import app.common.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {
    /**
     * Raw lists; cancelAll2 empties both on the notification thread right after cancelling.
     */
    public static List notificationIds = new ArrayList();
    public static List notificationTags = new ArrayList();

    public static void cancelAll2() {
        MethodTracer.i(48408);
        NotificationThread.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(48402);
                NotificationManager notificationManager = (NotificationManager) AppContextHolder.getContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // Removes every notification this app has posted, whatever its tag or id.
                notificationManager.cancelAll();
                notificationIds.clear();
                notificationTags.clear();
                MethodTracer.o(48402);
            }
        });
        MethodTracer.o(48408);
    }

    public static final NotificationCompat.Builder buildNotification(Context context, int flags, CharSequence tickerText, CharSequence longContentText, long when,
                                                                     int iconId, boolean autoCancel, CharSequence contentTilte, PendingIntent intent) {
        MethodTracer.i(48406);
        NotificationCompat.Builder builder = createBuilder(context);
        // flags is a NotificationCompat DEFAULT_* bitmask: 1 is sound, 2 is vibration and 4 is
        // lights.
        builder.setDefaults(flags);
        builder.setTicker(tickerText);
        // FROM_HTML_MODE_COMPACT needs API 24, so older versions use the one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // String.valueOf turns a null longContentText into the text "null" rather than
            // throwing.
            builder.setContentText(Html.fromHtml(String.valueOf(longContentText), Html.FROM_HTML_MODE_COMPACT));
        } else {
            builder.setContentText(Html.fromHtml(String.valueOf(longContentText)));
        }
        builder.setWhen(when);
        builder.setSmallIcon(iconId);
        builder.setAutoCancel(autoCancel);
        builder.setContentTitle(contentTilte);
        builder.setContentIntent(intent);
        MethodTracer.o(48406);
        return builder;
    }

    public static final int getDefaultsFlags() {
        MethodTracer.i(48412);
        // During the do-not-disturb period the result is 0, meaning no sound and no vibration.
        if (AppConfig.isNoDisturbTimeAndOn()) {
            MethodTracer.o(48412);
            return 0;
        }
        // Examples: voice on and vibrate off gives 1; voice off and vibrate on gives 2; both on
        // gives 1|2 = 3, the same value the last branch assigns.
        int i = 0;
        if (AppConfig.isVoiceNotifyOn()) {
            i = 0 | 1;
        }

        if (AppConfig.isVibrateNotifyOn()) {
            i |= 2;
        }

        if (AppConfig.isVoiceNotifyOn() && AppConfig.isVibrateNotifyOn()) {
            i = 3;
        }
        MethodTracer.o(48412);
        return i;
    }

    public static NotificationCompat.Builder createBuilder(Context context) {
        MethodTracer.i(48413);
        NotificationCompat.Builder builder = NotificationChannelHelper.createCompatBuilder(context);
        MethodTracer.o(48413);
        return builder;
    }

    public static boolean areNotificationsEnabled2(Context context) {
        MethodTracer.i(48409);
        // Reflects whether the user has allowed this app's notifications at all.
        boolean isEnable = NotificationManagerCompat.from(context).areNotificationsEnabled();
        MethodTracer.o(48409);
        return isEnable;
    }

    public static void notify3(Context context, int id, Notification notification) {
        notifyWithoutTag(context, id, notification);
    }

    public static void notifyWithoutTag(Context context, int id, Notification notification) {
        MethodTracer.i(48403);
        notifyWithTag(context, null, id, notification);
        MethodTracer.o(48403);
    }

    public static void notifyWithTag(Context context, String tag, int id, Notification notification) {
        MethodTracer.i(48404);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The pair of tag (null here for the untagged paths) and id identifies a notification, so
        // posting again with the same pair replaces the one shown.
        notificationManager.notify(tag, id, notification);
        MethodTracer.o(48404);
    }

    /**
     * 引导用户去打开通知设置。支持8.0。适配
     */
    public static boolean openNotificationSettings(Activity context) {
        MethodTracer.i(48410);
        if (context == null) {
            MethodTracer.o(48410);
            return false;
        }
        boolean isStartSuccess = false;
        // Settings.ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            isStartSuccess = startIfResolvable(context, intent);
        } else { //8.0之前的版本
            Intent localIntent = new Intent();
            // Before API 26 those constants are unavailable, so the action is given as a literal
            // string with package and uid extras.
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
            isStartSuccess = startIfResolvable(context, localIntent);
        }
        MethodTracer.o(48410);
        return isStartSuccess;
    }

    public static boolean startIfResolvable(Context context, Intent intent) {
        MethodTracer.i(48411);
        PackageManager packageManager = context.getPackageManager();
        // Checking for a matching activity first keeps startActivity from throwing
        // ActivityNotFoundException when no settings page can handle the intent.
        List<ResolveInfo> list = PrivacyMethodProcessor.queryIntentActivities(packageManager, intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            context.startActivity(intent);
            MethodTracer.o(48411);
            return true;
        } else {
            //没有能打开该设置页的应用时提示用户
            SpiderToastManagerKt.toastShort(R.string.notification_permission_setting);
            MethodTracer.o(48411);
            return false;
        }
    }

    public static void showUpdateNotification(final Context context, final int flag) {
        MethodTracer.i(48405);
        NotificationThread.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(48400);
                // Flags 4 requests only default lights. The ticker resource also serves as the
                // body text, and the title is the app name.
                NotificationCompat.Builder builder = buildNotification(context, 4,
                        context.getResources().getString(R.string.update_notification_ticker),
                        context.getResources().getString(R.string.update_notification_ticker),
                        System.currentTimeMillis(), R.drawable.base_notify_icon, true,
                        context.getResources().getString(R.string.app_name),
                        PendingIntent.getActivity(context, 12291,
                                UpdateVersionUtil.createServiceUpdateIntent(context, flag),
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                Notification notification = builder.build();
                notify3(context, 12291, notification);
                MethodTracer.o(48400);
            }
        });
        MethodTracer.o(48405);
    }

    public static void showNotification(final Context context, final int notificationId, final boolean showInfoNotify, final String content, final String chartlet,
                                        final PendingIntent intent) {
        MethodTracer.i(48407);
        NotificationThread.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(48401);
                // content becomes the title and chartlet the body text. When showInfoNotify is
                // false the ticker is empty, so no content appears in the status-bar ticker.
                NotificationCompat.Builder builder = buildNotification(context, 4, showInfoNotify ? content : "", chartlet,
                        System.currentTimeMillis(), R.drawable.base_icon_small, true, content, intent);
                Notification notification = builder.build();
                // The caller's notificationId decides whether this replaces an earlier
                // notification.
                notify3(context, notificationId, notification);
                MethodTracer.o(48401);
            }
        });
        MethodTracer.o(48407);
    }

}
