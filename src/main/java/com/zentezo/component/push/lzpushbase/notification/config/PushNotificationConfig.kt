package com.zentezo.component.push.lzpushbase.notification.config

/**
 * How the notifications of pushes look: the small icon (0 keeps the app icon).
 */
class PushNotificationConfig {
    var smallIcon: Int = 0
}
