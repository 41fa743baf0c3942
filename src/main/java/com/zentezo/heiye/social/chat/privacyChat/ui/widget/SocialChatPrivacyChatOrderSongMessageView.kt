/*
 * Shows a song order message as a song name and a singer name.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatSongOrderMessage
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatViewOrderSongBinding

class SocialChatPrivacyChatOrderSongMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated eagerly when the view is constructed and attached to this view.
     */
    private val binding = SocialChatPrivacyChatViewOrderSongBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(data: SocialChatPrivacyChatSongOrderMessage?) {
        // With null data, both fields are cleared to empty text rather than keeping old values.
        binding.songName.text = data?.songName ?: ""
        binding.singerName.text = data?.singerName ?: ""
    }

    companion object
}
