/*
 * Adapter provider that claims song-title models and binds them to the song-title layout.
 * `convert` copies the model's title into the title item view.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.adapter.provider

import ui.adapter.ViewHolderProvider
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongTitleBizModel
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialChatPrivacyChatSongTitleItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.socialbusiness.R

class SocialChatPrivacyChatSongTitleItemProvider :
    ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SocialChatPrivacyChatSongTitleBizModel
    }

    override fun getViewType(): Int {
        // The layout id serves as both view type and layout resource.
        return R.layout.social_chat_privacy_chat_provider_song_title
    }

    override fun getLayoutRes(): Int {
        return getViewType()
    }

    override fun createViewHolder(view: View, group: ViewGroup): LzViewHolder<SocialChatPrivacyChatSongTitleBizModel> {
        return LzViewHolder(view)
    }

    override fun convert(context: Context, holder: DevViewHolder, model: ItemBean, position: Int) {
        // Unchecked cast that depends on `matchesItem` having matched this model type. If the item
        // view is a different class, the safe cast skips binding silently.
        model as SocialChatPrivacyChatSongTitleBizModel
        (holder.itemView as? SocialChatPrivacyChatSongTitleItemView)?.let { itemView ->
            itemView.setTitle(model.title)
        }
    }

    companion object
}
