/*
 * Shows one comment entry of a hot-rank card as a horizontal row with an avatar loaded through
 * GlideImageLoader and the message text, centered vertically. The binding is created lazily, so
 * the row has no children until bindCommentInfo first runs.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.heiye.home.databinding.HomeRoomFeedHotRankCardCommentInfoViewBinding
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankDisplayInfoCommonInfoBizModel
import com.zentezo.hy.common.glide.GlideImageLoader

class HomeRoomFeedHotRankCardCommentInfoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : LinearLayoutCompat(context, attributeSet) {

    companion object {}

    /**
     * The two-argument inflate attaches the layout to this view as its parent, so the first access
     * to mBinding fills the row.
     */
    private val mBinding by lazy {
        HomeRoomFeedHotRankCardCommentInfoViewBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    fun bindCommentInfo(commentInfo: HomeRoomFeedHotRankDisplayInfoCommonInfoBizModel?) {
        // A null model skips the whole block, so the row keeps whatever it showed before, or stays
        // empty if it was never bound.
        commentInfo?.run {
            GlideImageLoader.loadImage(
                context,
                avatar.toString(),
                mBinding.portrait
            )
            mBinding.msgContent.text =content
        }
    }
}
