/*
 * Shows a temporary text bubble with a scale-and-fade entrance, reports its exposure, and hides it
 * again after a delay. show and the two hide methods share the isShowing flag, the pending
 * hideRunnable and the view's property animator. Each of them cancels the running animation and
 * the pending runnable first, so their states do not overlap. A fade-out clears the view in its
 * end action only if no new show has started meanwhile. Detaching from the window forces an
 * immediate reset.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.lanvoTix.LiveLanmeBexMusicPersonalLanvoTixService
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexMusicPersonalViewBubbleBinding

/**
 * 互动气泡视图
 */
class LiveLanmeBexMusicPersonalBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LiveLanmeBexMusicPersonalViewBubbleBinding.inflate(LayoutInflater.from(context), this)

    private val hideRunnable = Runnable { hideWithAnimation() }

    var isShowing: Boolean = false

    init {
        visibility = View.GONE
    }

    /**
     * 展示气泡
     * @param text 要显示的文本
     * @param type 气泡类型，用于曝光埋点
     * @param durationMs 曝光时长（毫秒），不大于 0 时使用 5000ms
     * @return true 表示成功展示，false 表示文本为空或已在展示中
     */
    fun show(text: String, type: Int, durationMs: Long): Boolean {
        // Refusing while a bubble is visible means a newer message never replaces the current text
        // or extends its timer.
        if (text.isBlank() || isShowing) {
            return false
        }

        animate().cancel()
        isShowing = true
        binding.bubbleText.text = text
        visibility = View.VISIBLE
        alpha = 0f
        scaleX = 0.8f
        scaleY = 0.8f

        // 出现动画
        animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(500)
            .start()
        
        // 埋点：互动气泡曝光
        LiveLanmeBexMusicPersonalLanvoTixService.get().reportInteractiveBubbleElementExposure(
            LivePlayerHelper.instance.liveId,
            type,
            LivePlayerHelper.instance.channelId
        )

        // Non-positive durations fall back to five seconds: 0 or -1 gives 5000 ms, while 3000
        // stays 3000 ms.
        val duration = if (durationMs > 0) durationMs else 5000L
        
        // Clearing first leaves at most one pending hide, so an older timer cannot cut a new
        // bubble short.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, duration)

        return true
    }

    /**
     * 带动画的隐藏
     */
    fun hideWithAnimation() {
        removeCallbacks(hideRunnable)
        isShowing = false

        animate().cancel()
        animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                resetAfterHide()
            }
            .start()
    }

    /**
     * 立即隐藏（无动画）
     */
    fun hideImmediately() {
        removeCallbacks(hideRunnable)
        animate().cancel()
        isShowing = false
        binding.bubbleText.text = ""
        visibility = View.GONE
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
    }

    private fun resetAfterHide() {
        // The fade-out's end action can run after a new show has begun, and this guard keeps it
        // from blanking that bubble. Alpha stays 0 here, and show resets it before fading in.
        if (!isShowing) {
            binding.bubbleText.text = ""
            visibility = View.GONE
            scaleX = 1f
            scaleY = 1f
        }
    }
    
    override fun onDetachedFromWindow() {
        hideImmediately()
        super.onDetachedFromWindow()
    }
    
    companion object {
        const val MAX_LINES = 8
    }
}
