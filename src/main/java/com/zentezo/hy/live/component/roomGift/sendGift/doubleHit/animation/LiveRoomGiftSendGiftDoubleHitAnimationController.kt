/*
 * Drives the Android property animations of a combo-send gift panel: a bounce on the tap button,
 * the bottom view sliding up from below and back down, and a count text that pops in at scale 1.3
 * and later shrinks, fades and rises away. Every animation is added to eventHandlers before it
 * starts and removes itself in its own end callback, so cancelAllAnimations and reset can stop
 * whatever is still running. Results go back to callers only through the small listener
 * interfaces. showContainer hands its start and end handling to ShowAnimatorListener, which calls
 * LiveDoubleHitViewInterface.start with the total time once the slide-in finishes.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView

/**
 * 连击动画控制器
 *
 * 负责所有动画逻辑的实现和管理
 * - 按钮点击弹跳动画（150ms）
 * - 底部View从下方浮出动画（300ms）
 * - 底部View向下方消失动画
 * - 数字减一淡出上移动画（200ms）
 * - 容器显示/隐藏动画
 *
 */
class LiveRoomGiftSendGiftDoubleHitAnimationController {

    companion object

    /**
     * View 是否按下检查器
     */
    interface OnPressedChecker {
        /**
         * 判断是否按下了.
         */
        fun isPressed(): Boolean
    }

    /**
     * 活动View（用于动画时控制显示文案）
     */
    interface LiveDoubleHitViewInterface {
        /**
         * 动画开始了.
         */
        fun start(liveDoubleHitTotalTime: Long)

        /**
         * 重置.
         */
        fun reset()
    }

    /**
     * 显示动画监听器
     */
    interface OnShowAnimationListener {
        /**
         * 动画开始.
         */
        fun onAnimationStart()

        /**
         * 动画结束.
         */
        fun onAnimationEnd()
    }

    /**
     * 消失动画监听器
     */
    interface OnDismissAnimationListener {
        /**
         * 动画结束.
         */
        fun onAnimationEnd()
    }

    /**
     * 数字消失动画监听器
     */
    interface OnNumberDismissListener {
        /**
         * 动画结束.
         */
        fun onAnimationEnd(view: View)
    }

    /**
     * 正在执行的动画
     */
    internal val eventHandlers = mutableListOf<Animator>()

    /**
     * 如果按钮被按下则取消动画
     */
    private fun cancelIfPressed(
        pC: OnPressedChecker,
        animatorSet: AnimatorSet,
        va: ValueAnimator
    ) {
        // Checked on every frame of the scaleX child. Cancelling the set stops both scale
        // animators at their current frame value, and the set's end listener still runs, which
        // removes the set from eventHandlers.
        if (pC.isPressed()) {
            animatorSet.cancel()
        }
    }

    /**
     * 取消所有动画
     */
    fun cancelAllAnimations() {
        // Iterates a copy because cancel() makes Android call each onAnimationEnd listener
        // synchronously, and those listeners remove their animator from eventHandlers while the
        // loop is still running.
        eventHandlers.toList().forEach { animator ->
            if (animator.isRunning) {
                // Cancelling still fires the end callbacks, so even a cut-short dismissBottomView
                // hides its container and notifies its listener, and ShowAnimatorListener still
                // calls start.
                animator.cancel()
            }
        }
        // Empties the list even of animators that were not running at this moment.
        eventHandlers.clear()
    }

    /**
     * 重置控制器
     */
    fun reset() {
        // Only cancels animations; view properties such as translationY, scale and alpha stay at
        // whatever value the cancelled frame left them.
        cancelAllAnimations()
    }

    /**
     * 播放按钮点击弹跳动画（150ms）
     * 如果动画过程中检查器返回按下状态，立即停止动画
     *
     * @param buttonView 按钮View
     * @param pC 连击回调接口，用于检查是否仍在点击
     */
    fun playButtonBounce(
        buttonView: View,
        pC: OnPressedChecker
    ) {
        val animatorSet = AnimatorSet()

        // 关键帧动画：缩放效果
        val scaleX = ObjectAnimator.ofFloat(buttonView, "scaleX", 0.8f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(buttonView, "scaleY", 0.8f, 1.0f)

        // Both axes share one set, so a single cancel stops them together.
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 150L
        // Tension 1.5 lets the scale pass 1.0 briefly before settling, which gives the bounce;
        // each tap restarts from 0.8 whatever the current scale is.
        animatorSet.interpolator = OvershootInterpolator(1.5f)

        // 添加监听器：每帧检查按下状态
        scaleX.addUpdateListener { va ->
            cancelIfPressed(pC, animatorSet, va)
        }

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The set itself is the animation passed here, the same object added to
                // eventHandlers below, so the removal finds it.
                eventHandlers.remove(animation)
            }
        })

        // Registered before start() so the end callback, which removes it, can never run before it
        // is listed.
        eventHandlers.add(animatorSet)
        animatorSet.start()
    }

    /**
     * 播放底部View向下方消失的动画
     *
     * @param containerView 底部View容器
     * @param bottomView 底部View
     * @param viewHeight View高度
     * @param listener 动画监听器
     */
    fun dismissBottomView(
        containerView: View,
        bottomView: View,
        viewHeight: Float,
        listener: OnDismissAnimationListener
    ) {
        // Slides the bottom view down by viewHeight from its resting place, the reverse of the
        // slide-in in showContainer.
        val translationAnimator = ObjectAnimator.ofFloat(
            bottomView,
            "translationY",
            0f,
            viewHeight
        )
        translationAnimator.duration = 250L
        translationAnimator.interpolator = DecelerateInterpolator()
        translationAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                eventHandlers.remove(animation)
                // Hides the whole container, not only bottomView, and leaves bottomView at
                // translationY viewHeight, which is also the start position showContainer sets.
                containerView.visibility = View.INVISIBLE
                // Runs after hiding, so the listener already sees the container invisible.
                listener.onAnimationEnd()
            }
        })

        eventHandlers.add(translationAnimator)
        translationAnimator.start()
    }

    /**
     * 播放数字减一的淡出上移动画
     *
     * @param view 要加上动画的数字文字View
     * @param viewHeight 上文字高度
     * @param listener 动画监听器
     */
    fun playNumberDismiss(
        view: View,
        viewHeight: Float,
        listener: OnNumberDismissListener
    ) {
        val animatorSet = AnimatorSet()

        // 向上移动
        val translateY = ObjectAnimator.ofFloat(view, "translationY", 0f, -viewHeight)
        // 缩小消失
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 0f)
        // 透明度变为0
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

        // All four run together over 200ms. With viewHeight 40 the text rises 40 pixels while
        // shrinking from 1.3 to 0 and fading out; 1.3 is the scale showText leaves the text at, so
        // there is no jump.
        animatorSet.playTogether(translateY, scaleX, scaleY, alpha)
        animatorSet.duration = 200L
        animatorSet.interpolator = DecelerateInterpolator()

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                eventHandlers.remove(animation)
                // The view is left at alpha 0 and scale 0. A later showText call resets every
                // property before animating.
                listener.onAnimationEnd(view)
            }
        })

        eventHandlers.add(animatorSet)
        animatorSet.start()
    }

    /**
     * 显示数字文字
     *
     * @param textCount 显示数字的TextView
     * @param text 显示的文字信息
     */
    fun showText(
        textCount: TextView,
        text: String,
        startTranslationY: Float
    ) {
        // Clears only a view Animation. A property animator still running on this view, such as
        // one from playNumberDismiss, is not stopped here.
        textCount.clearAnimation()
        textCount.visibility = View.VISIBLE
        // Properties are set to the animation's first values before it starts, so no frame shows
        // the new text at full size or at its previous position.
        textCount.translationY = startTranslationY
        textCount.scaleX = 0f
        textCount.scaleY = 0f
        textCount.alpha = 0f
        textCount.text = text

        val animatorSet = AnimatorSet()

        // 向上移动
        val translateY = ObjectAnimator.ofFloat(textCount, "translationY", startTranslationY, 0f)
        // 缩放显示
        val scaleX = ObjectAnimator.ofFloat(textCount, "scaleX", 0f, 1.3f)
        val scaleY = ObjectAnimator.ofFloat(textCount, "scaleY", 0f, 1.3f)
        // 透明度变为1
        val alpha = ObjectAnimator.ofFloat(textCount, "alpha", 0f, 1f)

        animatorSet.playTogether(translateY, scaleX, scaleY, alpha)
        animatorSet.duration = 200L
        // Overshoot with tension 1.5 pushes the scale past 1.3 and translationY past 0 before they
        // settle. The text ends at scale 1.3, which playNumberDismiss starts from.
        animatorSet.interpolator = OvershootInterpolator(1.5f)

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                eventHandlers.remove(animation)
            }
        })

        eventHandlers.add(animatorSet)
        animatorSet.start()
    }

    /**
     * 显示容器（带动画）
     *
     * @param container 容器View
     * @param bottomView 底部View
     * @param liveDoubleHitView 活动View
     *
     */
    fun showContainer(
        container: View,
        bottomView: View,
        liveDoubleHitView: LiveDoubleHitViewInterface,
        viewHeight: Float,
        liveDoubleHitTotalTime: Long,
        listener: OnShowAnimationListener
    ) {
        // The container becomes visible at once, while bottomView stays invisible below until
        // ShowAnimatorListener.onAnimationStart reveals it, so no frame shows it at its resting
        // place.
        container.visibility = View.VISIBLE

        // 初始状态：底部View在View下方
        bottomView.visibility = View.INVISIBLE
        bottomView.translationY = viewHeight

        // 底部View从下方浮出（300ms）
        val translationAnimator = ObjectAnimator.ofFloat(
            bottomView,
            "translationY",
            viewHeight,
            0f
        )
        translationAnimator.duration = 300L
        translationAnimator.interpolator = DecelerateInterpolator()
        // End handling lives in ShowAnimatorListener, which receives this controller so it can
        // remove the animator from eventHandlers.
        translationAnimator.addListener(
            ShowAnimatorListener(
                container,
                bottomView,
                liveDoubleHitView,
                listener,
                this,
                liveDoubleHitTotalTime
            )
        )

        eventHandlers.add(translationAnimator)
        translationAnimator.start()
    }
}
