/*
 * Binds plain text messages. matchesItem accepts only TextChatMessage, and convert and bindMessage
 * cast and delegate to bindTextMessage. That method runs the base provider's binding, colors
 * tvMessageText by message direction and shows content.title. The view type, layout and body
 * layout are all the same text item layout.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import chatmessage.TextChatMessage
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.HYChatMsgDirection
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage
import java.io.IOException

/**
 * 通用文本消息
 */
class TextMessageItemProvider(
    listener: SocialChatBaseItemProvider.OnChatItemClickListener? = null
) : SocialChatBaseItemProvider(
    listener
) {
    override fun getViewType(): Int {
        return R.layout.social_message_chat_text_item_view
    }

    override fun getLayoutRes(): Int {
        return R.layout.social_message_chat_text_item_view
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.social_message_chat_text_item_view
    }

    /**
     * groupIndex is not used; only the item's type decides.
     */
    override fun matchesItem(item: Any, groupIndex: Int): Boolean {
        MethodTracer.i(22283)
        val matched = (item is TextChatMessage)
        MethodTracer.o(22283)
        return matched
    }

    @Throws(IOException::class)
    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(22286)
        // The casts rely on matchesItem having routed a TextChatMessage here.
        bindTextMessage(context, holder as LzViewHolder<*>, item as TextChatMessage, position)
        MethodTracer.o(22286)
    }

    @Throws(IOException::class)
    override fun bindMessage(context: Context, holder: LzViewHolder<*>, item: SocialChatBaseMessage, position: Int) {
        MethodTracer.i(22285)
        bindTextMessage(context, holder, item as TextChatMessage, position)
        MethodTracer.o(22285)
    }

    @Throws(IOException::class)
    fun bindTextMessage(context: Context, holder: LzViewHolder<*>, data: TextChatMessage, position: Int) {
        MethodTracer.i(22284)
        // The shared base binding runs before the text-specific changes.
        super.bindMessage(context, holder, data, position)
        val textView = holder.getView(R.id.tvMessageText) as TextView
        val msg = data.mMsg
        // Only received messages get social_color_1f1f1f; sent messages, and rows whose mMsg is
        // null, get white.
        textView.setTextColor(ContextCompat.getColor(context,  if (msg?.messageDirection == HYChatMsgDirection.RECEIVE) {
            R.color.social_color_1f1f1f
        } else {
            R.color.white
        }))
        // A null content or title yields null, which TextView shows as empty text.
        textView.text = data.content?.title
        MethodTracer.o(22284)
    }
}
