/*
 * Wraps a Conversation as a list item and answers three questions for the list diff: are two items
 * the same row (id and messageType), are their shown fields equal, and which fields changed.
 * getChangePayload turns each changed field into a SocialConversationListPayloadType key.
 */
package com.zentezo.heiye.social.conversation.list.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.ui.multiadapter.BasicDiffItemBean
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

data class SocialConversationListItemBean(
    val conversation: Conversation
) : BasicDiffItemBean {

    /**
     * Only eight fields are compared, so a change in any other Conversation field still counts as
     * equal contents. An item of any other bean type is never equal.
     */
    override fun areContentsTheSame(other: ItemBean): Boolean {
        MethodTracer.i(19987)
        val equals = other as? SocialConversationListItemBean ?: run {
            MethodTracer.o(19987)
            return false
        }

        val result = conversation.time == equals.conversation.time &&
                conversation.unreadCount == equals.conversation.unreadCount &&
                conversation.isTopped == equals.conversation.isTopped &&
                conversation.portrait == equals.conversation.portrait &&
                conversation.content == equals.conversation.content &&
                conversation.remark == equals.conversation.remark &&
                conversation.title == equals.conversation.title &&
                conversation.sendState == equals.conversation.sendState
        MethodTracer.o(19987)
        return result
    }

    /**
     * Both id and messageType must match, so two conversations with the same id but different
     * messageType are separate items.
     */
    override fun areItemsTheSame(other: ItemBean): Boolean {
        MethodTracer.i(19986)
        val equals = other as? SocialConversationListItemBean ?: run {
            MethodTracer.o(19986)
            return false
        }
        val result = conversation.id == equals.conversation.id && conversation.messageType == equals.conversation.messageType
        MethodTracer.o(19986)
        return result
    }

    /**
     * Returns null when either item is another bean type or no tracked field differs. Otherwise it
     * returns a set of payload keys. isTopped is checked in areContentsTheSame but has no key
     * here, so a change in isTopped alone gives null.
     */
    override fun getChangePayload(oldItem: ItemBean, newItem: ItemBean): Any? {
        MethodTracer.i(19988)
        val old = oldItem as? SocialConversationListItemBean ?: run {
            MethodTracer.o(19988)
            return null
        }
        val new = newItem as? SocialConversationListItemBean ?: run {
            MethodTracer.o(19988)
            return null
        }
        // Being a set, each key is stored once. For example, a change in both time and unreadCount
        // gives {PAYLOAD_TIME, PAYLOAD_UNREAD}.
        val payloadList = mutableSetOf<String>()
        if (old.conversation.time != new.conversation.time) {
            payloadList.add(SocialConversationListPayloadType.PAYLOAD_TIME)
        }

        if (old.conversation.title != new.conversation.title) {
            payloadList.add(SocialConversationListPayloadType.PAYLOAD_TITLE)
        }

        if (old.conversation.remark != new.conversation.remark) {
            payloadList.add(SocialConversationListPayloadType.PAYLOAD_REMARK)
        }

        if (old.conversation.unreadCount != new.conversation.unreadCount) {
            payloadList.add(SocialConversationListPayloadType.PAYLOAD_UNREAD)
        }

        if (old.conversation.content != new.conversation.content) {
            payloadList.add(SocialConversationListPayloadType.PAYLOAD_CONTENT)
        }

        if (old.conversation.sendState != new.conversation.sendState) {
            payloadList.add(SocialConversationListPayloadType.PAYLOAD_SEND_STATE)
        }

        if (old.conversation.portrait != new.conversation.portrait) {
            payloadList.add(SocialConversationListPayloadType.PAYLOAD_PORTRAIT)
        }
        // An empty set becomes null, so callers get no payload rather than an empty one.
        val result = if (payloadList.isNotEmpty()) payloadList else null
        MethodTracer.o(19988)
        return result
    }

}
