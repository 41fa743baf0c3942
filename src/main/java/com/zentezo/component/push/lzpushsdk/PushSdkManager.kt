package com.zentezo.component.push.lzpushsdk

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import app.badge.BadgeManager
import com.zentezo.component.push.lzpushbase.badge.impl.DefaultBadge
import com.zentezo.component.push.lzpushbase.bean.PushBean
import com.zentezo.component.push.lzpushbase.bean.PushExtraBean
import com.zentezo.component.push.lzpushbase.interfaces.IPushMsgListener
import com.zentezo.component.push.lzpushbase.utils.PushExtranParseUtils
import com.zentezo.component.push.lzpushsdk.config.PushConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * Entry to the push channels. The channel of a device follows its maker: 31 Huawei, 30 Xiaomi,
 * 32 Meizu, 33 Oppo, 34 Vivo, 12 Honor; -1 for other makers. A channel issues a token only
 * through its maker's push client; this build carries none, so a registration ends without a
 * token and reports failure.
 */
class PushSdkManager private constructor() {

    /** Reports the end of a registration: whether it succeeded, and the channel with its token. */
    fun interface RegisterCallback {
        fun onRegister(isSuccess: Boolean, info: PushBean?)
    }

    companion object {
        private val manager: PushSdkManager by lazy { PushSdkManager() }

        @JvmStatic
        fun getInstance(): PushSdkManager = manager
    }

    private var context: Context? = null
    private var deviceId: String? = null
    private var config: PushConfig? = null
    private var msgListener: IPushMsgListener? = null

    /** Tokens issued so far, by channel. */
    private val tokens = ConcurrentHashMap<Int, String>()

    /** The last registration, repeated by frushToken. */
    private var lastRegister: Triple<Int, IntArray, RegisterCallback>? = null

    fun init(context: Context, deviceId: String?, config: PushConfig, callback: (Boolean) -> Unit) {
        this.context = context.applicationContext
        this.deviceId = deviceId
        this.config = config
        callback.invoke(true)
    }

    fun getDevicePushChannel(): Int {
        val maker = (Build.MANUFACTURER ?: "").lowercase()
        return when {
            maker.contains("huawei") -> 31
            maker.contains("xiaomi") || maker.contains("redmi") -> 30
            maker.contains("meizu") -> 32
            maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus") -> 33
            maker.contains("vivo") -> 34
            maker.contains("honor") -> 12
            else -> -1
        }
    }

    /** The channels this device can use: its maker's, when it has one. */
    fun getSupportPushTypes(context: Context, callback: (List<Int>) -> Unit) {
        val channel = getDevicePushChannel()
        callback.invoke(if (channel == -1) emptyList() else listOf(channel))
    }

    fun getToken(pushType: Int): String? = tokens[pushType]

    /**
     * Registers pushType, else the first of pushTypes that has issued a token. The callback gets
     * the channel and its token, or failure with the channel asked for when no token exists.
     */
    fun register(pushType: Int, pushTypes: IntArray, callback: RegisterCallback) {
        lastRegister = Triple(pushType, pushTypes, callback)
        val channel = (listOf(pushType) + pushTypes.toList()).firstOrNull { tokens[it] != null }
        val bean = PushBean()
        if (channel != null) {
            bean.pushType = channel
            bean.token = tokens[channel]
            callback.onRegister(true, bean)
        } else {
            bean.pushType = pushType
            callback.onRegister(false, bean)
        }
    }

    /** Repeats the last registration, so a token issued since reaches its callback. */
    fun frushToken() {
        lastRegister?.let { (pushType, pushTypes, callback) -> register(pushType, pushTypes, callback) }
    }

    fun setPushMsgListener(listener: IPushMsgListener?) {
        msgListener = listener
    }

    fun setBadgeNum(context: Context, num: Int): Boolean = setBadgeNum(context, null, num)

    /**
     * Sets the launcher badge count through the badge BadgeManager picked for this device, else the
     * default one. MIUI takes the count only through the notification.
     */
    fun setBadgeNum(context: Context, notification: Notification?, num: Int): Boolean =
        (BadgeManager.currentBadge ?: DefaultBadge()).setBadgeNum(context, notification, num)

    /** Gives the callback what the notification's intent carried, or null when it carried nothing. */
    fun parseIntent(context: Context, intent: Intent?, callback: (PushExtraBean?) -> Unit) {
        callback.invoke(PushExtranParseUtils.parseCommonExtra(intent))
    }

    /** As parseIntent, for the device and user the click belongs to; no push client here reports it. */
    fun parseIntent(context: Context, intent: Intent?, deviceId: String?, userId: String?, callback: (PushExtraBean?) -> Unit) =
        parseIntent(context, intent, callback)
}
