package com.zentezo.component.push.lzpushsdk.config

import com.zentezo.component.push.lzpushbase.notification.config.PushNotificationConfig

/**
 * The push set-up: the signed-in user (0 for none), how long a registration may take in
 * milliseconds (0 for no limit) and the notification look.
 */
class PushConfig private constructor(
    val userId: Long,
    val registerTimeOut: Long,
    val notificationConfig: PushNotificationConfig?
) {

    class Builder {
        private var userId: Long = 0L
        private var registerTimeOut: Long = 0L
        private var notificationConfig: PushNotificationConfig? = null

        fun setUserId(userId: Long): Builder {
            this.userId = userId
            return this
        }

        fun setRegisterTimeOut(registerTimeOut: Long): Builder {
            this.registerTimeOut = registerTimeOut
            return this
        }

        fun setNotificationConfig(notificationConfig: PushNotificationConfig?): Builder {
            this.notificationConfig = notificationConfig
            return this
        }

        fun build(): PushConfig = PushConfig(userId, registerTimeOut, notificationConfig)
    }
}
