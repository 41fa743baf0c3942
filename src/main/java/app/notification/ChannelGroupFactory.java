/*
 * Gives callers one static call that builds a NotificationChannelGroup from an id and a display
 * name.
 */
package app.notification;

import android.app.NotificationChannelGroup;

/**
 * 创建 NotificationChannelGroup，仅在 API 26 及以上调用
 */
public abstract class ChannelGroupFactory {

    public static NotificationChannelGroup createChannelGroup(String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }
}
