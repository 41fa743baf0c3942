// Stand-in for the Toutiao attribution SDK's channel info (served by no registry): the SDK's
// version and the channel id its packaging writes into the APK. This build carries no such
// packaging, so both are empty.
package toutiaosdk;

import android.content.Context;

public final class ChannelInfo {

    private ChannelInfo() {
    }

    public static String getVersion() {
        return "";
    }

    public static String getChannel(Context context) {
        return "";
    }
}
