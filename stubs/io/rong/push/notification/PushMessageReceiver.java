// Stand-in for the IM SDK push module's PushMessageReceiver: the broadcast receiver apps extend to
// hear about push notifications (arrived / clicked). No push service sends it anything here.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** true: the app shows the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** true: the app handles the click itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
