/*
 * Shows a push message as expandable big text, with the title as the expanded title and the
 * content as the expanded body. The style is set only when the SDK check passes.
 */
package app.push.style;

import android.app.Notification;
import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BigTextNotificationStyle extends BaseTextNotificationStyle {

    public BigTextNotificationStyle(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void applyBigTextStyle(Notification.Builder builder, MessageV3 message) {
        MethodTracer.i(100993);
        // When the check fails, the builder keeps whatever style it already had.
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Notification.BigTextStyle style = new Notification.BigTextStyle();
            style.setBigContentTitle(message.getTitle());
            style.bigText(message.getContent());
            builder.setStyle(style);
        }
        MethodTracer.o(100993);
    }
}
