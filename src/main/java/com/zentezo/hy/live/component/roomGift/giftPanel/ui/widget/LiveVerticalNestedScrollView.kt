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
        marqueeLayout.setContent(content)
        if (content.length > visibleLines) {
            // Posted so the marquee children are measured before their heights are read.
            post {
                MainThread2.mainHandler.removeCallbacks(scrollToEndTask)
                MainThread2.mainHandler.removeCallbacks(scrollTask)
                restartScrollCycle()
            }
        }
    }

    // 1秒后开始逐步滚动，一轮结束后复位并重新开始
    private fun restartScrollCycle() {
        postScrollTask()
        // For example, with itemHeight 10, 6 characters and 14 rows (height 140), the reset waits
        // 3000 + (140 − 20) × 10 = 4200 ms.
        MainThread2.mainHandler.postDelayed(scrollToEndTask, 3000 + (marqueeLayout.measuredHeight - marqueeLayout.itemHeight * (marqueeLayout.getContentLine() - visibleLines)) * 10L)
    }

    private fun scrollToEnd() {
        // An offset of (n − 4) rows shows the last four characters of the first copy. That is the
        // same frame as the end of the second copy, so the jump back looks seamless.
        scrollOffset = marqueeLayout.itemHeight * (marqueeLayout.getContentLine() - visibleLines)
        scrollY = scrollOffset
        restartScrollCycle()
    }

    private fun scheduleScrollSteps() {
        if (contentHeight == 0) {
            contentHeight = marqueeLayout.measuredHeight
        }
        // One post per pixel, each delayed 15 ms × its distance from scrollOffset. Movement
        // therefore begins as this runs and proceeds at about 67 px per second.
        for (step in scrollOffset..contentHeight) {
            postDelayed({ this@LiveVerticalNestedScrollView.scrollY = step }, 15L * (step - scrollOffset))
        }
    }

    private val scrollToEndTask = Runnable { scrollToEnd() }

    private val scrollTask = Runnable { scheduleScrollSteps() }

    fun postScrollTask() {
        MainThread2.mainHandler.postDelayed(scrollTask, 1000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MainThread2.mainHandler.removeCallbacks(scrollToEndTask)
        MainThread2.mainHandler.removeCallbacks(scrollTask)
    }
}
