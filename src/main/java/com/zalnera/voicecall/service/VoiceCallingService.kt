/*
 * Keeps a foreground notification up while a voice call is active. The companion's start launches
 * the service, as a foreground service on Android O and later, and sets the shared calling flag so
 * that repeat starts return early. Its stop stops the service and clears the flag. Creation and
 * every start command rebuild the notification and pass it to startForeground, and onDestroy
 * removes it. Tapping the notification opens the host's entry-point activity as a launcher intent.
 */
package com.zalnera.voicecall.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.zalnera.voicecall.R
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.utils.NotificationHelper

/**
 * 语音通话进行中时保持前台通知的服务。
 */
class VoiceCallingService : Service() {
    /**
     * Used as the PendingIntent request code; the foreground notification itself is posted under
     * id 1661 in startForeground.
     */
    private val NOTIFY_CALLING_ID = 15000

    override fun onCreate() {
        super.onCreate()

        // On Android O and later, startForegroundService expects startForeground to follow within
        // a few seconds, so the notification is posted as soon as the service is created.
        this.showNotification(this)
    }

    override fun onDestroy() {
        // Passing true also removes the notification when the service leaves the foreground state.
        this.stopForeground(true)
        super.onDestroy()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)

        // Runs on each start command, so the notification is posted again with a fresh timestamp.
        this.showNotification(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun showNotification(context: Context) {
        val launchIntent = Intent(Intent.ACTION_MAIN)
        launchIntent.setClassName(context, ModuleServiceUtil.HostService.connectBridgeService.getEntryPointActivityClass().name)
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // The context here is the service itself, which has no task of its own, so the activity
        // launch needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        var tickerText = context.resources.getString(R.string.voicecall_calling);
        var text = context.resources.getString(R.string.voicecall_calling);
        var date = System.currentTimeMillis()
        var smallIcon = R.drawable.base_icon_small
        var title = context.resources.getString(R.string.app_name);
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with this request code and updates
        // it, and FLAG_IMMUTABLE is required when targeting Android 12 and later.
        var intent = PendingIntent.getActivity(context, NOTIFY_CALLING_ID, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE);

        var builder = createBuilder(context,
                Notification.DEFAULT_LIGHTS,
                tickerText,
                text,
                date,
                smallIcon,
                true,
                title,
                intent)

        // Notification channels exist only from Android O on. Creating a channel whose id already
        // exists does not create a second one, so repeating this on every start is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var nManager:NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
            var mChannel =  NotificationChannel("com.zentezo.zalnera", "VoiceCall", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            nManager.createNotificationChannel(mChannel);
        }

        startForeground(1661, builder.build());
    }

    private fun createBuilder(context: Context, defaults: Int, tickerText: CharSequence, text: CharSequence,
    `when`: Long, smallIcon: Int, autoCancel: Boolean, title: CharSequence, intent: PendingIntent
    ): NotificationCompat.Builder {
        return NotificationHelper.createBuilder(context, defaults, tickerText, text, `when`, smallIcon, autoCancel, title, intent)
    }

    companion object {
        /**
         * Process-wide flag shared by start and stop. It is held only in memory, so it resets to
         * false when the process restarts.
         */
        var calling: Boolean = false
            get() {
                return field;
            }
            set(value) {
                field = value;
            }

        public fun start(context: Context) {
            // 已在通话中则不重复启动服务
            if (calling) {
                return
            }
            var intent:Intent = Intent(context, VoiceCallingService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            // Set once the start request has been sent, whether or not the service actually comes
            // up.
            calling = true
        }

        public fun stop(context: Context) {
            // Stopping the service triggers onDestroy, which removes the notification. The flag is
            // cleared even if the service was not running.
            context.stopService(Intent(context, VoiceCallingService::class.java))
            calling = false
        }

    }

}
