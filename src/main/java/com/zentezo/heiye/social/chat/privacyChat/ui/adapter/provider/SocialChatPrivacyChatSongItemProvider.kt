/*
 * Adapter provider that claims song-item models and binds them to the song-item layout. `convert`
 * renders the model into the item view, then attaches the provider's order callback, which takes a
 * `Long` and a nullable `String`. Set the callback through `setOrderCallback` before rows are
 * bound.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.adapter.provider

import ui.adapter.ViewHolderProvider
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongItemBizModel
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialChatPrivacyChatSongItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.socialbusiness.R

class SocialChatPrivacyChatSongItemProvider :
    ViewHolderProvider() {

    /**
     * Null until set, and passed to the item view unchanged, including when it is null.
     */
    internal var orderCallback: Function2<Long, String?, Unit>? = null

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SocialChatPrivacyChatSongItemBizModel
    }

    override fun getViewType(): Int {
        return R.layout.social_chat_privacy_chat_provider_song_item
    }

    override fun getLayoutRes(): Int {
        return getViewType()
    }

    override fun createViewHolder(view: View, group: ViewGroup): LzViewHolder<SocialChatPrivacyChatSongItemBizModel> {
        return LzViewHolder(view)
    }

    override fun convert(context: Context, holder: DevViewHolder, model: ItemBean, position: Int) {
        // Unchecked cast relying on `matchesItem`. Other types would throw here.
        model as SocialChatPrivacyChatSongItemBizModel
        (holder.itemView as? SocialChatPrivacyChatSongItemView)?.let { itemView ->
            itemView.renderData(model)
            // The callback is reattached on every bind, so a recycled view always receives the
            // provider's current callback.
            itemView.setOrderCallback(orderCallback)
        }
    }

    fun setOrderCallback(orderCallback: Function2<Long, String?, Unit>?) {
        // Only rows bound after this call receive the new callback.
        this.orderCallback = orderCallback
    }

    companion object
}
