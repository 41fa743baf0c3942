/*
 * Shows a one-line notice that a chat message was recalled. matchesItem accepts only
 * RecallChatMessage, and convert and bindMessage cast and delegate to bindRecallMessage. Unlike
 * the image provider, that method does not call the base bindMessage. It sets the first row's top
 * margin and fills tvMessageRecall with the text built by getRecallText. createLayoutWrapper
 * offers only the recall layout resource, and getBodyLayoutId returns -1 where the image, text and
 * unknown providers return a layout.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.common.AppContextHolder
import chatmessage.RecallChatMessage
import chat.model.ChatMessage2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatItemLayoutWrapper
import app.chat2.EventInfo
import app.storage2.UserStorage

/**
 * 撤回消息
 */
class RecallMessageItemProvider(
    listener: SocialChatBaseItemProvider.OnChatItemClickListener? = null
) : SocialChatBaseItemProvider(listener) {

    override fun getBodyLayoutId(): Int {
        return -1
    }

    override fun getViewType(): Int {
        return R.layout.social_message_chat_recall_item_view
    }

    override fun getLayoutRes(): Int {
        return R.layout.social_message_chat_recall_item_view
    }

    /**
     * A new wrapper holding just this layout resource is built on every call.
     */
    override fun createLayoutWrapper(context: Context): SocialChatItemLayoutWrapper {
        MethodTracer.i(22287)
        val layoutWrapper = SocialChatItemLayoutWrapper()
        layoutWrapper.addLayoutRes(R.layout.social_message_chat_recall_item_view)
        MethodTracer.o(22287)
        return layoutWrapper
    }

    override fun matchesItem(item: Any, groupIndex: Int): Boolean {
        MethodTracer.i(22288)
        val matched = (item is RecallChatMessage)
        MethodTracer.o(22288)
        return matched
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(22292)
        // The casts rely on matchesItem having routed a RecallChatMessage here.
        bindRecallMessage(context, holder as LzViewHolder<*>, item as RecallChatMessage, position)
        MethodTracer.o(22292)
    }

    override fun bindMessage(context: Context, holder: LzViewHolder<*>, item: SocialChatBaseMessage, position: Int) {
        MethodTracer.i(22291)
        bindRecallMessage(context, holder, item as RecallChatMessage, position)
        MethodTracer.o(22291)
    }

    /**
     * When mMsg is null, the row's text and margin are left as they were.
     */
    fun bindRecallMessage(context: Context, holder: LzViewHolder<*>, data: RecallChatMessage, position: Int) {
        MethodTracer.i(22289)
        val msg = data.mMsg
        if (msg != null) {
            val textView = holder.getView(R.id.tvMessageRecall) as TextView
            //第一条消息增加顶部间距
            val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
            // Only position 0 gets a 20dp top margin; the explicit 0 clears a margin left from an
            // earlier bind of the same view.
            val topMargin = if (position == 0) {
                getDp(20)
            } else {
                0
            }
            // Assigning layoutParams requests a new layout, so it is done only when the margin
            // actually changes.
            if (layoutParams.topMargin != topMargin) {
                layoutParams.topMargin = topMargin
                textView.layoutParams = layoutParams
            }
            textView.text = getRecallText(msg)
        }
        MethodTracer.o(22289)
    }

    /**
     * 生成撤回提示文案：
     * 本人撤回显示"你"，否则依次取用户名、消息发送者名称、发送者id；
     * 系统撤回使用系统撤回文案
     */
    fun getRecallText(message: ChatMessage2): String {
        MethodTracer.i(22290)
        // senderUserId is a String, and toLong() throws NumberFormatException if it is not
        // numeric.
        val uid = message.senderUserId.toLong()
        val user = UserStorage.getInstance().getUser(uid)
        val extData = message.content
        // A recall counts as a system recall only when the content is an EventInfo whose isPinned
        // is true.
        val isSystemRecall = extData is EventInfo && extData.isPinned
        // Self is detected only while logged in, by comparing the session user id as a string with
        // senderUserId.
        val isMe = SessionManager.getSessionHelper().isLoggedIn &&
                SessionManager.getSessionHelper().userId.toString() == message.senderUserId
        // Name priority is "你" for self, then the stored user's name, then the content's userInfo
        // name, then the raw sender id; for example, sender "42" with no stored user and no
        // userInfo gives "42".
        val who = if (isMe) {
            "你"
        } else if (user != null) {
            user.name
        } else if (extData?.userInfo != null) {
            extData.userInfo?.name
        } else {
            message.senderUserId
        }

        // Both strings take who as their format argument; only the resource differs.
        val result = if (isSystemRecall) {
            AppContextHolder.getContext().getString(R.string.basic_system_recall_message, who)
        } else {
            AppContextHolder.getContext().getString(R.string.who_recall_message, who)
        }
        MethodTracer.o(22290)
        return result
    }
}
