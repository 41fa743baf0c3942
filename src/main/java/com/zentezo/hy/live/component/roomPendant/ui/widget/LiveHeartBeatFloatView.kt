/*
 * A draggable floating view that inflates its layout into itself and plays a heartbeat SVGA effect
 * while attached to a window. The effect starts on attach and stops before detach.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewFloatHeartbeatBinding
import effect2.EffectState

class LiveHeartBeatFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, def: Int = -1) : DraggableViewGroup(context, attrs, def) {
    private val binding = LiveViewFloatHeartbeatBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 播放Svga动画
     */
    fun startAnim() {
        binding.heartBeatInviteEffectView.run {
            // The running check stops repeated calls, such as a re-attach, from restarting the
            // effect.
            if (isRunning()) return
            val effectState = EffectState("svga/live_anim_heartbeat.svga")
            effectState.setPending(true)
            effectState.enabled = false
            effectState.clearRepeatCount()
            playAnim(effectState)
        }
    }

    /**
     * 停止Svga动画
     */
    fun stopAnim() {
        binding.heartBeatInviteEffectView.run {
            if (isRunning()) {
                stopAnim()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnim()
    }

    override fun onDetachedFromWindow() {
        // The effect is stopped first, and then the base class clears the drag listener.
        stopAnim()
        super.onDetachedFromWindow()
    }
}
