/*
 * Deletes one conversation by id through ConversationStorage, packaged as an RxDB query so it runs
 * through RxDB.query.
 */
package com.zentezo.heiye.social.conversation.list.ui.fragment

import app.chat.db.ConversationStorage
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

/**
 * 删除聊天会话
 */
class RemoveConversationTask(private val conversationId: Long) : RxDB.DbQuery<Any?>() {

    override fun queryData(): Any {
        return removeConversation()
    }

    private fun removeConversation(): Boolean {
        // True is returned whatever the delete did, so callers learn nothing about whether a row
        // existed.
        ConversationStorage.getInstance().deleteConversation(conversationId)
        return true
    }
}
