/*
 * Shows one feed card with a cover, name, voice line and a voice sample that can be played before
 * the user goes to the linked live room. Tapping the voice layout or the "go to find" layout mutes
 * remote live audio when a live mini window exists, then posts a VoiceInfo on EventBus, then
 * starts the sample. Every attached card subscribes to VoiceInfo, so a post from one card stops
 * the playback of the other cards. renderData must run before the click handlers can report or
 * post real values; until then bizModel is null and the posted fields are empty strings.
 */
package com.zentezo.heiye.home.room.feed.horizontalHeartbeatSound.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.heiye.home.databinding.HomeRoomFeedHorizontalHeartBeatSoundDetailItemViewBinding
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.clipToRoundRect
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setAnimationListener
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.utils.BasicLiveStateUtils
import com.zentezo.hy.common.common.live.manager.CommonLiveDataCacheManager
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager
import com.zentezo.hy.common.utils.MediaListenerAdapter
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import kotlin.jvm.JvmOverloads
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import voice.VoiceInfo

class HomeRoomFeedHorizontalHeartbeatSoundDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    BasicSupportScrollStateChangeObserver<HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel> {

    /**
     * One 300 ms duration shared by the fade-in, the fade-out and the slide.
     */
    private val animDuration = 300L

    /**
     * Fade-in for the "go to find" layout; its start listener makes that layout visible, so the
     * fade is seen from its first frame.
     */
    private val alphaShowAnim by lazy {
        AlphaAnimation(0f, 1f).apply {
            duration = animDuration
        }
    }

    /**
     * Fade-out for the voice layout; its end listener hides the layout only after the fade has
     * finished.
     */
    private val alphaHideAnim by lazy {
        AlphaAnimation(1f, 0f).apply {
            duration = animDuration
        }
    }

    /**
     * Slides its target along X from -30dp to 0 with an overshoot. It has no target here; the
     * voice-layout click sets one just before each start.
     */
    private val translateAnim by lazy {
        val startY = -30f.dp.toFloat()
        ObjectAnimator().apply {
            duration = animDuration
            setFloatValues(startY, 0f)
            propertyName = "translationX"
            interpolator = OvershootInterpolator()
        }
    }

    /**
     * Inflates the layout with this view as its parent.
     */
    private val mBinding by lazy {
        HomeRoomFeedHorizontalHeartBeatSoundDetailItemViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * tabName, bizModel and groupPosition are written only by renderData and are read by the click
     * handlers and the reports.
     */
    private var tabName: String? = null
    private var bizModel: HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel? = null
    private var groupPosition = 0

    /**
     * Created on first use in initData, where its media listener is also set.
     */
    private val voicePlayer by lazy { VoicePlayer(context) }

    init {
        clipToRoundRect(12.dp)
        initData()
        initAnimationListeners()
    }

    /**
     * 初始化动画监听器
     */
    private fun initAnimationListeners() {
        alphaShowAnim.setAnimationListener(animationStart = {
            // 显示 "去找TA" 按钮
            mBinding.goToFindLayout.quickVisible(true)
        })

        alphaHideAnim.setAnimationListener(animationEnd = {
            // 隐藏音色布局
            mBinding.voiceLayout.quickVisible(false)
        })
    }

    /**
     * 初始化数据和事件监听
     */
    private fun initData() {
        // 点击切换播放与停止
        mBinding.goToFindLayout.click {
            // Toggles playback. Stopping needs no mute check. Playing is skipped entirely when
            // muting the live audio returns false.
            if (voicePlayer.isPlaying) {
                stopPlayback()
                reportVoiceAppClick("stop")
            } else {
                if (muteAllRemoteAudio(true)) {
                    // Posting before starting makes every other attached card stop its sample.
                    // This card receives its own event too, but the URL and userId match, so it
                    // keeps playing.
                    EventBus.getDefault().post(
                        VoiceInfo(
                            bizModel?.userId?.toString() ?: "",
                            bizModel?.voiceURL ?: ""
                        )
                    )
                    startPlayback()
                    reportVoiceAppClick("play")
                }
            }
        }
        // Natural completion and reset both give the live room its remote audio back.
        voicePlayer.setMediaListener(object :MediaListenerAdapter() {
            override fun onAutoCompletion() {
                super.onAutoCompletion()
                muteAllRemoteAudio(false)
            }

            override fun onReset() {
                super.onReset()
                muteAllRemoteAudio(false)
            }

            override fun onStart() {
                super.onStart()
            }
        })
    }

    /**
     * Sends nothing when no model is bound; an unset tabName is sent as the text "null".
     */
    private fun reportVoiceAppClick(menu: String) {
        bizModel?.let {
            HomeLanvoTixServiceManager.get().getRoomPageContract().reportGuessYouLikeVoiceAppClick(tabName.toString(),menu,it.userId.toString())
        }
    }

    private fun startPlayback() {
        voicePlayer.start()
        // Muted again after the other players were reset, since their reset callbacks unmute.
        muteAllRemoteAudio(true)
        mBinding.voicePauseIcon.setImageResource(R.drawable.home_ic_guess_you_like_pause)
    }

    // 存在直播小窗时静音或恢复直播间远端音频
    fun muteAllRemoteAudio(mute:Boolean) :Boolean{
        // With no mini window there is no live audio to change, so the result is true and playback
        // may go on.
        return if (!BasicLiveStateUtils.isNoMiniState()) {
            ModuleServiceUtil.LiveService.liveCommonModuleService.muteAllRemoteAudioStream(mute)
        } else {
            true;
        }
    }

    /**
     * 渲染数据到 UI
     */
    fun renderData(
        tabName: String,
        groupPosition: Int,
        data: HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel
    ) {
        // Stored so that the click handlers and the VoiceInfo filter use the card's current item.
        this.groupPosition = groupPosition
        this.tabName = tabName
        this.bizModel = data

        val commonBg = R.drawable.common_bg_fdfcff_radius_12
        GlideImageLoader.loadImageInternal(
            context,
            data.coverImageURL,
            mBinding.cover,
            false,
            Int.MIN_VALUE,
            Int.MIN_VALUE,
            commonBg,
            commonBg
        )

        // 设置标题和副标题
        mBinding.nickname.setText(data.name)
        // A null voice line shows as empty text.
        mBinding.timbre.setText(data.voiceLine ?: "")

        // 配置音色布局
        mBinding.voiceLayout.setBackgroundResource(
            if (data.isMale()) R.drawable.home_bg_guess_you_like_voice_male
            else R.drawable.home_bg_guess_you_like_voice_female
        )

        // 配置 "去找TA" 按钮
        mBinding.goToFindText.setBackgroundResource(
            if (data.isMale()) R.drawable.home_bg_guess_you_like_go_to_find_male
            else R.drawable.home_bg_guess_you_like_go_to_find_female
        )

        // The player is set up on every bind, so a recycled view does not keep an earlier URL.
        voicePlayer.setUp(data.voiceURL ?: "")


        // The stored isPlayed flag picks the starting state: a played item opens on the "go to
        // find" layout, an unplayed one on the voice layout.
        mBinding.goToFindLayout.quickVisible(data.isPlayed)
        mBinding.voiceLayout.quickVisible(!data.isPlayed)

        // Re-registered on every bind so that it captures this bind's data. It sets data.isPlayed,
        // so rebinding the same model opens on the "go to find" layout.
        mBinding.voiceLayout.limitClick {
            if (muteAllRemoteAudio(true)) {
                EventBus.getDefault().post(
                    VoiceInfo(
                        bizModel?.userId?.toString() ?: "",
                        bizModel?.voiceURL ?: ""
                    )
                )
                // The target is set before each start because the animator is lazy and shared.
                translateAnim.target = mBinding.goToFindText
                translateAnim.start()
                mBinding.goToFindLayout.startAnimation(alphaShowAnim)
                mBinding.voiceLayout.startAnimation(alphaHideAnim)
                startPlayback()
                data.isPlayed = true
                reportVoiceAppClick("play")
            }
        }

        // 监听 "去找TA" 按钮
        mBinding.goToFindText.click {
            // Caches userId under liveId before the pre-enter check.
            CommonLiveDataCacheManager.get().putCachedValue(data.liveId, data.userId)

            ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                "guess_like_find",
                LiveHomeExposureSource.ComeServerSource.get(
                    11, mapOf(
                        "tgtUid" to data.userId
                    )
                ),
            )

            // 跳转到直播间
            CommonLockRoomPreEnterCheckManager.checkPreEnterLive(
                context,
                data.liveId
            )
            // Stops the sample once the room entry check has been started, so the sample does not
            // keep playing into the room.
            stopPlayback()
            HomeLanvoTixServiceManager.get().getRoomPageContract()
                .reportGuessYouLikeContentClick(
                    data.liveId.toString(),
                    tabName,
                    data.name.toString(),
                    groupPosition,
                    "guess_like_find"
                )
        }
    }

    /**
     * The guard keeps a reattached view from registering a second time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * A card that scrolls off or is recycled stops its sound and stops getting VoiceInfo events.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlayback()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Neither the scroll state nor the two hooks below are used by this card.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {

    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {

    }

    /**
     * Stops unless the event is this card's own sample. Example: if this card has URL A for user
     * 5, an event (5, A) is ignored, while (6, A) or (5, B) stops playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceStopEvent(voiceInfo: VoiceInfo?) {
        if (voiceInfo?.voiceUrl == bizModel?.voiceURL) {
            if (voiceInfo?.userId != (bizModel?.userId?.toString() ?: "")) {
                stopPlayback()
            }
        } else {
            stopPlayback()
        }
    }

    fun stopPlayback() {
        // The player is reset only while it is playing a loaded sample. The layouts go back to the
        // voice button in every case, even when nothing was playing.
        if (voicePlayer.isPlaying && voicePlayer.isLoadMedia) {
            voicePlayer.reset()
        }
        mBinding.goToFindLayout.quickVisible(false)
        mBinding.voiceLayout.quickVisible(true)
    }

    companion object {}

    /**
     * Exists only so the view can assign the controller's mMediaListener field.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {
        fun setMediaListener(listener: MediaListener) {
            mMediaListener = listener
        }
    }
}
