package com.zentezo.heiye.social.conversation.main.util

import app.chat.db.ConversationStorage
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import order.ConversationUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * Clears the unread state of one conversation: its local row (what the conversation list and the
 * home's badge count, told by ConversationUpdateEvent) and the IM SDK's. An IM failure is only
 * logged.
 */
object ConversationUnreadHelper {

    @JvmStatic
    fun clearUnread(conversationType: Conversation.ConversationType, targetId: String) {
        targetId.toLongOrNull()?.let { ConversationStorage.getInstance().setUnreadCount(it, 0) }
        EventBus.getDefault().post(ConversationUpdateEvent())
        RongYunManager.getInstance().clearUnreadStatus(conversationType, targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean) {
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    SocialConversationMainLogUtil.main.e("ConversationUnreadHelper", "clearUnread", "targetId=%s, errorCode=%s", targetId, errorCode)
                }
            })
    }
}
