/*
 * Base for item providers that build their holder from a SocialChatItemLayoutWrapper. create just
 * delegates to createViewHolder. That method asks the subclass for a fresh wrapper each time and
 * wraps either its ready-made layoutView or a view inflated from its layoutRes.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider

import ui.adapter.ViewHolderProvider
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatItemLayoutWrapper

/**
 * 自定义布局和布局文件的itemProvider
 */
abstract class SocialChatLayoutItemProvider : ViewHolderProvider() {

    /**
     * 创建layout的包装类
     */
    abstract fun createLayoutWrapper(context: Context): SocialChatItemLayoutWrapper

    override fun create(itemView: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(22303)
        val viewHolder = createViewHolder(itemView, parent)
        MethodTracer.o(22303)
        return viewHolder
    }

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<*> {
        MethodTracer.i(22302)
        val context = view.context
        // The incoming view is used only for its context.
        val layoutWrapper = createLayoutWrapper(context)
        val lzViewHolder: LzViewHolder<*>
        if (layoutWrapper.isLayoutView()) {
            // When isLayoutView() is true, layoutView must be non-null or the !! throws.
            lzViewHolder = LzViewHolder<SocialChatBaseMessage>(layoutWrapper.layoutView!!)
        } else {
            // Inflated against parent to get its layout params but not attached; attaching is left
            // to the list.
            val itemView = LayoutInflater.from(view.context).inflate(layoutWrapper.layoutRes, parent, false)
            lzViewHolder = LzViewHolder<SocialChatBaseMessage>(itemView)
        }
        MethodTracer.o(22302)
        return lzViewHolder
    }
}
