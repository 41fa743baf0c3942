/*
 * Shows a hot-rank strip and two image cards, filled from one HomeRoomFeedMatchCardGroupBean. The
 * host calls renderData to bind the data and setOnMatchCardClickListener to receive taps on either
 * card. It calls setVisibleToUser to pass visibility down to the hot-rank view, and release to
 * stop that view's tasks. All of these reach the child views through one lazily inflated binding.
 */
package com.zentezo.heiye.home.room.feed.matchCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.home.databinding.HomeRoomFeedMatchCardExamineViewBinding
import com.zentezo.heiye.home.room.feed.matchCard.bean.HomeRoomFeedMatchCardGroupBean
import com.zentezo.heiye.home.room.feed.matchCard.network.model.HomeRoomFeedMatchCardBizModel
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 * 自检为首帖样式卡片布局
 *
 */
class HomeRoomFeedMatchCardExamineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {}

    /**
     * Inflated on first access, so the children only appear once one of the methods below has run.
     */
    private val mBinder by lazy {
        HomeRoomFeedMatchCardExamineViewBinding.inflate(LayoutInflater.from(context), this,)
    }

    /**
     * This is read when a card is tapped, not when the tap handler is made. It can therefore be
     * set before or after renderData, and null turns taps into no-ops.
     */
    private var matchCardClickListener: ((HomeRoomFeedMatchCardBizModel) -> Unit)? = null

    /**
     * 设置是否用户可见
     *
     */
    fun setVisibleToUser(visibleToUser: Boolean){
        mBinder.hotRankView.onVisibleHint(visibleToUser)
    }

    /**
     * 填充数据
     *
     */
    fun renderData(data: HomeRoomFeedMatchCardGroupBean) {
        // 渲染热门搭子
        mBinder.hotRankView.renderData(data.hotRankBean, data.hotRankMoreAction)

        // 渲染普通搭子卡片
        val normalFirstMatchCard = data.normalFirstCard.matchCard
        // With no card, the view keeps whatever image and tap handler an earlier renderData gave
        // it.
        if (normalFirstMatchCard != null) {
            GlideImageLoader.loadWithGlide(
                context,
                mBinder.normalFirstCard,
                "${normalFirstMatchCard.backgroundURL}"
            )
            mBinder.normalFirstCard.limitClick {
                matchCardClickListener?.invoke(normalFirstMatchCard)
            }
        }

        // 渲染普通搭子第二张卡片
        val leftFunctionCard = data.normalSecondCard.matchCard
        if (leftFunctionCard != null) {
            GlideImageLoader.loadWithGlide(
                context,
                mBinder.normalSecondCard,
                "${leftFunctionCard.backgroundURL}"
            )

            mBinder.normalSecondCard.limitClick {
                matchCardClickListener?.invoke(leftFunctionCard)
            }
        }
    }

    fun release(){
        mBinder.hotRankView.stopAllTasks()
    }

    fun setOnMatchCardClickListener(listener: ((HomeRoomFeedMatchCardBizModel) -> Unit)?) {
        this.matchCardClickListener = listener
    }
}
