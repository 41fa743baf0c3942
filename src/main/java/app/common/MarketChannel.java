package app.common;

/**
 * The market channel this install came from, as AppInfo reads it from the CHANNEL meta-data
 * (AppInfo.DEFAULT_CHANNEL when there is none).
 */
public class MarketChannel {

    /** The app's analytics channel info ("app:key"), set once at start. */
    public static volatile String channelInfo;

    public static void setChannelInfo(String info) {
        channelInfo = info;
    }

    public static String getChannelName() {
        return AppInfo.channelId;
    }
}
