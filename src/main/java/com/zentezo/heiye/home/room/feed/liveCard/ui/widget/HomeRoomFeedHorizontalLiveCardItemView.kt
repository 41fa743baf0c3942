/*
 * Shows one live room as a fixed-size horizontal card: a cover avatar, name, online count, a
 * top-right tag effect, an animated border, a wave effect, a bottom mark banner and an
 * interact-status row. An adapter calls bindData, which stores the model and then sizes and fills
 * the card; the scroll observer hooks then reload the cover once scrolling stops and pause or
 * replay the effects. Visibility is tracked in one flag, so repeated calls with the same value are
 * ignored. Card sizes are computed once from the screen width and shared by every instance.
 */
package com.zentezo.heiye.home.room.feed.liveCard.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.common.AppContextHolder
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedHorizontalLiveCardItemViewBinding
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager
import com.zentezo.heiye.home.livehome.bean.HomeLiveMarkBean
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardItemBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedLiveMarkBizModel
import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import com.zentezo.hy.basic.ext.clipToRoundRect
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import effect2.DisplayConfig
import effect2.EffectState
import ui.util.ScreenUtils

class HomeRoomFeedHorizontalLiveCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    BasicSupportScrollStateChangeObserver<HomeRoomFeedHorizontalLiveCardItemBizModel> {

    companion object {
        /**
         * Computed once, when the companion is first used, from the screen width at that moment.
         * For example, with a 1080 px screen and 2.getDp() giving 6, the width is 1080 − 96 = 984
         * and the height is 984 / 3.988372 ≈ 246.7.
         */
        private val cardWidth =
            ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - 2.getDp() * 16f
        private val cardHeight = cardWidth / 3.988372f
        /**
         * With a card width of 984 this gives 1024.16, truncated to 1024.
         */
        private val liveRoomBorderWidth = (cardWidth * 1.0408163f).toInt()

        /**
         * 直播卡片宽度是 （ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - 2.getDp() * 16）。
         */
        fun getLIVE_CARD_VEW_WIDTH() = cardWidth

        fun getLIVE_CARD_VIEW_HEIGHT() = cardHeight

        fun getLIVE_ROOM_BORDER_WIDTH() = liveRoomBorderWidth
    }

    /**
     * The init block touches binding, so the layout is inflated into this view while it is being
     * constructed.
     */
    private val binding by lazy {
        HomeRoomFeedHorizontalLiveCardItemViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Stays 0 until updateContent runs, so the cover reload in onScrollStateChange only uses a
     * real size after a bind.
     */
    private var imageSize = 0

    /**
     * 是否对用户可见
     */
    private var visible = false

    private var model: HomeRoomFeedHorizontalLiveCardItemBizModel? = null

    /**
     * Supplied by the hosting list; while it is null, every isSettling check here is passed null.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    override fun onScrollStateChange(
        data: HomeRoomFeedHorizontalLiveCardItemBizModel?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        binding.interactStatusView.onScrollStateChange(
            data?.interactInfo,
            currentScrollState,
            newScrollState,
            taskScheduler
        )

        // The cover is reloaded only when the new state is not settling, and only if the full-size
        // image for the current imageSize is not already loaded.
        if (data != null && !BasicItemProviderUtil.get().isSettling(
                newScrollState
            )
        ) {
            if (!data.liveCoverURL.isNullOrEmpty()) {
                if (binding.avatar.isFullSizeLoaded(
                        data.liveCoverURL,
                        imageSize,
                        imageSize
                    ).not()
                ) {
                    // The load is queued on the scheduler, keyed by the avatar's hash code, so it
                    // runs when the scheduler runs its tasks rather than immediately.
                    taskScheduler.enqueue(
                        binding.avatar.hashCode().toString(), 1,
                        binding.avatar
                    ) {
                        binding.avatar.loadImage(
                            data.liveCoverURL,
                            imageSize,
                            imageSize,
                            placeholder = R.drawable.common_default_card_user_avatar
                        )
                    }
                }
            }
        }
    }

    init {
        clipChildren = false
        binding.itemLayout.clipToRoundRect(8.getDp())
    }

    fun setVisibleToUser(visibleToUser: Boolean) {
        // Because bindData sets visible to true without starting anything, a later
        // setVisibleToUser(true) returns here and does not replay the effects.
        if (visible == visibleToUser) {
            return
        }
        HomeRoomMainLogUtil.getLogProvider().log("HomeRoomFeedHorizontalLiveCardItemView", "onVisibleHint", "visibleToUser = $visibleToUser, title = ${model?.name}, hashCode = ${hashCode()}")
        visible = visibleToUser

        if (visible) {
            replayAnimations()
        } else {
            pauseAnimations()
        }
    }

    private fun pauseAnimations() {
        with(binding) {
            // Effects are paused only when they are running, while the banner's animations are
            // always stopped.
            if (topRightMark.isRunning()) {
                topRightMark.pauseAnim()
            }
            if (livingWave.isRunning()) {
                livingWave.pauseAnim()
            }
            liveMarkBanner.stopAllAnims()
            if (roomBorder.isRunning()) {
                roomBorder.pauseAnim()
            }
        }
    }

    private fun replayAnimations() {
        with(binding) {
            // Each effect restarts at 1f only when it is not already running, so this can be
            // called again without restarting running effects.
            liveMarkBanner.renderCurrent()
            if (roomBorder.isRunning().not()) {
                roomBorder.replayAnim(1f)
            }
            if (livingWave.isRunning().not()) {
                livingWave.replayAnim(1f)
            }
            if (topRightMark.isRunning().not()) {
                topRightMark.replayAnim(1f)
            }
        }
    }

    fun bindData(data: HomeRoomFeedHorizontalLiveCardItemBizModel) {
        // The model must be stored before updateContent, because the top-right tag and the border
        // read this.model rather than their argument.
        this.model = data
        this.visible = true
        updateLayoutSize()
        updateContent(data)
    }

    private fun updateLayoutSize() {
        // 容器宽高
        val containerParams = this.layoutParams
        // The view must already have layout params, normally given by its parent, or this throws.
        containerParams.width = cardWidth.toInt()
        containerParams.height = cardHeight.toInt()
        this.layoutParams = containerParams

        // 头像
        val avatarParams = binding.avatar.layoutParams
        // The avatar is a square of cardHeight − 10dp on each side, the same value updateContent
        // stores in imageSize.
        avatarParams.width = cardHeight.toInt() - 10.getDp()
        avatarParams.height = cardHeight.toInt() - 10.getDp()
        binding.avatar.layoutParams = avatarParams

        // 角标
        val liveMarkBannerParams =
            binding.liveMarkBanner.layoutParams as ViewGroup.MarginLayoutParams
        // This uses the banner's declared layout height, so its bottom edge ends 2dp below the
        // avatar's size measured from the margin origin.
        liveMarkBannerParams.topMargin =
            cardHeight.toInt() - 10.getDp() - liveMarkBannerParams.height + 2.getDp()
        binding.liveMarkBanner.layoutParams = liveMarkBannerParams

        // 直播间边框
        val roomBorderParams = binding.roomBorder.layoutParams
        roomBorderParams.width = liveRoomBorderWidth
        // With a border width of 1024 the height is 1024 × 0.27450982 ≈ 281.1, truncated to 281.
        roomBorderParams.height = (liveRoomBorderWidth * 0.27450982f).toInt()
        binding.roomBorder.layoutParams = roomBorderParams
    }

    fun updateContent(data: HomeRoomFeedHorizontalLiveCardItemBizModel) {
        startLivingWave()

        // This is recomputed on every bind so the scroll-time reload asks for the same size as
        // this load.
        imageSize = cardHeight.toInt() - 10.getDp()

        // The load is told whether the list is currently settling.
        binding.avatar.loadImage(
            data.liveCoverURL,
            imageSize,
            imageSize,
            BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
            R.drawable.common_default_user_avatar
        )

        binding.roomName.text = data.name
        binding.onlineCount.text = data.liveTotalCount.toString()
        binding.onlineCount.setTypeface(
            Typeface.createFromAsset(
                AppContextHolder.getContext().assets,
                "iconfont/pbTypefaceFont.ttf"
            ),
            Typeface.BOLD
        )
        updateTopRightTag()

        updateLiveRoomBorder()

        binding.liveMarkBanner.setData(toMarkBeans(data.bottomTagList))

        // When there is no interact info, the status row is hidden instead of being left with old
        // content from a previous bind.
        data.interactInfo?.let {
            binding.interactStatusView.setVisible()
            binding.interactStatusView.addStatusView(
                it,
                scrollState
            )
        } ?: run {
            binding.interactStatusView.setGone()
        }
    }

    private fun updateTopRightTag() {
        // An empty URL counts as no tag, so the mark is hidden.
        val tagUrl = this.model?.topRightTagURL?.takeIf { it.isNotEmpty() }
        tagUrl?.let {
            binding.topRightMark.setVisible()
            HomeLiveFlowInfoLogicManager.get().playEffectWithScrollState(
                binding.topRightMark,
                tagUrl,
                scrollState
            )
        } ?: kotlin.run {
            binding.topRightMark.setGone()
        }
    }

    private fun updateLiveRoomBorder() {
        // TextUtils.isEmpty treats both a null model and a null URL as empty, which hides the
        // border.
        if (TextUtils.isEmpty(model?.liveRoomBorderURL).not()) {
            binding.roomBorder.setVisible()
            binding.roomBorder.playAnim(
                EffectState(model?.liveRoomBorderURL).apply {
                    callback = DisplayConfig()
                    enabled = false
                    clearRepeatCount()
                },
                BasicItemProviderUtil.get().isSettling(scrollState?.invoke())
            )
        } else {
            binding.roomBorder.setGone()
        }
    }

    private fun startLivingWave() {
        // The wave starts only if the layout shows it and it is not already running, so rebinding
        // does not restart it.
        if (binding.livingWave.isVisible && !binding.livingWave.isRunning()) {
            HomeLiveFlowInfoLogicManager.get().playEffectWithScrollStateAlt(
                binding.livingWave,
                "svga/anim_wave_black_40.svga",
                scrollState
            )
        }
    }

    /**
     * Builds one bean per entry, keeping the order. An empty list gives an empty list.
     */
    fun toMarkBeans(data: List<HomeRoomFeedLiveMarkBizModel>): List<HomeLiveMarkBean> {
        return ArrayList<HomeLiveMarkBean>().apply {
            data.forEach {
                add(HomeLiveMarkBean.from(it))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Detaching forces the hidden state, so effects pause and a later setVisibleToUser(true)
        // will replay them.
        setVisibleToUser(false)
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // The interact row is paused through the scheduler, while this view's own effects pause at
        // once.
        binding.interactStatusView.pauseAllAnimEffect(taskScheduler)
        pauseAnimations()
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        binding.interactStatusView.replayAllAnimEffect(taskScheduler)
        // Replay is queued, not run directly, keyed by this view's hash code and passed 30, while
        // the interact row is handed the same scheduler.
        taskScheduler.enqueue(this.hashCode().toString(), 30, this) {
            replayAnimations()
        }
    }
}
