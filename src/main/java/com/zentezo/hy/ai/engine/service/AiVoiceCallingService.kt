/*
 * Keeps a foreground notification up while the service runs. onCreate and each start command both
 * call startForeground with the same id, so a repeated start only reposts it, and onDestroy takes
 * it down. startService and stopService are the entry points.
 */
package com.zentezo.hy.ai.engine.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.zentezo.hy.ai.engine.utils.AiVoiceCallNotificationHelper

/**
 * AI 语音通话进行中时保持前台通知的服务：加入频道时启动，引擎重置时停止。
 */
class AiVoiceCallingService : Service() {

    override fun onCreate() {
        super.onCreate()
        showNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showNotification()
        // If the system kills the service, it is not recreated until someone starts it again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun showNotification() {
        // The notification is built on the app's default channel (see NotificationHelper); a
        // foreground notification id must be nonzero.
        startForeground(NOTIFY_CALLING_ID, AiVoiceCallNotificationHelper.buildCallNotification(this))
    }

    companion object {
        private const val NOTIFY_CALLING_ID = 4

        fun startService(context: Context) {
            val intent = Intent(context, AiVoiceCallingService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O this start obliges the service to call startForeground within a
                // few seconds, which onCreate does.
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, AiVoiceCallingService::class.java))
        }
    }
}
