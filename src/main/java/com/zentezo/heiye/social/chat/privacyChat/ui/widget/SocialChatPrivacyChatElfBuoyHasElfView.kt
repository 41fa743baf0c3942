/*
 * Shows the elf state inside the elf buoy of a private chat page. The layout binding is inflated
 * into this view the first time it is used. renderView then copies a ready-made UI state onto it:
 * the looping elf effect, the width of the guard-value bar, the guard-value text and the quote
 * bubble.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.social.chat.privacyChat.uiState.SocialChatPrivacyChatElfInfo4IMPageUiState
import com.zentezo.hy.common.effect.model.EffectInfo
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatViewElfBuoyHasElfBinding

/**
 * 私信页精灵浮标（有精灵视图）
 */
class SocialChatPrivacyChatElfBuoyHasElfView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * The binding is lazy, so the layout is inflated with this view as parent on the first call to
     * renderView, not at construction.
     */
    private val viewBinding by lazy {
        SocialChatPrivacyChatViewElfBuoyHasElfBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * 渲染view
     */
    @SuppressLint("SetTextI18n")
    fun renderView(elfInfo4IMPageUiState: SocialChatPrivacyChatElfInfo4IMPageUiState): Unit = with(viewBinding) {
        // Returning early only dismisses the bubble, so the effect, bar width and text from the
        // last render stay as they were.
        if (!elfInfo4IMPageUiState.hasElf) {
            quoteView.dismiss()
            return
        }

        // 精灵
        hyEffectView.play(
            EffectInfo(elfInfo4IMPageUiState.elfEffectUrl).apply {
                setLoop(0)
                setSmallPagAnim(true)
            }
        )

        // 守护值进度条
        val guardValueProgressBarFgLayoutParams = guardValueProgressBarFg.layoutParams
        // The width is written straight into the layout params in pixels, so the UI state must
        // supply a value that is already converted.
        guardValueProgressBarFgLayoutParams.width = elfInfo4IMPageUiState.guardValueProgressWidth
        // Assigning the layout params back is what applies the new width and requests a layout;
        // changing the field alone would not redraw the bar.
        guardValueProgressBarFg.layoutParams = guardValueProgressBarFgLayoutParams

        // 守护值
        guardValue.text = elfInfo4IMPageUiState.guardValueText

        // 气泡
        quoteView.show(elfInfo4IMPageUiState.quoteContent)
    }

    companion object
}
