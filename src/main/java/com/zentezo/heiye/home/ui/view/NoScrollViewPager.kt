/*
 * A ViewPager that ignores touch paging unless setCanScrollble(true) is called. The null context
 * is forced with !!, so a null context throws during construction.
 */
package com.zentezo.heiye.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : ViewPager(context!!, attrs) {
    // 是否可以左右滑动，默认不可以
    private var canScroll = false
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false means the pager never intercepts, so child views receive the gestures.
        return if (canScroll) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // An unconsumed touch means a drag never moves between pages.
        return if (canScroll) super.onTouchEvent(event) else false
    }

    fun setCanScrollble(scrollble: Boolean) {
        canScroll = scrollble
    }
}
