package com.zentezo.heiye.social.conversation.main.util

import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * Clears the IM unread state of one conversation. A failure is only logged; the local
 * conversation rows are left as they are.
 */
object ConversationUnreadHelper {

    @JvmStatic
    fun clearUnread(conversationType: Conversation.ConversationType, targetId: String) {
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
