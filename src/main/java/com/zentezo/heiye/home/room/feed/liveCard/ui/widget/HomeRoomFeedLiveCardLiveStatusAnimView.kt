/*
 * Shows a live-room card's status badge: a label, a text color and a background chosen from a
 * numeric status code, plus a status animation drawn on roomStatusView. setLiveStatus is the
 * single entry point. It makes the view visible, starts the animation through a lazily created
 * LiveCardStatusAnimator, then either styles the badge or hides the whole view. The animator also
 * gets whether the list is settling, which is read from the scrollState supplier on every call.
 * scrollState starts as null until something assigns it through the observer contract.
 */
package com.zentezo.heiye.home.room.feed.liveCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.home.liveCardAnim.LiveCardStatusAnimator

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedViewLiveCardStatusBinding
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveStatus
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.drawable
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil

/**
 * The binding is inflated with attach-to-root true, so the layout's views become direct children
 * of this ConstraintLayout. The only constructor takes an AttributeSet, so the view is created
 * with attributes, as when inflated from layout XML.
 */
class HomeRoomFeedLiveCardLiveStatusAnimView(context: Context, attr: AttributeSet) :
    ConstraintLayout(context, attr), BasicSupportScrollStateChangeObserver<HomeRoomFeedLiveStatus> {

    //scrollState
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    //binding
    val mBinding = HomeRoomFeedViewLiveCardStatusBinding.inflate(LayoutInflater.from(context), this, true)

    //liveCardStatus 动画
    private val markUseCaseLazy =
        lazy { LiveCardStatusAnimator() }
    /**
     * The animator is built on first access through the lazy holder and then reused for every
     * later bind, so a view that is never bound never creates one.
     */
    private val mHomeRoomMainFeedRoomMarkUseCase: LiveCardStatusAnimator by markUseCaseLazy

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {

    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {

    }

    /**
     * A null status, or a code with no branch, ends with the view gone. Each mapped code sets the
     * label, the text color and the badge background together, so a rebind fully overwrites the
     * previous status's look.
     */
    fun setLiveStatus(liveCardStatus: HomeRoomFeedLiveStatus?) {
        // Visibility is restored first because an earlier bind may have left this view gone
        // through setGone. The branches below hide it again only when the status cannot be shown.
        setVisible()
        // The animation is requested before the status is checked, so it also runs for null or
        // unmapped statuses just before the view is hidden. The last argument is the settling
        // state. When scrollState is null, invoke is skipped and isSettling receives null.
        mHomeRoomMainFeedRoomMarkUseCase.playStatusAnimation(mBinding.roomStatusView,
            liveCardStatus,
            true,
            BasicItemProviderUtil.get().isSettling(scrollState?.invoke()))
        // The elvis branch fires only for a null status. The when expression evaluates to Unit,
        // which is never null, so an unmapped code is handled by the else branch instead.
        liveCardStatus?.let {
            // Several codes share resources. 1, 4, 9 and 12 use the same text color, 3 and 11
            // share the singing background, and 9 and 12 share the heart_beat_moment background.
            when (liveCardStatus.status) {
                1 -> {
                    mBinding.liveStatusText.text = getString(R.string.home_room_feed_live_status_dating)
                    mBinding.liveStatusText.setTextColor(getColor(R.color.color_e043e0))
                    mBinding.liveCardStatusLayout.background = R.drawable.home_room_feed_bg_live_card_status_dating.drawable()
                }
                2 -> {
                    mBinding.liveStatusText.text = getString(R.string.home_room_feed_live_status_team_war_pk)
                    mBinding.liveStatusText.setTextColor(getColor(R.color.color_42b48b))
                    mBinding.liveCardStatusLayout.background = R.drawable.home_room_feed_bg_live_card_status_team_war_pk.drawable()
                }
                3 -> {
                    mBinding.liveStatusText.text = getString(R.string.home_room_feed_live_status_singing)
                    mBinding.liveStatusText.setTextColor(getColor(R.color.color_5991ff))
                    mBinding.liveCardStatusLayout.background = R.drawable.home_room_feed_bg_live_card_status_singing.drawable()
                }
                4 -> {
                    mBinding.liveStatusText.text = getString(R.string.home_room_feed_live_status_cross_room_pk)
                    mBinding.liveStatusText.setTextColor(getColor(R.color.color_e043e0))
                    mBinding.liveCardStatusLayout.background = R.drawable.home_room_feed_bg_live_card_status_cross_room_pk.drawable()
                }
                5 -> {
                    mBinding.liveStatusText.text = getString(R.string.home_room_feed_live_status_vote_pk)
                    mBinding.liveStatusText.setTextColor(getColor(R.color.color_ac5aff))
                    mBinding.liveCardStatusLayout.background = R.drawable.home_room_feed_bg_live_card_status_vote_pk.drawable()
                }
                6 -> {
                    mBinding.liveStatusText.text = getString(R.string.home_room_feed_live_status_land_mine)
                    mBinding.liveStatusText.setTextColor(getColor(R.color.color_ac5aff))
                    mBinding.liveCardStatusLayout.background = R.drawable.home_room_feed_bg_live_card_status_land_mine.drawable()
                }
                7 -> {
                    mBinding.liveStatusText.text = getString(R.string.home_room_feed_live_status_grab_crown)
                    mBinding.liveStatusText.setTextColor(getColor(R.color.color_b0632a))
                    mBinding.liveCardStatusLayout.background = R.drawable.home_room_feed_bg_live_card_status_grab_crown.drawable()
                }
                8 -> {
                    mBinding.liveStatusText.text = getString(R.string.home_room_feed_live_status_pk_contest)
                    mBinding.liveStatusText.setTextColor(getColor(R.color.color_b0632a))
                    mBinding.liveCardStatusLayout.background = R.drawable.home_room_feed_bg_live_card_status_pk_contest.drawable()
                }
                9 -> {
                    mBinding.liveStatusText.text = getString(R.string.home_room_feed_live_status_heart_beat_moment)
                    mBinding.liveStatusText.setTextColor(getColor(R.color.color_e043e0))
                    mBinding.liveCardStatusLayout.background =
                        R.drawable.home_room_feed_bg_live_card_status_heart_beat_moment.drawable()
                }
                // Code 11 reuses code 3's singing background and text color and differs only in
                // its label.
                11 -> {
                    mBinding.liveStatusText.text = getString(R.string.home_room_feed_live_status_chorus)
                    mBinding.liveStatusText.setTextColor(getColor(R.color.color_5991ff))
                    mBinding.liveCardStatusLayout.background = R.drawable.home_room_feed_bg_live_card_status_singing.drawable()
                }
                // Code 12 borrows code 9's heart_beat_moment background and the color used by
                // codes 1, 4 and 9, with its own label.
                12 -> {
                    mBinding.liveStatusText.text = getString(R.string.home_room_feed_live_status_round_singing)
                    mBinding.liveStatusText.setTextColor(getColor(R.color.color_e043e0))
                    mBinding.liveCardStatusLayout.background = R.drawable.home_room_feed_bg_live_card_status_heart_beat_moment.drawable()
                }
                else -> {
                    // Any other code, for example 0 or 10, hides the whole badge, including the
                    // animation view that was just started.
                    setGone()
                }
            }
        } ?: setGone()
    }
}
