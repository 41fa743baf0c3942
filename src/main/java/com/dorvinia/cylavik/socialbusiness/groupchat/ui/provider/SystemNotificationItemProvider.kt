/*
 * Shows system notification rows as rich text. matchesItem accepts only
 * SystemNotificationChatMessage, and convert and bindMessage cast and delegate to
 * bindSystemNotification. Unlike the image provider, that method does not call the base
 * bindMessage. It passes data.content to setRichText on tvSystemNotification and gives only the
 * first row a top margin. createLayoutWrapper offers only the notification layout resource, and
 * getBodyLayoutId returns -1.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import chatmessage.SystemNotificationChatMessage
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.richText.ext.setRichText
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatItemLayoutWrapper

/**
 * 系统通知类的消息样式
 */
class SystemNotificationItemProvider(
    listener: SocialChatBaseItemProvider.OnChatItemClickListener? = null
) : SocialChatBaseItemProvider(
    listener
) {

    override fun getBodyLayoutId(): Int {
        return -1
    }

    override fun getViewType(): Int {
        return R.layout.social_message_chat_system_notification_item_view
    }

    override fun getLayoutRes(): Int {
        return R.layout.social_message_chat_system_notification_item_view
    }

    /**
     * A new wrapper holding just this layout resource is built on every call.
     */
    override fun createLayoutWrapper(context: Context): SocialChatItemLayoutWrapper {
        MethodTracer.i(22293)
        val layoutWrapper = SocialChatItemLayoutWrapper()
        layoutWrapper.addLayoutRes(R.layout.social_message_chat_system_notification_item_view)
        MethodTracer.o(22293)
        return layoutWrapper
    }

    /**
     * Selection is by type alone; groupIndex is not used.
     */
    override fun matchesItem(item: Any, groupIndex: Int): Boolean {
        MethodTracer.i(22294)
        val matched = (item is SystemNotificationChatMessage)
        MethodTracer.o(22294)
        return matched
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(22297)
        // The casts rely on matchesItem having routed a SystemNotificationChatMessage here.
        bindSystemNotification(context, holder as LzViewHolder<*>, item as SystemNotificationChatMessage, position)
        MethodTracer.o(22297)
    }

    override fun bindMessage(context: Context, holder: LzViewHolder<*>, item: SocialChatBaseMessage, position: Int) {
        MethodTracer.i(22296)
        bindSystemNotification(context, holder, item as SystemNotificationChatMessage, position)
        MethodTracer.o(22296)
    }

    fun bindSystemNotification(
        context: Context,
        holder: LzViewHolder<*>,
        data: SystemNotificationChatMessage,
        position: Int
    ) {
        MethodTracer.i(22295)
        val textView = holder.getView(R.id.tvSystemNotification) as TextView
        // The text is set before the margin check, so it is refreshed on every bind whatever the
        // margin does.
        textView.setRichText(data.content)
        val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
        // Position 0 gets 20dp above it and every other row gets 0, which also resets a margin
        // left on a reused view.
        val topMargin = if (position == 0) {
            getDp(20)
        } else {
            0
        }
        // Layout params are reassigned only on a change, since assigning them requests a new
        // layout.
        if (layoutParams.topMargin != topMargin) {
            layoutParams.topMargin = topMargin
            textView.layoutParams = layoutParams
        }
        MethodTracer.o(22295)
    }
}
