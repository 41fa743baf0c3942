/*
 * Displays one vertical stage seat for the room host or a singer, with an empty default seat, a
 * bound singer's avatar, name and seat badge, a stage effect animation, and a chorus lyric panel
 * that slides in above the seat. The render methods clear the idle flag and go through bindSinger,
 * then play an effect. refreshStageEffect replays only when MelnoRixManager's stage state differs
 * from the one recorded last, while showWaveEffect always plays the wave. resetInitState returns
 * everything to the default seat. EventBus style events switch the circle background, and a
 * visibility flag lets interceptVisible block show().
 */
package com.zentezo.hy.live.component.lanmeBex.sing.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.hy.basic.ext.cancelFadeAnimation
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.fadeIn
import com.zentezo.hy.basic.ext.fadeOut
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.event.LiveStyleNotifyEvent
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.roomSing.bean.LiveRoomSingStageState
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixUser
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager
import com.zentezo.spider.view.core.ext.isVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.MelnoRixStageViewBinding
import live.model.LiveSeatState
import live.sing.log.MelnoRixLogger
import melnorix.MelnoRixConverter
import app.effect3.ImageLoaderHelper
import app.user2.LiveUserCache
import effect2.EffectState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveLanmeBexSingVerticalSeatHostItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs), LiveLanmeBexSingSeatHostItemViewContract {

    /**
     * Inflating with attachToParent set to true adds the stage layout as this LinearLayoutCompat's
     * child, so it needs no addView.
     */
    private val binding: MelnoRixStageViewBinding =
        MelnoRixStageViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the stage state the last effect was played for. 0 means none was recorded, so the next
     * refreshStageEffect will play.
     */
    private var currentStageState = 0
    /**
     * 0 means no singer is bound. Avatar clicks only act when it is positive, and bindSinger and
     * showAvatarFrameView read it.
     */
    private var singerUserId = 0L
    /**
     * True while the default seat is shown. It lets resetInitState skip work when nothing has been
     * rendered.
     */
    private var isIdle = true
    /**
     * While true, show() does nothing. Only interceptVisible and resetFromChorus change it.
     */
    private var visibilityIntercepted = false

    init {
        orientation = VERTICAL
        showDefaultSeat()
        // Taps before any singer is bound do nothing. Otherwise the tap posts a seat state event,
        // records the click, and reports it to the service with the same live id.
        binding.ivAvatar.limitClick {
            if (singerUserId > 0) {
                val liveId = LivePlayerHelper.getInstance().liveId
                EventBus.getDefault().post(LiveSeatState(true, 1, 3, 1, 1, liveId, singerUserId))
                LiveRotationLanvoTix.trackSendGiftClick(liveId)
                LiveLanvoTixServiceManager.get()
                    .getLanmeBexService()
                    .seatAppClickEvent(LivePlayerHelper.getInstance().liveId, singerUserId, "0")
            }
        }
    }

    /**
     * The avatar image is cleared and the default drawable is set as its background instead. The
     * wave is sized to 210dp before it is hidden.
     */
    private fun showDefaultSeat() {
        binding.tvSeatNumber.setGone()
        binding.liveTvSeatNickname.text =
            context.getString(R.string.live_sing_stage_seat_default_tips)
        binding.liveIvSeatHostIcon.setGone()
        binding.ivSingingText.setGone()
        binding.ivAvatar.setImageResource(0)
        binding.ivAvatar.setBackgroundResource(R.drawable.live_sing_stage_default_icon)
        binding.waveView.setChorusEffectViewWidthDp(210)
        binding.waveView.setGone()
    }

    /**
     * Callback for the asynchronous user fetch. A null or empty list leaves the view untouched,
     * and only the first user is used, converted with the seat index the caller passed.
     */
    private fun onUsersLoaded(index: Int, joinList: List<LiveUser>?) {
        if (!joinList.isNullOrEmpty()) {
            isIdle = false
            val liveUser = joinList.first()
            val melnoRixUser = MelnoRixConverter.INSTANCE.convertLiveUser(liveUser, index)
            bindSinger(melnoRixUser)
            showWaveEffect()
        }
    }

    private fun bindSinger(singingChorus: MelnoRixUser) {
        MelnoRixLogger.logDebug("singer: $singingChorus")
        val userId: Long? = singingChorus.userId
        // Example: if singerUserId is 5 and the new user is 5, clearAvatar is false and the avatar
        // frame is kept. A new id of 7, or a null id, gives true and the old frame is cleared.
        val clearAvatar = !(singingChorus.userId != null && userId == singerUserId.toLong())
        // A null id becomes 0, which also disables avatar clicks.
        singerUserId = singingChorus.userId ?: 0
        ImageLoaderHelper.newBuilder().load(singingChorus.portrait).centerCrop()
            .placeholder(R.drawable.live_sing_stage_default_icon).into(binding.ivAvatar)
        showAvatarFrameView(clearAvatar)
        binding.liveTvSeatNickname.text = singingChorus.userName
        // Seat index 0 shows the host icon, -1 shows neither badge, and any other index shows a
        // 1-based number, so index 2 displays "3".
        when (singingChorus.seatIndex) {
            0 -> {
                binding.liveIvSeatHostIcon.setVisible()
                binding.tvSeatNumber.setGone()
            }
            -1 -> {
                binding.liveIvSeatHostIcon.setGone()
                binding.tvSeatNumber.setGone()
            }
            else -> {
                binding.liveIvSeatHostIcon.setGone()
                binding.tvSeatNumber.setVisible()
                binding.tvSeatNumber.text = (singingChorus.seatIndex?.plus(1)).toString()
            }
        }
        // This check runs after the when, so it overrides the seat-0 branch.
        if (MelnoRixManager.get()
                .stageState == LiveRoomSingStageState.SING_STAGE_STATE_CHAT
        ) { //聊天模式不显示房主图标
            binding.liveIvSeatHostIcon.setGone()
        }
    }


    /**
     * Binds the singer and then plays an effect only if the stage state has changed since the last
     * one.
     */
    override fun renderFromSinger(singer: MelnoRixUser) {
        isIdle = false
        bindSinger(singer)
        refreshStageEffect()
    }

    /**
     * Converts the fun seat to a singer and follows the same path as renderFromSinger.
     */
    override fun renderFromRoomHost(host: LiveFunSeat) {
        isIdle = false
        bindSinger(MelnoRixConverter.INSTANCE.convertFunSeat(host))
        refreshStageEffect()
    }

    /**
     * @param targetUserId live用户的ID
     * @param seat 索引
     */
    override fun renderChorusSinger(chorus: LiveFunSeat?, targetUserId: Long, seat: Int) {
        // A null seat leaves the view unchanged.
        if (chorus != null) {
            isIdle = false
            // If the seat carries no user, targetUserId is fetched asynchronously and
            // onUsersLoaded binds it later with seat as its index. Both branches end in
            // showWaveEffect, not refreshStageEffect.
            if (chorus.liveUser == null) {
                LiveUserCache.getInstance().fetchUsers(
                    LivePlayerHelper.getInstance().liveId,
                    listOf(targetUserId),
                    LiveIDataCallback { joinList -> onUsersLoaded(seat, joinList) })
            } else {
                bindSinger(MelnoRixConverter.INSTANCE.convertFunSeat(chorus))
                showWaveEffect()
            }
        }
    }

    /**
     * 更新LyricView上的内容
     *
     * @param bean 歌词信息
     */
    override fun renderChorusLyricView(bean: HYKTVSingingInfoBean?) {
        // Passes the current live id along with the bean, which may be null.
        binding.chorusLyricView.renderSingingInfo(
            LivePlayerHelper.getInstance().liveId,
            bean
        )
    }

    /**
     * Order of the reset: cancel chorus animations and offsets, restore the default seat, then
     * stop effects and zero the recorded stage state.
     */
    override fun resetInitState() {
        if (isIdle) {
            return
        }
        isIdle = true
        singerUserId = 0L
        resetChorusViews()
        showDefaultSeat()
        resetStageViews()
    }

    /**
     * Only clears the flag and does not change visibility. The next show() call makes the view
     * visible.
     */
    override fun resetFromChorus() {
        this@LiveLanmeBexSingVerticalSeatHostItemView.visibilityIntercepted = false
    }

    /**
     * Zeroing the recorded state makes the next refreshStageEffect replay its effect.
     */
    override fun resetCurrentStageState() {
        currentStageState = 0
    }

    /**
     * Always plays the wave. It records the current stage state, so a following refreshStageEffect
     * in the same state returns early.
     */
    fun showWaveEffect() {
        binding.hyEffectViewStageSinging.setVisible()
        binding.ivSingingText.setVisible()
        currentStageState = MelnoRixManager.get().stageState
        playEffect("svga/anim_live_sing_wave.svga")
    }


    fun refreshStageEffect() {
        // Example: after showWaveEffect runs in the SING state, refreshStageEffect in SING returns
        // without replaying.
        if (currentStageState == MelnoRixManager.get().stageState) { //相同状态，缓存
            return
        }
        binding.hyEffectViewStageSinging.setVisible()
        MelnoRixLogger.logInfo("播放演唱特效 getCurrentStageState:" + MelnoRixManager.get().stageState)
        var effectName = ""
        // HOST and CHAT share the speak effect and hide the singing text. SING uses the wave and
        // shows the text. Any other state leaves the singing text as it was.
        if (MelnoRixManager.get().stageState == LiveRoomSingStageState.SING_STAGE_STATE_HOST) {
            effectName = "svga/anim_live_sing_room_speak.svga"
            binding.ivSingingText.setGone()
        } else if (MelnoRixManager.get()
                .stageState == LiveRoomSingStageState.SING_STAGE_STATE_CHAT
        ) {
            effectName = "svga/anim_live_sing_room_speak.svga"
            binding.ivSingingText.setGone()
        } else if (MelnoRixManager.get()
                .stageState == LiveRoomSingStageState.SING_STAGE_STATE_SING
        ) {
            binding.ivSingingText.setVisible()
            val effectURL = "svga/anim_live_sing_wave.svga"
            effectName = effectURL
        }

        // The state is recorded before playing, so repeated calls with no state change are
        // skipped.
        currentStageState = MelnoRixManager.get().stageState
        playEffect(effectName)
    }

    /**
     * Marks the effect pending and clears its repeat count before handing it to the play view.
     */
    fun playEffect(effectURL: String?) {
        val liveEffectPlayView = binding.hyEffectViewStageSinging
        val liveEffectBean = EffectState(effectURL)
        liveEffectBean.pending = true
        liveEffectBean.clearRepeatCount()
        liveEffectPlayView.playAnim(liveEffectBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStyleNotify(event: LiveStyleNotifyEvent) {
        // The circle background appears only when the seat manager reports isModeSeven and the
        // style is 0. Every other combination clears it. Events arrive on the main thread because
        // they touch views.
        if (LiveRoomSeatManager.getInstance()
                .isModeSeven && event.style == 0
        ) {
            showCircleBackground()
        } else {
            clearBackground()
        }
    }

    fun showCircleBackground() {
        binding.stageViewContainer.setBackgroundResource(R.drawable.live_bg_sing_room_circle)
    }

    fun clearBackground() {
        binding.stageViewContainer.setBackgroundResource(0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The guard keeps the view from registering twice when it is attached again. Detaching
        // unregisters it, so events only reach attached views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun animateContainerToTargetPosition(durationMs: Long) {
        // true slides the lyrics in, and false slides them back out.
        animateTransition(true, durationMs)
    }

    override fun animateContainerToOriginalPosition(durationMs: Long) {
        animateTransition(false, durationMs)
    }

    fun animateTransition(showLyrics: Boolean, duration: Long) {
        val transitionTask = Runnable { runTransition(showLyrics, duration) }
        // Runs at once when the view is laid out with no layout pending. Otherwise it posts the
        // task so it runs after layout, when width is known.
        if (isLaidOut && !isLayoutRequested) {
            transitionTask.run()
        } else {
            post(transitionTask)
        }
    }

    private fun runTransition(showLyrics: Boolean, duration: Long) {
        // A zero width means the view is not measured yet, so the transition is skipped.
        if (width <= 0) {
            return
        }
        // Running animators are cancelled first, so each one starts from the values set below.
        cancelAnimations()
        val interpolator = DecelerateInterpolator()
        // Example: if dp2px(68) returns 136, lyricOffset is -136 and maskOffset is -136 + 80 =
        // -56, so the lyrics start 40dp lower than where they end.
        val lyricOffset = -dp2px(68).toFloat()
        val maskOffset = lyricOffset + dp2px(40)
        // The show branch snaps the views to their hidden values, then raises the container, fades
        // in the mask, and moves the lyrics up while fading them in.
        if (showLyrics) {
            binding.waveView.setVisible()
            binding.waveView.fadeIn(duration)
            binding.flStageContainer.translationY = 0f
            // The mask background is set once, the first time it is needed.
            if (binding.viewMask.background == null) {
                binding.viewMask.setBackgroundResource(R.drawable.live_room_seating_sing_bg_chorus_vertical_mask)
            }
            binding.viewMask.setVisible()
            binding.viewMask.alpha = 0f
            binding.chorusLyricView.setVisible()
            binding.chorusLyricView.alpha = 0f
            binding.chorusLyricView.translationY = maskOffset
            binding.flStageContainer.animate().translationY(lyricOffset).setDuration(duration)
                .setInterpolator(interpolator).start()
            binding.viewMask.animate().alpha(1f).setDuration(duration)
                .setInterpolator(interpolator).start()
            binding.chorusLyricView.animate().translationY(lyricOffset).alpha(1f)
                .setDuration(duration).setInterpolator(interpolator).start()
        } else {
            // The hide branch snaps to the shown values and animates back. The end actions hide
            // the mask and lyrics and restore their alpha and offset, so the next show starts
            // clean.
            binding.waveView.fadeOut {
                binding.waveView.setGone()
            }
            binding.flStageContainer.translationY = lyricOffset
            binding.viewMask.alpha = 1f
            binding.chorusLyricView.translationY = lyricOffset
            binding.chorusLyricView.alpha = 1f
            binding.flStageContainer.animate().translationY(0f).setDuration(duration)
                .setInterpolator(interpolator).start()
            binding.viewMask.animate().alpha(0f).setDuration(duration)
                .setInterpolator(interpolator).withEndAction {
                    hideMaskView(binding)
                }.start()
            binding.chorusLyricView.animate().translationY(maskOffset).alpha(0f)
                .setDuration(duration).setInterpolator(interpolator)
                .withEndAction {
                    hideLyricView(binding)
                }.start()
        }
    }

    /**
     * Stops all three property animators and the wave's own animation.
     */
    fun cancelAnimations() {
        binding.flStageContainer.animate().cancel()
        binding.viewMask.animate().cancel()
        binding.chorusLyricView.animate().cancel()
        binding.waveView.cancelAnimation()
    }

    /**
     * Restores the collapsed layout instantly, with no animation. Alpha goes back to 1 so a later
     * setVisible is not transparent.
     */
    fun resetChorusViews() {
        cancelAnimations()
        binding.flStageContainer.translationY = 0f
        binding.viewMask.setGone()
        binding.viewMask.alpha = 1f
        binding.chorusLyricView.setGone()
        binding.chorusLyricView.alpha = 1f
        binding.chorusLyricView.translationY = 0f
    }

    /**
     * Zeroes the recorded state so a later refreshStageEffect replays, then stops and hides the
     * effect and clears the avatar effect.
     */
    fun resetStageViews() {
        currentStageState = 0
        binding.hyEffectViewStageSinging.setGone()
        binding.hyEffectViewStageSinging.stopAnim()
        binding.avatarWidgetView.clearEffect()
    }

    fun hideMaskView(binding: MelnoRixStageViewBinding) {
        binding.viewMask.setGone()
        binding.viewMask.alpha = 1f
    }

    fun hideLyricView(binding: MelnoRixStageViewBinding) {
        binding.chorusLyricView.setGone()
        binding.chorusLyricView.alpha = 1f
        binding.chorusLyricView.translationY = 0f
    }

    override fun hide() {
        this.setGone()
    }

    /**
     * true hides the view and blocks show(). false makes it visible again.
     */
    override fun interceptVisible(isIntercept: Boolean) {
        this.visibilityIntercepted = isIntercept
        quickVisible(!isIntercept)
    }

    override fun cancelAnim() {
        this.cancelFadeAnimation()
    }

    override fun fadeInAnim(durationMs: Long, endAction: (() -> Unit)?) {
        // Wraps the nullable endAction so fadeIn always gets a non-null callback.
        this.fadeIn(durationMs) {
            endAction?.invoke()
        }
    }

    override fun fadeOutAnim(durationMs: Long, endAction: (() -> Unit)?) {
        this.fadeOut(durationMs, endAction)
    }

    override fun isShow(): Boolean {
        // Checks only VISIBLE, not alpha, so a fully faded view that is still VISIBLE counts as
        // shown.
        return visibility == VISIBLE
    }

    override fun show() {
        // Returns early while visibility is intercepted. Otherwise it restores full alpha along
        // with visibility.
        if (visibilityIntercepted) {
            return
        }
        this.setVisible()
        alpha = 1f
    }

    override fun isLyricViewVisible(): Boolean {
        return binding.chorusLyricView.isVisible
    }

    /**
     * Uses singerUserId, so bindSinger updates it before calling here. The old widget is cleared
     * only when needClear is true.
     */
    override fun showAvatarFrameView(needClear: Boolean) {
        if (needClear) {
            binding.avatarWidgetView.clearWidget()
        }
        binding.avatarWidgetView.bindSeat(1003, singerUserId)
    }

    companion object
}
