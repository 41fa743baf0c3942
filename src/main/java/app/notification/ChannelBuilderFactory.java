/*
 * Gives callers one static call to the two-argument Notification.Builder constructor, which ties
 * the builder to a channel id.
 */
package app.notification;

import android.app.Notification;
import android.content.Context;

/**
 * 创建带通道的 Notification.Builder，仅在 API 26 及以上调用
 */
public abstract class ChannelBuilderFactory {

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
