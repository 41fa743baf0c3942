package com.dorvinia.cylavik.socialbusiness.message.views.widget

import androidx.fragment.app.FragmentActivity
import app.chat.db.ConversationStorage
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.router.provider.social.db.DBAsyncCallBack

/**
 * Keeps the "recent visitors" entry of the conversation list header in step with its stored
 * conversation (id 9): its unread count comes from the conversation table.
 */
object VisitorsConvHelper {

    const val VISITORS_CONVERSATION_ID = 9L

    /**
     * Reads the visitors conversation off the main thread and binds it to the entry. Nothing is
     * bound when no such conversation is stored or the activity is finishing by then.
     */
    @JvmStatic
    fun queryVisitorsInfoFromDB(item: ConversationHeaderItem, activity: FragmentActivity) {
        ConversationStorage.getInstance().getConversationAsync(VISITORS_CONVERSATION_ID, object : DBAsyncCallBack<Conversation> {
            override fun success(data: Conversation?) {
                if (data != null && !activity.isFinishing) {
                    item.bindConversation(data)
                }
            }
        })
    }

    /**
     * Marks the visitors conversation read and shows the entry without a badge.
     */
    @JvmStatic
    fun clearVisitorsUnreadCount(item: ConversationHeaderItem, activity: FragmentActivity) {
        ConversationStorage.getInstance().setUnreadCount(VISITORS_CONVERSATION_ID, 0)
        queryVisitorsInfoFromDB(item, activity)
    }
}
