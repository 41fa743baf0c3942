/*
 * Renders one song row with its 1-based index and name, and reports the song's id through
 * operationCallback when the add block is tapped.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.FontManager
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSongInfoBizModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingItemSongInfoBinding

class LiveRoomOperationSingSongItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    companion object {}

    private val binding =
        LiveRoomOperationSingItemSongInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderSongItem(position: Int, model: LiveRoomOperationSingSongInfoBizModel?) {
        model?.run {
            // A negative position binds nothing and leaves whatever the row showed before.
            // Position 0 displays as 1.
            if (position < 0) return
            FontManager.applyProductSansTypeface(binding.tvIndex)
            binding.tvIndex.text = (position + 1).toString()
            binding.tvSongName.text = name
            // The listener captures the model passed here, while the callback itself is read at
            // tap time, so it may be set after rendering.
            binding.tvAddSongBlock.limitClick {
                operationCallback?.invoke(model.songId)
            }
        }
    }

    /**
     * While null, taps on the add block do nothing.
     */
    var operationCallback: ((songId: Long) -> Unit)? = null

}
