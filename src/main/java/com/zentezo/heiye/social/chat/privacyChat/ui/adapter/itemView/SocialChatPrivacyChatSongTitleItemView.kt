/*
 * Header row of the song menu list: it inflates its title layout into itself and shows the text
 * given to setTitle.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatItemSongMenuTitleBinding

class SocialChatPrivacyChatSongTitleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(
    context,
    attrs
) {

    val binding = SocialChatPrivacyChatItemSongMenuTitleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setTitle(title: String?) {
        // A null title clears the text instead of leaving the previous text in a reused view.
        binding.tvTitle.text = title ?: ""
    }

    companion object
}
