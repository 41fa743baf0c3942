/*
 * Replaces the list's smooth scroll with a ValueAnimator that moves the target row's top to the
 * top padding. smoothScrollToPosition forwards to smoothScrollWithAnimator, which measures or
 * estimates the distance with computeScrollDistance and then scrolls by per-frame deltas. While
 * the row is on screen, each frame measures it again, so the scroll can stop early or avoid
 * overshoot. On end or cancel, scheduleFinalAlignment posts a last correction. Only one animator
 * is held in scrollAnimator, and starting a new scroll stops the previous one.
 */
package com.zentezo.hy.ktv.lyric.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 歌词专用 LayoutManager：
 * - 重写 smoothScrollToPosition 实现自定义滚动
 */
class HYKTVLyricLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Holds the running scroll animation, or null when idle; it is cleared by the end and cancel
     * callbacks and by releaseAnimator.
     */
    private var scrollAnimator: ValueAnimator? = null
    private var scrollDuration: Long = 800L  // 可根据需要调整
    private var scrollInterpolator: android.view.animation.Interpolator = android.view.animation.AccelerateDecelerateInterpolator()

    /**
     * 设置滚动动画配置
     * @param duration 动画时长（毫秒），范围 100-5000ms
     * @param interpolator 动画插值器
     */
    fun setScrollConfig(duration: Long, interpolator: android.view.animation.Interpolator) {
        // Values outside the range are clamped, so 50 becomes 100 and 8000 becomes 5000; the new
        // values affect only animators built afterwards.
        this.scrollDuration = duration.coerceIn(100, 5000)  // 限制范围
        this.scrollInterpolator = interpolator
        log("滚动配置更新: ${duration}ms, ${interpolator.javaClass.simpleName}")
    }

    /**
     * 日志辅助方法
     */
    private fun log(message: String) {
        // 不输出日志
    }

    /**
     * 释放动画资源（避免内存泄漏）
     */
    fun releaseAnimator() {
        // When the animator is running, cancel() fires the cancel callback, which still posts a
        // final alignment for its target row.
        scrollAnimator?.let { va ->
            if (va.isRunning) {
                va.cancel()
            }
            // 清除所有监听器，避免内存泄漏
            va.removeAllUpdateListeners()
            va.removeAllListeners()
            log("释放滚动动画资源")
        }
        scrollAnimator = null
    }

    /**
     * 自定义平滑滚动实现，支持目标View不可见的情况
     */
    fun smoothScrollWithAnimator(recyclerView: RecyclerView, position: Int) {
        // Invalid positions, including every position when the adapter is empty, return without
        // touching the current animation.
        if (position < 0 || position >= itemCount) {
            log("滚动位置无效: $position")
            return
        }

        // 取消之前的动画
        scrollAnimator?.let { old ->
            old.removeAllUpdateListeners()
            old.removeAllListeners()
            // Stripping the listeners before cancel keeps the old animation from posting a final
            // alignment for its own target.
            old.cancel()
        }

        // 计算需要滚动的距离
        val scrollDistance = computeScrollDistance(position)
        // Zero is returned both when the row already sits at the top and when it is inside the
        // visible range but has no view. In either case nothing scrolls and no alignment is
        // posted, although the previous animation has already been stopped.
        if (scrollDistance == 0) {
            log("目标已在顶部，无需滚动: position=$position")
            return
        }

        log("开始自定义滚动: position=$position, distance=${scrollDistance}px, duration=${scrollDuration}ms")

        val va = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = scrollDuration
            interpolator = scrollInterpolator
        }

        // 在动画开始前初始化已滚动距离和检查时间
        var lastTotalScrolled = 0
        // Both locals are captured by the update lambda and persist across frames;
        // lastTotalScrolled is the sum of the deltas applied so far.
        var lastCheckTime = System.currentTimeMillis()

        va.addUpdateListener { animator ->
            val progress = animator.animatedFraction
            val currentTime = System.currentTimeMillis()

            // 实时检查目标 View 位置
            val targetView = findViewByPosition(position)
            if (targetView != null) {
                // 如果目标可见，检查是否已到达顶部
                val currentTop = getDecoratedTop(targetView)
                val targetTop = paddingTop
                // A positive value means the row is still below the top padding, and a negative
                // value means it has passed above it.
                val remainingDistance = currentTop - targetTop

                // 如果已经非常接近目标，直接结束
                if (kotlin.math.abs(remainingDistance) <= 5) {
                    log("提前达到目标，停止滚动: position=$position, 剩余距离=${remainingDistance}px")
                    animator.cancel()
                    return@addUpdateListener
                }

                // 基于动画进度计算期望的滚动位置
                val expectedScrolled = (scrollDistance * progress).toInt()
                // Example: a distance of 600 at progress 0.5, with 250 already scrolled, gives dx
                // = 50.
                var dx = expectedScrolled - lastTotalScrolled

                // 防止过冲
                if (kotlin.math.abs(remainingDistance) < kotlin.math.abs(dx)) {
                    dx = remainingDistance
                }

                if (dx != 0) {
                    recyclerView.scrollBy(0, dx)
                    lastTotalScrolled += dx

                    // 每100ms输出一次调试信息
                    if (currentTime - lastCheckTime > 100) {
                        log("动态滚动: progress=${(progress * 100).toInt()}%, 期望滚动=${expectedScrolled}px, 实际滚动=${lastTotalScrolled}px, 剩余距离=${remainingDistance}px, 本帧=${dx}px")
                        lastCheckTime = currentTime
                    }
                }
            } else {
                // 目标不可见，按计划的滚动距离滚动
                val expectedScrolled = (scrollDistance * progress).toInt()
                val dx = expectedScrolled - lastTotalScrolled

                if (dx != 0) {
                    recyclerView.scrollBy(0, dx)
                    lastTotalScrolled += dx
                    log("盲滚: delta=${dx}px")
                }
            }
        }

        // 添加动画结束监听器，进行精确的最终对齐
        va.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // The posted alignment also corrects an estimated distance that fell short or went
                // too far.
                scheduleFinalAlignment(recyclerView, position)
                // 清除动画引用和监听器
                scrollAnimator?.removeAllUpdateListeners()
                scrollAnimator?.removeAllListeners()
                scrollAnimator = null
                log("自定义滚动完成: position=$position")
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {
                scheduleFinalAlignment(recyclerView, position)
                // 清除动画引用和监听器
                scrollAnimator?.removeAllUpdateListeners()
                scrollAnimator?.removeAllListeners()
                scrollAnimator = null
                log("自定义滚动被提前取消: position=$position")
            }
        })

        // Assigned only after the previous animator was cancelled with its listeners removed,
        // so its callbacks cannot clear this one.
        scrollAnimator = va
        va.start()
    }

    /**
     * 安排最终的位置对齐（精确校正到目标View）
     */
    private fun scheduleFinalAlignment(recyclerView: RecyclerView, position: Int) {
        // 确保精确定位到目标 View 的顶部
        recyclerView.post {
            val targetView = findViewByPosition(position)
            if (targetView != null) {
                val currentTop = getDecoratedTop(targetView)
                // The tolerance here is 3px, tighter than the 5px early stop in the update
                // listener, so an early stop still gets corrected.
                val targetTop = recyclerView.paddingTop
                val offset = currentTop - targetTop
                if (kotlin.math.abs(offset) > 3) {
                    recyclerView.scrollBy(0, offset)
                    log("最终微调: position=$position, offset=$offset")
                } else {
                    log("无需微调: position=$position, offset=$offset (在容差范围内)")
                }
            } else {
                // 目标 View 不可见，强制重新定位
                log("目标View丢失，强制重新定位: position=$position")
                // Jumps without animation when the animated scroll never brought the row on
                // screen, leaving the row at the top.
                scrollToPositionWithOffset(position, 0)
            }
        }
    }

    /**
     * 计算滚动距离
     * 支持目标View不可见的情况
     */
    private fun computeScrollDistance(position: Int): Int {
        // 先尝试找到目标 View
        val targetView = findViewByPosition(position)
        if (targetView != null) {
            // 目标 View 可见，直接计算距离
            val currentTop = getDecoratedTop(targetView)
            val targetTop = paddingTop
            // Example: a row top at 420 with a top padding of 20 gives a 400px scroll.
            val distance = currentTop - targetTop
            log("目标View可见: position=$position, currentTop=$currentTop, targetTop=$targetTop, distance=$distance")
            return distance
        }

        // 目标 View 不可见，需要估算距离
        val firstVisible = findFirstVisibleItemPosition()
        val lastVisible = findLastVisibleItemPosition()

        log("目标View不可见: position=$position, 可见范围: $firstVisible-$lastVisible")

        return when {
            position < firstVisible -> {
                // 目标在上方，向上滚动
                val firstView = getChildAt(0)
                // The estimate assumes every row is as tall as the first attached child, falling
                // back to 200px when there are no children. Example: first visible 10, target 7
                // and height 80 give -240.
                val itemHeight = firstView?.height ?: 200
                val distance = -(firstVisible - position) * itemHeight
                log("向上滚动: 距离=$distance, itemHeight=$itemHeight")
                distance
            }
            position > lastVisible -> {
                // 目标在下方，向下滚动
                val lastView = getChildAt(childCount - 1)
                val itemHeight = lastView?.height ?: 200
                // Example: target 15, last visible 12 and height 80 give 240; the final alignment
                // absorbs any error from uneven row heights.
                val distance = (position - lastVisible) * itemHeight
                log("向下滚动: 距离=$distance, itemHeight=$itemHeight")
                distance
            }
            else -> {
                // 目标在可见范围内但View被回收
                log("在可见范围内但View被回收，强制重新布局")
                // Returning zero here makes smoothScrollWithAnimator skip the scroll entirely.
                0
            }
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // 拦截系统滚动，使用自定义滚动实现
        log("拦截系统滚动，使用自定义滚动: position=$position")
        // The State argument is ignored, and every smooth scroll request takes the animator path.
        smoothScrollWithAnimator(recyclerView, position)
    }
}
