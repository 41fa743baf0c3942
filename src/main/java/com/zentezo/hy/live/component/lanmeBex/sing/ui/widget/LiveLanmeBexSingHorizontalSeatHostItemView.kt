/*
 * Shows one host seat: the bound singer's avatar, nickname and host icon, a looping or one-shot
 * SVGA stage effect, and a chorus lyric view with a song-choice button. The render methods pass a
 * MelnoRixUser, either given or converted from a LiveFunSeat or a fetched LiveUser, to bindSinger
 * and then start a stage effect. updateStageEffect uses currentStageState to skip replaying the
 * effect for a stage state it already handled. animateContainer moves the container onto
 * targetPosition, or back to where it started, while the lyric view, song-choice button and mask
 * animate alongside it. resetInitState undoes all of this, but only after a render call has
 * cleared isInitState.
 */
package com.zentezo.hy.live.component.lanmeBex.sing.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.hy.basic.ext.cancelFadeAnimation
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.fadeIn
import com.zentezo.hy.basic.ext.fadeOut
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusLyricView
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.roomSing.bean.LiveRoomSingStageState
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixUser
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager
import com.zentezo.spider.view.core.ext.isVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexSingHorizontalFunSeatHostItemViewBinding

import effect2.EffectState

import app.effect3.ImageLoaderHelper
import app.user2.LiveUserCache

import live.model.LiveSeatState
import live.sing.log.MelnoRixLogger

import melnorix.MelnoRixConverter

import org.greenrobot.eventbus.EventBus

/**
 * 供唱模式(横屏-混合演唱)房主位
 */
@StabilityInferred(parameters = 0)
class LiveLanmeBexSingHorizontalSeatHostItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LiveLanmeBexSingSeatHostItemViewContract {

    /**
     * Inflated in init with this view as parent; every child view is reached through it.
     */
    private val binding: LiveLanmeBexSingHorizontalFunSeatHostItemViewBinding
    /**
     * 0 means no singer is bound; the avatar click does nothing in that case, and a null userId in
     * bindSinger also stores 0.
     */
    private var singerUserId: Long = 0

    /**
     * Stage state the effect was last started for; 0 after a reset, so the next updateStageEffect
     * replays unless the manager's state is also 0.
     */
    private var currentStageState = 0
    /**
     * True while the seat shows default content; render paths set it false, and resetInitState
     * only resets when it is false, so repeated resets do nothing.
     */
    private var isInitState: Boolean = true
    /**
     * While true, show() returns early; set by interceptVisible and cleared by resetFromChorus.
     */
    private var isIntercepted: Boolean = false

    /**
     * applyLyricMargins only acts when both margins are non-null.
     */
    private var marginStart: Int? = null
    private var marginEnd: Int? = null

    init {
        binding =
            LiveLanmeBexSingHorizontalFunSeatHostItemViewBinding.inflate(
                LayoutInflater.from(
                    context
                ), this
            )
        // Puts the default tip text and the host background in place before any singer is bound.
        resetSeatViews()
        initClickListener()
    }

    private fun initClickListener() {
        binding.avatar.limitClick {
            // Clicks on an empty seat are ignored.
            if (singerUserId > 0) {
                val liveId = LivePlayerHelper.getInstance().liveId
                // Posts a seat-state event carrying the current liveId and the bound singer id;
                // the argument 2 - 1 evaluates to 1.
                EventBus.getDefault().post(
                    LiveSeatState(
                        true,
                        2 - 1,
                        3,
                        1,
                        1,
                        liveId,
                        singerUserId
                    )
                )
                LiveRotationLanvoTix.trackSendGiftClick(liveId)
                // Also reports the click to the lanmeBex service, reading liveId again and passing
                // "0".
                LiveLanvoTixServiceManager.get().getLanmeBexService().seatAppClickEvent(
                    LivePlayerHelper.getInstance().liveId,
                    singerUserId,
                    "0"
                )
            }
        }
    }

    /**
     * Restores placeholder content: the lyric view becomes invisible and keeps its layout space,
     * while the wave view is removed from layout.
     */
    private fun resetSeatViews() {
        binding.nickname.text = context.getString(R.string.live_sing_stage_seat_default_tips)
        binding.seatHostIcon.setGone()
        binding.singingText.setGone()
        binding.avatar.setImageResource(0)
        binding.avatar.setBackgroundResource(R.drawable.live_room_seating_sing_bg_horizontal_seat_item_host)
        binding.chorusLyric.setInVisible()
        binding.chorusLyric.alpha = 1f
        binding.waveView.setGone()
    }

    /**
     * 清理舞台态/波纹特效。
     */
    fun clearStageEffects() {
        // Also stops the SVGA animation and detaches its listener, so no callback fires on a
        // cleared seat.
        currentStageState = 0
        binding.singWaveEffect.setInVisible()
        binding.singWaveEffect.stopAnim()
        binding.singWaveEffect.setAnimListener(null)
        binding.avatarWidget.clearEffect()
    }

    /**
     * Runs the reverse transition back to zero translation.
     */
    override fun animateContainerToOriginalPosition(durationMs: Long) {
        animateContainer(forward = false, durationMs = durationMs)
    }

    /**
     * Runs the forward transition onto targetPosition.
     */
    override fun animateContainerToTargetPosition(durationMs: Long) {
        animateContainer(forward = true, durationMs = durationMs)
    }

    override fun cancelAnim() {
        cancelFadeAnimation()
    }

    /**
     * Wraps the optional endAction so a null action is simply skipped when the fade ends.
     */
    override fun fadeInAnim(durationMs: Long, endAction: (() -> Unit)?) {
        this.fadeIn(durationMs = durationMs, endAction = {
            endAction?.invoke()
        })
    }

    override fun fadeOutAnim(durationMs: Long, endAction: (() -> Unit)?) {
        this.fadeOut(durationMs = durationMs, endAction = endAction)
    }

    override fun hide() {
        setGone()
    }

    /**
     * Intercepting hides the view at once, and clearing the intercept shows it at once; show()
     * stays blocked until the flag is cleared.
     */
    override fun interceptVisible(isIntercept: Boolean) {
        this.isIntercepted = isIntercept
        this.quickVisible(!isIntercept)
    }

    override fun isLyricViewVisible(): Boolean {
        return binding.chorusLyric.isVisible
    }

    override fun isShow(): Boolean {
        // 0 equals View.VISIBLE, so INVISIBLE and GONE both count as not shown.
        return visibility == 0
    }

    override fun renderChorusLyricView(bean: HYKTVSingingInfoBean?) {
        binding.chorusLyric.renderSingingInfo(
            LivePlayerHelper.getInstance().liveId,
            bean
        )
    }

    override fun renderChorusSinger(
        chorus: LiveFunSeat?,
        targetUserId: Long,
        seat: Int
    ) {
        // A null seat leaves the view and isInitState unchanged.
        if (chorus == null) return
        isInitState = false
        // With a user on the seat it binds synchronously and uses chorus.seat; otherwise it
        // fetches targetUserId's profile and uses the seat parameter instead.
        chorus.liveUser?.let {
            bindSinger(MelnoRixConverter.INSTANCE.convertFunSeat(chorus))
            showSingWave(chorus.seat)
        } ?: run {
            LiveUserCache.getInstance().fetchUsers(
                LivePlayerHelper.getInstance().liveId,
                listOf(targetUserId),
                object : LiveIDataCallback<List<LiveUser>> {
                    override fun onResponse(list: List<LiveUser>?) {
                        // A null or empty response binds nothing, but isInitState was already set
                        // false above.
                        if (list.isNullOrEmpty()) return
                        // Set again in the async callback, because resetInitState may have run
                        // while the fetch was pending.
                        isInitState = false
                        bindSinger(MelnoRixConverter.INSTANCE.convertLiveUser(list.first(), seat))
                        showSingWave(seat)
                    }
                }
            )
        }
    }

    override fun renderFromRoomHost(host: LiveFunSeat) {
        // Once chorus data is initialized, host and singer updates are ignored, so they cannot
        // overwrite the chorus rendering.
        if (LiveLanmeBexChorusDataManager.get().isInitialized()) return
        isInitState = false
        bindSinger(MelnoRixConverter.INSTANCE.convertFunSeat(host))
        updateStageEffect(host.seat)
    }

    override fun renderFromSinger(singer: MelnoRixUser) {
        if (LiveLanmeBexChorusDataManager.get().isInitialized()) return
        isInitState = false
        bindSinger(singer)
        // A missing seatIndex becomes -1, which gets the same non-host layout as any seat other
        // than 0.
        updateStageEffect(singer.seatIndex ?: -1)
    }

    override fun resetCurrentStageState() {
        currentStageState = 0
    }

    override fun resetFromChorus() {
        isIntercepted = false
    }

    override fun resetInitState() {
        // Already in default state, so there is nothing to undo.
        if (isInitState) return
        isInitState = true
        singerUserId = 0
        // Transforms are cleared first, then content, then effects. resetSeatViews runs after
        // resetTransforms, so the lyric view ends up INVISIBLE rather than GONE.
        resetTransforms()
        resetSeatViews()
        clearStageEffects()
    }

    /**
     * 更新麦位被点歌次数
     */
    fun updateChoiceSongCount(count: Int) {
        binding.choiceSongButton.updateSongCount(count)
    }

    override fun show() {
        if (isIntercepted) return
        setVisible()
        alpha = 1f
    }

    override fun showAvatarFrameView(needClear: Boolean) {
        // Callers pass true when the singer changed, so the old widget is cleared before the new
        // user's is bound.
        if (needClear) {
            binding.avatarWidget.clearWidget()
        }
        binding.avatarWidget.bindSeat(
            1003,
            singerUserId
        )
    }

    /**
     * Cancels the property animators of every view animateContainer moves, plus the wave view's
     * own animation.
     */
    fun cancelAllAnimations() {
        binding.container.animate().cancel()
        binding.chorusLyric.animate().cancel()
        binding.choiceSongButton.animate().cancel()
        binding.mask.animate().cancel()
        binding.waveView.cancelAnimation()
    }

    /**
     * Cancels only the lyric and song-choice animators, leaving the container and mask running.
     */
    fun cancelLyricAndChoiceAnim() {
        binding.chorusLyric.animate().cancel()
        binding.choiceSongButton.animate().cancel()
    }

    fun applyLyricMargins() {
        val startMargin = marginStart ?: return
        val endMargin = marginEnd ?: return
        val lyricView = binding.chorusLyric
        // Assumes the lyric view's parent is a ConstraintLayout, since the params are cast
        // directly.
        val params = lyricView.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = startMargin
        params.marginEnd = endMargin
        lyricView.layoutParams = params
    }

    fun updateHostIconForSeat(seatIndex: Int) {
        // Only seat 0 shows the host icon and narrows the nickname to 62dp to make room; -1 and
        // every other seat get 82dp and no icon.
        when (seatIndex) {
            0 -> {
                binding.seatHostIcon.setVisible()
                binding.nickname.maxWidth = 62.dp
            }
            -1 -> {
                binding.seatHostIcon.setGone()
                binding.nickname.maxWidth = 82.dp
            }
            else -> {
                binding.seatHostIcon.setGone()
                binding.nickname.maxWidth = 82.dp
            }
        }
    }

    fun updateStageEffect(seatIndex: Int) {
        if (binding.singWaveEffect == null) return
        // Skips when the effect for this stage state is already running, e.g. a second SING update
        // does not restart the wave.
        if (currentStageState == MelnoRixManager.get().stageState) return
        binding.singWaveEffect.setVisible()
        binding.singWaveEffect.setBackgroundResource(0)// 清空背景
        MelnoRixLogger.logInfo("播放演唱特效 getCurrentStageState:${MelnoRixManager.get().stageState}")
        // HOST and CHAT use this speaking effect, SING switches to the wave, and any other state
        // clears the path so nothing plays.
        var effectPath = "svga/anim_live_sing_room_speak_80_80.svga"
        when (MelnoRixManager.get().stageState) {
            LiveRoomSingStageState.SING_STAGE_STATE_HOST -> {
                binding.singingText.setGone()
                updateHostIconForSeat(seatIndex)
            }
            LiveRoomSingStageState.SING_STAGE_STATE_CHAT -> {
                binding.singingText.setGone()
                binding.seatHostIcon.setGone()
                binding.nickname.maxWidth = 82.dp
            }
            LiveRoomSingStageState.SING_STAGE_STATE_SING -> {
                binding.singingText.setVisible()
                updateHostIconForSeat(seatIndex)
                effectPath = "svga/anim_live_sing_wave_80_80.svga"
            }
            else -> effectPath = ""
        }
        // Recorded even when no effect plays, so an unknown state is not processed again until it
        // changes.
        currentStageState = MelnoRixManager.get().stageState
        if (effectPath.isNotEmpty()) {
            binding.singWaveEffect.playAnim(
                EffectState(effectPath).apply {
                    //重复播放
                    setLooping(true)
                    clearRepeatCount()
                }
            )
        }
    }

    /**
     * Unlike updateStageEffect, this always restarts the wave without the same-state check and
     * without setting looping, but it records the current stage state so a later updateStageEffect
     * for that state is skipped.
     */
    fun showSingWave(seat: Int) {
        binding.singWaveEffect.setVisible()
        binding.singWaveEffect.setBackgroundResource(0)
        binding.singingText.setVisible()
        updateHostIconForSeat(seat)
        currentStageState = MelnoRixManager.get().stageState
        binding.singWaveEffect.playAnim(
            EffectState("svga/anim_live_sing_wave_80_80.svga").apply {
                clearRepeatCount()
            }
        )
    }

    fun animateContainer(forward: Boolean, durationMs: Long) {
        val runTransition = Runnable {
            // A view with zero size has no usable positions, so the transition is dropped.
            if (width <= 0 || height <= 0) return@Runnable
            // Cancels any running transition so the new one starts from the current values, not
            // from values another animator is still changing.
            cancelAllAnimations()
            val interpolator = DecelerateInterpolator()

            val container = binding.container
            val lyricView = binding.chorusLyric
            val choiceSongView = binding.choiceSongButton
            val targetView = binding.targetPosition
            val masKView = binding.mask
            // Both offsets are read from the current layout before anything moves.
            val choiceSongOffset = calcChoiceSongOffset()
            val lyricOffset = calcLyricOffset()

            if (forward) {
                lyricView.setVisible()
                binding.waveView.setVisible()
                // The mask background is assigned once and then reused.
                if (masKView.background == null) {
                    masKView.setBackgroundResource(R.drawable.live_room_seating_sing_bg_chorus_horizontal_mask)
                }
                masKView.setVisible()
                masKView.alpha = 0f
                // 确保布局已完成，获取准确的位置信息
                post {
                    binding.waveView.fadeIn(durationMs)
                    // 计算目标位置：将容器中心移动到 targetPosition 的中心
                    val targetLeft = targetView.left + targetView.width / 2f
                    val targetTop = targetView.top + targetView.height / 2f

                    val containerCenterX = container.left + container.width / 2f
                    val containerCenterY = container.top + container.height / 2f

                    // Translation is relative to the laid-out position, so this moves the
                    // container's center onto the target's center. For example, a target at left
                    // 300 and width 80 has center 340; a container at left 20 and width 80 has
                    // center 60, so deltaX is 280.
                    val deltaX = targetLeft - containerCenterX
                    val deltaY = targetTop - containerCenterY

                    // 准备 lyricView 惯性动画：先移到屏幕外，可见且 alpha=0
                    lyricView.translationX = lyricOffset
                    lyricView.alpha = 0f

                    lyricView.animate()
                        .translationX(0f)
                        .alpha(1f)
                        .setDuration(durationMs)
                        .setInterpolator(interpolator)
                        .withEndAction {
                            // Pins the final values through showLyricView once the slide
                            // completes.
                            showLyricView(lyricView)
                        }
                        .start()

                    // 同步 choiceSongView 入场
                    choiceSongView.animate().translationY(choiceSongOffset)
                        .setDuration(durationMs)
                        .setInterpolator(interpolator)
                        .start()

                    // 同步 container 平移入场
                    container.animate().translationX(deltaX).translationY(deltaY)
                        .setDuration(durationMs)
                        .setInterpolator(interpolator)
                        .start()

                    // mask 同步淡入入场
                    masKView.animate()
                        .alpha(1f)
                        .setDuration(durationMs)
                        .setInterpolator(interpolator)
                        .start()
                }

            } else {
                // 播放动画
                binding.waveView.fadeOut(durationMs) {
                    // Removed from layout only after the fade finishes.
                    binding.waveView.setGone()
                }
                // 统一动画：lyric 惯性出去、choiceSongView 复位、container 直接移动到 (0,0)、mask 淡出
                lyricView.translationX = 0f
                lyricView.alpha = 1f
                lyricView.animate()
                    .translationX(lyricOffset)
                    .alpha(0f)
                    .setDuration(durationMs)
                    .setInterpolator(interpolator)
                    .withEndAction {
                        // Leaves the lyric invisible and parked at the offset, the same state the
                        // forward transition starts from.
                        hideLyricView(lyricView, lyricOffset)
                    }
                    .start()

                choiceSongView.animate().translationY(0f)
                    .setDuration(durationMs)
                    .setInterpolator(interpolator)
                    .start()

                container.animate().translationX(0f).translationY(0f)
                    .setDuration(durationMs)
                    .setInterpolator(interpolator)
                    .start()
                // Forced to opaque so the fade-out always runs over the full range.
                masKView.alpha = 1f
                masKView.animate()
                    .alpha(0f)
                    .setDuration(durationMs)
                    .withEndAction {
                        // The mask is removed from layout only after the fade finishes.
                        hideMask(masKView)
                    }
                    .setInterpolator(interpolator)
                    .start()
            }
        }
        // Before the first layout, or with a layout pending, sizes and positions are stale, so the
        // transition waits one message-queue pass; it still does nothing if the size is zero then.
        if (!isLaidOut || isLayoutRequested) {
            post(runTransition)
            return
        }
        runTransition.run()
    }

    fun resetTransforms() {
        cancelAllAnimations()
        cancelLyricAndChoiceAnim()
        // Also re-applies lyric margins at the end, and only if both margins were set.
        binding.container.translationX = 0f
        binding.container.translationY = 0f
        binding.chorusLyric.translationX = 0f
        binding.chorusLyric.alpha = 1f
        binding.chorusLyric.setGone()
        binding.choiceSongButton.translationY = 0f
        applyLyricMargins()
    }

    fun calcLyricOffset(): Float {
        // Distance from the lyric's left edge to this view's right edge; e.g. width 400 and lyric
        // left 150 give 250.
        return (width - binding.chorusLyric.left).toFloat()
    }

    fun calcChoiceSongOffset(): Float {
        val view = binding.choiceSongButton
        // For example, height 300, a 42px margin, button height 40 and top 100 give an offset of
        // 118.
        val bottomMargin = view.dp2px(14)
        return (height - bottomMargin - view.height - view.top).toFloat()
    }

    fun bindSinger(
        singer: MelnoRixUser
    ) {
        MelnoRixLogger.logDebug("singer: $singer")
        val previousUserId = singerUserId
        // A null userId always counts as a change. The same id as before (e.g. 5 then 5) keeps the
        // current avatar frame widget.
        val isChangedSinger = (singer.userId == null) || (singer.userId != previousUserId)
        singerUserId = singer.userId ?: 0L
        // Uses the default seat background as the placeholder, so an empty seat and a loading
        // avatar look the same.
        ImageLoaderHelper.newBuilder().load(singer.portrait).centerCrop()
            .placeholder(R.drawable.live_room_seating_sing_bg_horizontal_seat_item_host)
            .into(binding.avatar)
        showAvatarFrameView(isChangedSinger)
        binding.nickname.text = singer.userName
        // Same layout rule as updateHostIconForSeat, driven by the singer's own seatIndex; a null
        // index falls into else.
        when (singer.seatIndex) {
            0 -> {
                binding.seatHostIcon.setVisible()
                binding.nickname.maxWidth = 62.dp
            }
            -1 -> {
                binding.seatHostIcon.setGone()
                binding.nickname.maxWidth = 82.dp
            }
            else -> {
                binding.seatHostIcon.setGone()
                binding.nickname.maxWidth = 82.dp
            }
        }
    }

    companion object {
        /**
         * Static helpers that take the view explicitly; each sets the final state that ends its
         * transition.
         */
        private fun showLyricView(lyricView: LiveLanmeBexChorusLyricView) {
            lyricView.setVisible()
            lyricView.alpha = 1f
            lyricView.translationX = 0f
        }

        private fun hideLyricView(lyricView: LiveLanmeBexChorusLyricView, offset: Float) {
            lyricView.setInVisible()
            lyricView.alpha = 0f
            lyricView.translationX = offset
        }

        private fun hideMask(mask: View) {
            mask.setGone()
        }
    }
}
