/*
 * Shows an AI voice call report as a full-width popup that drops in from above with an elastic
 * bounce and slides back up before it closes. The constructor installs AiVoiceCallReportView as
 * the content and configures the window. dismiss starts animateOut, and SlideOutEndListener passes
 * the animation end to its callback. That callback removes the window through dismissIfShowing,
 * and the listener is then cleared from the view's animator.
 */
package com.zentezo.hy.ai.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.ai.bean.AiVoiceCallConfigInfo
import com.zentezo.hy.ai.utils.ElasticEaseOutInterpolator
import com.zentezo.hy.ai.widget.AiVoiceCallReportView
import com.zentezo.hy.basic.ext.getDp

/**
 * feature:AI语音通话的结算PopWindow
 */
class AiVoiceCallReportPopWindow @JvmOverloads constructor(
    context: Context,
    val configInfo: AiVoiceCallConfigInfo? = null,
    attrs: AttributeSet? = null
) : PopupWindow(context, attrs) {

    init {
        // Set before initView, because initView casts contentView to apply configInfo.
        contentView = AiVoiceCallReportView(context)
        initView()
    }


    private fun initView() {
        MethodTracer.i(39206)
        //安卓标准规定若不设置背景则点击外部区域取消弹窗事件无效
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable, so keys and touches outside the popup still reach the window below.
        isFocusable = false
        isOutsideTouchable = true
        // With clipping off, the window may be placed partly beyond the screen edges.
        isClippingEnabled = false
        // Without configInfo, the view gets no config and no dismiss listener.
        configInfo?.let { info ->
            (contentView as AiVoiceCallReportView?)?.apply {
                setConfigInfo(info)
                // Goes through the overridden dismiss, so the exit animation also plays here.
                setDismissListener {
                    dismiss()
                }
            }
        }
        MethodTracer.o(39206)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        MethodTracer.i(39207)
        super.showAtLocation(parent, gravity, x, y)
        val animation =
            ObjectAnimator.ofFloat(contentView, "translationY", -getDp(210).toFloat(), 0f)
        val animatorSet = AnimatorSet()
        animatorSet.apply {
            duration = 500
            interpolator = ElasticEaseOutInterpolator(1.5f)
            playTogether(animation)
            start()
        }
        MethodTracer.o(39207)
    }

    /**
     * Any close request animates first. The window is removed later through super.dismiss in
     * dismissIfShowing, which does not call back into this override.
     */
    override fun dismiss() {
        MethodTracer.i(39209)
        animateOut(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                MethodTracer.i(39203)
                // The guard matters because the window may already be closed when the 300 ms
                // animation ends.
                dismissIfShowing()
                MethodTracer.o(39203)
            }
        })
        MethodTracer.o(39209)
    }


    internal class SlideOutEndListener(
        private val outListener: Animator.AnimatorListener,
        private val window: AiVoiceCallReportPopWindow
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            MethodTracer.i(39202)
            outListener.onAnimationEnd(animation)
            // View.animate() returns the same animator for each call on this view, so a leftover
            // listener would fire on later animations.
            window.contentView.animate().setListener(null)
            MethodTracer.o(39202)
        }
    }
    /**
     * 退出动画
     */
    fun animateOut(listener: Animator.AnimatorListener) {
        MethodTracer.i(39210)
        // The view moves up by its own height: a 400 px view ends at -400. A view that has not
        // been laid out has height 0 and stays in place.
        val transY = contentView.height.toFloat()
        contentView.animate().translationY(-transY)
            .setListener(SlideOutEndListener(listener, this)).setDuration(300).start()
        MethodTracer.o(39210)
    }

    /**
     * dismiss if the window is showing
     */
    fun dismissIfShowing() {
        MethodTracer.i(39208)
        if (isShowing) {
            super.dismiss()
        }
        MethodTracer.o(39208)
    }
}
