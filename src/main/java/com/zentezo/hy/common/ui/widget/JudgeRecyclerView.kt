package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView inside an outer NestedScrollView. The outer view reports its scroll offset through
 * ttdyConsumed, and offsetY is the critical height: until the outer view has scrolled that far,
 * the list leaves drags to it, so the header scrolls away before the list itself moves.
 */
class JudgeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** 外层 NestedScrollView 已滑动的距离 */
    var ttdyConsumed: Int = 0

    /** 临界高度，0 表示不限制 */
    var offsetY: Int = 0

    private fun outerReachedCritical(): Boolean = offsetY <= 0 || ttdyConsumed >= offsetY

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Below the critical height the list does not take the gesture from its children or
        // parent; the outer scroll view moves first.
        if (!outerReachedCritical() && e.actionMasked == MotionEvent.ACTION_MOVE) {
            return false
        }
        return super.onInterceptTouchEvent(e)
    }
}
