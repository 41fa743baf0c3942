// Stand-in for the IM SDK push module's PushType: which push channel delivered a notification.
package io.rong.push;

public enum PushType {
    RONG,
    HUAWEI,
    XIAOMI,
    MEIZU,
    VIVO,
    OPPO,
    GOOGLE_FCM,
    UNKNOWN
}
