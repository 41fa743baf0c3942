/*
 * Sends push-related analytics events through the shared Statistic output, each as a named event
 * with a map of fields. Both reporting methods stamp their events with the same transactionId, so
 * events from one run of the process can be grouped together. Received-message events combine the
 * message fields with optional device state and FCM delivery data. A missing DeviceInfo or
 * FcmStatData just leaves null values under its keys.
 */
package com.zentezo.component.push.lzpushbase.rds

import com.zentezo.component.basetool.common.Statistic
import com.zentezo.component.push.lzpushbase.bean.DeviceInfo
import com.zentezo.component.push.lzpushbase.bean.FcmStatData

object PushStatistics {
    /**
     * Read through on every access rather than cached, so it always uses the current
     * Statistic.out.
     */
    private val statistic
        get() = run {
            Statistic.out
        }

    /**
     * Set once from the clock in milliseconds, when the object is first initialised, and unchanged
     * for the rest of the process.
     */
    val transactionId = System.currentTimeMillis()

    fun reportFcmOnDeletedMessages(token: String?) = run {
        statistic.stat(
            "EVENT_SUPPORT_PUSH_ON_DELETED_MESSAGES", mapOf(
                "transactionId" to transactionId,
                "token" to token,
            )
        )
    }

    fun reportPushMessageReceived(
        groupId: String?,
        action: String?,
        title: String?,
        channel: Int,
        deviceChannel: Int,
        sdkVersion: String?,
        msgType: Int,
        bizType: String?,
        deviceInfo: DeviceInfo?,
        fcmStatData: FcmStatData?,
    ) = run {
        statistic.stat(
            "EVENT_SUPPORT_PUSH_MESSAGE_RECEIVED", mapOf(
                "transactionId" to transactionId,
                "groupId" to groupId,
                "action" to action.takeIf { groupId.isNullOrBlank() },
                "title" to title.takeIf { groupId.isNullOrBlank() },
                "channel" to channel,
                "deviceChannel" to deviceChannel,
                "sdkVersion" to sdkVersion,
                "msgType" to msgType,
                "bizType" to bizType,

                "notification" to deviceInfo?.notification,
                "notificationFilter" to deviceInfo?.notificationFilter,
                "powerSaveMode" to deviceInfo?.powerSaveMode,
                "bkgRestricted" to deviceInfo?.bkgRestricted,
                "batteryOpt" to deviceInfo?.batteryOpt,

                "buildDisplay" to deviceInfo?.buildDisplay,

                "ttl" to fcmStatData?.ttl,
                "channelMessageType" to fcmStatData?.channelMessageType,
                "channelMessageId" to fcmStatData?.channelMessageId,
                "collapseKey" to fcmStatData?.collapseKey,
                "priority" to fcmStatData?.priority,
                "deprioritized" to fcmStatData?.deprioritized,
                "sentTime" to fcmStatData?.sentTime,
                "delay" to fcmStatData?.delay,
            )
        )
    }
}
