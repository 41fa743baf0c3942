package com.dorvinia.cylavik.socialbusiness.message.views.widget

import androidx.fragment.app.FragmentActivity
import app.chat.db.ConversationStorage
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.router.provider.social.db.DBAsyncCallBack

/**
 * Keeps the "new fans" entry of the conversation list header in step with its stored
 * conversation (id 8): its unread count comes from the conversation table.
 */
class NewFansItemHelper private constructor() {

    /**
     * Reads the fans conversation off the main thread and binds it to the entry. Nothing is bound
     * when no such conversation is stored or the activity is finishing by then.
     */
    fun queryNewFansInfoFromDB(item: ConversationHeaderItem, activity: FragmentActivity) {
        ConversationStorage.getInstance().getConversationAsync(FANS_CONVERSATION_ID, object : DBAsyncCallBack<Conversation> {
            override fun success(data: Conversation?) {
                if (data != null && !activity.isFinishing) {
                    item.bindConversation(data)
                }
            }
        })
    }

    /**
     * Marks the fans conversation read and shows the entry without a badge.
     */
    fun clearFansUnreadCount(item: ConversationHeaderItem, activity: FragmentActivity) {
        ConversationStorage.getInstance().setUnreadCount(FANS_CONVERSATION_ID, 0)
        queryNewFansInfoFromDB(item, activity)
    }

    companion object {
        const val FANS_CONVERSATION_ID = 8L

        @JvmStatic
        val instance: NewFansItemHelper by lazy { NewFansItemHelper() }
    }
}
