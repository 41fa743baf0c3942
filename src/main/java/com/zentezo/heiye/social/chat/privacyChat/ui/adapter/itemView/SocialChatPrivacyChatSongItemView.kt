/*
 * Draws one song row in the song menu list: its index, its name, and an order button. renderData
 * fills the text, widens the index column for three-digit indexes, and rebinds the order click to
 * the song being shown. setOrderCallback stores the handler separately, and the click reads it
 * only when it happens, so the two can be called in either order.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.ui.FontManager
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongItemBizModel
import com.zentezo.hy.basic.ext.limitClick
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatItemSongBinding

class SocialChatPrivacyChatSongItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(
    context,
    attrs
) {

    val binding =
        SocialChatPrivacyChatItemSongBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setOrderCallback is called, and order clicks do nothing while it is null.
     */
    private var orderCallback: ((Long,String?) -> Unit)? = null

    fun renderData(data: SocialChatPrivacyChatSongItemBizModel?) {
        FontManager.applyProductSansTypeface(binding.tvSongIndex)

        val songIndexStr = data?.songIndex?.toString() ?: ""
        // Index 7 gives "7" and a 24dp width, 120 gives "120" and 36dp, and a null index gives ""
        // and 24dp.
        val width = if (songIndexStr.length >= 3) {
            resources.getDimensionPixelSize(R.dimen.standard_36dp)
        } else {
            resources.getDimensionPixelSize(R.dimen.standard_24dp)
        }
        // The width is changed only when it differs, so a reused row whose width already fits
        // doesn't request a new layout.
        if (binding.tvSongIndex.layoutParams.width != width) {
            binding.tvSongIndex.updateLayoutParams {
                this.width = width
            }
        }
        binding.tvSongIndex.text = songIndexStr

        binding.tvSongName.text = data?.songName ?: ""
        // The click is bound again on every render and captures this data, so a reused row reports
        // its current song. A null songId sends nothing.
        binding.viewOrder.limitClick {
            data?.songId?.let { songId ->
                orderCallback?.invoke(songId,data?.songName)
            }
        }
    }

    fun setOrderCallback(callback: ((songId: Long,songName:String?) -> Unit)?) {
        orderCallback = callback
    }

    companion object
}
