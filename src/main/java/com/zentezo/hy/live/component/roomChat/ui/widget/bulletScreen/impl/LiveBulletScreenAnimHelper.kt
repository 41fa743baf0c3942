/*
 * Slides bullet-screen item views leftward across the screen using pooled linear translationX
 * animators. startAnim takes a cached animator or builds one, attaches an end listener and records
 * it as showing. When the animation ends, recycleAnimator reports the view and its row to the end
 * listener, detaches and resets the view, and returns the animator to the cache. pause2 and
 * resume2 act on every showing animator, and clear2 cancels them and empties both lists.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget.bulletScreen.impl

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.dorvinia.cylavik.livebusiness.R
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import ui.util.ScreenUtils
import java.util.LinkedList
import java.util.Queue

class LiveBulletScreenAnimHelper {

    // 滚动弹幕动画时间
    private var duration: Long = 5 * 1000

    // 滚动弹幕动画速度
    private var speed: Int = 1

    // 动画精度
    private var accuracy: Float = 0.3f

    // 弹幕View的宽度
    private var bulletScreenMaxWidth: Int = DensityUtils.dpToPx(180)

    // 弹幕View 属性动画的动画范围
    private val bulletScreenTranslationXDis by lazy {
        -(ScreenUtils.getScreenWidth(AppContextHolder.getContext()) + bulletScreenMaxWidth).toFloat()
    }

    /**
     * Holds idle animators waiting for reuse; recycleAnimator adds each one at most once, and
     * obtainAnimator polls from the head.
     */
    private val animCacheList: Queue<ObjectAnimator> by lazy {
        LinkedList()
    }

    /**
     * Holds animators that are running or paused; obtainAnimator adds them and onAnimationEnd
     * removes them.
     */
    private val animShowingList: LinkedList<ObjectAnimator> by lazy {
        LinkedList()
    }

    // 单个弹幕动画结束监听
    private var animationEndListener: ((View, Int) -> Unit)? = null

    /**
     * Divides the current duration by speed times accuracy, so from the initial 5000 ms a speed of
     * 1 gives 5000 / 0.3 = 16666 ms and a speed of 2 gives 8333 ms; only animators built after the
     * call pick it up.
     */
    fun setSpeed(speed: Int) {
        this.speed = speed
        // 根据弹幕速度 更新动画时间
        this.duration = (duration / (speed * accuracy)).toLong()
    }

    fun startAnim(
        itemView: View
    ) {
        MethodTracer.onMethodEnter(111379)
        // 开始动画
        obtainAnimator(itemView)?.start()
        MethodTracer.onMethodExit(111379)
    }

    private fun recycleAnimator(animator: ObjectAnimator, view: View) {
        MethodTracer.onMethodEnter(111381)
        // Clearing the target and listeners keeps this animator from holding the view or running
        // the old end callback once it is reused for another view.
        animator.target = null
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()

        // Passes the row stored on the view to the listener; a view without an Int row tag reports
        // -1.
        val row = view.getTag(R.id.live_bullet_screen_item_row) as? Int ?: -1
        animationEndListener?.invoke(view, row)

        if (view.parent != null) {
            (view.parent as ViewGroup?)?.removeView(view)
        }
        view.translationX = 0f
        view.clearAnimation()
        view.setTag(R.id.live_bullet_screen_item_layout, false)

        // Stops the same animator from entering the pool twice if it is recycled again.
        if (!animCacheList.contains(animator)) {
            animCacheList.add(animator)
        }
        MethodTracer.onMethodExit(111381)
    }

    /**
     * 暂停
     */
    fun pause2() {
        MethodTracer.onMethodEnter(111382)
        (animShowingList.clone() as? LinkedList<*>)?.forEach {
            (it as? ObjectAnimator)?.pause()
        }
        MethodTracer.onMethodExit(111382)
    }

    /**
     * 从暂停的位置继续滚动
     */
    fun resume2() {
        MethodTracer.onMethodEnter(111383)
        (animShowingList.clone() as? LinkedList<*>)?.forEach {
            (it as? ObjectAnimator)?.resume()
        }
        MethodTracer.onMethodExit(111383)
    }

    /**
     * 释放资源
     */
    fun clear2() {
        MethodTracer.onMethodEnter(111384)
        // Iterates a copy because cancelling a running animator makes Android call onAnimationEnd,
        // which recycles the animator and removes it from animShowingList.
        animShowingList.clone().let {
            (it as? LinkedList<*>)?.forEach {
                (it as? ObjectAnimator)?.let { animator ->
                    animator.target = null
                    animator.cancel()
                }
            }
        }
        animShowingList.clear()
        // Emptied after cancelling, so animators just recycled by those end callbacks are dropped
        // too.
        animCacheList.clear()
        MethodTracer.onMethodExit(111384)
    }

    private fun obtainAnimator(view: View): ObjectAnimator? {
        MethodTracer.onMethodEnter(111380)
        val objectAnimator: ObjectAnimator
        if (animCacheList.isEmpty()) {
            // Animates from 0 to minus the screen width plus 180 dp, so the item leaves fully past
            // the left edge; for example, a 1080 px screen at density 3 gives 0 to -1620.
            objectAnimator = ObjectAnimator.ofFloat(
                view,
                "translationX",
                0f,
                bulletScreenTranslationXDis
            )
            objectAnimator.duration = duration
            objectAnimator.interpolator = LinearInterpolator()
        } else {
            objectAnimator = animCacheList.poll()
            objectAnimator?.target = view
            objectAnimator?.setFloatValues(0f, bulletScreenTranslationXDis)
        }
        val captured = objectAnimator
        objectAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
                MethodTracer.onMethodEnter(83708)
                MethodTracer.onMethodExit(83708)
            }

            override fun onAnimationEnd(animator: Animator) {
                MethodTracer.onMethodEnter(83709)
                // Runs on both a natural finish and a cancel.
                recycleAnimator(captured, view)
                animShowingList.remove(captured)
                MethodTracer.onMethodExit(83709)
            }

            override fun onAnimationCancel(animator: Animator) {
                MethodTracer.onMethodEnter(83710)
                MethodTracer.onMethodExit(83710)
            }

            override fun onAnimationStart(animator: Animator) {
                MethodTracer.onMethodEnter(83711)
                MethodTracer.onMethodExit(83711)
            }

        })
        animShowingList.add(objectAnimator)
        MethodTracer.onMethodExit(111380)
        return objectAnimator
    }

    /**
     * 设置单个动画结束监听事件
     */
    fun setAnimationEndListener(animationEndListener: ((View, Int) -> Unit)?) {
        this.animationEndListener = animationEndListener
    }

}
