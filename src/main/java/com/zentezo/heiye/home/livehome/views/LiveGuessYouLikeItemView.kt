/*
 * Shows one "guess you like" recommendation card that previews a user's voice clip and can take
 * the viewer into that user's live room. renderData fills the card and wires its clicks. Tapping
 * the voice card mutes remote live audio, posts a VoiceInfo on EventBus, crossfades to the
 * go-to-find layout and starts the clip. Each attached card receives that post and stops its own
 * clip unless both url and user id match its recommendation. The player's completion and reset
 * callbacks unmute remote audio, and stopPlayback returns the card to its voice state.
 */
package com.zentezo.heiye.home.livehome.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.heiye.home.databinding.HomeGuessYouLikeItemLayoutBinding
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setAnimationListener
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.temp.home.bean.LiveMediaPlayRecommend
import com.zentezo.hy.basic.utils.BasicLiveStateUtils
import com.zentezo.hy.common.common.live.manager.CommonLiveDataCacheManager
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager
import com.zentezo.hy.common.utils.MediaListenerAdapter
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import voice.VoiceInfo

class LiveGuessYouLikeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Exists only to set the inherited mMediaListener field, so the playback callbacks registered
     * in initEvents reach this view.
     */
    inner class VoicePlayer(context: Context) : AudioController(context) {

        fun attachListener(listener: MediaListener) {
            mMediaListener = listener
        }

    }

    private val animDuration = 300L

    private var tabName: String = ""

    private var guessYouLikePosition: Int = 0

    private var recommend: LiveMediaPlayRecommend? = null

    /**
     * Although lazy, it is created during init, because initEvents attaches the listener to it.
     */
    private val voicePlayer by lazy {
           VoicePlayer(context)
    }

    private val alphaShowAnim by lazy {
        AlphaAnimation(0f, 1f).apply {
            duration = animDuration
        }
    }

    private val alphaHideAnim by lazy {
        AlphaAnimation(1f, 0f).apply {
            duration = animDuration
        }
    }

    /**
     * Slides its target from 30dp left of its place back to 0 with an overshoot; the target is
     * assigned at click time in renderData.
     */
    private val translateAnim by lazy {
        ObjectAnimator().apply {
            duration = animDuration
            setFloatValues(-30f.dp.toFloat(), 0f)
            propertyName = "translationX"
            interpolator = OvershootInterpolator()
        }
    }

    private val imageLoaderOptions by lazy {
        ImageLoaderOptions.Builder()
            .enableMemoryCache()
            .setErrorResId(R.drawable.common_default_card_user_avatar)
            .enableFitCenter()
            .build()
    }

    private val layoutBinding = HomeGuessYouLikeItemLayoutBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        initEvents()
        initAnimationListeners()
    }

    private fun initEvents() {
        // Acts as a toggle: it stops when playing, otherwise plays only if muting remote audio
        // succeeded, so the clip does not start over live sound when muting fails.
        layoutBinding.goToFindLayout.click {
            if (voicePlayer.isPlaying()) {
                stopPlayback()
                reportVoiceAppClick("stop")
            } else {
                if (setRemoteAudioMuted(true)) {
                    resumePlayback()
                    reportVoiceAppClick("play")
                }

            }
        }
        // Completion and reset both hand audio back to the live stream by unmuting; completion
        // also switches back to the voice card.
        voicePlayer.attachListener(object : MediaListenerAdapter() {
            override fun onAutoCompletion() {
                super.onAutoCompletion()
                setRemoteAudioMuted(false)
                showVoiceCard()
            }

            override fun onReset() {
                super.onReset()
                setRemoteAudioMuted(false)
            }

            override fun onStart() {
                super.onStart()
            }
        })
    }

    private fun showVoiceCard() {
        layoutBinding.goToFindLayout.quickVisible(false)
        layoutBinding.voiceLayout.quickVisible(true)
    }

    /**
     * The go-to-find layout appears when its fade-in starts and the voice card disappears when its
     * fade-out ends, so both are visible during the crossfade.
     */
    fun initAnimationListeners() {
        alphaShowAnim.setAnimationListener(animationStart = {
            layoutBinding.goToFindLayout.quickVisible(true)
        })
        alphaHideAnim.setAnimationListener(animationEnd = {
            layoutBinding.voiceLayout.quickVisible(false)
        })
    }

    /**
     * The live service is asked to mute or unmute all remote streams only when isNoMiniState is
     * false, and its result is returned; otherwise nothing changes and true is returned, which
     * callers take as permission to play.
     */
    fun setRemoteAudioMuted(mute: Boolean): Boolean {
        if (!BasicLiveStateUtils.isNoMiniState()) {
            return ModuleServiceUtil.LiveService.liveCommonModuleService.muteAllRemoteAudioStream(mute)
        }
        return true
    }

    /**
     * position is unused here; guessYouLikePosition is kept for the content-click report.
     */
    fun renderData(tabName: String, data: LiveMediaPlayRecommend, guessYouLikePosition: Int, position: Int) {
        this.tabName = tabName
        this.guessYouLikePosition = guessYouLikePosition

        recommend = data

        LZImageLoader.getInstance().displayImage(data.image, layoutBinding.coverImage, imageLoaderOptions)
        layoutBinding.nicknameText.text = data.name
        layoutBinding.timbreText.text = data.voiceLine?.name ?: ""
        layoutBinding.voiceLayout.setBackgroundResource(
            if (data.isMale) {
                R.drawable.home_bg_guess_you_like_voice_male
            } else {
                R.drawable.home_bg_guess_you_like_voice_female
            }
        )
        layoutBinding.goToFindText.setBackgroundResource(
            if (data.isMale) {
                R.drawable.home_bg_guess_you_like_go_to_find_male
            } else {
                R.drawable.home_bg_guess_you_like_go_to_find_female
            }
        )

        // Without a voice url, setUp is skipped for this item.
        data.voice?.url?.let { voicePlayer.setUp(it) }

        // A played recommendation shows the go-to-find layout and an unplayed one shows the voice
        // card, so a re-rendered view matches the item's isPlayed flag.
        layoutBinding.goToFindLayout.quickVisible(data.isPlayed)
        layoutBinding.voiceLayout.quickVisible(data.isPlayed.not())

        layoutBinding.voiceLayout.click {
            if (setRemoteAudioMuted(true)) {
                // Posted before playback so other cards stop through onVoiceStopEvent; this card
                // is registered too but keeps playing, since url and user id match. Null fields
                // become empty strings.
                VoiceInfo(recommend?.userId?.toString() ?: "", recommend?.voice?.url ?: "").let {
                    EventBus.getDefault().post(it)
                }

                translateAnim.apply {
                    setTarget(layoutBinding.goToFindText)
                    start()
                }
                layoutBinding.goToFindLayout.startAnimation(alphaShowAnim)
                layoutBinding.voiceLayout.startAnimation(alphaHideAnim)

                resumePlayback()
                data.isPlayed = true

                reportVoiceAppClick("play")
            }
        }

        // Caches the live id to user id pair, resets the home report source, runs the pre-enter
        // check for the room and stops the clip before the room is entered.
        layoutBinding.goToFindText.click {
            CommonLiveDataCacheManager.get().putCachedValue(data.liveId, data.userId)
            ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                "guess_like_find", LiveHomeExposureSource.ComeServerSource.get(
                    11, mapOf("tgtUid" to data.userId)
                )
            )
            CommonLockRoomPreEnterCheckManager.checkPreEnterLive(context, data.liveId)

            stopPlayback()

            HomeLanvoTixServiceManager.get().getRoomPageContract().reportGuessYouLikeContentClick(
                data.liveId.toString(),
                tabName,
                data.name,
                this.guessYouLikePosition,
                "guess_like_find",
            )
        }
    }

    /**
     * Guarded because EventBus throws when the same subscriber is registered twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Stopping here keeps a card that left the window from playing on.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)

        stopPlayback()
    }

    /**
     * Example: a post with url u1 and user "5" does nothing on the card holding u1 and user 5,
     * stops a card holding u1 with user 7, and stops any card holding another url.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceStopEvent(event: VoiceInfo?) {
        if (event?.voiceUrl == recommend?.voice?.url) {
            if (event?.userId != (recommend?.userId?.toString() ?: "")) {
                stopPlayback()
            }
        } else {
            stopPlayback()
        }
    }

    private fun reportVoiceAppClick(menu: String) {
        recommend?.let { item ->
            HomeLanvoTixServiceManager.get().getRoomPageContract().reportGuessYouLikeVoiceAppClick(
                tabName,
                menu,
                item.userId.toString()
            )
        }
    }

    private fun resumePlayback() {
        voicePlayer.start()
        // Muted again after the other players were reset, since their reset callbacks unmute.
        setRemoteAudioMuted(true)
        layoutBinding.voicePauseIcon.setImageResource(R.drawable.home_ic_guess_you_like_pause)
    }

    /**
     * reset runs only when media is loaded and playing; it fires onReset, which unmutes remote
     * audio. Clearing isPlayed makes a later renderData show the voice card again.
     */
    fun stopPlayback() {
        if (voicePlayer.isPlaying() && voicePlayer.isLoadMedia()) {
            voicePlayer.reset()
        }
        recommend?.isPlayed = false
        showVoiceCard()
    }
}
