package com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import app.common.MainThread2

class LiveVerticalNestedScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {

    /**
     * Matches the length threshold of 4 in LiveMarqueLinearLayout.setContent, so scrolling only
     * starts when the repeated copy exists.
     */
    private val visibleLines = 4

    private val marqueeLayout: LiveMarqueLinearLayout

    // 内容总高度
    private var contentHeight = 0

    // 滚动偏移量
    private var scrollOffset = 0

    init {
        // 动态添加marqueeLayout
        marqueeLayout = LiveMarqueLinearLayout(context)
        addView(marqueeLayout)

        // 监听视图测量完成事件，动态计算高度
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the layout pass triggered by the new height does not run this
                // listener again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                layoutParams = layoutParams.apply {
                    height =  marqueeLayout.measureStandardHeight() * visibleLines
                }
            }
        })
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 屏蔽手动滚动
        return false
    }

    fun setContent(content: String?) {
        if (content == null || content.isEmpty()) return
        // The running cycle and the measured range belong to the old content.
        stopScrollCycle()
        contentHeight = 0
        scrollOffset = 0
        marqueeLayout.setContent(content)
        if (content.length > visibleLines) {
            // Posted so the marquee children are measured before their heights are read.
            post {
                stopScrollCycle()
                restartScrollCycle()
            }
        }
    }

    // 1秒后开始逐步滚动，一轮结束后复位并重新开始
    private fun restartScrollCycle() {
        postScrollTask()
        // The steps start after 1000 ms and take 15 ms per pixel from scrollOffset to the height,
        // so the reset comes 2000 ms after the last step. For example, with itemHeight 10, 6
        // characters and 14 rows (height 140), the first reset waits 3000 + 140 × 15 = 5100 ms and
        // each later one, from offset 20, waits 3000 + (140 − 20) × 15 = 4800 ms.
        MainThread2.mainHandler.postDelayed(scrollToEndTask, 3000 + (marqueeLayout.measuredHeight - scrollOffset) * 15L)
    }

    private fun scrollToEnd() {
        // An offset of (n − 4) rows shows the last four characters of the first copy. That is the
        // same frame as the end of the second copy, so the jump back looks seamless.
        scrollOffset = marqueeLayout.itemHeight * (marqueeLayout.getContentLine() - visibleLines)
        scrollY = scrollOffset
        restartScrollCycle()
    }

    private fun scheduleScrollSteps() {
        removeStepTasks()
        if (contentHeight == 0) {
            contentHeight = marqueeLayout.measuredHeight
        }
        // One post per pixel, each delayed 15 ms × its distance from scrollOffset. Movement
        // therefore begins as this runs and proceeds at about 67 px per second.
        for (step in scrollOffset..contentHeight) {
            val task = Runnable { this@LiveVerticalNestedScrollView.scrollY = step }
            stepTasks.add(task)
            postDelayed(task, 15L * (step - scrollOffset))
        }
    }

    private val scrollToEndTask = Runnable { scrollToEnd() }

    private val scrollTask = Runnable { scheduleScrollSteps() }

    private val stepTasks = mutableListOf<Runnable>()

    private fun removeStepTasks() {
        stepTasks.forEach { removeCallbacks(it) }
        stepTasks.clear()
    }

    private fun stopScrollCycle() {
        MainThread2.mainHandler.removeCallbacks(scrollToEndTask)
        MainThread2.mainHandler.removeCallbacks(scrollTask)
        removeStepTasks()
    }

    fun postScrollTask() {
        MainThread2.mainHandler.postDelayed(scrollTask, 1000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScrollCycle()
    }
}
