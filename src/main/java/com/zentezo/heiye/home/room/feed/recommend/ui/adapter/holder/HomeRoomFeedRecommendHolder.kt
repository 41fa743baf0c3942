package com.zentezo.heiye.home.room.feed.recommend.ui.adapter.holder

import android.view.View
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager
import com.zentezo.heiye.home.room.feed.recommend.bean.HomeRoomFeedRecommendCardBean
import com.zentezo.heiye.home.ui.view.HomeLiveMarkBanner
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.effect.ui.widget.HYEffectView
import util.isViewVisibleVertically
import app.home.liveCardAnim.LiveCardStatusAnimator

/**
 * Holder for one recommend card. The callback runs from onViewHidden, when the card leaves view,
 * and not on a tap.
 */
class HomeRoomFeedRecommendHolder(
    val view: View,
    val callback:
        ((
            itemView: View,
            data: HomeRoomFeedRecommendCardBean,
            position: Int
        ) -> Unit)? = null
) : LzViewHolder<HomeRoomFeedRecommendCardBean>(view) {

    private val mHomeRoomMainFeedRoomMarkUseCase by lazy {
        LiveCardStatusAnimator()
    }

    fun bindLiveStatus(data: HomeRoomFeedRecommendCardBean?) {
        mHomeRoomMainFeedRoomMarkUseCase.playStatusAnimation(view.findViewById(R.id.svgaLiveCardStatus), data?.liveStatus)
    }

    fun isLiveMarkBannerShown(): Boolean = view.findViewById<HomeLiveMarkBanner>(R.id.homeLiveMarkBanner).loopNext()


    override fun isViewVisibleEnough(): Boolean {
        return itemView.isViewVisibleVertically(1f)
    }

    override fun onViewShown() {
        super.onViewShown()
        view.findViewById<HYEffectView>(R.id.effectViewLivingWave)?.let {
            // The wave starts only when the view is visible and not already running, so repeated
            // onViewShown calls don't restart it.
            if (it.visibility == View.VISIBLE && !it.isRunning()) {
                HomeLiveFlowInfoLogicManager.get().playEffectWithScrollState(it, "svga/anim_wave_white_90.svga")
            }
        }

        bindLiveStatus(data)

        data?.label?.let {
            // An empty label plays no label effect.
            if (it.isNotEmpty()) {
                HomeLiveFlowInfoLogicManager.get().playLabelEffect(view.findViewById(R.id.effectViewRoomTopRightMark), data?.label ?: "")
            }
        }
    }

    override fun onViewHidden() {
        super.onViewHidden()
        // The callback fires only once data has been bound to this holder.
        data?.let {
            callback?.invoke(itemView, it, adapterPosition)
        }
    }
}
