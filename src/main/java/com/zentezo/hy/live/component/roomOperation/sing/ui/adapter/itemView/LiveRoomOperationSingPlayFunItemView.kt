/*
 * Renders one play-fun entry as a rounded background image. Its height follows the item width and
 * the model's scale and is set before the image is loaded.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingPanelFunPlayBizModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingItemViewPlayFunBinding

class LiveRoomOperationSingPlayFunItemView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {}

    private val binding =
        LiveRoomOperationSingItemViewPlayFunBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(itemWidth: Int, bizModel: LiveRoomOperationSingPanelFunPlayBizModel?) {
        bizModel?.let {
            updateImageHeight(itemWidth, it.scale)
            GlideImageLoader.loadRoundedImage(
                context,
                it.backgroundImageURL ?: "",
                binding.ivPlayFunBackground,
                8,
            )
        }
    }

    /**
     * 根据[itemWidth]和图片的比例[scale]，计算高
     */
    fun updateImageHeight(itemWidth: Int, scale: Double) {
        // Height is width divided by scale. For example, width 300 and scale 1.6 give 187.5,
        // truncated to 187. Non-positive inputs leave the current height unchanged.
        if (itemWidth <= 0 || scale <= 0.0) return
        // Reassigning layoutParams makes the view pick up the new height.
        binding.ivPlayFunBackground.layoutParams = binding.ivPlayFunBackground.layoutParams.apply {
            height = (itemWidth / scale).toInt()
        }
    }
}
