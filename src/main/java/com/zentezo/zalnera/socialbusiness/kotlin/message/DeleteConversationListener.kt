/*
 * Forwards a delete choice from a conversation's list dialog to the stranger-conversations
 * activity.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message

import android.content.DialogInterface
import com.zentezo.hy.basic.bean.Conversation

internal class DeleteConversationListener(
    private val conversation: Conversation,
    private val activity: LiveRoomStrangerConversationsActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Index 0 is the only item, "delete conversation"; any other value is ignored.
        if (which == 0) {
            activity.removeConversation(conversation)
        }
    }

}
