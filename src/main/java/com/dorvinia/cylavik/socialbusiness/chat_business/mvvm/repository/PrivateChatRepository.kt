/*
 * Wraps two SocialUserBusinessManager queries, private chat status and user relations, and as a
 * side effect stores each result in shared singletons. The chat status fields go to
 * ChatMessageManager. The relations go to RelatedUsersStore, followed by an EventBus notification.
 * Each response, or null, is returned as received, so callers get it even when the side effect is
 * skipped. The two handlers are public and can also be called directly with a response.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.repository

import app.storage2.RelatedUsersStore
import base.BaseViewModel2 as ConversationManager
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPGetPrivateChatStatus
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserRelations
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.manager.SocialUserBusinessManager
import com.dorvinia.cylavik.lzlogan.Logz
import chat.ChatMessageManager
import org.greenrobot.eventbus.EventBus
import app.event.LiveQueryRelationshipSuccessEvent

class PrivateChatRepository : ConversationManager() {

    suspend fun requestGetPrivateChatStatus(friendId: Long, scene: Int): ResponseLZPPGetPrivateChatStatus? {
        // The also block passes null responses on too; updateChatStatus ignores them.
        return SocialUserBusinessManager.get().requestGetPrivateChatStatus(friendId, scene).also {
            updateChatStatus(it)
        }
    }

    suspend fun requestUserRelations(friendId: Long, userId: List<Long>, scene: Int): ResponsePPUserRelations? {
        return SocialUserBusinessManager.get().requestUserRelations(friendId, userId, scene).also {
            handleUserRelations(userId, it)
        }
    }

    /**
     * Writes only when rcode is present and 0; a null or failed response leaves ChatMessageManager
     * untouched. Most fields are set only when present, but chatVipRight is reset to null when
     * absent, so a VIP right from an earlier response does not persist.
     */
    fun updateChatStatus(response: ResponseLZPPGetPrivateChatStatus?) {
        response?.let {
            if (it.hasRcode() && it.rcode == 0) {
                if (it.hasMyStatus()) {
                    ChatMessageManager.getInstance().setMyStatus(it.myStatus)
                }
                if (it.hasReportEnable()) {
                    ChatMessageManager.getInstance().setReportEnable(it.reportEnable)
                }
                if (it.hasChatVipRight()) {
                    ChatMessageManager.getInstance().setChatVipRight(it.chatVipRight)
                } else {
                    ChatMessageManager.getInstance().setChatVipRight(null)
                }
            }
        }
    }

    fun handleUserRelations(
        userIds: List<Long?>?,
        response: ResponsePPUserRelations?
    ) {
        // Relations are saved before the event is posted, so subscribers that read
        // RelatedUsersStore see the new data. A null or empty-guarded failure (rcode not 0) stores
        // nothing and posts nothing.
        response?.takeIf { it.rcode == 0 }?.relationsList?.let {
            RelatedUsersStore.getInstance().saveRelations(it)
            Logz.i("在查询到关注状态之后，发出通知，刷新关注按钮")
            val event: LiveQueryRelationshipSuccessEvent = LiveQueryRelationshipSuccessEvent()
            // The event carries the ids that were queried, not ids taken from the returned
            // relations: querying [5, 7] posts relatedIds [5, 7].
            event.relatedIds = userIds
            EventBus.getDefault().post(event)
        }
    }
}
