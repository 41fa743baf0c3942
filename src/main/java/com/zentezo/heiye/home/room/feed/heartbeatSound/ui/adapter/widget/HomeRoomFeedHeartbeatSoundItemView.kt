/*
 * Shows one voice card at a time from a list, plays that card's audio clip when tapped, and when
 * idle cross-fades to the next card every few seconds. bindGroup stores the list and binds the
 * current item into the "first" views and the following item into the "second" views.
 * scheduleCardAnim posts mCardAnimRunnable on a main-thread Handler; when the runnable's animation
 * ends, it advances mCurrentIndex, rebinds and schedules the next switch. Starting playback
 * cancels switching, mutes remote live audio and posts an EventBus event that makes other
 * instances stop their own clip. Stopping or completion unmutes audio and restarts switching after
 * a shorter delay. The window attach/detach and the feed pause/replay hooks start and stop this
 * cycle.
 */
package com.zentezo.heiye.home.room.feed.heartbeatSound.ui.adapter.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedHeartbeatSoundItemViewBinding
import com.zentezo.heiye.home.middleware.effect.manager.HomeMiddlewareEffectMemoryCacheManager
import com.zentezo.heiye.home.room.feed.heartbeatSound.bean.HomeRoomFeedHeartbeatSoundGroupBean
import com.zentezo.heiye.home.room.feed.heartbeatSound.bean.HomeRoomFeedHeartbeatSoundItemBean
import com.zentezo.heiye.home.room.feed.heartbeatSound.lanvoTix.HomeRoomFeedHeartbeatSoundLanvoTixService
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.addListenerSuper
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.clipToRoundRect
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setAnimationListener
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import com.zentezo.hy.basic.utils.BasicLiveStateUtils
import com.zentezo.hy.common.common.live.manager.CommonLiveDataCacheManager
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager
import com.zentezo.hy.common.utils.MediaListenerAdapter
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import effect2.DisplayConfig
import effect2.EffectState
import heartbeat.sound.bean.HeartbeatSoundItemHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The only constructor takes an AttributeSet, so this view is created from XML layout inflation.
 */
class HomeRoomFeedHeartbeatSoundItemView(ctx: Context, attrs: AttributeSet) :
    ConstraintLayout(ctx, attrs), BasicSupportScrollStateChangeObserver<HomeRoomFeedHeartbeatSoundGroupBean> {

    /**
     * The adapter sets this. scheduleCardAnim and playFindAnimation pass its value to isSettling,
     * and they pass null when it has not been set.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    /**
     * The list that mCurrentIndex indexes into. Every bindGroup call replaces it, and it is null
     * until the first bind.
     */
    private var mHeartbeatSoundItems: List<HomeRoomFeedHeartbeatSoundItemBean>? = null

    /**
     * Holds the switch animation started most recently, so cancelCardAnim can stop it mid-run.
     * Each run of mCardAnimRunnable replaces it.
     */
    var mAnimatorSet: AnimatorSet? = null

    /**
     * 展示的index
     */
    private var mShowPosition: Int = 0

    /**
     * The layout is inflated with this view as its parent. init reads the binding first, so
     * inflation happens during construction.
     */
    val mBinding: HomeRoomFeedHeartbeatSoundItemViewBinding by lazy {
        HomeRoomFeedHeartbeatSoundItemViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * 单个item曝光上报
     */
    private val mReportedItems = HashSet<String>()

    /**
     * 当前index
     */
    private var mCurrentIndex = 0

    /**
     * Fades the find layout in. The start listener in initListener makes the layout visible so the
     * fade can be seen.
     */
    private val goFindAlphaShowAnim by lazy {
        AlphaAnimation(0F, 1F).apply {
            duration = ANIM_DURATION
        }
    }

    /**
     * Fades the voice entry out. The end listener in initListener then hides it.
     */
    private val voiceAlphaHideAnim by lazy {
        AlphaAnimation(1F, 0F).apply {
            duration = ANIM_DURATION
        }
    }

    /**
     * Used by stopVoice on the pause icon. No listener is attached to it here.
     */
    private val stopPlayAlphaHideAnim by lazy {
        AlphaAnimation(1F, 0F).apply {
            duration = ANIM_DURATION
        }
    }

    /**
     * Lazy, but initListener sets its media listener during init, so the player is created at
     * construction.
     */
    private val mVoicePlayer: VoicePlayer by lazy {
        VoicePlayer(context)
    }

    /**
     * Passed to every report call. It stays empty until bindGroup runs.
     */
    private var mTabName = ""

    /**
     * Posts and removals of mCardAnimRunnable all go through this one Handler, so removeCallbacks
     * in cancelCardAnim finds any pending switch.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    private val ANIM_DURATION = 300L
    /**
     * Set on the whole AnimatorSet in mCardAnimRunnable, which overrides the duration of each
     * child animator.
     */
    private val CARD_ANIM_DURATION = 1200L
    private val IDLE_DELAY_MS = 4000L   // 空闲轮播
    private val RESUME_DELAY_MS = 1000L  // 停止后恢复

    /**
     * The adapter calls this for each bind. It sizes the view, keeps mCurrentIndex unless the item
     * count changed, binds the current and next cards, and restarts the idle timer.
     */
    fun bindGroup(tabName: String, groupBean: HomeRoomFeedHeartbeatSoundGroupBean, showPosition: Int) {
        MethodTracer.i(30873)
        mTabName = tabName
        mShowPosition = showPosition
        val applyHeight = Runnable {
            layoutParams = layoutParams.apply {
                // The height follows the width at the fixed 220:166 ratio, for example a width of
                // 332 px gives about 440 px. Before the first layout the width is 0, so it is
                // applied once the view is laid out.
                height = (width * mViewScale).toInt()
            }
        }
        // When width is still 0, posting defers the height until after layout, when width is
        // known.
        if (width > 0) applyHeight.run() else post(applyHeight)
        val size = groupBean.heartbeatSoundItemBeanList?.size
        val currentSize = mHeartbeatSoundItems?.size
        // Only a change in size resets the index. For example, a rebind from 3 items to 3 items
        // keeps index 2, while a rebind from 3 items to 4 items goes back to 0.
        if (size != currentSize) {
            mCurrentIndex = 0
        }
        mHeartbeatSoundItems = groupBean.heartbeatSoundItemBeanList
        // Binding happens before scheduling, so the runnable animates the views that were just
        // filled.
        bindCurrentCard()
        // scheduleCardAnim clears any pending switch first, so repeated binds leave at most one
        // pending switch.
        scheduleCardAnim(IDLE_DELAY_MS)
        MethodTracer.o(30873)
    }

    override fun onAttachedToWindow() {
        MethodTracer.i(30881)
        super.onAttachedToWindow()
        // Restarts switching after reattach, because detach cancelled it.
        scheduleCardAnim(IDLE_DELAY_MS)
        // Registration happens on attach and removal on detach, so only views in the window
        // receive stop events.
        EventBus.getDefault().register(this)
        MethodTracer.o(30881)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(30880)
        super.onDetachedFromWindow()
        // updatePlayState(false) stops the clip and the switch timer.
        updatePlayState(false)
        // Clearing isPlay on the item makes a later bindCurrentCard show the voice entry instead
        // of the find layout.
        getCurrentCardItem()?.isPlay = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MethodTracer.o(30880)
    }

    /**
     * playVoice in every instance posts this event, including this one. When posted from the main
     * thread, it is delivered before the poster starts its player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceStopEvent(event: HeartbeatSoundItemHolder?) {
        MethodTracer.i(30882)
        // A null event or item is ignored. An event whose five fields all match the current card
        // is this view's own post, so this view keeps playing; any difference stops this view's
        // clip.
        event?.heartbeatSoundItem?.let { item ->
            if (item.liveId != getCurrentCardItem()?.liveId ||
                item.userId != getCurrentCardItem()?.userId ||
                item.videoURL != getCurrentCardItem()?.videoURL ||
                item.coverImageURL != getCurrentCardItem()?.coverImageURL ||
                item.contentText != getCurrentCardItem()?.contentText
            ) {
                stopVoice()
            }
        }
        MethodTracer.o(30882)
    }

    /**
     * Called once from init. Wires the fade listeners, the tap handlers and the player callbacks.
     */
    private fun initListener() {
        MethodTracer.i(30862)
        goFindAlphaShowAnim.setAnimationListener(animationStart = {
            MethodTracer.i(30823)
            mBinding.goToFindLayout.quickVisible(true)
            MethodTracer.o(30823)
        })
        voiceAlphaHideAnim.setAnimationListener(animationEnd = {
            MethodTracer.i(30825)
            mBinding.voiceLayout.quickVisible(false)
            MethodTracer.o(30825)
        })
        // voiceLayoutAlphaShowAnim is declared further down, but it is lazy, so it is built here
        // on first access. When it ends, it swaps back to the voice entry.
        voiceLayoutAlphaShowAnim.setAnimationListener(animationEnd = {
            MethodTracer.i(30827)
            mBinding.voiceLayout.quickVisible(true)
            mBinding.goToFindLayout.quickVisible(false)
            MethodTracer.o(30827)
        })
        // Proceeds only if muting remote audio succeeded. Otherwise the tap does nothing.
        mBinding.voiceLayout.click {
            MethodTracer.i(30829)
            if (muteRemoteAudio(true)) {
                startFindPlayAnimator(mBinding.goToFindText, true)
                getCurrentCardItem()?.apply {
                    this.isPlay = true
                }
                mBinding.goToFindLayout.startAnimation(goFindAlphaShowAnim)
                mBinding.voiceLayout.startAnimation(voiceAlphaHideAnim)
                playVoice()
                // Stops the carousel, so the card cannot switch away while its clip plays.
                cancelCardAnim()

                // When there is no current item, userId.toString() yields "null".
                HomeRoomFeedHeartbeatSoundLanvoTixService.get().reportVoiceStateAppClick("play", mTabName, getCurrentCardItem()?.userId.toString())

                // This counts as an exposure, and it is deduplicated by liveId in reportExposure.
                reportExposure(getCurrentCardItem())
            }
            MethodTracer.o(30829)
        }
        mBinding.goToFindText.limitClick {
            MethodTracer.i(30831)
            // The find text reports with the "guess_like_find" source and the cover reports with
            // "guess_like_card", otherwise through the same path.
            reportContentClick(false)
            MethodTracer.o(30831)
        }
        mBinding.coverFirst.limitClick {
            MethodTracer.i(30833)
            reportContentClick(true)
            MethodTracer.o(30833)
        }
        // Toggles playback. A running clip stops and switching resumes after RESUME_DELAY_MS.
        // Otherwise the clip replays only if muting succeeds.
        mBinding.goToFindLayout.click {
            MethodTracer.i(30835)
            if (mVoicePlayer.isPlaying) {
                stopVoice()
                getCurrentCardItem()?.apply {
                    this.isPlay = false
                }
                scheduleCardAnim(RESUME_DELAY_MS)
                HomeRoomFeedHeartbeatSoundLanvoTixService.get().reportVoiceStateAppClick("stop", mTabName, getCurrentCardItem()?.userId.toString())
            } else {
                if (muteRemoteAudio(true)) {
                    playVoice()
                    getCurrentCardItem()?.apply {
                        this.isPlay = true
                    }
                    cancelCardAnim()
                }
            }
            MethodTracer.o(30835)
        }
        // Both ends of playback unmute remote audio, clear isPlay and resume switching after
        // RESUME_DELAY_MS.
        mVoicePlayer.setMediaListener(object : MediaListenerAdapter() {
            override fun onAutoCompletion() {
                MethodTracer.i(30838)
                super.onAutoCompletion()
                // Reverts the UI to the voice entry once the clip finishes on its own.
                stopVoice()
                muteRemoteAudio(false)
                getCurrentCardItem()?.apply {
                    this.isPlay = false
                }
                scheduleCardAnim(RESUME_DELAY_MS)
                MethodTracer.o(30838)
            }

            override fun onStart() {
                MethodTracer.i(30837)
                super.onStart()
                MethodTracer.o(30837)
            }

            override fun onReset() {
                MethodTracer.i(30839)
                super.onReset()
                // Unmutes, because playback has been reset.
                muteRemoteAudio(false)
                getCurrentCardItem()?.apply {
                    this.isPlay = false
                }

                scheduleCardAnim(RESUME_DELAY_MS)
                MethodTracer.o(30839)
            }
        })
        MethodTracer.o(30862)
    }

    /**
     * Sends the click report, resets the home report source, caches the user for the live room,
     * runs the pre-enter check, then stops the clip.
     */
    private fun reportContentClick(isCover: Boolean) {
        MethodTracer.i(30864)
        HomeRoomFeedHeartbeatSoundLanvoTixService.get().reportHeartbeatVoiceContentClick(
                getCurrentCardItem()?.liveId.toString(),
                mTabName,
                getCurrentCardItem()?.contentText ?: "",
                mShowPosition,
                if (isCover) "guess_like_card" else "guess_like_find"
        )

        // The source string matches the one sent to reportHeartbeatVoiceContentClick, and the
        // target uid is taken from the current card.
        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                if (isCover) "guess_like_card" else "guess_like_find", LiveHomeExposureSource.ComeServerSource.get(
                11, mapOf(Pair("tgtUid", getCurrentCardItem()?.userId))
        )
        )

        // Runs only when there is a current item. It caches the userId (0L when null) under the
        // liveId, then checks entry into that live room.
        getCurrentCardItem()?.apply {
            val liveId = this.liveId
            CommonLiveDataCacheManager.get().putCachedValue(liveId, getCurrentCardItem()?.userId ?: 0L)
            CommonLockRoomPreEnterCheckManager.checkPreEnterLive(context, liveId)
        }

        stopVoice()
        MethodTracer.o(30864)
    }

    /**
     * 绑定当前卡片及下一张卡片数据
     */
    private fun bindCurrentCard() {
        MethodTracer.i(30874)
        // Fills the first views from the current item. The item's isPlay flag decides whether the
        // find layout or the voice entry is visible, so a card that is playing keeps its playing
        // state across rebinds.
        getCurrentCardItem()?.let { item ->
            GlideImageLoader.loadImageSized(context, item.coverImageURL, mBinding.coverFirst, 240.dp, 200.dp)
            mBinding.nicknameFirst.text = item.contentText
            mBinding.timbre.text = item.voiceLine
            mBinding.voiceLayout.setBackgroundResource(
                    if (item.isMaleStyle()) R.drawable.home_bg_guess_you_like_voice_male else R.drawable.home_bg_guess_you_like_voice_female
            )
            mBinding.topMask.setBackgroundResource(
                    if (item.isMaleStyle()) R.drawable.home_room_feed_heart_beat_sound_top_male else R.drawable.home_room_feed_heart_beat_sound_top_female
            )
            // The player is set up again on every bind, so after a switch the next tap plays the
            // new card's clip.
            mVoicePlayer.setUp(item.videoURL)
            mBinding.goToFindLayout.quickVisible(item.isPlay)
            mBinding.voiceLayout.quickVisible(!item.isPlay)
        }

        // Wraps to the start. For example, with 3 items at index 2, 3 >= 3 gives 0. With a null or
        // empty list it also gives 0, but then hasMultipleItems is false.
        val nextIndex = (mCurrentIndex + 1).let { if (it >= (mHeartbeatSoundItems?.size ?: 0)) 0 else it }
        // With one item the second views are left as they were, and scheduleCardAnim never starts
        // a switch.
        if (hasMultipleItems()) {
            mHeartbeatSoundItems?.get(nextIndex)?.let { nextItem ->
                GlideImageLoader.loadImageSized(context, nextItem.coverImageURL, mBinding.coverSecond, 240.dp, 200.dp)
                mBinding.nicknameSecond.text = nextItem.contentText
                mBinding.topMaskSecond.setBackgroundResource(
                        if (nextItem.isMaleStyle()) R.drawable.home_room_feed_heart_beat_sound_top_male else R.drawable.home_room_feed_heart_beat_sound_top_female
                )
                mBinding.timbreSecond.text = nextItem.voiceLine
                mBinding.voiceSecondLayout.setBackgroundResource(
                        if (nextItem.isMaleStyle()) R.drawable.home_bg_guess_you_like_voice_male else R.drawable.home_bg_guess_you_like_voice_female
                )
            }
        }
        MethodTracer.o(30874)
    }

    /**
     * 当前卡片数据
     */
    private fun getCurrentCardItem(): HomeRoomFeedHeartbeatSoundItemBean? {
        MethodTracer.i(30865)
        mHeartbeatSoundItems?.size
        // getOrNull returns null for a null list or an index out of range, so callers all use safe
        // calls.
        val currentItem = mHeartbeatSoundItems?.getOrNull(mCurrentIndex)
        MethodTracer.o(30865)
        return currentItem
    }

    fun muteRemoteAudio(mute: Boolean): Boolean {
        MethodTracer.i(30878)
        // While isNoMiniState() is false, the live service mutes or unmutes and its result is
        // returned. Otherwise nothing is called and the result is true. Callers read false as "do
        // not play".
        val result = if (!BasicLiveStateUtils.isNoMiniState()) {
            ModuleServiceUtil.LiveService.liveCommonModuleService.muteAllRemoteAudioStream(mute)
        } else {
            true
        }
        MethodTracer.o(30878)
        return result
    }

    /**
     * 上报单个曝光
     */
    private fun reportExposure(itemData: HomeRoomFeedHeartbeatSoundItemBean?) {
        MethodTracer.i(30863)
        try {
            // Keys on liveId.toString(), so a null item's "null" key is also reported once. The
            // set is never cleared, so deduplication lasts for the whole life of this view, across
            // binds.
            if (!mReportedItems.contains(itemData?.liveId.toString())) {
                mReportedItems.add(itemData?.liveId.toString())
                HomeRoomFeedHeartbeatSoundLanvoTixService.get().reportHeartbeatVoiceContentExposure(
                        itemData?.liveId.toString(),
                        mTabName,
                        itemData?.contentText ?: "",
                        mShowPosition, "guess_like_card"
                )
            }
        } catch (e: Exception) {
            // Exceptions from reporting are printed and swallowed, so a failing report does not
            // break the tap.
            e.printStackTrace()
        }
        MethodTracer.o(30863)
    }

    /**
     * The feed calls this to pause. It stops both the clip and the switch timer.
     */
    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(30884)
        stopVoice()
        cancelCardAnim()
        MethodTracer.o(30884)
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(30885)
        // Restarts only switching. A clip that was stopped on pause is not resumed.
        scheduleCardAnim(IDLE_DELAY_MS)
        MethodTracer.o(30885)
    }

    /**
     * 是否有多个 item 需要轮播
     */
    private fun hasMultipleItems(): Boolean {
        MethodTracer.i(30872)
        // True only for two or more items. A null list counts as 0.
        val sizeitems = (mHeartbeatSoundItems?.size ?: 0) > 1
        MethodTracer.o(30872)
        return sizeitems
    }

    /**
     * 创建卡片切换动画集合
     */
    private fun createCardAnimatorSet(): AnimatorSet {
        MethodTracer.i(30866)
        // Nine animators run together. The second cover fades in while sliding from the view's
        // right edge to 0. The second name, mask and voice entry fade in, and the first name,
        // mask, voice entry and find layout fade out.
        val secondImgInAnim = ObjectAnimator.ofFloat(mBinding.coverSecond, "alpha", 0F, 1F)
        // width is read when the set is created, so the slide distance matches the current layout.
        val secondImgInTrans = ObjectAnimator.ofFloat(mBinding.coverSecond, "translationX", width.toFloat(), 0F)
        val secondNicknameInAnim = ObjectAnimator.ofFloat(mBinding.nicknameSecond, "alpha", 0F, 1F)
        val firstNicknameOutAnim = ObjectAnimator.ofFloat(mBinding.nicknameFirst, "alpha", 1F, 0F)
        val secondTopMaskInAnim = ObjectAnimator.ofFloat(mBinding.topMaskSecond, "alpha", 0F, 1F)
        val firstTopMaskOutAnim = ObjectAnimator.ofFloat(mBinding.topMask, "alpha", 1F, 0F)
        val secondVoiceInAnim = ObjectAnimator.ofFloat(mBinding.voiceSecondLayout, "alpha", 0F, 1F)
        val firstVoiceOutAnim = ObjectAnimator.ofFloat(mBinding.voiceLayout, "alpha", 1F, 0F)
        val firstFindOutAnim = ObjectAnimator.ofFloat(mBinding.goToFindLayout, "alpha", 1F, 0F)

        MethodTracer.o(30866)
        return AnimatorSet().apply {
            playTogether(secondImgInAnim, secondImgInTrans, secondNicknameInAnim, firstNicknameOutAnim, secondTopMaskInAnim, firstTopMaskOutAnim, secondVoiceInAnim, firstVoiceOutAnim, firstFindOutAnim)
        }
    }

    /**
     * 预约动画切换
     */
    private fun scheduleCardAnim(delayTime: Long) {
        MethodTracer.i(30870)
        // While the list is settling it returns without scheduling, and it also leaves any switch
        // that is already pending.
        if (BasicItemProviderUtil.get().isSettling(scrollState?.invoke())) {
            MethodTracer.o(30870)
            return
        }
        // Cancelling before posting keeps at most one switch pending.
        cancelCardAnim()
        if (hasMultipleItems()) {
            mHandler.postDelayed(mCardAnimRunnable, delayTime)
        }

        MethodTracer.o(30870)
    }

    fun playFindAnimation() {
        MethodTracer.i(30869)
        // The male or female SVGA asset is chosen by the current card's style. The female asset is
        // the default when there is no item.
        val url = if (getCurrentCardItem()?.isMaleStyle() == true) {
            "svga/home_anim_room_feed_heart_beat_sound_find_male.svga"
        } else {
            "svga/home_anim_room_feed_heart_beat_sound_find_female.svga"
        }
        val stateInfo = EffectState(url)
        val cb = DisplayConfig().apply {
            shown = true
            animated = false
            clickable = false
            text = HomeMiddlewareEffectMemoryCacheManager.get().heartBeatSoundKey
        }

        stateInfo.setCallback(cb)
        stateInfo.setEnabled(false)
        // The settling flag is passed through to playAnim.
        mBinding.goToFindText.playAnim(stateInfo, BasicItemProviderUtil.get().isSettling(scrollState?.invoke()))
        MethodTracer.o(30869)
    }

    private fun cancelCardAnim() {
        MethodTracer.i(30871)
        mHandler.removeCallbacks(mCardAnimRunnable)
        // Cancelling an Animator also delivers its end callback, so the reset of the animated
        // properties in mCardAnimRunnable runs.
        mAnimatorSet?.cancel()
        MethodTracer.o(30871)
    }

    private fun playVoice() {
        MethodTracer.i(30875)
        // Posted before start(), so other instances stop (and unmute) before this clip begins.
        EventBus.getDefault().post(HeartbeatSoundItemHolder(getCurrentCardItem()))
        mVoicePlayer.start()
        // Muted again after the other players were reset, since their reset callbacks unmute.
        muteRemoteAudio(true)
        // Switches the icon to pause. stopVoice fades this icon out.
        mBinding.voicePauseIcon.setImageResource(R.drawable.home_ic_guess_you_like_pause)
        MethodTracer.o(30875)
    }

    private fun stopVoice() {
        MethodTracer.i(30876)
        // Resets only a player that is both playing and has loaded media. The UI steps below run
        // in every case.
        if (mVoicePlayer.isPlaying && mVoicePlayer.isLoadMedia) {
            mVoicePlayer.reset()
        }
        // Slides the find text out and pauses its SVGA.
        startFindPlayAnimator(mBinding.goToFindText, false)
        mBinding.voicePauseIcon.startAnimation(stopPlayAlphaHideAnim)
        if (!mBinding.voiceLayout.isVisible()) {
            // Fades the voice entry back only when it is hidden. The end listener then hides the
            // find layout.
            mBinding.voiceLayout.startAnimation(voiceLayoutAlphaShowAnim)
        }
        MethodTracer.o(30876)
    }

    /**
     * Only detach calls this, with false.
     */
    private fun updatePlayState(allowPlay: Boolean) {
        MethodTracer.i(30883)
        if (allowPlay) {
            scheduleCardAnim(IDLE_DELAY_MS)
        } else {
            stopVoice()
            cancelCardAnim()
        }
        MethodTracer.o(30883)
    }

    /**
     * Slides the given view horizontally over ANIM_DURATION. For example, with width 200, enter
     * goes from 200 to 0 and exit from 0 to 200. The SVGA is always played or paused on
     * goToFindText, whatever view is passed.
     */
    fun startFindPlayAnimator(
        binding: View,
        enter: Boolean,
        animationEnd: (() -> Unit)? = null
    ): ObjectAnimator {
        MethodTracer.i(30867)

        if (enter) playFindAnimation() else mBinding.goToFindText.pauseAnim()

        val animator = ObjectAnimator().apply {
            duration = ANIM_DURATION
            setFloatValues(
                    if (enter) binding.width.toFloat() else 0f,
                    if (enter) 0f else binding.width.toFloat()
            )
            setPropertyName("translationX")

            // The optional callback runs when the slide ends. No caller in this class passes one.
            addListener(animationEnd = {
                animationEnd?.invoke()
            })
            setTarget(binding)
            start()
        }
        MethodTracer.o(30867)
        return animator
    }

    /**
     * 语音入口显示动画
     */
    private val voiceLayoutAlphaShowAnim by lazy {
        // stopVoice uses this to fade the voice entry back in. Its end listener is set in
        // initListener.
        AlphaAnimation(0F, 1F).apply {
            duration = ANIM_DURATION
        }
    }

    init {
        // init comes after the fields above it, so mHandler, the constants and the lazies read by
        // initListener are ready when it runs. mCardAnimRunnable is declared below, but it is only
        // read from callbacks that fire later.
        mBinding.containerLayout.clipToRoundRect(12.dp)
        initListener()
    }

    /**
     * Inner subclass whose only addition is assigning AudioController's mMediaListener.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {
        fun setMediaListener(listener: MediaListener) {
            MethodTracer.i(30820)
            mMediaListener = listener
            MethodTracer.o(30820)
        }
    }

    /**
     * 卡片自动切换动画 Runnable
     */
    private var mCardAnimRunnable = Runnable {
        MethodTracer.i(30888)
        // Builds a new set on each run. The voice tap is disabled while it runs. At the end, every
        // animated property goes back to its rest value, so the first views show again.
        mAnimatorSet = createCardAnimatorSet().apply {
            addListenerSuper(animationStart = {
                MethodTracer.i(30842)
                mBinding.voiceLayout.isEnabled = false
                MethodTracer.o(30842)
            }, animationEnd = { animation, isReverse ->
                MethodTracer.i(30844)
                mBinding.voiceLayout.isEnabled = true
                // 动画结束后重置状态
                mBinding.coverSecond.x = mBinding.coverSecond.width.toFloat()
                mBinding.coverSecond.alpha = 0F
                mBinding.nicknameFirst.alpha = 1F
                mBinding.nicknameSecond.alpha = 0F
                mBinding.topMask.alpha = 1F
                mBinding.topMaskSecond.alpha = 0F
                mBinding.voiceSecondLayout.alpha = 0F
                mBinding.voiceLayout.alpha = 1F
                mBinding.goToFindLayout.alpha = 1F
                if (!isReverse) {
                    // 更新索引，循环播放
                    mCurrentIndex = mCurrentIndex + 1
                    // Advances with wrap. For example, with 3 items, index 2 becomes 3, which
                    // resets to 0.
                    if (mCurrentIndex >= (mHeartbeatSoundItems?.size ?: 0)) mCurrentIndex = 0
                    reportExposure(getCurrentCardItem())
                    // The first views are rebound to the new current item, which is the item the
                    // second views were showing, so the reset is not visible. The second views
                    // then receive the following item.
                    bindCurrentCard()
                    // 安排下一次动画
                    scheduleCardAnim(IDLE_DELAY_MS)
                }
                MethodTracer.o(30844)
            })
            // Each switch animation lasts 1200 ms, for all children.
            setDuration(CARD_ANIM_DURATION)
            start()
        }
        MethodTracer.o(30888)
    }

    companion object {
        val TAG = "HomeRoomFeedHeartbeatSoundItemView"

        /**
         * Computed once for the process. It is the 220:166 aspect ratio, about 1.325, applied to
         * width in bindGroup.
         */
        private val viewScaleLazy = lazy {
            MethodTracer.i(30815)
            (220.dp.toFloat() / 166.dp).apply {
                MethodTracer.o(30815)
            }
        }

        /**
         * Every read goes through the lazy, so the division is done only once.
         */
        private val mViewScale: Float
            get() {
                MethodTracer.i(30818)
                return viewScaleLazy.value.apply {
                    MethodTracer.o(30818)
                }
            }
    }
}
