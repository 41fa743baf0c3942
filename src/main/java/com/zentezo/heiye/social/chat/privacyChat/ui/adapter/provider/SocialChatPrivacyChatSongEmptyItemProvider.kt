/*
 * Adapter provider that claims empty-song placeholder items and shows the song-empty layout for
 * them. It binds no data, because the placeholder has nothing from the model to display.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.adapter.provider

import ui.adapter.ViewHolderProvider
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongEmptyBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.socialbusiness.R

class SocialChatPrivacyChatSongEmptyItemProvider :
    ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SocialChatPrivacyChatSongEmptyBizModel
    }

    override fun getViewType(): Int {
        // The layout id serves as both view type and layout resource.
        return R.layout.social_chat_privacy_chat_provider_song_empty
    }

    override fun getLayoutRes(): Int {
        return getViewType()
    }

    override fun createViewHolder(view: View, group: ViewGroup): LzViewHolder<SocialChatPrivacyChatSongEmptyBizModel> {
        return LzViewHolder(view)
    }

    /**
     * Left empty, so the inflated layout is shown exactly as defined. The model is not cast or
     * read.
     */
    override fun convert(context: Context, holder: DevViewHolder, model: ItemBean, position: Int) {

    }

    companion object
}
