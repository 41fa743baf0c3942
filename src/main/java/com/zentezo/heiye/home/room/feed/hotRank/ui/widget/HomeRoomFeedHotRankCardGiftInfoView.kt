/*
 * Shows one gift entry of a hot-rank card as a row of gift text, a count and a gift icon loaded
 * through GlideImageLoader. The binding is created lazily on the first bind. A null model leaves
 * the row unbound.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.heiye.home.databinding.HomeRoomFeedHotRankCardGiftInfoViewBinding
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankDisplayInfoGiftInfoBizModel
import com.zentezo.hy.common.glide.GlideImageLoader

class HomeRoomFeedHotRankCardGiftInfoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : LinearLayoutCompat(context, attributeSet) {

    companion object {}

    private val mBinding by lazy {
        HomeRoomFeedHotRankCardGiftInfoViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindGiftInfo(commentInfo: HomeRoomFeedHotRankDisplayInfoGiftInfoBizModel?) {
        commentInfo?.run {
            mBinding.giftContent.text = giftContent
            // The count is prefixed with X, so a giftCount of 5 is shown as X5.
            mBinding.giftCount.text = "X$giftCount"
            GlideImageLoader.loadImage(
                context,
                giftIconUrl.toString(),
                mBinding.giftIcon
            )
        }
    }
}
