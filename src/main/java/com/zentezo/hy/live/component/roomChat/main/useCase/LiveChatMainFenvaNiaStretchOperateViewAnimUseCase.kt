/*
 * Switches a view between an expanded and a collapsed look by changing its top padding, so the
 * space left below the padding matches expandedHeight or collapsedHeight. initExpandedState must
 * run first: it waits for the view to be measured, stores the height and applies the current state
 * at once. setExpanded then animates the padding between the two values and calls the listener
 * only on a real change. cancelAnimation and reset bring the view back to zero padding.
 */
package com.zentezo.hy.live.component.roomChat.main.useCase

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.zentezo.hy.basic.ext.afterMeasured
import com.zentezo.hy.basic.ext.getDp

/**
 * 处于小游戏通用容器内浮窗的展开/收起动画样式绑定实现
 * */
class LiveChatMainFenvaNiaStretchOperateViewAnimUseCase(
    private val targetView: View,
    private var expanded: Boolean = false,
    private val expandedStatusListener: (Boolean) -> Unit
) {
    companion object {
        /**
         * Shared by all instances; the part of the height above the chosen value becomes top
         * padding.
         */
        private var expandedHeight = 245.getDp()
        private var collapsedHeight = 105.getDp()

        // 聊天区域容器的总高度
        var CHAT_CONTAINER_VIEW_HEIGHT = 0
    }

    private var animator: ValueAnimator? = null // 保存当前动画
    private var viewHeight = 0 // 保存目标的总高度

    // 计算目标顶部 padding
    private fun getTargetPadding(isExpanded: Boolean): Int {
        val targetHeight = if (isExpanded) expandedHeight else collapsedHeight
        // For a measured height of 800 px and a target of 300 px the top padding becomes 500.
        return viewHeight - targetHeight
    }

    fun reset() {
        cancelAnimation()
        CHAT_CONTAINER_VIEW_HEIGHT = 0
    }

    fun cancelAnimation() {
        // Goes back to the collapsed flag and zero padding without calling the listener;
        // viewHeight is kept, so a later initExpandedState applies the state at once.
        expanded = false
        setTopPadding(0)
        animator?.cancel()
        animator = null
    }

    // 外部设置展开状态
    fun setExpanded(isExpanded: Boolean) {
        if (expanded == isExpanded) return
        expanded = isExpanded
        expandedStatusListener(isExpanded)
        animateToState(isExpanded)
    }

    private fun setExpandedState(isExpanded: Boolean) {
        expanded = isExpanded
        expandedStatusListener(isExpanded)
        // 更新View的上部padding
        val targetPadding = getTargetPadding(isExpanded)
        setTopPadding(targetPadding)
    }

    fun initExpandedState() {
        // Before the first measurement viewHeight is 0, so the state is applied only once
        // afterMeasured reports the height.
        if (viewHeight > 0) {
            setExpandedState(expanded)
        } else {
            targetView.afterMeasured { _, height ->
                CHAT_CONTAINER_VIEW_HEIGHT = height
                viewHeight = height
                setExpandedState(expanded)
            }
        }
    }

    private fun setTopPadding(padding: Int) {
        // A negative value means the view is shorter than the target height, and the padding is
        // left as it is.
        if (padding < 0) return
        targetView.setPadding(targetView.paddingLeft, padding, targetView.paddingRight, targetView.paddingBottom)
    }

    // 动画切换状态
    private fun animateToState(isExpanded: Boolean) {
        animator?.let {
            if (it.isRunning) it.cancel()
        }
        // Starting from the current padding lets a reversed toggle continue from where a cancelled
        // animation stopped, for example halfway through.
        val currentPadding = targetView.paddingTop
        val targetPadding = getTargetPadding(isExpanded)
        if (currentPadding == targetPadding) return
        animator = ValueAnimator.ofInt(currentPadding, targetPadding).apply {
            duration = 150
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                setTopPadding(animatedValue)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    animator = null
                }

                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                }
            })
            start()
        }
    }
}
