/*
 * Shows a rank entry's gift as a count, an icon and a text line, all from a view binding inflated
 * straight into this ConstraintLayout. Callers fill it through bindGiftInfo, and calling it again
 * overwrites the earlier values.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.databinding.HomeRoomRankViewGiftInfoBinding
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomRankGiftInfoBizModel
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 * 礼物数量及描述
 */
class HomeRoomRankGiftInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        HomeRoomRankViewGiftInfoBinding.inflate(LayoutInflater.from(context), this)

    fun bindGiftInfo(info: HomeRoomRankGiftInfoBizModel) {
        MethodTracer.i(31255)
        // The count gets an X prefix, so a gift count of 5 shows as X5.
        binding.tvGiftCount.text = "X${info.giftCount}"
        GlideImageLoader.loadImage(
            context, info.giftIconUrl, binding.ivGiftIcon
        )
        binding.tvDesc.text = info.giftContent
        MethodTracer.o(31255)
    }

}
