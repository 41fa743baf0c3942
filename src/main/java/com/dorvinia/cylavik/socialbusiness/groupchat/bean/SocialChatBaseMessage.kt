/*
 * Base type for custom group chat list items that wrap a ChatMessage2 along with display flags for
 * direction, timestamp and bubble. Subclasses supply the message body through getMessageContent,
 * while the sender is read from the wrapped message's content. An item's identity is tied to its
 * message id: equals and hashCode both use msgId, so two items wrapping messages with the same id
 * compare equal and hash alike whatever their flags. Each method pairs MethodTracer.i and o around
 * its body, including on early returns.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.HYChatMsgDirection
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import chat.model.ChatMessage2
import chat.model.ChatMessageUser
import chat.model.HYChatMessageContent

/**
 * 群聊自定义消息基础类型
 *
 * @see com.zentezo.hy.basic.ui.multiadapter.ItemBean
 *
 * @constructor
 *
 * @param mDirection HYChatMsgDirection
 * @param mMsg ChatMessage2?
 * @param mIsNeedShowTime Boolean
 * @param mNeedBubble Boolean
 */
abstract class SocialChatBaseMessage(
    var mDirection: HYChatMsgDirection = HYChatMsgDirection.RECEIVE,
    var mMsg: ChatMessage2? = null,
    var mIsNeedShowTime: Boolean = false,
    var mNeedBubble: Boolean = false
) : ItemBean {

    /**
     * 获取消息体内容
     *
     * @return HYChatMessageContent?
     */
    abstract fun getMessageContent(): HYChatMessageContent?

    /**
     * 获取用户信息
     *
     * @return ChatMessageUser?
     */
    fun getUserInfo(): ChatMessageUser? {
        MethodTracer.i(21758)
        // Null when the message, its content or the user info is missing.
        val user = mMsg?.content?.userInfo
        MethodTracer.o(21758)
        return user
    }

    override fun equals(other: Any?): Boolean {
        MethodTracer.i(21760)
        if (other !is SocialChatBaseMessage) {
            MethodTracer.o(21760)
            return false
        }
        // 如果有一个为空，那么返回false
        if (this.mMsg == null || other.mMsg == null) {
            MethodTracer.o(21760)
            return false
        }

        // Example: two items wrapping messages that both have msgId 42 are equal even when their
        // directions differ.
        val ret = this.mMsg?.msgId == other.mMsg?.msgId
        MethodTracer.o(21760)
        return ret ?: false
    }

    override fun hashCode(): Int {
        MethodTracer.i(21761)
        if (this.mMsg != null) {
            val msgId = this.mMsg?.msgId
            if (msgId != null) {
                MethodTracer.o(21761)
                // Returning msgId keeps hashCode in step with equals, since equal items share the
                // same id.
                return msgId
            }
        }
        // With no message or no id, this falls back to the default identity hash.
        val code = super.hashCode()
        MethodTracer.o(21761)
        return code
    }

    override fun toString(): String {
        MethodTracer.i(21759)
        val result =
            "ChatBaseMessage(direction=$mDirection, msg=$mMsg, isNeedShowTime=$mIsNeedShowTime),  messageId=${this.mMsg?.msgId}"
        MethodTracer.o(21759)
        return result
    }
}
