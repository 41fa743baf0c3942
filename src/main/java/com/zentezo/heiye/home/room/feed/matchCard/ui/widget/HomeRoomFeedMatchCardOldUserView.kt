/*
 * Renders the old-user home feed card block: a hot rank view plus two match cards and two function
 * cards, all inflated into this RelativeLayout. renderData fills each image card from the group
 * bean and sets its click. Match cards hand their model to the listener set by
 * setOnMatchCardClickListener. Function cards run their own action and report a click event. The
 * hot rank view gets visibility hints and has its tasks stopped on release or when this view
 * becomes GONE.
 */
package com.zentezo.heiye.home.room.feed.matchCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.zentezo.heiye.home.databinding.HomeRoomFeedMatchCardOldUserViewBinding
import com.zentezo.heiye.home.room.feed.matchCard.bean.HomeRoomFeedMatchCardGroupBean
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.matchCard.network.model.HomeRoomFeedMatchCardBizModel
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 * @Description 老用户首页卡片布局
 */
class HomeRoomFeedMatchCardOldUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Read when a card is clicked, not when it is rendered, so a listener set after renderData
     * still gets clicks; while null, match card clicks do nothing.
     */
    private var matchCardClickListener: ((matchCard: HomeRoomFeedMatchCardBizModel) -> Unit)? = null

    /**
     * Built on first use by any method below; inflating with this as parent attaches the card
     * layout as this view's children.
     */
    private val mBinding by lazy {
        HomeRoomFeedMatchCardOldUserViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setUserVisible(visibleToUser: Boolean) {
        mBinding.hotRankView.onVisibleHint(visibleToUser)
    }

    fun renderData(data: HomeRoomFeedMatchCardGroupBean) {
        mBinding.hotRankView.renderData(data.hotRankBean, data.hotRankMoreAction)

        ///普通对战卡片第一张
        data.normalFirstCard.matchCard?.let {
            // A slot with no match card is left as it is, so it keeps any image and click handler
            // from an earlier renderData call.
            mBinding.normalFirstCard.apply {
                GlideImageLoader.loadImage(
                    this@HomeRoomFeedMatchCardOldUserView.context, it.backgroundURL.toString(), this
                )
                limitClick {
                    matchCardClickListener?.invoke(it)
                }
            }
        }
        //普通对战卡片第二张
        data.normalSecondCard.matchCard?.let {
            mBinding.normalSecondCard.apply {
                GlideImageLoader.loadImage(
                    this@HomeRoomFeedMatchCardOldUserView.context, it.backgroundURL.toString(), this
                )
                limitClick {
                    matchCardClickListener?.invoke(it)
                }
            }
        }
        //心动匹配功能卡片第一张
        data.heartMatchCard.functionCard?.let { functionCardBizModel ->
            mBinding.functionFirstCard.apply {
                GlideImageLoader.loadImage(
                    this@HomeRoomFeedMatchCardOldUserView.context, functionCardBizModel.backgroundURL.toString(), this
                )
                limitClick {
                    // Navigation is skipped when the action is null, but the tracking event below
                    // is still sent.
                    functionCardBizModel.action?.goAction(this@HomeRoomFeedMatchCardOldUserView.context)
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardHeartAppClickEvent()
                }
            }
        }
        //陪伴功能卡片第二张
        data.accompanyCard.functionCard?.let { functionCardBizModel ->
            mBinding.functionSecondCard.apply {
                GlideImageLoader.loadImage(
                    this@HomeRoomFeedMatchCardOldUserView.context, functionCardBizModel.backgroundURL.toString(), this
                )
                limitClick {
                    functionCardBizModel.action?.goAction(this@HomeRoomFeedMatchCardOldUserView.context)
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardAccompanyAppClickEvent()
                }
            }
        }
    }

    fun release() {
        // The owner calls this when the card is discarded.
        mBinding.hotRankView.stopAllTasks()
    }

    fun setOnMatchCardClickListener(listener: ((matchCard: HomeRoomFeedMatchCardBizModel) -> Unit)?) {
        matchCardClickListener = listener
    }

    override fun setVisibility(visibility: Int) {
        // The superclass runs first so the change takes effect; only GONE stops the hot rank
        // tasks, while INVISIBLE leaves them running.
        super.setVisibility(visibility)
        if (visibility == View.GONE) {
            mBinding.hotRankView.stopAllTasks()
        }
    }

}
