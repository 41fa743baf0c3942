/*
 * Plays the recommend card's effects as its visibility changes. When the card becomes visible it
 * starts the wave effect, replays the live-status animation through a lazily built animator, and
 * plays the label effect. When it becomes invisible it hands the bound bean and position to the
 * optional callback. The item provider also calls bindLiveStatus while binding, so the status
 * animation runs on bind and again on each visible event.
 */
package com.zentezo.heiye.home.room.feed.recommend.ui.adapter.holder

import android.view.View
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager
import com.zentezo.heiye.home.room.feed.recommend.bean.HomeRoomFeedRecommendCardBean
import com.zentezo.heiye.home.ui.view.HomeLiveMarkBanner
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.effect.ui.widget.HYEffectView
import ui.util.ScreenUtils
import app.home.liveCardAnim.LiveCardStatusAnimator

/**
 * Holder for one recommend card. The callback runs from onViewInvisible, when the card leaves view,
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

    /**
     * Built on first use, so no animator exists until a bind or visible event reaches
     * bindLiveStatus.
     */
    private val mHomeRoomMainFeedRoomMarkUseCase by lazy {
        LiveCardStatusAnimator()
    }

    fun bindLiveStatus(data: HomeRoomFeedRecommendCardBean?) {
        // A null bean, or a bean without live status, passes null on to the animator.
        mHomeRoomMainFeedRoomMarkUseCase.playStatusAnimation(view.findViewById(R.id.svgaLiveCardStatus), data?.liveStatus)
    }

    fun isLiveMarkBannerShown(): Boolean = view.findViewById<HomeLiveMarkBanner>(R.id.homeLiveMarkBanner).loopNext()


    override fun isItemVisible(): Boolean {
        return ScreenUtils.isViewVisibleVertically(itemView, 1f)
    }

    override fun onViewVisible() {
        super.onViewVisible()
        view.findViewById<HYEffectView>(R.id.effectViewLivingWave)?.let {
            // The wave starts only when the view is visible and not already running, so repeated
            // onViewVisible calls don't restart it.
            if (it.visibility == View.VISIBLE && !it.isRunning()) {
                HomeLiveFlowInfoLogicManager.get().playEffectWithScrollState(it, "svga/anim_wave_white_90.svga")
            }
        }

        bindLiveStatus(data)

        data?.label?.let {
            if (it.isNotEmpty()) {
                // The label text itself is passed as the effect to play. The empty-string fallback
                // is not reached, because the outer check already rejected null and empty labels.
                HomeLiveFlowInfoLogicManager.get().playEffectWithScrollState(view.findViewById(R.id.effectViewRoomTopRightMark), data?.label ?: "")
            }
        }
    }

    override fun onViewInvisible() {
        super.onViewInvisible()
        // Nothing is reported when no bean is bound.
        data?.let {
            callback?.invoke(itemView, it, adapterPosition)
        }
    }
}
