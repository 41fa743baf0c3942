// Stand-in for the Meizu push SDK's PushNotificationBuilder: the notification settings the style
// classes are built with (no members are called by the callers).
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
