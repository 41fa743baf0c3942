package app.common;

/**
 * The market channel this install came from, as AppInfo reads it from the CHANNEL meta-data
 * (AppInfo.DEFAULT_CHANNEL when there is none).
 */
public class MarketChannel {

    public static String getChannelName() {
        return AppInfo.channelId;
    }
}
