/*
 * Shows one play-function entry as a square icon with its name below it. The icon's side length is
 * computed once per view, on first use, from the display width, and it is applied again on every
 * bind before the image loads. A null model leaves the view unchanged.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model.LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationQuickEmotionItemViewPlayFunBinding

/**
 * 玩法Item
 */
@StabilityInferred(parameters = 0)
class LiveRoomOperationQuickEmotionPlayFunItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object

    /**
     * 把宽度加载变量 lazy
     */
    val itemWidth: Int by lazy {
        // 一行4个item
        (SpiderUiUtil.getDisplayWidth() - 32.dp - 13.dp * 3) / 4
    }

    private val binding = LiveRoomOperationQuickEmotionItemViewPlayFunBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 绑定数据
     */
    fun bind(bizModel: LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel?) {
        if (bizModel != null) {
            binding.run {
                val layoutParams = iconView.layoutParams
                // The side length subtracts 32dp and three 13dp gaps from the display width, then
                // divides by four with integer division. For example, a 1080 px display at density
                // 3 gives (1080 - 96 - 117) / 4 = 216 px.
                layoutParams.height = itemWidth
                layoutParams.width = itemWidth
                iconView.layoutParams = layoutParams
                // A null iconURL is passed to the loader as an empty string.
                GlideImageLoader.loadImage(context, bizModel.iconURL ?: "", iconView)
                nameView.text = bizModel.funPlayName
            }
        }
    }


}
