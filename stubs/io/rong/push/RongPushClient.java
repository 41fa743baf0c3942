// Stand-in for the IM SDK push module's RongPushClient: there is no push service here, so the
// stop calls do nothing; ConversationType names the conversation a push belongs to.
package io.rong.push;

import android.content.Context;

public class RongPushClient {

    public enum ConversationType {
        NONE,
        PRIVATE,
        DISCUSSION,
        GROUP,
        CHATROOM,
        SYSTEM
    }

    public static void cancelPushHeartBeat(Context context) {
    }

    public static void stopService(Context context) {
    }

    public static void stopRongPush(Context context) {
    }
}
