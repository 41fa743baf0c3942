/*
 * Fallback row for messages of type UnknownChatMessage. matchesItem accepts only that type, and
 * convert and bindMessage cast and delegate to bindUnknownMessage. That method runs the base
 * provider's binding and then writes a fixed placeholder into tvMessageText, ignoring the
 * message's own data. The view type, layout and body layout are all the same unknown item layout.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider

import android.content.Context
import android.widget.TextView
import chatmessage.UnknownChatMessage
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage
import java.io.IOException

/**
 * 默认未识别样式
 */
class UnknownMessageItemProvider(
    listener: SocialChatBaseItemProvider.OnChatItemClickListener? = null
) : SocialChatBaseItemProvider(
    listener
) {
    override fun getViewType(): Int {
        return R.layout.social_message_chat_unknown_item_view
    }

    override fun getLayoutRes(): Int {
        return R.layout.social_message_chat_unknown_item_view
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.social_message_chat_unknown_item_view
    }

    /**
     * Selection is by type alone; groupIndex is not used.
     */
    override fun matchesItem(item: Any, groupIndex: Int): Boolean {
        MethodTracer.i(22298)
        val matched = (item is UnknownChatMessage)
        MethodTracer.o(22298)
        return matched
    }

    @Throws(IOException::class)
    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(22301)
        // The casts rely on matchesItem having routed an UnknownChatMessage here.
        bindUnknownMessage(context, holder as LzViewHolder<*>, item as UnknownChatMessage, position)
        MethodTracer.o(22301)
    }

    @Throws(IOException::class)
    override fun bindMessage(context: Context, holder: LzViewHolder<*>, item: SocialChatBaseMessage, position: Int) {
        MethodTracer.i(22300)
        bindUnknownMessage(context, holder, item as UnknownChatMessage, position)
        MethodTracer.o(22300)
    }

    @Throws(IOException::class)
    fun bindUnknownMessage(context: Context, holder: LzViewHolder<*>, data: UnknownChatMessage, position: Int) {
        MethodTracer.i(22299)
        // The base binding runs first, as in the image and text providers.
        super.bindMessage(context, holder, data, position)
        val textView = holder.getView(R.id.tvMessageText) as TextView
        // The same fixed string is shown for every unknown message, whatever its content.
        textView.text =  "未知消息类型"
        MethodTracer.o(22299)
    }
}
