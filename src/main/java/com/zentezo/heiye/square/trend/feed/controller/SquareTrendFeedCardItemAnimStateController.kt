/*
 * Links a RecyclerView's scroll state to media playback and visibility flags in feed cards. attach
 * installs a scroll listener and detach removes it, clearing the list reference and targetViews.
 * While the list settles after a fling, the listener pauses the nine-grid views in targetViews.
 * When the list becomes idle or is dragged, it resumes them and Glide requests. The current
 * animEnabled value is pushed to every laid-out visible head or base card when the list reaches
 * idle, on idle scroll callbacks and on each setAnimEnabled call.
 */
package com.zentezo.heiye.square.trend.feed.controller

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedBaseCardItemView
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedHeadCardItemView
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedNineGridView
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLogUtil
import com.zentezo.hy.common.glide.GlideImageLoader

class SquareTrendFeedCardItemAnimStateController {

    companion object {}

    private var recyclerView: RecyclerView? = null
    /**
     * Views told to pause or resume content; only SquareTrendFeedNineGridView entries react, and
     * views whose context is no longer alive are skipped.
     */
    private val targetViews = mutableListOf<View>()

    /**
     * Last state received in onScrollStateChanged; onScrolled reads it so visible cards are
     * written only for scrolls reported while idle.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var glidePaused = false
    private var scrollIdle = false
    private var animProgress = 0f
    /**
     * Value pushed to visible cards; starts true, so cards are marked visible until
     * setAnimEnabled(false) is called.
     */
    private var animEnabled = true

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Stored before any branch runs, so a later onScrolled sees the new state.
            scrollState = newState
            when (newState) {
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    SquareTrendFeedLogUtil.getLogProvider().logDebugWithArgs(
                        "HomeRoomFeedMatchCardAnimController",
                        "onScrollStateChanged",
                        "newState = $newState, 暂停 Glide 请求"
                    )
                    glidePaused = true
                    pauseTargetViews()
                }
                // Dragging is treated like idle, so content keeps playing under a finger-driven
                // scroll and stops only during the settling phase.
                RecyclerView.SCROLL_STATE_IDLE,
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    SquareTrendFeedLogUtil.getLogProvider().logDebugWithArgs(
                        "HomeRoomFeedMatchCardAnimController",
                        "onScrollStateChanged",
                        "newState = $newState, 恢复 Glide 请求"
                    )
                    glidePaused = false
                    scrollIdle = false
                    animProgress = 0f
                    playTargetViews()
                    // Glide.with is reached only when GlideImageLoader reports the list's context
                    // alive; otherwise the resume is skipped.
                    if (isContextValid(recyclerView)) {
                        Glide.with(recyclerView.context).resumeRequests()
                    }
                }
            }
            // Runs for every state, but writes only on IDLE; for DRAGGING or SETTLING the loop
            // visits the cards and changes nothing.
            updateVisibleItems(shouldWrite = newState == RecyclerView.SCROLL_STATE_IDLE)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Catches scrolls not tied to a drag or fling, which arrive while the state is still
            // IDLE.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                updateVisibleItems(shouldWrite = true)
            }
        }
    }

    /**
     * 判断 View 所在 Context 是否仍有效
     */
    private fun isContextValid(view: View): Boolean {
        return GlideImageLoader.isContextAlive(view.context)
    }

    /**
     * 通知所有目标 View 暂停动画
     */
    private fun pauseTargetViews() {
        SquareTrendFeedLogUtil.getLogProvider().logDebugWithArgs(
            "HomeRoomFeedMatchCardAnimController",
            "notifyTargetViewPauseAnim",
            "通知目标 View 暂停动画"
        )
        targetViews.forEach { view ->
            if (isContextValid(view)) {
                pauseNineGrid(view)
            }
        }
    }

    /**
     * 通知所有目标 View 播放动画
     */
    private fun playTargetViews() {
        SquareTrendFeedLogUtil.getLogProvider().logDebugWithArgs(
            "HomeRoomFeedMatchCardAnimController",
            "notifyTargetViewPlayAnim",
            "通知目标 View 播放动画"
        )
        targetViews.forEach { view ->
            if (isContextValid(view)) {
                playNineGrid(view)
            }
        }
    }

    /**
     * Works only with a LinearLayoutManager; any other layout manager, or no list attached, makes
     * this a no-op.
     */
    fun updateVisibleItems(shouldWrite: Boolean) {
        recyclerView?.let { rv ->
            val lm = rv.layoutManager as? LinearLayoutManager ?: return@let
            val start = lm.findFirstVisibleItemPosition()
            val end = lm.findLastVisibleItemPosition()
            // An empty list reports -1 and is skipped; for start = 3 and end = 5, positions 3, 4
            // and 5 are checked.
            if (start >= 0 && end >= start) {
                for (p in start..end) {
                    // Null when that position has no laid-out holder yet, and then it is skipped.
                    val vh = rv.findViewHolderForAdapterPosition(p)
                    if (vh != null) {
                        val itemView = vh.itemView
                        // The head card is matched first, so a view that is both types gets only
                        // setUserVisible.
                        when (itemView) {
                            is SquareTrendFeedHeadCardItemView -> {
                                if (shouldWrite) {
                                    itemView.setUserVisible(animEnabled)
                                }
                            }
                            is SquareTrendFeedBaseCardItemView -> {
                                if (shouldWrite) {
                                    itemView.setVisibleToUser(animEnabled)
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Applies at once to the cards on screen, without waiting for the next scroll event.
     */
    fun setAnimEnabled(enabled: Boolean) {
        this.animEnabled = enabled
        updateVisibleItems(true)
    }

    private fun pauseNineGrid(view: View) {
        if (view is SquareTrendFeedNineGridView) {
            view.pauseContent()
        }
    }

    private fun playNineGrid(view: View) {
        if (view is SquareTrendFeedNineGridView) {
            view.resumeContent()
        }
    }

    /**
     * Call once per list; the listener stays until detach.
     */
    fun attach(rv: RecyclerView) {
        this.recyclerView = rv
        rv.addOnScrollListener(scrollListener)
    }

    /**
     * Clears targetViews as well, so content paused there is not resumed by this controller later.
     */
    fun detach() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        targetViews.clear()
    }
}
