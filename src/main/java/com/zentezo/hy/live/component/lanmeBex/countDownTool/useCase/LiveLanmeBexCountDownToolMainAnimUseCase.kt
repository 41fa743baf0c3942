/*
 * Animation helpers for the countdown tool: fades, a scale pulse, slide-and-fade effects and a
 * cross-fade from the countdown row to the end text. Fades and the cross-fade use each view's own
 * ViewPropertyAnimator. The pulse and slide effects group ObjectAnimators in an AnimatorSet, and
 * the slides share createFloatAnimator, which can swap endpoints. fadeOut depends on the private
 * listener to hide the view and detach itself afterwards.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.useCase

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible

class LiveLanmeBexCountDownToolMainAnimUseCase {

    companion object

    /**
     * 透明度渐显动画
     *
     * @param view 需要动画的View
     */
    fun fadeIn(view: View) {
        // Alpha is forced to 0 after showing the view, so the fade always starts fully transparent
        // even if an earlier fadeOut stopped part way.
        view.setVisible()
        view.alpha = 0.0f
        view.animate().alpha(1.0f).setDuration(200).start()
    }

    /**
     * 透明度渐隐动画
     *
     * @param view 需要动画的View
     */
    fun fadeOut(view: View) {
        // The listener sits on the view's shared ViewPropertyAnimator and stays attached for later
        // animate() calls on this view until the listener class clears it.
        val animator = view.animate()
            .alpha(0.0f)
            .setDuration(200)

            // 动画结束或取消后隐藏View
            .setListener(HideOnAnimationEndListener(view))

        animator.start()
    }

    /**
     * 脉冲动画（缩放）
     */
    fun playPulseAnimation(target: View) {
        // The pivot is centred so the view grows evenly; before measurement both sizes are 0,
        // which puts the pivot at the top-left corner.
        target.pivotX = target.measuredWidth / 2f
        target.pivotY = target.measuredHeight / 2f

        // Only end values are given, so each step starts from the current scale; the whole pulse
        // takes 82 + 205 = 287 ms.
        val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.15f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.15f)
        ).setDuration(82)

        val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f)
        ).setDuration(205)

        AnimatorSet().apply {
            playSequentially(scaleUp, scaleDown)
            start()
        }

    }

    private fun createFloatAnimator(
        target: View,
        propertyName: String,
        start: Float,
        end: Float,
        isReverse: Boolean
    ): ObjectAnimator {
        // With isReverse true the endpoints swap, e.g. start 0 and end -100 animate from -100 back
        // to 0.
        return if (isReverse) {
            ObjectAnimator.ofFloat(target, propertyName, end, start)
        } else {
            ObjectAnimator.ofFloat(target, propertyName, start, end)
        }
    }

    /**
     * 平移 + 透明度联合动画
     *
     * @param view 需要动画的View
     * @param distance 平移距离
     * @param action 动画结束时的回调，可为null
     */
    fun slideOutAndFadeThen(view: View, distance: Float, action: ((Animator) -> Unit)?) {
        val animatorSet = AnimatorSet()
        val translationXAnimator = createFloatAnimator(
            target = view,
            propertyName = "translationX",
            start = 0f,
            end = -distance,
            isReverse = false
        )
        val alphaAnimator = createFloatAnimator(
            target = view,
            propertyName = "alpha",
            start = 1f,
            end = 0f,
            isReverse = false
        )
        animatorSet.play(translationXAnimator)
            .with(alphaAnimator)
        // action is passed as the end callback; with distance 100 the view ends at translationX
        // -100 and alpha 0 after 500 ms.
        animatorSet.addListener(animationEnd = action)
        animatorSet.duration = 500
        animatorSet.start()
    }

    /**
     * 平移 + 透明度联合动画（反向播放）
     *
     * @param view 需要动画的View
     * @param distance 平移距离
     */
    fun slideOutAndFade(view: View, distance: Float) {
        val animatorSet = AnimatorSet()
        // Both animators are reversed, so translationX runs from -distance to 0 and alpha from 0
        // to 1: the view slides in from the left and fades in over 500 ms.
        val translationXAnimator = createFloatAnimator(
            target = view,
            propertyName = "translationX",
            start = 0f,
            end = -distance,
            isReverse = true
        )
        val alphaAnimator = createFloatAnimator(
            target = view,
            propertyName = "alpha",
            start = 1f,
            end = 0f,
            isReverse = true
        )

        animatorSet.play(translationXAnimator)
            .with(alphaAnimator)

        animatorSet.duration = 500
        animatorSet.start()
    }

    /**
     * 同时交叉淡出倒计时并淡入结束提示（共享150ms动画）
     */
    fun crossFadeCountDownAndEnd(
        tvEnd: AppCompatTextView,
        llCountDown: LinearLayoutCompat
    ) {
        tvEnd.setVisible()
        llCountDown.alpha = 1f
        llCountDown.animate()
            .alpha(0f)
            .setDuration(150)
            .start()


        // 结束提示淡入（延迟75ms开始显示，创建交叉效果）
        tvEnd.alpha = 0f
        // With the 75 ms delay the text fades in from 75 to 225 ms and overlaps the countdown
        // fade-out between 75 and 150 ms.
        tvEnd.animate()
            .alpha(1f)
            .setDuration(150)
            .setStartDelay(75)
            .start()
    }

    /**
     * 隐藏动画监听器的包装类，确保在动画结束或取消时执行清理操作
     */
    private class HideOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // 动画开始时无需处理
        }

        override fun onAnimationEnd(animation: Animator) {
            // 动画完成后移除此监听器并隐藏View
            view.animate().setListener(null)
            view.setGone()
        }

        /**
         * A new animate() call on the same view cancels this fade and ends up here, so the view
         * still ends hidden.
         */
        override fun onAnimationCancel(animation: Animator) {
            // 动画取消时也需要清理并隐藏View
            view.animate().setListener(null)
            view.setGone()
        }

        override fun onAnimationRepeat(animation: Animator) {
            // 无需处理
        }
    }
}
