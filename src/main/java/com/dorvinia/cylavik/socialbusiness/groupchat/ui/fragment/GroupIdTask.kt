/*
 * Runs as an RxDB database query that deletes the stored conversation for this group's id and
 * always reports true. queryData delegates to updateGroupId.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.chat.db.ConversationStorage

class GroupIdTask(val groupId: String?) : RxDB.DbQuery<Boolean>() {
    override fun queryData(): Boolean {
        MethodTracer.i(22093)
        val b = updateGroupId()
        MethodTracer.o(22093)
        return b
    }

    fun updateGroupId(): Boolean {
        MethodTracer.i(22092)

        // A null groupId falls back to id 0L, and a non-numeric string makes toLong throw
        // NumberFormatException.
        ConversationStorage.getInstance().deleteConversation(groupId?.toLong() ?: 0L)
        val b = true

        MethodTracer.o(22092)

        return b
    }
}
