/*
 * Creates notification builders and registers the app's notification channel, branching on API
 * level. On API 26 and later, builders are bound to the "lz_channel_default" channel id; earlier
 * versions use the constructors without a channel. createDefaultChannel registers that same id
 * under a group through createChannel. On API 26 and later the system does not show notifications
 * whose channel does not exist, so the channel must be registered before builders from here are
 * posted.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.AppContextHolder;

public class NotificationChannelHelper {

    public static Notification.Builder createBuilder(Context context) {
        MethodTracer.i(48420);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = ChannelBuilderFactory
                    .createBuilder(context, "lz_channel_default");
            MethodTracer.o(48420);
            return builder;
        }
        // Below API 26 channels do not exist, so the builder is made without one.
        Notification.Builder builder = new Notification.Builder(context);
        MethodTracer.o(48420);
        return builder;
    }


    public static NotificationCompat.Builder createCompatBuilder(Context context) {
        MethodTracer.i(48421);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same id that createDefaultChannel registers as its channel id.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "lz_channel_default");
            MethodTracer.o(48421);
            return builder;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        MethodTracer.o(48421);
        return builder;
    }

    /**
     * 创建默认通道
     */
    public static void createDefaultChannel() {
        MethodTracer.i(48422);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Arguments are group id, group name, channel id and channel name, in that order.
            NotificationChannelHelper.createChannel(
                    "com.zentezo.zalnera_normalGroup",
                    "\u901a\u77e5",
                    "lz_channel_default",
                    "\u793a\u4f8b\u5e94\u7528"
            );
        }
        MethodTracer.o(48422);
    }

    /**
     * 创建通知通道及其分组
     */
    public static void createChannel(String groupId, String groupName, String messageId, String messageChannelName) {
        MethodTracer.i(48423);
        // Without a context no NotificationManager can be reached, so nothing is registered.
        if (AppContextHolder.getContext() == null) { //上下文尚未初始化时直接返回
            MethodTracer.o(48423);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannelGroup notificationChannelGroup = ChannelGroupFactory.createChannelGroup(groupId,
                    groupName);
            // Once a channel exists, the system keeps the importance the user chose. Changing
            // IMPORTANCE_DEFAULT here does not change channels already created on a device.
            NotificationChannel notificationChannelMessage = new NotificationChannel(messageId, messageChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannelMessage.setGroup(groupId);
            // The group is registered before the channel that names it. Calling this again with
            // the same ids updates the existing entries rather than adding new ones.
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            notificationManager.createNotificationChannel(notificationChannelMessage);
        }
        MethodTracer.o(48423);
    }
}
