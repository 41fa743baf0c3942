/*
 * Shows a hot-rank strip, two match cards and two function cards, all filled from one
 * HomeRoomFeedMatchCardGroupBean by renderData. Match-card taps go to a listener the host
 * supplies. Function-card taps run the card's own action and report a click event through
 * HomeRoomFeedMatchCardLanvoTixService. setVisibleToUser forwards visibility to the hot-rank view.
 * That view's tasks are stopped both by release and by setting this view's visibility to GONE.
 */
package com.zentezo.heiye.home.room.feed.matchCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.home.databinding.HomeRoomFeedMatchCardNewUserViewBinding
import com.zentezo.heiye.home.room.feed.matchCard.bean.HomeRoomFeedMatchCardGroupBean
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.matchCard.network.model.HomeRoomFeedMatchCardBizModel
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 * 新用户首帖样式卡片布局
 *
 */
class HomeRoomFeedMatchCardNewUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {}

    /**
     * Lazily inflated, so the children exist only after the first method that touches it runs.
     * This includes setVisibility(GONE).
     */
    private val mBinding by lazy {
        HomeRoomFeedMatchCardNewUserViewBinding.inflate(LayoutInflater.from(context), this,)
    }

    /**
     * This is read at tap time, so replacing it after renderData takes effect on the next tap.
     */
    private var matchCardClickListener: ((HomeRoomFeedMatchCardBizModel) -> Unit)? = null

    fun setVisibleToUser(visibleToUser: Boolean){
        mBinding.hotRankView.onVisibleHint(visibleToUser)
    }

    /**
     * 填充数据
     *
     * @param data HomeRoomFeedMatchCardGroupBean
     */
    fun renderData(data: HomeRoomFeedMatchCardGroupBean) {
        // 渲染热门搭子
        mBinding.hotRankView.renderData(data.hotRankBean, data.hotRankMoreAction)

        // 渲染普通搭子卡片
        val normalFirstMatchCard = data.normalFirstCard.matchCard
        if (normalFirstMatchCard != null) {
            GlideImageLoader.loadWithGlide(
                context,
                mBinding.normalFirstCard,
                "${normalFirstMatchCard.backgroundURL}"
            )
            mBinding.normalFirstCard.limitClick {
                matchCardClickListener?.invoke(normalFirstMatchCard)
            }
        }

        // 渲染普通搭子第二张卡片
        val leftSecondMatchCard = data.normalSecondCard.matchCard
        // As with the first card, a null here leaves the earlier image and tap handler in place.
        if (leftSecondMatchCard != null) {
            GlideImageLoader.loadWithGlide(
                context,
                mBinding.normalSecondCard,
                "${leftSecondMatchCard.backgroundURL}"
            )

            mBinding.normalSecondCard.limitClick {
                matchCardClickListener?.invoke(leftSecondMatchCard)
            }
        }

        // 渲染第一张功能卡片
        val firstFunctionCard = data.heartMatchCard.functionCard
        // Function cards bypass matchCardClickListener. A tap opens the card's own action, if it
        // has one, with this view's context.
        if (firstFunctionCard != null) {
            GlideImageLoader.loadWithGlide(
                context,
                mBinding.functionFirstCard,
                "${firstFunctionCard.backgroundURL}"
            )

            mBinding.functionFirstCard.limitClick {
                firstFunctionCard.action?.run { this@run.goAction(context) }
                // Reported on every tap, including taps where action is null and nothing is
                // opened.
                HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardHeartAppClickEvent()
            }
        }

        // 渲染第二张功能卡片
        val secondFunctionCard = data.accompanyCard.functionCard
        if (secondFunctionCard != null) {
            GlideImageLoader.loadWithGlide(
                context,
                mBinding.functionSecondCard,
                "${secondFunctionCard.backgroundURL}"
            )

            mBinding.functionSecondCard.limitClick {
                secondFunctionCard.action?.run { this@run.goAction(context) }
                HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardAccompanyAppClickEvent()
            }
        }
    }

    fun release(){
        mBinding.hotRankView.stopAllTasks()
    }

    fun setOnMatchCardClickListener(listener: ((HomeRoomFeedMatchCardBizModel) -> Unit)?) {
        this.matchCardClickListener = listener
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only GONE stops the hot-rank tasks. INVISIBLE leaves them as they are.
        if(visibility == View.GONE){
            mBinding.hotRankView.stopAllTasks()
        }
    }
}
