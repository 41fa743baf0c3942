/*
 * Replaces LinearLayoutManager's smooth scrolling with a ValueAnimator that scrolls until the
 * target item's top sits at the RecyclerView's top padding. The distance is estimated once by
 * computeOffsetToPosition, and each frame scrolls its share of it, capped at the target's real
 * offset once the target is laid out. On end or cancel, a posted pass snaps the item into place.
 * At most one animator is held in the animator field, and cancelScrollAnimation and detachAnimator
 * both strip its listeners and drop it.
 */
package com.zentezo.bizarch.dolphin.commonui.lyric.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class DolphinCustomLyricLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var animator: ValueAnimator? = null
    private var animationDurationMs: Long = 800
    private var interpolator: Interpolator = AccelerateDecelerateInterpolator()

    fun setAnimationConfig(durationMs: Long, interpolator: Interpolator) {
        // Clamped, e.g. 50 becomes 100 and 9000 becomes 5000; only animations started afterwards
        // use the new values.
        this.animationDurationMs = durationMs.coerceIn(100, 5000)
        this.interpolator = interpolator
    }

    /**
     * cancel() runs the cancel listener before the listeners are removed, so a final alignment to
     * that target is still posted.
     */
    fun cancelScrollAnimation() {
        val target = animator ?: run {
            this.animator = null
            return
        }
        if (target.isRunning) {
            target.cancel()
        }
        target.removeAllUpdateListeners()
        target.removeAllListeners()
        this.animator = null
    }

    /**
     * Final alignment: if the target is laid out, scrolls by the gap between its decorated top and
     * the top padding, ignoring gaps of 3 px or less; otherwise jumps straight there with
     * scrollToPositionWithOffset.
     */
    private fun scrollViewToPosition(targetPosition: Int, recyclerView: RecyclerView) {
        val targetView = findViewByPosition(targetPosition)
        if (targetView != null) {
            val itemTopInContent = getDecoratedTop(targetView)
            val contentPaddingTop = recyclerView.paddingTop
            val alignOffset = itemTopInContent - contentPaddingTop
            if (abs(alignOffset) > 3) {
                recyclerView.scrollBy(0, alignOffset)
            }
        } else {
            scrollToPositionWithOffset(targetPosition, 0)
        }
    }
    /**
     * Routes RecyclerView.smoothScrollToPosition through the animator; state is not used.
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        animateScrollToPosition(recyclerView, position)
    }

    internal fun animateScrollToPosition(recyclerView: RecyclerView, targetPosition: Int) {
        if (targetPosition < 0 || targetPosition >= itemCount) {
            return
        }
        // 先取消上一次动画，避免叠加。
        animator?.cancel()

        // Measured after cancelling, so it starts from wherever the previous animation stopped.
        val totalScrollDistance = computeOffsetToPosition(targetPosition)
        
        if (totalScrollDistance == 0) {
            return
        }
        
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDurationMs
            interpolator = this@DolphinCustomLyricLayoutManager.interpolator

            // Pixels scrolled so far by this animation, shared across frames so each frame applies
            // only the increment.
            val totalScrolled = Ref.IntRef()
            addUpdateListener { animation ->
                onScrollAnimationUpdate(
                    targetPosition,
                    totalScrollDistance,
                    totalScrolled,
                    recyclerView,
                    animation
                )
            }

            // Both end and cancel post the final alignment and release the animator.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    postScrollFromAnimation(recyclerView, targetPosition)
                    detachAnimator()
                }

                override fun onAnimationCancel(animation: Animator) {
                    postScrollFromAnimation(recyclerView, targetPosition)
                    detachAnimator()
                }
            })
        }

        animator?.start()
    }

    // 按动画进度滚动，但不超过目标项当前的实际偏移；目标项已对齐时结束动画。
    private fun onScrollAnimationUpdate(
        targetPosition: Int,
        totalDistance: Int,
        totalScrolled: Ref.IntRef,
        recyclerView: RecyclerView,
        animation: ValueAnimator
    ) {
        // Example: distance 600 at fraction 0.5 expects 300; with 240 already scrolled the step is
        // 60, but if the target is only 40 px below the padding the step becomes 40, so a frame
        // never overshoots.
        val animatedFraction = animation.animatedFraction
        val targetView = findViewByPosition(targetPosition)
        if (targetView != null) {
            val targetTop = getDecoratedTop(targetView) - paddingTop
            val absTop = abs(targetTop)
            // Within 5 px counts as aligned; cancelling hands over to the posted alignment pass.
            if (absTop <= 5) {
                animation.cancel()
                return
            }
            val expectedScroll = (totalDistance * animatedFraction).toInt()
            var scrollNeeded = expectedScroll - totalScrolled.element
            if (absTop < abs(scrollNeeded)) {
                scrollNeeded = targetTop
            }
            if (scrollNeeded != 0) {
                recyclerView.scrollBy(0, scrollNeeded)
                totalScrolled.element += scrollNeeded
            }
            return
        }

        // Target not laid out yet: follow the estimate without a cap.
        val expectedScroll = (totalDistance * animatedFraction).toInt()
        val scrollNeeded = expectedScroll - totalScrolled.element
        if (scrollNeeded != 0) {
            recyclerView.scrollBy(0, scrollNeeded)
            totalScrolled.element += scrollNeeded
        }
    }

    /**
     * Deferred through the view's message queue so it runs after the current animator callback
     * returns.
     */
    private fun postScrollFromAnimation(recyclerView: RecyclerView, targetPosition: Int) {
        recyclerView.post {
            scrollViewToPosition(targetPosition, recyclerView)
        }
    }

    private fun detachAnimator() {
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        this.animator = null
    }

    /**
     * Positive means the content scrolls up. Example: first visible 10, target 4, first child 120
     * px tall gives (4-10)*120 = -720; with no child, 200 px per item is assumed.
     */
    fun computeOffsetToPosition(targetPosition: Int): Int {
        val targetView = findViewByPosition(targetPosition)
        if (targetView != null) {
            return getDecoratedTop(targetView) - paddingTop
        }

        // 目标项不可见时，用首个或末个可见项的高度估算距离。
        val firstVisible = findFirstVisibleItemPosition()
        val lastVisible = findLastVisibleItemPosition()
        return when {
            targetPosition < firstVisible -> (targetPosition - firstVisible) * (getChildAt(0)?.height ?: 200)
            targetPosition > lastVisible -> (targetPosition - lastVisible) * (getChildAt(childCount - 1)?.height ?: 200)
            else -> 0
        }
    }
}
