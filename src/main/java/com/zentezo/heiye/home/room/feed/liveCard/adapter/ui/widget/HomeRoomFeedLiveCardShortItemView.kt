/*
 * Renders one short live-room card in a home feed grid: a square cover image, up to four
 * overlapping member avatars, a name, an online count, a tag image and several animated overlays
 * (status, wave, top-right mark, room border and a bottom tag banner). setData is the single entry
 * point for binding a HomeRoomFeedLiveCardBean; it sizes the card from screen-derived companion
 * values, then binds each part and starts its animation. Image and effect loads consult the scroll
 * state supplier, so while the list is settling they load in a lighter mode. Later,
 * onScrollStateChange enqueues full-quality reloads on the shared task scheduler. Detaching pauses
 * every effect, attaching rebinds them, and replayAllAnimEffect queues resumption of any effect
 * that has stopped.
 */
package com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.liveCardAnim.LiveCardStatusAnimator
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedLayoutShortLiveCardBinding
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveCardBean
import com.zentezo.hy.basic.ext.clipToRoundRect
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.feed.widget.BasicFeedSettlingCircleImageView
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.core.SpiderCoreComponent
import com.dorvinia.cylavik.lzlogan.Logz
import effect2.EffectState
import ui.util.ScreenUtils

class HomeRoomFeedLiveCardShortItemView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), BasicSupportScrollStateChangeObserver<HomeRoomFeedLiveCardBean> {

    private val binding = HomeRoomFeedLayoutShortLiveCardBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    // Drives the live-status effect view. It is created lazily on the first bindLiveStatus call
    // and reused for the life of the view.
    private val mHomeRoomMainFeedRoomMarkUseCase: LiveCardStatusAnimator by lazy { LiveCardStatusAnimator() }

    // Last bound card. Replay callbacks, scheduleMemberAvatars and the attach handler read it
    // instead of taking a parameter, so they act on whatever setData bound most recently.
    private var liveCardBean: HomeRoomFeedLiveCardBean? = null

    // Supplied by the owning adapter. While it is null, isSettling receives null for every load.
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    // Cover side length in pixels. bindCover computes it, and onScrollStateChange reuses it for
    // the full-size reload check, so a scroll-state change before the first bind compares against
    // 0.
    private var cardWidth = 0
    private val avatarOverlap = getDp(-8f)
    private val horizontalPadding = getDp(8f)

    init {
        setBackgroundResource(R.drawable.common_shape_ffffff_80_radius_16_bg)
        clipChildren = false
        binding.cvCoverLayout.clipToRoundRect(getDp(12))
    }

    // --- apply scaled sizes to layout params ---

    private fun applyLayoutSizes() {
        // Relies on layoutParams already being set, as when the view has been added to a parent;
        // the card height is the shared companion value, not the measured content.
        layoutParams = layoutParams.apply { height = mViewHeight }
        binding.hyEffectViewRoomBorder.layoutParams = binding.hyEffectViewRoomBorder.layoutParams.apply {
            height = mRoomBorderHeight.toInt()
            width = mRoomBorderWidth.toInt()
        }
    }

    // --- cover image ---

    fun bindCover() {
        // Any exception while sizing or loading the cover is swallowed by runCatching, leaving the
        // cover unbound.
        runCatching {
            cardWidth = mViewWidth.toInt()
            // If ivCover has no layout params, the padding is not subtracted and cardWidth stays
            // the full card width.
            binding.ivCover.layoutParams?.apply {
                // The cover is inset by the horizontal padding on both sides
                cardWidth -= horizontalPadding * 2
                height = cardWidth
                binding.ivCover.layoutParams = this
            }
            // Pins the bottom tag banner so that its top sits getDp(24) above the bottom edge of
            // the square cover.
            if (cardWidth > 0) {
                val lp = binding.homeLiveMarkBanner.layoutParams
                (lp as? ViewGroup.MarginLayoutParams)?.topMargin = cardWidth - getDp(24)
            }

            binding.ivCover.loadImage(
                liveCardBean?.liveCoverURL,
                cardWidth,
                cardWidth,
                BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
                R.drawable.common_default_user_avatar,
            )
        }
    }

    // --- avatar layout helpers ---

    fun applyAvatarLayout(view: BasicFeedSettlingCircleImageView, isFirst: Boolean) {
        // Reuses the existing params when they are LinearLayoutCompat ones; otherwise it starts
        // from fresh avatar-sized params.
        val lp = (view.layoutParams as? LinearLayoutCompat.LayoutParams)
            ?: LinearLayoutCompat.LayoutParams(avatarSize, avatarSize)
        // Every avatar after the first gets a negative start margin, so it overlaps its left
        // neighbour.
        val targetMargin = if (isFirst) 0 else avatarOverlap
        // Layout params are only reassigned when something differs, because each assignment
        // requests a new layout during list binding.
        if (lp.width != avatarSize || lp.height != avatarSize || lp.marginStart != targetMargin) {
            lp.apply { width = avatarSize; height = avatarSize; marginStart = targetMargin }
            view.layoutParams = lp
        }
    }

    fun loadAvatarImage(view: BasicFeedSettlingCircleImageView, url: String, isSettling: Boolean) {
        view.loadImage(
            url,
            avatarSize,
            avatarSize,
            isSettling,
            R.drawable.common_default_user_avatar,
        )
    }

    fun createAvatarView(): BasicFeedSettlingCircleImageView {
        return BasicFeedSettlingCircleImageView(context).apply {
            setBorderColor(getColor(R.color.white))
            setBorderWidth(getDp(1.5f))
        }
    }

    // Placeholder avatar shown while the member list is empty
    private var pendingAvatarView: BasicFeedSettlingCircleImageView? = null

    // Grows the avatar row until the index exists. It returns the child at that index unless that
    // child is the placeholder or is not an avatar view, in which case the child is swapped for a
    // new avatar view at the same position.
    fun getAvatarViewAt(index: Int): BasicFeedSettlingCircleImageView {
        val ll = binding.llAvatars
        while (ll.childCount <= index) ll.addView(createAvatarView())
        val existing = ll.getChildAt(index)
        if (existing is BasicFeedSettlingCircleImageView && existing != pendingAvatarView) return existing
        ll.removeViewAt(index)
        val newView = createAvatarView()
        ll.addView(newView, index)
        return newView
    }

    // Removes children from the end until at most targetCount remain. A targetCount equal to or
    // above childCount does nothing.
    fun trimAvatarViews(targetCount: Int) {
        val ll = binding.llAvatars
        while (ll.childCount > targetCount) ll.removeViewAt(ll.childCount - 1)
    }

    fun addAvatarView() {
        val existing = pendingAvatarView
        // Returns early when the placeholder is already in the row, so repeated binds with an
        // empty list never stack several placeholders.
        if (existing != null && existing.parent == binding.llAvatars) return
        val view = createAvatarView().apply {
            setImageResource(R.drawable.common_default_user_avatar)
            setTag(R.id.common_live_up_mic_portrait_bound_url, "")
        }
        pendingAvatarView = view
        binding.llAvatars.addView(view, LinearLayoutCompat.LayoutParams(avatarSize, avatarSize))
    }

    fun removePendingAvatar() {
        pendingAvatarView?.let {
            if (it.parent == binding.llAvatars) {
                binding.llAvatars.removeView(it)
            }
        }
        // Cleared even when the view was detached from the row elsewhere, so getAvatarViewAt no
        // longer treats that instance as the placeholder.
        pendingAvatarView = null
    }

    private fun playLivingWave() {
        with(binding.effectViewLivingWave) {
            // Starts the wave only when it is visible and idle. Calling this from setData, from
            // attach and from replay therefore does not restart a running animation.
            if (visibility == View.VISIBLE && !isRunning()) {
                HomeLiveFlowInfoLogicManager.get().playEffectWithScrollStateAlt(
                    this,
                    "svga/anim_wave_white_90.svga",
                    this@HomeRoomFeedLiveCardShortItemView.scrollState,
                )
            }
        }
    }

    fun bindTopTag() {
        // Only a null topTagURL clears the mark. An empty string still makes the mark visible and
        // gets passed on for playback.
        liveCardBean?.topTagURL?.let {
            binding.effectViewCardTopRightMark.quickVisible(true)
            HomeLiveFlowInfoLogicManager.get().playEffectWithScrollState(
                binding.effectViewCardTopRightMark,
                it,
                scrollState,
            )
        } ?: binding.effectViewCardTopRightMark.clear()
    }

    fun isMarkBannerShowing(): Boolean = binding.homeLiveMarkBanner.loopNext()

    fun setData(liveMediaCard: HomeRoomFeedLiveCardBean) {
        liveCardBean = liveMediaCard
        applyLayoutSizes()
        bindCover()
        // Order matters: applyLayoutSizes must run before bindCover, because the cover size and
        // banner margin are derived from the same companion width.
        binding.tvOnlineCount.text = liveMediaCard.liveTotalCount.toString()
        binding.tvName.text = liveMediaCard.name

        if (liveMediaCard.tagImageURL.isNotEmpty()) {
            binding.ivLiveTag.quickVisible(true)
            GlideImageLoader.loadImage(context, liveMediaCard.tagImageURL, binding.ivLiveTag)
        } else {
            binding.ivLiveTag.quickVisible(false)
        }

        // Avatars take the settling flag once, at bind time. scheduleMemberAvatars upgrades them
        // later, once scrolling stops.
        bindAvatars(liveMediaCard.memberAvatarList, BasicItemProviderUtil.get().isSettling(scrollState?.invoke()))
        bindLiveStatus(liveMediaCard)
        bindTopTag()
        playLivingWave()
        bindBottomTags()
        Logz.tag("abc-首页").d("setData: name = ${liveMediaCard.name}, url = ${liveMediaCard.liveRoomBorderURL}")
        renderRoomBorder()
    }

    fun bindBottomTags() {
        binding.homeLiveMarkBanner.setRoomData(liveCardBean?.bottomTagList)
    }

    private fun renderRoomBorder() {
        Logz.tag("abc-首页").d("renderRoomBorder: name = ${liveCardBean?.name}, url = ${liveCardBean?.liveRoomBorderURL}")
        // An empty border URL counts as absent and clears the border effect, rather than
        // attempting to play it.
        val validUrl = liveCardBean?.liveRoomBorderURL?.takeIf { it.isNotEmpty() }
        if (validUrl != null) {
            EffectState(validUrl).apply {
                // The repeat count is cleared before the border animation plays; whether playback
                // is light depends on the current settling state.
                clearRepeatCount()
                binding.hyEffectViewRoomBorder.playAnim(this, BasicItemProviderUtil.get().isSettling(scrollState?.invoke()))
            }
        } else {
            binding.hyEffectViewRoomBorder.clear()
        }
    }

    fun bindLiveStatus(liveMediaCard: HomeRoomFeedLiveCardBean?) {
        mHomeRoomMainFeedRoomMarkUseCase.playStatusAnimation(
            hyEffectView = binding.svgaLiveCardStatus,
            status = liveMediaCard?.liveStatus,
            clearAfter = BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
        )
    }

    // --- avatar binding ---

    fun bindAvatars(avatars: List<String>?, isSettling: Boolean) {
        // With no members the row holds just the grey default placeholder. Otherwise the
        // placeholder is removed first, so that getAvatarViewAt never reuses it.
        if (avatars.isNullOrEmpty()) {
            trimAvatarViews(0)
            addAvatarView()
            return
        }
        removePendingAvatar()
        // Caps the row at four avatars. For example, a seven-member list shows the first four,
        // with indices 1 to 3 overlapping to the left.
        val count = Math.min(avatars.size, 4)
        trimAvatarViews(count)
        for (i in 0 until count) {
            val view = getAvatarViewAt(i)
            applyAvatarLayout(view, i == 0)
            loadAvatarImage(view, avatars[i], isSettling)
        }
    }

    // --- lifecycle ---

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching restarts the effects paused by onDetachedFromWindow. The cover and avatars
        // are not rebound here.
        playLivingWave()
        bindLiveStatus(liveCardBean)
        bindBottomTags()
        bindTopTag()
        renderRoomBorder()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseAllAnimEffect(BasicFeedResumeTaskScheduler.getInstance())
    }

    // --- BasicSupportScrollStateChangeObserver ---

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        with(binding) {
            homeLiveMarkBanner.stopAllAnims()
            svgaLiveCardStatus.pauseAnim()
            effectViewLivingWave.pauseAnim()
            effectViewCardTopRightMark.pauseAnim()
            hyEffectViewRoomBorder.pauseAnim()
        }
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // Resumption is deferred to the scheduler with priority 30, and an id derived from this
        // view's hash code. Each effect replays only when it is idle, and its callback rebinds
        // from liveCardBean.
        taskScheduler.enqueue(
            id = this.hashCode().toString(),
            priority = 30,
            itemView = this,
        ) {
            with(binding) {
                if (!svgaLiveCardStatus.isRunning()) {
                    svgaLiveCardStatus.replayAnim(1f) { bindLiveStatus(liveCardBean) }
                }
                if (!effectViewLivingWave.isRunning()) {
                    effectViewLivingWave.replayAnim(1f) { playLivingWave() }
                }
                homeLiveMarkBanner.loopNext()
                if (!effectViewCardTopRightMark.isRunning()) {
                    effectViewCardTopRightMark.replayAnim(1f) { bindTopTag() }
                }
                if (!hyEffectViewRoomBorder.isRunning()) {
                    hyEffectViewRoomBorder.replayAnim(1f)
                }
            }
        }
    }

    override fun onScrollStateChange(
        data: HomeRoomFeedLiveCardBean?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler,
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        // Nothing is upgraded while the new state is still settling. Once it is not, a cover that
        // is not yet loaded at full size is reloaded with settling false and priority 1, ahead of
        // the avatars at 30.
        if (data == null) return
        if (BasicItemProviderUtil.get().isSettling(newScrollState)) return
        if (data.liveCoverURL.isNotEmpty() && !binding.ivCover.isFullSizeLoaded(data.liveCoverURL, cardWidth, cardWidth)) {
            taskScheduler.enqueue(binding.ivCover.hashCode().toString(), 1, binding.ivCover) {
                binding.ivCover.loadImage(data.liveCoverURL, cardWidth, cardWidth, false, R.drawable.common_default_user_avatar)
            }
        }
        scheduleMemberAvatars(taskScheduler)
    }

    fun scheduleMemberAvatars(scheduler: BasicFeedResumeTaskScheduler) {
        // Skips when the row is empty or the bound list is null or empty, which also covers the
        // placeholder-only row.
        if (binding.llAvatars.childCount <= 0) return
        liveCardBean?.memberAvatarList?.takeIf { it.isNotEmpty() } ?: return
        // Iterates over the smaller of the list size and the child count, so a row trimmed to four
        // never indexes past its children.
        for (i in 0 until Math.min(liveCardBean?.memberAvatarList?.size ?: 0, binding.llAvatars.childCount)) {
            val url = liveCardBean?.memberAvatarList?.get(i) ?: ""
            val view = binding.llAvatars.getChildAt(i)
            // The placeholder's URL is the list entry at its index, but the cap above means it is
            // only reached when the row and the list disagree; empty URLs and avatars already
            // loaded at full size are skipped.
            if (view is BasicFeedSettlingCircleImageView && url.isNotEmpty() && !view.isAlreadyLoaded(url, avatarSize, avatarSize)) {
                scheduler.enqueue(view.hashCode().toString(), 30, view) {
                    view.loadImage(url, avatarSize, avatarSize, false, R.drawable.common_default_user_avatar)
                }
            }
        }
    }

    companion object {
        /**
         * Half the screen width after subtracting getDp(44). With a 1080-pixel screen and
         * getDp(44) returning 132, the card width is 474.
         */
        private val viewWidthLazy = lazy {
            val screenWidth = ScreenUtils.getScreenWidth(SpiderCoreComponent.get().getApplication())
            val hGap = getDp(44)
            (screenWidth - hGap) / 2f
        }

        /**
         * Fixed height-to-width ratio, getDp(220) over getDp(166), roughly 1.325.
         */
        private val viewScaleLazy = lazy {
            getDp(220).toFloat() / getDp(166)
        }

        private val mViewWidth: Float get() = viewWidthLazy.value
        private val mViewScale: Float get() = viewScaleLazy.value

        /**
         * Evaluated eagerly when the companion object initializes, which forces both lazies. With
         * the example width of 474, the height is 474 × 1.325, giving 628 after truncation.
         */
        val mViewHeight: Int = (mViewWidth * mViewScale).toInt()

        private val avatarSize = getDp(24)

        /**
         * Border size scales from the card width. With 474, the width is 474 × 174 / 166 ≈ 496.8
         * and the height is 496.8 × 230 / 172 ≈ 664.3; applyLayoutSizes truncates these to 496 and
         * 664.
         */
        private val mRoomBorderWidth = mViewWidth * 174f / 166f
        val mRoomBorderHeight = mRoomBorderWidth * 230f / 172f
    }
}
