/*
 * Adapter provider that claims song-cover-list items and binds them to the song-cover layout.
 * `convert` hands the provider-held `userId`, then the model's cover list, to the item view. Set
 * the user id through `setUserId` before rows are bound.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.adapter.provider

import ui.adapter.ViewHolderProvider
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongCoverBizModel
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialChatPrivacyChatSongCoverListItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.socialbusiness.R

class SocialChatPrivacyChatSongCoverListItemProvider :
    ViewHolderProvider() {

    /**
     * Defaults to 0 until `setUserId` is called. Every `convert` reads the current value.
     */
    internal var userId: Long = 0

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SocialChatPrivacyChatSongCoverBizModel
    }

    /**
     * The layout resource id doubles as the view type, so `getLayoutRes` returns the same number.
     */
    override fun getViewType(): Int {
        return R.layout.social_chat_privacy_chat_provider_song_cover
    }

    override fun getLayoutRes(): Int {
        return getViewType()
    }

    override fun createViewHolder(view: View, group: ViewGroup): LzViewHolder<SocialChatPrivacyChatSongCoverBizModel> {
        return LzViewHolder(view)
    }

    override fun convert(context: Context, holder: DevViewHolder, model: ItemBean, position: Int) {
        // Unchecked cast that relies on `matchesItem` routing only this model type here. Any other
        // type would throw `ClassCastException`.
        model as SocialChatPrivacyChatSongCoverBizModel
        (holder.itemView as? SocialChatPrivacyChatSongCoverListItemView)?.let { itemView ->
            itemView.setUserId(userId)
            // The user id is set before the cover list is rendered, so the view already has it
            // while rendering.
            itemView.renderCoverList(model.coverList)
        }
    }

    fun setUserId(userId: Long) {
        // Only rows bound after this call see the new id. Rows already on screen keep the old one
        // until they are rebound.
        this.userId = userId
    }

    companion object
}
