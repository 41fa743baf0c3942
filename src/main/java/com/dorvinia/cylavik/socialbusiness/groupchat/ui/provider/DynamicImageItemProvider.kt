/*
 * Binds chat rows whose item is a SocialChattDynamicImageMsg. The base provider draws the shared
 * chrome, then the message's state decides whether the body shows a pending HYEffectView animation
 * or a loaded ImageView. Both bind entry points, bindMessage and convert, cast and funnel into
 * bindDynamicImage, which calls the base bindMessage before touching the body views. One layout
 * resource serves as item layout, view type and body layout, so the base wrapper inflates it
 * inside the bubble container.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.provider

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage

import chatmessage.SocialChattDynamicImageMsg

import effect2.EffectState

import java.io.IOException

/**
 * Provider for dynamic image rows, drawn inside the shared chat chrome.
 */
class DynamicImageItemProvider(onChatItemClickListener: SocialChatBaseItemProvider.OnChatItemClickListener? = null) :
    SocialChatBaseItemProvider(onChatItemClickListener) {

    override fun getLayoutRes(): Int {
        return R.layout.social_message_chat_dynamic_image_item_view
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SocialChattDynamicImageMsg
    }

    override fun getViewType(): Int {
        return R.layout.social_message_chat_dynamic_image_item_view
    }

    /**
     * A non-zero id here makes the base createLayoutWrapper inflate this layout into
     * flChatItemBody.
     */
    override fun getBodyLayoutId(): Int {
        return R.layout.social_message_chat_dynamic_image_item_view
    }

    @Throws(IOException::class)
    override fun bindMessage(context: Context, helper: LzViewHolder<*>, data: SocialChatBaseMessage, position: Int) {
        // This cast requires data to be a SocialChattDynamicImageMsg.
        bindDynamicImage(context, helper, data as SocialChattDynamicImageMsg, position)
    }

    @Throws(IOException::class)
    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        // Both arguments are cast, so a holder that is not an LzViewHolder or a bean of another
        // type throws ClassCastException.
        bindDynamicImage(context, holder as LzViewHolder<*>, bean as SocialChattDynamicImageMsg, position)
    }

    @Throws(IOException::class)
    fun bindDynamicImage(context: Context, helper: LzViewHolder<*>, data: SocialChattDynamicImageMsg, position: Int) {
        // The base bind runs first so side layout, avatar, time and click handlers are set before
        // the body; when state is null only this chrome is bound.
        super.bindMessage(context, helper, data, position)
        val hyEffectView = helper.getView<HYEffectView>(R.id.hyEffectViewDynamicImage)
        val imageView = helper.getView<ImageView>(R.id.ivDynamicImage)
        val state = data.state
        state?.apply state@{
            // Exactly one of the two body views is made visible: the effect while pending,
            // otherwise the static image.
            if (this.isPending) {
                hyEffectView.setVisible()
                imageView.setGone()
                (hyEffectView.layoutParams as ViewGroup.LayoutParams).apply {
                    // count gives the width and the state's position gives the height, both in dp.
                    // this@state picks the state's position over the bind parameter.
                    width = count.toFloat().getDp()
                    height = this@state.position.toFloat().getDp()
                }.also {
                    // Reassigning layoutParams is what applies the new size, because
                    // setLayoutParams requests a layout while mutating the object alone does not.
                    hyEffectView.layoutParams = it
                }
                // A fresh EffectState built from hint is marked pending, disabled and has its
                // repeat count cleared before playing.
                hyEffectView.playAnim(EffectState(hint).also {
                    it.isPending = true
                    it.isEnabled = false
                    it.clearRepeatCount()
                })
            } else {
                hyEffectView.setGone()
                imageView.setVisible()
                (imageView.layoutParams as ViewGroup.LayoutParams).apply {
                    width = count.toFloat().getDp()
                    height = this@state.position.toFloat().getDp()
                }.also {
                    imageView.layoutParams = it
                }
                // Here hint is the image source, and circle crop is enabled only when the state is
                // completed; otherwise the builder's default options apply.
                LZImageLoader.getInstance().displayImage(this.hint, imageView, ImageLoaderOptions.Builder().also {
                    if (this.isCompleted) {
                        it.enableCircleCrop()
                    }
                }.build())
            }
        }
    }
}
