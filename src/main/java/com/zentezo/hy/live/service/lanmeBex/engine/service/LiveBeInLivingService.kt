/*
 * Keeps a live session in the foreground by calling startForeground with a notification from
 * LiveNotificationHelper. The companion starts the service at most once, as long as its shared
 * flag stays set. It stops the service by sending a special action through startService, not by
 * calling stopService. onStartCommand checks for that action and calls stopSelf; any other start
 * re-posts the notification.
 */
package com.zentezo.hy.live.service.lanmeBex.engine.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.zentezo.hy.live.component.roomFramework.main.util.LiveNotificationHelper
import com.dorvinia.cylavik.lzlogan.Logz

class LiveBeInLivingService : Service() {

    companion object {
        /**
         * Set after a start request and cleared only by stopService, not by onDestroy, so it
         * reflects requests made rather than whether the service is actually running.
         */
        var HAD_SERVICE_START: Boolean = false

        /**
         * 启动service
         */
        fun startService( context: Context) {
            if (HAD_SERVICE_START) {
                return
            }
            val intent = Intent(context, LiveBeInLivingService::class.java)
            // On API 26 and above, a service started this way must call startForeground soon
            // after, which onCreate does.
            if (Build.VERSION.SDK_INT >= 26) {
                Logz.tag("BeInLivingService").i("startForegroundService")
                context.startForegroundService(intent)
            } else {
                Logz.tag("BeInLivingService").i("startService")
                context.startService(intent)
            }
            HAD_SERVICE_START = true
        }

        /**
         * 停止service
         */
        fun stopService(context: Context) {
            val intent = Intent(context, LiveBeInLivingService::class.java)
            // The action is checked in onStartCommand, which then calls stopSelf instead of
            // showing the notification again.
            intent.action = "action_stop_service"
            context.startService(intent)
            HAD_SERVICE_START = false
            Logz.tag("BeInLivingService").i("stopService")
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    
    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
    }

    override fun onDestroy() {
        stopForeground(true)
        Logz.tag("BeInLivingService").i("onDestroy")
        super.onDestroy()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        Logz.tag("BeInLivingService").i("onStart")
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logz.tag("BeInLivingService").i("onStartCommand")
        // 如果是停止service的action
        if (intent?.action == "action_stop_service"){
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }
        showForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    fun showForegroundNotification(){
        // A fixed id, so calls from onCreate and onStartCommand replace one notification rather
        // than adding more.
        startForeground(49814, LiveNotificationHelper.buildLiveNotification(this))
    }
}
