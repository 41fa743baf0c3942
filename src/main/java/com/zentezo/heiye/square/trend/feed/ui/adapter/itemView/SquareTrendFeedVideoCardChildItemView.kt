/*
 * Shows a feed card's video cover and, on tap, opens a detail preview and reports the click. The
 * cover view is chosen by comparing the video's width to its height. bind stores the ui state and
 * scroll-state supplier, shows the chosen cover, centres the play icon on it, then calls
 * updateCover. updateCover loads the image at the best size it can find, or waits for layout
 * through a single CoverLayoutListener held in globalLayoutListener and dropped on detach. When
 * scrolling stops settling, onScrollStateChange queues a reload through the task scheduler unless
 * the cover is already loaded at full size.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendFeedVideoCardChildItemViewBinding
import com.zentezo.heiye.square.trend.detail.ui.activity.SquareTrendDetailPreviewActivity
import com.zentezo.heiye.square.trend.feed.buridPoint.SquareTrendFeedLanvoTixService
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedVideoInfoUiState
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.feed.widget.BasicFeedSizeAwareRoundedImageView
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil

class SquareTrendFeedVideoCardChildItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr), BasicSupportScrollStateChangeObserver<SquareTrendFeedCardItemUiState> {

    private val binding =
        SquareTrendFeedVideoCardChildItemViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until bind runs, and it is read at click time, so a tap before bind does nothing.
     */
    private var uiState: SquareTrendFeedCardItemUiState? = null
    /**
     * Holds at most one pending listener, shared by updateCover, CoverLayoutListener and
     * removeLayoutListener.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Supplied by bind and invoked in loadCover to tell whether the list is still settling.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    init {
        // The click report sends 0L as the user id when the user info or its id is null.
        limitClick {
            uiState?.let {
                SquareTrendDetailPreviewActivity.start(context, it)
                val contract = SquareTrendFeedLanvoTixService.get()
                contract.reportTrendFeedCardMediaAppClick(
                    getString(R.string.square_trend_feed_card_media_video),
                    it.trendID,
                    it.userInfo?.userInfo?.userId ?: 0L
                )
            }
        }
    }

    /**
     * Uses the same test as bind, so a null uiState or videoInfo picks the vertical cover.
     */
    private fun getTargetCover(): BasicFeedSizeAwareRoundedImageView {
        val videoInfo = uiState?.videoInfo
        return if (videoInfo != null && isHorizontalVideo(videoInfo)) {
            binding.ivVideoCoverHorizontal
        } else {
            binding.ivVideoCoverVertical
        }
    }

    /**
     * With a null videoInfo, only uiState and scrollState change, and both covers and the play
     * icon keep the state the previous bind left them in.
     */
    fun bind(
        data: SquareTrendFeedCardItemUiState,
        getScrollState: (() -> BasicRecyclerViewItemViewScrollState)?
    ) {
        this.uiState = data
        scrollState = getScrollState
        val videoInfo = data.videoInfo
        if (videoInfo != null) {
            if (isHorizontalVideo(videoInfo)) {
                binding.ivVideoCoverHorizontal.setVisible()
                binding.ivVideoCoverVertical.setGone()
                (binding.ivPlay.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    this.startToStart = R.id.ivVideoCoverHorizontal
                    this.topToTop = R.id.ivVideoCoverHorizontal
                    this.endToEnd = R.id.ivVideoCoverHorizontal
                    this.bottomToBottom = R.id.ivVideoCoverHorizontal
                    binding.ivPlay.layoutParams = this
                }
            } else {
                binding.ivVideoCoverHorizontal.setGone()
                binding.ivVideoCoverVertical.setVisible()
                (binding.ivPlay.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    this.startToStart = R.id.ivVideoCoverVertical
                    this.topToTop = R.id.ivVideoCoverVertical
                    this.endToEnd = R.id.ivVideoCoverVertical
                    this.bottomToBottom = R.id.ivVideoCoverVertical
                    binding.ivPlay.layoutParams = this
                }
            }
            updateCover()
        }
    }

    /**
     * Size sources are tried in order: explicit layout size, then measured size, then a wait for
     * layout. MATCH_PARENT and WRAP_CONTENT are negative, so they fall through the first check.
     */
    private fun updateCover() {
        val targetCover = getTargetCover()
        val width = targetCover.layoutParams?.width ?: 0
        val height = targetCover.layoutParams?.height ?: 0
        if (width > 0 && height > 0) {
            loadCover(targetCover, width, height)
            return
        }
        if (targetCover.measuredWidth > 0 && targetCover.measuredHeight > 0) {
            loadCover(targetCover, targetCover.measuredWidth, targetCover.measuredHeight)
            return
        }
        // No size known yet: load once the cover has been measured.
        removeLayoutListener()
        globalLayoutListener = CoverLayoutListener(targetCover, this)
        targetCover.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Does nothing when videoInfo or coverURL is null, and it passes the current settling state so
     * the image view can adapt the load.
     */
    private fun loadCover(
        targetCover: BasicFeedSizeAwareRoundedImageView,
        width: Int,
        height: Int
    ) {
        uiState?.videoInfo?.let { videoInfo ->
            videoInfo.coverURL?.let { coverUrl ->
                targetCover.scaleType = ImageView.ScaleType.CENTER_CROP
                targetCover.loadImage(
                    coverUrl,
                    width,
                    height,
                    isSettling = BasicItemProviderUtil.get()
                        .isSettling(scrollState?.invoke()),
                    placeholder = R.drawable.common_default_card_user_avatar
                )
            }
        }
    }

    /**
     * Equal sides count as vertical: 1280x720 gives true, while 720x720 gives false.
     */
    fun isHorizontalVideo(videoInfo: SquareTrendFeedVideoInfoUiState): Boolean {
        return videoInfo.videoWidth > videoInfo.videoHeight
    }

    /**
     * Layout passes in which the cover still measures zero leave the listener registered. The
     * first pass with a real size unregisters it before loading, so the load happens once.
     */
    private class CoverLayoutListener(
        private val targetCover: BasicFeedSizeAwareRoundedImageView,
        private val itemView: SquareTrendFeedVideoCardChildItemView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (targetCover.measuredWidth > 0 && targetCover.measuredHeight > 0) {
                itemView.removeLayoutListener()
                itemView.loadCover(
                    targetCover,
                    targetCover.measuredWidth,
                    targetCover.measuredHeight
                )
            }
        }
    }

    /**
     * Removes the listener from both covers, because a rebind may have switched the target cover
     * since it was added.
     */
    private fun removeLayoutListener() {
        val listener = globalLayoutListener ?: return
        binding.ivVideoCoverHorizontal.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        binding.ivVideoCoverVertical.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        globalLayoutListener = null
    }

    override fun onScrollStateChange(
        data: SquareTrendFeedCardItemUiState?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        // Loads are deferred while the list settles and retried here once scrolling rests.
        if (BasicItemProviderUtil.get().isSettling(newScrollState)) {
            return
        }
        val videoInfo = uiState?.videoInfo ?: return
        val coverUrl = videoInfo.coverURL?.takeIf { it.isNotEmpty() } ?: return
        val targetCover = getTargetCover()
        // The size is captured now and used when the queued task runs later, not re-measured then.
        val width = targetCover.measuredWidth
        val height = targetCover.measuredHeight
        if (targetCover.isFullSizeLoaded(coverUrl, width, height)) {
            return
        }
        // The key comes from this view's hash code, so every enqueue from the same view reuses one
        // key.
        val runnableKey = "${hashCode()}"
        taskScheduler.enqueue(runnableKey, 1, this) {
            loadCover(targetCover, width, height)
        }
    }

    // The cover has no animation to pause or replay.
    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    /**
     * The cover has no animation to replay.
     */
    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    /**
     * The layout listener is removed before detaching, so no callback outlives the window
     * attachment.
     */
    override fun onDetachedFromWindow() {
        removeLayoutListener()
        super.onDetachedFromWindow()
    }

    companion object
}
