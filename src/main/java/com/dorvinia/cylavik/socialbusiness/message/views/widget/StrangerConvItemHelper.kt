package com.dorvinia.cylavik.socialbusiness.message.views.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.chat.db.ConversationStorage
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.router.provider.social.db.DBAsyncCallBack

/**
 * Builds the "say hello" (stranger messages) entry of the conversation list header and binds it
 * to its stored conversation (id 7), whose unread count comes from the conversation table.
 */
class StrangerConvItemHelper {

    /**
     * Creates the entry, runs onClick on its taps and binds the stored stranger conversation off
     * the main thread. Nothing is bound when no such conversation is stored or the activity is
     * finishing by then.
     */
    fun createView(activity: FragmentActivity, onClick: () -> Unit): View {
        val item = ConversationHeaderItem(activity)
        item.setOnClickListener { onClick() }
        ConversationStorage.getInstance().getConversationAsync(Conversation.CONVERSATION_ID_FOR_PERSONAL_MESSAGE_STRANGER, object : DBAsyncCallBack<Conversation> {
            override fun success(data: Conversation?) {
                if (data != null && !activity.isFinishing) {
                    item.bindConversation(data)
                }
            }
        })
        return item
    }
}
