/*
 * A ViewPager that hands each touch event to a DraggableViewWrapper for click and long-press drag
 * callbacks, while the pager still handles its own paging. It also swaps the pager's private
 * scroller, by reflection, for one with a fixed animation length. The init block calls
 * setDuration(500), which stores the length and installs a new DurationScroller, and each later
 * setDuration call installs a fresh one.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * 可拖动的ViewPager
 */
class DraggableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    /**
     * 用于替换ViewPager的mScroller之后，修改滑动时长
     */
    private var duration = 0
    private val draggableViewWrapper: DraggableViewWrapper by lazy {
        DraggableViewWrapper(this)
    }

    init {
        /**
         * 动画时长设置为500ms
         */
        setDuration(500)
    }

    /**
     * 滚动条的滚动动画时长相关
     */
    fun replaceScroller() {
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            // If the field lookup or the set throws, the exception is printed and the pager keeps
            // its current scroller.
            field[this] = DurationScroller(context, duration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //彻底脱离屏幕后，把监听置空，避免泄漏
        draggableViewWrapper.setOnViewTouchListener(null)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        //super.onTouchEvent还需要调用
        draggableViewWrapper.onTouchEvent(ev)

        return super.onTouchEvent(ev)
    }

    /**
     * 修改滑动时长
     * @param duration 滚动动画时长
     */
    fun setDuration(duration : Int) {
        this.duration = duration
        replaceScroller()
    }

    fun setOnViewDragListener(onXYListener: DraggableViewWrapper.OnViewTouchListener?) {
        draggableViewWrapper.setOnViewTouchListener(onXYListener)
    }

    class DurationScroller : Scroller {
        private val duration: Int

        constructor(context: Context?, duration: Int) : super(context) {
            this.duration = duration
        }


        /**
         * The caller's duration is ignored, so every scroll, such as a page snap, runs for the
         * stored length, 500 ms by default.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, this.duration)
        }
    }
}
