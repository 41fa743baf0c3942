/*
 * Shows a private-chat voice message as optional caption text and a voice bubble, with a tap
 * handler on the whole view. renderData rebinds the caption and bubble and registers the click
 * handler with the data last passed in. A tap runs that message's action first and then
 * clickBlock.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatVoiceMessage
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ImVoiceView
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatViewVoiceMsgBinding

class SocialChatPrivacyChatVoiceMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var clickBlock: (() -> Unit)? = null

    private val binding =
        SocialChatPrivacyChatViewVoiceMsgBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Gives callers direct access to the bubble view.
     */
    fun getVoiceView(): ImVoiceView = binding.voiceView

    fun renderData(data: SocialChatPrivacyChatVoiceMessage?) {
        bindContent(data?.content)
        bindVoice(data)
        limitClick {
            data?.action.goAction(context)
            clickBlock?.invoke()
        }
    }

    private fun bindContent(content: String?) {
        if (content.isNullOrBlank()) {
            binding.content.setGone()
        } else {
            binding.content.setVisible()
            binding.content.text = content
        }
    }

    fun bindVoice(data: SocialChatPrivacyChatVoiceMessage?) {
        // A blank URL hides only the bubble; the caption keeps whatever bindContent set.
        if (data == null || data.voiceURL.isBlank()) {
            binding.voiceView.setGone()
            return
        }

        binding.voiceView.setVisible()
        // Clamped to 0..Int.MAX_VALUE so toInt cannot wrap: a negative duration shows as 0, and
        // 3_000_000_000 shows as 2147483647.
        val durationSeconds = data.voiceDuration
            .coerceIn(0L, Int.MAX_VALUE.toLong())
            .toInt()
        binding.voiceView.bindRightCard(true, durationSeconds)
    }
}
