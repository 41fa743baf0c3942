package com.zentezo.hy.live.component.roomOperation.ui.widget

import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.landMine.ui.widget.LiveRoomOperationMiniGameFloatView
import com.dorvinia.cylavik.livebusiness.R

/**
 * Supplies the exit animation for a LiveRoomOperationMiniGameFloatView. Each call loads a new Animation from
 * the view's own context, so callers never share animation state.
 */
class TipsViewExitAnimSupplier(private val floatView: LiveRoomOperationMiniGameFloatView) :
    () -> Animation {

    override fun invoke(): Animation {
        MethodTracer.onMethodEnter(70109)
        val animation = createAnimation()
        MethodTracer.onMethodExit(70109)
        return animation
    }

    private fun createAnimation(): Animation {
        MethodTracer.onMethodEnter(70108)
        val animation = AnimationUtils.loadAnimation(floatView.context,
            R.anim.live_anim_mini_game_float_view_exit)
        MethodTracer.onMethodExit(70108)
        return animation
    }
}
