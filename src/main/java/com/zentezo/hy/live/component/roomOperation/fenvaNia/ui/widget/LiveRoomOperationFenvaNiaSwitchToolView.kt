/*
 * A fixed-size Android view that draws a switch control in two states: an expanded pill with an
 * icon glyph and a mode label, and a small round ball holding only the icon. A tap calls
 * switchMode with the current enabled flag from the cache manager. On success it notifies the
 * listener, refreshes the label, sends click and exposure reports, and starts two ValueAnimators.
 * Those animators write openProgress and closeProgress, which onDraw reads each frame. Visibility
 * combines the host's request with the keyboard state, and the request is stored so it can be
 * restored when the keyboard closes.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.FontManager
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.utils.RxTimer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R

/**
 * Right-aligned drawing: the pill shrinks toward the right edge, so the ball always sits at the
 * view's right end.
 */
class LiveRoomOperationFenvaNiaSwitchToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        // Layout constants
        private val WIDTH = getDp(86)
        private val HEIGHT = getDp(28)

        // Animation areas
        private val CLOSE_WIDTH = getDp(28)
        private val ICON_PADDING = getDp(12)
        private val ICON_MARGIN = getDp(12)
        private val TEXT_GAP = getDp(2)
        private val TEXT_SIZE = getDp(12).toFloat()
    }

    private val timer: RxTimer by lazy {
        RxTimer()
    }

    private var gameModeSwitchListener: OnGameModeSwitchClickListener? = null
    private var keyBoardOpen = false
    /**
     * Last value passed to updateVisibility; setKeyBordOpenState uses it to restore visibility
     * when the keyboard closes.
     */
    private var visibleRequested = false
    private var openAnimator: ValueAnimator? = null
    private var closeAnimator: ValueAnimator? = null

    // Drawables - LAZY initialized
    private val bgDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.live_room_operation_small_game_bg_switch)
    }
    private val closeBgDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.live_room_operation_small_game_icon_close)
    }

    // Paints
    private val iconPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xff9ed8ff.toInt()
            textSize = TEXT_SIZE
            textAlign = Paint.Align.CENTER
            typeface = FontManager.getPbTypeface()
        }
    private val labelPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xe6abddff.toInt()
            textSize = TEXT_SIZE
            typeface = Typeface.DEFAULT_BOLD
        }
    private val iconText: String by lazy { getString(R.string.live_room_operation_small_game_icon_switch) }
    private var modeText: String = ""

    // State
    private var pendingExposure: Boolean = true

    /**
     * 0 means the pill is fully expanded and 1 means it is shrunk to ball width; closeProgress
     * separately drives how strongly the ball is drawn.
     */
    private var openProgress: Float = 0f
    private var closeProgress: Float = 0f

    init {
        // If the feature is already disabled when the view is created, it starts in the collapsed
        // ball state with no animation.
        openProgress = if (isFenvaNiaEnabled()) 0f else 1f
        closeProgress = if (isFenvaNiaEnabled()) 0f else 1f
        updateModeText()

        limitClick {
            toggleMode()
        }
    }

    fun switchMode(close: Boolean) {
        // Taps are ignored only while the open animator runs; the close animator can still be in
        // its start delay or running.
        if (openAnimator?.isRunning == true) {
            return
        }

        // Reads as (enabled && loaded) || !enabled: switching away from the enabled state waits
        // for the game to load, while switching from disabled always proceeds.
        if (isFenvaNiaEnabled() && HYFenvaNiaManager.get().isGameLoaded() || !isFenvaNiaEnabled()) {
            toastShort(R.string.hy_small_game_operate_success)
            timer.disposeTimer()
            // switchMode does not change the cache flag itself, so the label and reports that
            // follow reflect whatever state the listener left behind.
            gameModeSwitchListener?.modeSwitch()
            updateModeText()
            reportModeSwitchClick()
            reportModeSwitchExposure()
            invalidate()
            TaskExecutor.postDelayedToMain(Runnable {
                startAnimations(close)
            }, if (close) 500L else 0L)
        } else {
            toastShort(R.string.hy_small_game_loading)
        }
    }

    /**
     * Passes the current enabled flag as close: enabled collapses the view to the ball, and
     * disabled expands it back to the pill.
     */
    private fun toggleMode() =
        switchMode(isFenvaNiaEnabled())

    /**
     * The enabled flag is read at call time, so after the listener has run it reports the
     * post-switch state.
     */
    fun reportModeSwitchClick() =
        LiveRoomOperationFenvaNiaLanvoTixService.get().reportFenvaNiaModeSwitchAppClick(
            LivePlayerHelper.getInstance().liveId,
            isFenvaNiaEnabled(),
            LivePlayerHelper.getInstance().channelId
        )

    fun reportModeSwitchExposure() =
        LiveRoomOperationFenvaNiaLanvoTixService.get().reportFenvaNiaModeSwitchElementExposure(
            LivePlayerHelper.getInstance().liveId,
            isFenvaNiaEnabled(),
            LivePlayerHelper.getInstance().channelId
        )

    private fun isFenvaNiaEnabled() = LiveRoomOperationFenvaNiaInfoCacheManager.get().isEnabled()

    /**
     * Restores the enabled, expanded and hidden state, and re-arms pendingExposure so the next
     * updateVisibility(true) reports exposure again.
     */
    fun reset() {
        LiveRoomOperationFenvaNiaInfoCacheManager.get().enable()
        timer.disposeTimer()
        openAnimator?.cancel()
        closeAnimator?.cancel()
        openProgress = 0f
        closeProgress = 0f
        updateModeText()
        setGone()
        visibleRequested = false
        pendingExposure = true
        invalidate()
    }

    fun updateVisibility(visible: Boolean) {
        visibleRequested = visible
        // An open keyboard always hides the view, whatever the host requested.
        visibility = if (!keyBoardOpen && visible) VISIBLE else GONE
        // Exposure is reported once per reset, not on every show.
        if (visible && pendingExposure) {
            pendingExposure = false
            reportModeSwitchExposure()
        }
    }

    private fun startAnimations(close: Boolean) {
        // When detached, no animation runs and both progress values jump to their final values.
        if (!isAttachedToWindow) {
            openProgress = if (close) 1f else 0f
            closeProgress = if (close) 1f else 0f
            invalidate()
            return
        }

        // Any running animator is cancelled first so two animators never write the same progress
        // field.
        openAnimator?.cancel()
        openAnimator = ValueAnimator.ofFloat(if (close) 0f else 1f, if (close) 1f else 0f).apply {
            duration = 300
            addUpdateListener {
                openProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }

        closeAnimator?.cancel()
        closeAnimator =
            ValueAnimator.ofFloat(if (close) 0f else 1f, if (close) 1f else 0f).apply {
                duration = 300
                // When collapsing, the ball fades in 150 ms after the pill starts shrinking; when
                // expanding, both animations run together.
                startDelay = if (close) 150 else 0
                addUpdateListener {
                    closeProgress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer.disposeTimer()
        // end() jumps each started animator to its final value, so progress is not left midway.
        // The listener is cleared, so the host must set it again after reattaching.
        openAnimator?.takeIf { it.isStarted }?.end()
        closeAnimator?.takeIf { it.isStarted }?.end()
        gameModeSwitchListener = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val openWidth =
            WIDTH
        val closeWidth =
            CLOSE_WIDTH

        // Animation logic: 0 -> openWidth (fully open), 1 -> closeWidth (ball state)
        val currentWidth =
            openWidth - (openWidth - closeWidth) * openProgress
        // Left edge of the pill, so the pill stays anchored to the right side.
        val startX = width - currentWidth

        // 2. Draw Open Layer (Text) if visible enough
        val textAlpha = 1f - openProgress * 0.9f

        if (textAlpha > 0.01f) {
            // Background of the open layer, fading with it
            bgDrawable?.apply {
                alpha = (255 * textAlpha).toInt()
                setBounds(startX.toInt(), 0, width, height)
                draw(canvas)
            }

            // Icon
            iconPaint.alpha = (textAlpha * 255).toInt()
            val iconX = startX + ICON_MARGIN + ICON_PADDING / 2f
            // Shifts the baseline by half of ascent plus descent so the glyph is centred
            // vertically.
            val iconY = height / 2f - (iconPaint.descent() + iconPaint.ascent()) / 2f
            canvas.drawText(iconText, iconX, iconY, iconPaint)

            // Mode label
            val labelAlpha = (1f - openProgress * 2).coerceAtLeast(0f)
            labelPaint.alpha = (labelAlpha * 255).toInt()
            val labelX = startX + ICON_MARGIN + ICON_PADDING + TEXT_GAP
            val labelY = height / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2f
            canvas.drawText(modeText, labelX, labelY, labelPaint)
        }

        // 3. Draw Close Layer (Ball) if visible enough
        if (closeProgress > 0.01f) {
            closeBgDrawable?.apply {
                alpha = (closeProgress * 255).toInt()
                setBounds(width - closeWidth, 0, width, height)
                draw(canvas)
            }
            // iconPaint is shared with the pill layer, so its alpha must be set again here before
            // the ball icon is drawn.
            iconPaint.alpha = (closeProgress * 255).toInt()
            // Center of circle
            val ballCenterX = width - closeWidth / 2f
            val ballY = height / 2f - (iconPaint.descent() + iconPaint.ascent()) / 2f
            canvas.drawText(iconText, ballCenterX, ballY, iconPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored; the view is always WIDTH by HEIGHT, whatever the parent
        // allows.
        setMeasuredDimension(WIDTH, HEIGHT)
    }

    private fun updateModeText() {
        modeText = if (isFenvaNiaEnabled()) {
            getString(R.string.live_room_operation_small_game_mode_normal)
        } else {
            getString(R.string.live_room_operation_small_game_mode_game)
        }
    }

    fun setKeyBordOpenState(openState: Boolean) {
        // Opening the keyboard hides the view; closing it brings back the last requested
        // visibility.
        keyBoardOpen = openState
        if (openState) {
            setGone()
        } else {
            visibility = if (visibleRequested) VISIBLE else GONE
        }
    }

    fun setOnGameModeSwitchClickListener(listener: OnGameModeSwitchClickListener) {
        this.gameModeSwitchListener = listener
    }

    interface OnGameModeSwitchClickListener {
        fun modeSwitch()
    }
}
