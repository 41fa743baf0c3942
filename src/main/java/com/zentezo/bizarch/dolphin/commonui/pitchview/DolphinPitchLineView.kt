/*
 * Composes a karaoke-style pitch line: a ZegoPitchView draws the pitches, and an avatar, an
 * indicator effect icon and a flying-note layer sit on top of it. bindViewModel starts coroutines
 * that apply style configs and UI effects from the view model's flows, mostly by forwarding them
 * to the pitch view. The pitch view calls back with the indicator position, and that position
 * drives where the avatar and the effect icon are placed. Each progress update holds the avatar on
 * the indicator for a short freeze window. When updates stop, the avatar eases down to a resting
 * spot near the bottom.
 */
package com.zentezo.bizarch.dolphin.commonui.pitchview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.R
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayParams
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayer
import com.zentezo.bizarch.dolphin.commonui.pitchview.zego.ZegoPitchView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.utils.dpToPx
import com.zentezo.bizarch.dolphin.commonui.utils.image.DolphinImageLoadOptions as ImageLoadOptions
import com.zentezo.bizarch.dolphin.commonui.utils.image.ImageLoaderFacade

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DolphinPitchLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<DolphinPitchLineViewModel> {
    private companion object {
        const val TAG = "DolphinPitchLineView"
        /**
         * Long-hit callbacks arriving within this many milliseconds of the last accepted one are
         * dropped, so at most one flying note starts per interval.
         */
        const val LONG_HIT_MIN_INTERVAL_MS = 800L
        const val EFFECT_ICON_MARGIN_DP = 5f
        const val AVATAR_SIZE_DP = 16f
        const val AVATAR_STROKE_WIDTH_DP = 1f
        const val EFFECT_ICON_WIDTH_DP = 16f
        const val EFFECT_ICON_HEIGHT_DP = 8f
        const val BOTTOM_PADDING_OFFSET_DP = 0f
        /**
         * Length of the window after each progress update during which the avatar stays on the
         * indicator before resumeRunnable lets it drop.
         */
        const val RESUME_FREEZE_DURATION_MS = 150L
        /**
         * Duration of the avatar's drop animation in animateAvatarDown.
         */
        const val RETURN_X_DURATION_MS = 667L
        /**
         * Cubic ease-out curve, 1 - (1 - p)^3; for example, p = 0.5 gives 0.875, so most of the
         * drop happens early.
         */
        val RETURN_X_INTERPOLATOR = Interpolator { progress ->
            val eased = 1f - (1f - progress) * (1f - progress) * (1f - progress)
            eased.coerceIn(0f, 1f)
        }
    }

    private val pitchView = ZegoPitchView(context)
    private val indicatorEffectPlayer = DolphinEffectPlayer(context)
    private val avatarView = ImageView(context)
    private val flyingNoteView = DolphinFlyingNoteView(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var collectJob: Job? = null
    private var viewModel: DolphinPitchLineViewModel? = null
    /**
     * True while the indicator effect is playing, so playIndicatorEffect starts it only once until
     * stopIndicatorEffect clears this.
     */
    private var effectStarted: Boolean = false
    /**
     * Path of the current indicator effect; an empty string means no effect is shown.
     */
    private var indicatorEffectResource: String = ""
    /**
     * Uptime in milliseconds of the last accepted long hit, used for throttling; zero lets the
     * next hit through at once.
     */
    private var lastLongHitTime = 0L
    /**
     * Last divider X reported by the pitch view; it is stored even while tracking is off so
     * refreshPositions can restore it.
     */
    private var dividerX = 0f
    /**
     * Last reported indicator Y; NaN means no position has arrived yet, and refreshPositions and
     * restartAvatarTracking skip placement until one does.
     */
    private var avatarY = Float.NaN
    /**
     * Last reported Y of the standard pitch; null hides the effect icon.
     */
    private var standardY: Float? = null
    private var animator: ValueAnimator? = null
    private var layoutChangeListener: OnLayoutChangeListener? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Uptime before which the avatar keeps tracking; restartAvatarTracking pushes it forward, and
     * zero means no drop is pending.
     */
    private var resumeDeadline = 0L
    /**
     * Guards against posting resumeRunnable more than once; the runnable reschedules itself
     * instead.
     */
    private var callbackScheduled = false

    // Keeps waiting while pitch updates arrive, then lets the avatar drop back down.
    private val resumeRunnable = object : Runnable {
        // Clears the flag first, so a later restartAvatarTracking may post again. If updates
        // pushed the deadline forward, it waits only the time left; for example, a deadline 120 ms
        // away reposts for 120 ms. It drops the avatar only if the deadline was not reset to zero
        // by cancelPendingAnimations.
        override fun run() {
            callbackScheduled = false
            val remaining = resumeDeadline - SystemClock.uptimeMillis()
            if (remaining > 0L && isAvatarIndicatorTrackingEnabled) {
                callbackScheduled = true
                handler.postDelayed(this, remaining)
                return
            }
            if (resumeDeadline > 0L) {
                animateAvatarDown()
            }
        }
    }
    /**
     * Turning tracking off cancels the timer and animation, hides the effect, and parks the avatar
     * at its resting spot. It parks it again on a later main-thread pass, but only if tracking is
     * still off then. Turning tracking on reapplies the last stored indicator position.
     */
    var isAvatarIndicatorTrackingEnabled: Boolean = true
        set(enabled) {
            if (field == enabled) return
            field = enabled
            if (enabled) {
                refreshPositions()
                return
            }
            cancelPendingAnimations()
            stopIndicatorEffect()
            layoutAvatar()
            post {
                if (!isAvatarIndicatorTrackingEnabled) {
                    layoutAvatar()
                }
            }
        }
    private val avatarSize: Int
    private val avatarStrokeWidth: Int
    private val standardIconWidth: Int
    private val effectHeight: Int
    private val halfEffectHeight: Float
    private val effectOffsetX: Float
    private val indicatorBottomInset: Int
    private val bottomPadding: Float

    /**
     * Children are added bottom to top: pitch view, flying notes, effect icon, then avatar, so the
     * avatar draws above everything else.
     */
    init {
        clipChildren = true
        clipToPadding = true
        val metrics = resources.displayMetrics
        avatarSize = AVATAR_SIZE_DP.dpToPx(metrics).toInt()
        avatarStrokeWidth = AVATAR_STROKE_WIDTH_DP.dpToPx(metrics).toInt()
        standardIconWidth = EFFECT_ICON_WIDTH_DP.dpToPx(metrics).toInt()
        effectHeight = EFFECT_ICON_HEIGHT_DP.dpToPx(metrics).toInt()
        halfEffectHeight = effectHeight / 2f
        effectOffsetX = EFFECT_ICON_MARGIN_DP.dpToPx(metrics)
        // Height reserved at the bottom for the avatar plus the effect icon; for example, at
        // density 2 this is 0 + 32 + 16 = 48 px.
        indicatorBottomInset = BOTTOM_PADDING_OFFSET_DP.dpToPx(metrics).toInt() + avatarSize + effectHeight
        // At density 2 this gives 48 - 8 = 40 px, which is used as the vertical margin when
        // placing and clamping the avatar.
        bottomPadding = indicatorBottomInset - halfEffectHeight
        // Padding of one stroke width keeps the image inside the ring that applyStyleConfig draws
        // on the oval background.
        avatarView.setPadding(avatarStrokeWidth, avatarStrokeWidth, avatarStrokeWidth, avatarStrokeWidth)
        avatarView.setBackground(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.TRANSPARENT)
        })
        addView(pitchView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(flyingNoteView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicatorEffectPlayer, LayoutParams(standardIconWidth, effectHeight))
        addView(avatarView, LayoutParams(avatarSize, avatarSize))
        indicatorEffectPlayer.isVisible = false
        indicatorEffectPlayer.isClickable = false
        avatarView.isVisible = false
        // Listeners are set here and again in onAttachedToWindow, because onDetachedFromWindow
        // clears them.
        pitchView.setOnPitchIndicatorPositionListener { targetX, targetY, staticTargetY ->
            onPitchIndicatorPosition(targetX, targetY, staticTargetY)
        }
        pitchView.setOnLongHitListener { targetX, targetY ->
            onLongHit(targetX, targetY)
        }
    }

    /**
     * Progress effects restart avatar tracking before forwarding progress, so every update extends
     * the freeze window. Reset clears the pitch view, the flying notes, the avatar and the effect
     * resource.
     */
    private fun applyEffect(effect: DolphinPitchLineUiEffect) {
        when (effect) {
            is DolphinPitchLineUiEffect.SetStandardPitch -> {
                DLog.logInfo(
                    TAG,
                    DLog.formatMessage(
                        message = "render standard pitch",
                        metadata = mapOf("pitchCount" to effect.pitchList.size)
                    )
                )
                pitchView.setStandardPitch(effect.pitchList)
            }
            is DolphinPitchLineUiEffect.UpdatePitchProgress -> {
                restartAvatarTracking()
                pitchView.setCurrentSongProgress(effect.progressMs, effect.pitch)
            }
            is DolphinPitchLineUiEffect.UpdateAccompanimentClipProgress -> {
                restartAvatarTracking()
                pitchView.setAccompanimentClipCurrentSongProgress(
                    effect.progressMs,
                    effect.pitch,
                    effect.segmentBeginMs,
                    effect.krcFormatOffset
                )
            }
            is DolphinPitchLineUiEffect.AddScore -> pitchView.addScore(effect.score)
            DolphinPitchLineUiEffect.ClearHitPitch -> {
                DLog.logInfo(TAG, DLog.formatMessage(message = "clear hit pitch cache"))
                pitchView.clearHitPitch()
            }
            DolphinPitchLineUiEffect.Reset -> {
                DLog.logInfo(TAG, DLog.formatMessage(message = "reset pitch view"))
                pitchView.reset()
                flyingNoteView.stopAnimation()
                setAvatarResource("")
                setIndicatorEffectResource("")
            }
            is DolphinPitchLineUiEffect.UpdateAvatarResource ->
                setAvatarResource(effect.avatar)
            is DolphinPitchLineUiEffect.UpdateEffectResource ->
                setIndicatorEffectResource(effect.effectResource)
            is DolphinPitchLineUiEffect.UpdateFlyingNoteIcon ->
                setNoteIcon(effect.iconResId)
        }
    }

    /**
     * Throttled by LONG_HIT_MIN_INTERVAL_MS. The note starts one full avatar width left of the
     * divider, at the Y that toAvatarY maps from the indicator.
     */
    private fun onLongHit(dividerX: Float, indicatorY: Float) {
        val now = SystemClock.uptimeMillis()
        if (now - lastLongHitTime < LONG_HIT_MIN_INTERVAL_MS) {
            return
        }
        lastLongHitTime = now
        val avatarY = toAvatarY(indicatorY)
        flyingNoteView.startAnimation(
            startX = dividerX - avatarSize,
            startY = avatarY,
        )
    }

    /**
     * If the view has no size yet, it replaces any earlier one-shot layout listener, which reruns
     * this method and refreshPositions on the next layout, and then returns. Otherwise it takes
     * the X from the stored divider, then the pitch view's divider, then a fixed fraction of the
     * width. Y simplifies to max(height - 2 * bottomPadding, 0); for example, 200 - 80 = 120 px at
     * density 2.
     */
    private fun layoutAvatar() {
        if (width <= 0 || height <= 0) {
            layoutChangeListener?.let { removeOnLayoutChangeListener(it) }
            layoutChangeListener = object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    if (layoutChangeListener === this) {
                        layoutChangeListener = null
                    }
                    layoutAvatar()
                    refreshPositions()
                }
            }.also { addOnLayoutChangeListener(it) }
            return
        }
        // Stops any running view-property animation on the avatar so it does not override the
        // position set below.
        avatarView.animate().cancel()
        val fallbackDividerX =
            if (dividerX > 0f) dividerX else pitchView.indicatorDividerX.takeIf { it > 0f } ?: (width * 0.26666668f)
        avatarView.x = fallbackDividerX - avatarSize / 2f
        val offset = bottomPadding
        val totalY = offset + (height - 2 * offset).coerceAtLeast(0f) - (indicatorBottomInset - halfEffectHeight)
        avatarView.y = totalY.coerceAtLeast(0f)
        indicatorEffectPlayer.isVisible = false
    }

    /**
     * Does nothing without a resource or while already playing.
     */
    private fun playIndicatorEffect() {
        if (indicatorEffectResource.isEmpty()) {
            return
        }
        if (effectStarted) {
            return
        }
        effectStarted = true
        val params = DolphinEffectPlayParams(indicatorEffectResource).apply {
            smallPagAnim = true
            loopCount = 0
            generatePagImage = true
        }
        indicatorEffectPlayer.playAnim(params)
    }

    /**
     * Removes the pending one-shot layout listener, if any, so it cannot reposition the avatar
     * later.
     */
    private fun clearLayoutListener() {
        layoutChangeListener?.let { removeOnLayoutChangeListener(it) }
        layoutChangeListener = null
    }

    /**
     * Int.MIN_VALUE marks a color as unset; in that case the given color resource is used instead.
     */
    private fun resolveColor(color: Int, defaultColorResId: Int): Int {
        if (color != Int.MIN_VALUE) {
            return color
        }
        return ContextCompat.getColor(context, defaultColorResId)
    }

    /**
     * Reapplies the stored position only when tracking is on and a position has been reported.
     */
    private fun refreshPositions() {
        if (!isAvatarIndicatorTrackingEnabled) {
            return
        }
        if (avatarY.isNaN()) {
            return
        }
        applyPositions(dividerX, avatarY, standardY)
    }

    /**
     * Cancels a running drop and snaps the avatar back to the last reported position. It then
     * extends the deadline to now plus 150 ms, posting the runnable only if none is pending.
     */
    private fun restartAvatarTracking() {
        if (!isAvatarIndicatorTrackingEnabled) return
        animator?.cancel()
        animator = null
        if (!avatarY.isNaN()) {
            applyPositions(dividerX, avatarY, standardY)
        }
        resumeDeadline = SystemClock.uptimeMillis() + RESUME_FREEZE_DURATION_MS
        if (!callbackScheduled) {
            callbackScheduled = true
            handler.postDelayed(resumeRunnable, RESUME_FREEZE_DURATION_MS)
        }
    }

    /**
     * Both collectors are children of collectJob, so cancelling that one job stops both. Style
     * uses collectLatest, so a newer style replaces one still being applied. After launching, it
     * applies the current style value directly and seeds the avatar, effect and note icon from the
     * view model's fields.
     */
    private fun startCollecting(viewModel: DolphinPitchLineViewModel) {
        collectJob = scope.launch {
            launch {
                viewModel.styleFlow.collectLatest { style ->
                    applyStyleConfig(style)
                }
            }
            launch {
                viewModel.effectFlow.collect { effect ->
                    applyEffect(effect)
                }
            }
        }
        applyStyleConfig(viewModel.styleFlow.value)
        setAvatarResource(viewModel.avatarUrl)
        setIndicatorEffectResource(viewModel.pagPath)
        setNoteIcon(viewModel.mode)
    }

    /**
     * The target is height - indicatorBottomInset - bottomPadding; for example, 200 - 48 - 40 =
     * 112 px at density 2. If the avatar is already at or below that target, it is placed at once
     * by layoutAvatar instead of animated.
     */
    private fun animateAvatarDown() {
        if (!isAvatarIndicatorTrackingEnabled) return
        cancelPendingAnimations()
        val currentY = avatarView.y
        val targetY = (height.toFloat() - indicatorBottomInset - bottomPadding).coerceAtLeast(0f)
        if (targetY <= currentY) {
            layoutAvatar()
            return
        }
        val returnAnimator = ValueAnimator.ofFloat(currentY, targetY).apply {
            duration = RETURN_X_DURATION_MS
            interpolator = RETURN_X_INTERPOLATOR
            // Moves the avatar directly on each frame.
            addUpdateListener { avatarView.y = it.animatedValue as Float }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    animator = null
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        returnAnimator.start()
        // Stored so cancelPendingAnimations and restartAvatarTracking can cancel it; the listener
        // clears it when the animation ends or is cancelled.
        animator = returnAnimator
    }

    /**
     * Resets all freeze-timer state so that a stale runnable cannot drop the avatar.
     */
    private fun cancelPendingAnimations() {
        handler.removeCallbacks(resumeRunnable)
        resumeDeadline = 0L
        callbackScheduled = false
        animator?.cancel()
        animator = null
    }

    /**
     * Clearing effectStarted lets the next playIndicatorEffect start playback again.
     */
    private fun stopIndicatorEffect() {
        indicatorEffectPlayer.stopAnim()
        indicatorEffectPlayer.isVisible = false
        effectStarted = false
    }

    /**
     * The position is stored even while tracking is off, so that re-enabling tracking restores it.
     */
    private fun onPitchIndicatorPosition(dividerX: Float, avatarY: Float, standardY: Float?) {
        this.dividerX = dividerX
        this.avatarY = avatarY
        this.standardY = standardY
        if (!isAvatarIndicatorTrackingEnabled) {
            return
        }
        applyPositions(dividerX, avatarY, standardY)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pitchView.setOnPitchIndicatorPositionListener { targetX, targetY, staticTargetY ->
            onPitchIndicatorPosition(targetX, targetY, staticTargetY)
        }
        pitchView.setOnLongHitListener { targetX, targetY ->
            onLongHit(targetX, targetY)
        }
    }

    /**
     * Detaching also unbinds the view model, so a reattached view needs bindViewModel called
     * again.
     */
    override fun onDetachedFromWindow() {
        clearLayoutListener()
        pitchView.setOnPitchIndicatorPositionListener(null)
        pitchView.setOnLongHitListener(null)
        unbindViewModel()
        super.onDetachedFromWindow()
    }

    /**
     * An empty resource hides and clears the avatar. Otherwise the avatar is positioned now if the
     * view has a height, or after a post if it does not, and the image is then loaded
     * circle-cropped.
     */
    private fun setAvatarResource(resource: String) {
        if (resource.isEmpty()) {
            DLog.logInfo(TAG, DLog.formatMessage(message = "clear avatar resource"))
            avatarView.setImageDrawable(null)
            avatarView.isVisible = false
            return
        }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "apply avatar resource",
                metadata = mapOf("resource" to resource)
            )
        )
        if (height > 0) {
            layoutAvatar()
            refreshPositions()
        } else {
            post {
                layoutAvatar()
                refreshPositions()
            }
        }
        avatarView.isVisible = true
        ImageLoaderFacade.load(
            imageView = avatarView,
            resource = resource,
            options = ImageLoadOptions(
                isCircleCrop = true
            )
        )
    }

    /**
     * An empty resource stops and forgets the effect. The same resource only shows it and plays it
     * if it is stopped. A new resource stops the old one before playing.
     */
    private fun setIndicatorEffectResource(resource: String) {
        if (resource.isEmpty()) {
            DLog.logInfo(TAG, DLog.formatMessage(message = "clear indicator effect resource"))
            indicatorEffectResource = ""
            stopIndicatorEffect()
            return
        }
        if (indicatorEffectResource == resource) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    message = "reuse indicator effect resource",
                    metadata = mapOf("resource" to resource)
                )
            )
            indicatorEffectPlayer.isVisible = true
            playIndicatorEffect()
            return
        }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "apply indicator effect resource",
                metadata = mapOf("resource" to resource)
            )
        )
        indicatorEffectResource = resource
        stopIndicatorEffect()
        indicatorEffectPlayer.isVisible = true
        playIndicatorEffect()
    }

    /**
     * Stored positions are reset before tracking is forced back on, so if the setter runs
     * refreshPositions, it finds avatarY NaN and leaves the avatar alone. Finally it calls
     * cancelScope on the outgoing view model and drops the reference.
     */
    override fun unbindViewModel() {
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "unbind pitch viewModel",
                metadata = mapOf(
                    "hasCollector" to (collectJob != null),
                    "hasViewModel" to (viewModel != null)
                )
            )
        )
        stopIndicatorEffect()
        cancelPendingAnimations()
        clearLayoutListener()
        flyingNoteView.stopAnimation()
        collectJob?.cancel()
        collectJob = null
        setAvatarResource("")
        indicatorEffectResource = ""
        dividerX = 0f
        avatarY = Float.NaN
        standardY = null
        lastLongHitTime = 0L
        isAvatarIndicatorTrackingEnabled = true
        viewModel?.cancelScope()
        viewModel = null
    }

    private fun setNoteIcon(iconResId: Int) {
        flyingNoteView.setNoteIcon(iconResId)
    }

    /**
     * The avatar is centered on the divider at the mapped Y. The effect icon is centered on the
     * divider, moved left by effectOffsetX, and vertically centered on standardY. For example, at
     * density 2 with dividerX 300 and standardY 100, it is placed at x = 300 - 16 - 10 = 274 and y
     * = 100 - 8 = 92. Properties are written only when they change.
     */
    private fun applyPositions(dividerX: Float, avatarY: Float, standardY: Float?) {
        val targetAvatarX = dividerX - avatarSize / 2f
        val targetAvatarY = toAvatarY(avatarY)
        if (avatarView.x != targetAvatarX) {
            avatarView.x = targetAvatarX
        }
        if (avatarView.y != targetAvatarY) {
            avatarView.y = targetAvatarY
        }
        if (standardY == null) {
            if (indicatorEffectPlayer.visibility != GONE) {
                indicatorEffectPlayer.isVisible = false
            }
        } else {
            val targetIconX = dividerX - standardIconWidth / 2f - effectOffsetX
            val targetIconY = standardY - halfEffectHeight
            if (indicatorEffectPlayer.x != targetIconX) {
                indicatorEffectPlayer.x = targetIconX
            }
            if (indicatorEffectPlayer.y != targetIconY) {
                indicatorEffectPlayer.y = targetIconY
            }
            if (!indicatorEffectPlayer.isVisible) {
                indicatorEffectPlayer.isVisible = true
            }
            playIndicatorEffect()
        }
    }

    /**
     * Replaces unset colors with the color resource defaults. It then passes the converted config
     * to the pitch view and uses the hit skin color for the avatar's ring.
     */
    private fun applyStyleConfig(styleConfig: DolphinPitchLineStyleConfig) {
        val resolvedStyleConfig = styleConfig.copy(
            standardPitchColor = resolveColor(
                styleConfig.standardPitchColor,
                R.color.color_commonui_pitch_line_style_standard_pitch
            ),
            hitSkinColor = resolveColor(
                styleConfig.hitSkinColor,
                R.color.color_commonui_pitch_line_style_hit_skin
            ),
            hitPitchBorderColor = resolveColor(
                styleConfig.hitPitchBorderColor,
                R.color.color_commonui_pitch_line_style_hit_pitch_border
            ),
            pitchIndicatorColor = resolveColor(
                styleConfig.pitchIndicatorColor,
                R.color.color_commonui_pitch_line_style_pitch_indicator
            )
        )
        pitchView.setUIConfig(resolvedStyleConfig.toZegoConfig())
        (avatarView.background as? GradientDrawable)?.let { drawable ->
            drawable.setStroke(avatarStrokeWidth, resolvedStyleConfig.hitSkinColor)
        }
    }

    /**
     * Binding the same instance again is a no-op; otherwise the previous view model is fully
     * unbound first.
     */
    override fun bindViewModel(viewModel: DolphinPitchLineViewModel) {
        if (this.viewModel === viewModel) return
        unbindViewModel()
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "bind pitch viewModel",
                metadata = mapOf("viewModel" to viewModel::class.simpleName)
            )
        )
        this.viewModel = viewModel
        startCollecting(viewModel)
    }

    /**
     * Maps an indicator Y through PitchOffsetCalculator, using the view height, bottomPadding and
     * indicatorBottomInset.
     */
    private fun toAvatarY(indicatorY: Float): Float {
        return PitchOffsetCalculator.INSTANCE.clampOffset(
            indicatorY,
            height.toFloat(),
            bottomPadding,
            indicatorBottomInset.toFloat()
        )
    }
}
