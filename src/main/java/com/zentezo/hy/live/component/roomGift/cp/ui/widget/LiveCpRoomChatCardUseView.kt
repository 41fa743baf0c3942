/*
 * Shows one chat card config item as a horizontal row: the card's small icon loaded through Glide,
 * its card count, and either a free-send label or a value label. The layout is inflated once in
 * init, and bindData can be called again to refresh the same views; a null item leaves the row as
 * it was.
 */
package com.zentezo.hy.live.component.roomGift.cp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.ResourceStrings
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatCardConfigItem
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewCpRoomChatCardUseBinding

class LiveCpRoomChatCardUseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private lateinit var binding: LiveViewCpRoomChatCardUseBinding

    init {
        // The two-argument binding inflate attaches the layout straight into this LinearLayout, so
        // its children become the row's own children.
        binding = LiveViewCpRoomChatCardUseBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
    }

    fun bindData(data: LiveCpRoomChatCardConfigItem?) {
        MethodTracer.i(848)
        data?.let {
            // If the card or its small icon is null no load runs, so the ImageView keeps its
            // previous image.
            it.getChatCard()?.getSmallIcon()?.let { icon ->
                GlideImageLoader.loadImage(context, icon, binding.chatCardSmallIcon)
            }
            binding.cardCount.text = it.getCardCount().toString()
            // The free label wins over the value; only a paid item formats its total, e.g. a total
            // of 100 is passed as "100" into the value string.
            if (it.isFree()) {
                binding.value.text = string(R.string.live_chat_card_free_send)
            } else {
                binding.value.text = ResourceStrings.getString(R.string.live_chat_card_value, it.getTotalValue().toString())
            }
        }
        MethodTracer.o(848)
    }
}
