// Stand-in for the Kuaishou attribution SDK's channel reader (served by no registry): reads the
// channel id the SDK's packaging writes into the APK. This build carries no such packaging, so the
// id is empty.
package kuaishousdk;

import android.content.Context;

public final class ChannelReader {

    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
