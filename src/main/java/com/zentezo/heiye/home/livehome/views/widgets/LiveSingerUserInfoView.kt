/*
 * Shows a live singer's nickname and avatar over a gradient background with two SVGA wave
 * animations, and ties avatar loading and animation playback to the feed's scroll state. bind sets
 * the name, keeps the scroll-state supplier and loads the avatar at once. Later scroll-state
 * callbacks pass through onScrollStateChange into loadSingerAvatar, which queues a deferred avatar
 * load on the scheduler. The waves start at construction and on attach, pause in
 * pauseAllAnimEffect, and resume through a queued task in replayAllAnimEffect.
 */
package com.zentezo.heiye.home.livehome.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeViewLiveSingerUserInfoBinding
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractLiveSingerBizModel
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.isVisible
import effect2.EffectState
import shape.ShapeUtils

class LiveSingerUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), BasicSupportScrollStateChangeObserver<Any> {

    private var singerUser: HomeRoomFeedHorizontalLiveCardInteractLiveSingerBizModel? = null
    /**
     * Set by bind. Until bind runs it is null, so every isSettling check is given null.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    /**
     * The same size goes to both isAlreadyLoaded and loadImage, so the already-loaded check
     * compares against the size that is actually requested.
     */
    private var avatarWidth: Int = 24.getDp()
    private var avatarHeight: Int = 24.getDp()

    private lateinit var binding: HomeViewLiveSingerUserInfoBinding

    init {
        // Passing this as the root attaches the inflated views to this layout. It must run before
        // initView, because binding is lateinit and any earlier read throws.
        binding = HomeViewLiveSingerUserInfoBinding.inflate(LayoutInflater.from(context), this)
        initView()
    }

    private fun initView() {
        ShapeUtils.getShape(0)
            .gradientColors(
                R.color.home_color_74CAFF_49,
                R.color.home_color_70CBFF_0
            )
            .gradientOrientation("LEFT_RIGHT")
            .into(binding.singerInfoLayout)
        // At construction scrollState is still null, and nothing starts while the view is not
        // visible. onAttachedToWindow calls this again.
        startWaveAnims()
    }

    fun loadSingerAvatar(
        data: HomeRoomFeedHorizontalLiveCardInteractLiveSingerBizModel?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler,
    ) {
        // ConstraintLayout has no onScrollStateChange, so this call runs the observer interface's
        // own implementation before the avatar check.
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        // Nothing is loaded while the new state is settling, for example during a fling. A later
        // callback with a non-settling state does the load.
        if (data != null && !BasicItemProviderUtil.get().isSettling(newScrollState)) {
            // Skips an empty portrait, and skips one already loaded at 24dp, so repeated scroll
            // callbacks do not queue the same load again.
            if(!data.singerPortrait.isNullOrEmpty() && !binding.avatarView.isAlreadyLoaded(data.singerPortrait, avatarWidth, avatarHeight)){
                // Avatar loading is deferred to the scheduler with priority 10
                taskScheduler.enqueue(
                    binding.avatarView.hashCode().toString(),
                    10,
                    binding.avatarView
                ) {
                    // The task uses data captured from this call, not the singerUser field kept by
                    // bind.
                    binding.avatarView.loadImage(
                        data.singerPortrait,
                        avatarWidth,
                        avatarHeight,
                        placeholder = R.drawable.common_default_user_avatar
                    )
                }

            }
        }
    }

    fun bind(
        liveSingerUser: HomeRoomFeedHorizontalLiveCardInteractLiveSingerBizModel,
        scrollState: (() -> BasicRecyclerViewItemViewScrollState)?,
    ) {
        singerUser = liveSingerUser
        this.scrollState = scrollState
        binding.nickNameView.text = liveSingerUser.singerName
        // Loads immediately, passing the settling state read from the supplied scrollState. The
        // placeholder is passed by position here, not by name.
        binding.avatarView.loadImage(
            liveSingerUser.singerPortrait,
            avatarWidth,
            avatarHeight,
            BasicItemProviderUtil.get()
                .isSettling(scrollState?.invoke()),
            R.drawable.common_default_user_avatar
        )
    }

    /**
     * Each animation is guarded by both visibility and isRunning, so repeated calls from init and
     * attach never restart a wave that is already playing.
     */
    fun startWaveAnims() {
        if (isVisible && !binding.waveView.isRunning()) {
            binding.waveView.playAnim(
                EffectState(
                    "svga/anim_wave_blue.svga"
                ).apply {
                    setPending(true)
                    clearRepeatCount()
                },
                BasicItemProviderUtil.get()
                    .isSettling(scrollState?.invoke())
            )
        }
        if (isVisible && !binding.avatarWaveView.isRunning()) {
            binding.avatarWaveView.playAnim(
                EffectState(
                    "svga/anim_avatar_wave_blue.svga"
                ).apply {
                    setPending(true)
                    clearRepeatCount()
                },
                BasicItemProviderUtil.get()
                    .isSettling((scrollState?.invoke()))
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startWaveAnims()
    }

    override fun onScrollStateChange(
        data: Any?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        scheduler: BasicFeedResumeTaskScheduler,
    ) {
        // data must be this model type or null. Any other type throws ClassCastException.
        loadSingerAvatar(data as HomeRoomFeedHorizontalLiveCardInteractLiveSingerBizModel?, currentScrollState, newScrollState, scheduler)
    }
    /**
     * Pauses only the waves that are running. Paused waves resume through replayAllAnimEffect.
     */
    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        if (binding.avatarWaveView.isRunning()) {
            binding.avatarWaveView.pauseAnim()
        }
        if (binding.waveView.isRunning()) {
            binding.waveView.pauseAnim()
        }
    }

    /**
     * The task key is this view's hashCode. When the task runs, it replays only the waves that are
     * not already running.
     */
    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // Replay is deferred to the scheduler with priority 30
        taskScheduler.enqueue(
            hashCode().toString(),
            30,
            this
        ) {
            if (!binding.avatarWaveView.isRunning()) {
                binding.avatarWaveView.replayAnim(1.0f)
            }
            if (!binding.waveView.isRunning()) {
                binding.waveView.replayAnim(1.0f)
            }
        }
    }

    companion object
}
