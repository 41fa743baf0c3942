/*
 * Receives push notifications from the Rong push SDK by subclassing its receiver. On arrival it
 * only logs the notification's id, content, data, flag, extra and target id. On click it logs the
 * same fields and, for a private conversation, parses the target id as a user id and starts the
 * private chat screen built by the notification utility; other conversation types are only logged.
 * Both callbacks return true on every path that completes.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.listeners;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.conversation.main.util.SocialConversationMainMessageNotificationUtil;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import app.common.Logger2;

public class PushMessageReceiver extends io.rong.push.notification.PushMessageReceiver {
    public PushMessageReceiver() {
        Logger2.log("PushMessageReceiver constructor....");
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage tPushNotificationMessage) {
        MethodTracer.i(23932);
        Logger2.log("PushMessageReceiver onNotificationMessageClicked PushNotificationMessage = [%s, %s, %s, %s, %s, %s]",
                tPushNotificationMessage.getPushId(),
                tPushNotificationMessage.getPushContent(),
                tPushNotificationMessage.getPushData(),
                tPushNotificationMessage.getPushFlag(),
                tPushNotificationMessage.getExtra(),
                tPushNotificationMessage.getTargetId());
        MethodTracer.o(23932);
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage tPushNotificationMessage) {
        MethodTracer.i(23933);
        Logger2.log("PushMessageReceiver onNotificationMessageArrived PushNotificationMessage = [%s, %s, %s, %s, %s, %s]",
                tPushNotificationMessage.getPushId(),
                tPushNotificationMessage.getPushContent(),
                tPushNotificationMessage.getPushData(),
                tPushNotificationMessage.getPushFlag(),
                tPushNotificationMessage.getExtra(),
                tPushNotificationMessage.getTargetId());
        if (tPushNotificationMessage.getConversationType() == RongPushClient.ConversationType.PRIVATE) {
            // parseLong throws NumberFormatException for a non-numeric target id; it escapes the
            // method, so no activity starts and the closing MethodTracer.o call is skipped.
            long userId = Long.parseLong(tPushNotificationMessage.getTargetId());
            context.startActivity(SocialConversationMainMessageNotificationUtil.INSTANCE.createPrivateChatIntent(context, userId));
        }
        MethodTracer.o(23933);
        return true;
    }

}
