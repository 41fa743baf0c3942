/*
 * Turns download events for an upgrade package into user feedback: a toast on failure, a toast
 * when progress is zero, and a progress notification. The notification shows a percentage until
 * progress reaches one, then a completion message, and that same step launches upgradeIntent
 * directly. The notification manager, app name, icon and pending intent are built once at
 * construction and reused on every progress callback.
 */
package com.zentezo.hy.common.component.upgradeDialog.impl

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.zentezo.component.fdogsdk.network.FDogFileDownloader
import com.zentezo.component.fdogsdk.utils.FDogNotificationUtils
import com.zentezo.component.fdogsdk.utils.SystemUtil
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.string
import com.zentezo.spider.toast.manager.toastShort

import app.common.AppContextHolder

/**
 * 升级包下载监听
 */
class CommonUpgradeDownloadImpl(val upgradeIntent: Intent?) : FDogFileDownloader.OnDownloadListener {
    /**
     * The field initializers below read context, so this lazy is resolved as soon as the object is
     * constructed.
     */
    private val contextLazy = lazy { AppContextHolder.getContext() }
    private val context: Context
        get() = contextLazy.value

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
        as? NotificationManager

    /**
     * A fixed id, so each notify call replaces the previous progress notification instead of
     * stacking new ones.
     */
    private val notificationId = 0x3004

    private val appName = SystemUtil.getAppName(context)

    private val appIcon = SystemUtil.getAppIcon(context)

    /**
     * FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT alone.
     */
    private val pendingIntent = PendingIntent.getActivity(
        context, 0,
        upgradeIntent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
    )

    override fun onDownloadFailed(e: Exception) {
        toastShort(com.dorvinia.cylavik.commonbusiness.R.string.lz_fdog_notification_download_failed_msg)
    }

    override fun onProgressChanged(progress: Float) {
        if (progress == 0f) {
            toastShort(com.dorvinia.cylavik.commonbusiness.R.string.common_upgrade_download_tips)
        }
        // Progress is a fraction: 0.457 becomes 45.7, which toInt truncates to "45%".
        val message = if (progress < 1f) {
            val percent = "${(progress * 100).toInt()}%"
            string(com.dorvinia.cylavik.commonbusiness.R.string.lz_fdog_notification_downloading_msg, percent)
        } else {
            // Runs on every callback whose progress is one or more, before the completion
            // notification is posted.
            context.startActivity(upgradeIntent)
            getString(com.dorvinia.cylavik.commonbusiness.R.string.lz_fdog_notification_download_complement_msg)
        }
        val notification = FDogNotificationUtils.createNotification(
            context,
            0,
            string(
                com.dorvinia.cylavik.commonbusiness.R.string.lz_fdog_notification_downloading_title,
                appName ?: ""
            ),
            message,
            System.currentTimeMillis(),
            appIcon,
            true,
            pendingIntent,
        ).setOnlyAlertOnce(true).build()
        // Skipped when the system service was not a NotificationManager.
        notificationManager?.notify(notificationId, notification)
    }
}
