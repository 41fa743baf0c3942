/*
 * Centres the target item when the list smooth-scrolls: smoothScrollToPosition gives each request
 * a new CenterSmoothScroller, which lines up the item's centre with the parent's centre at a fixed
 * speed per pixel.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftTab

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class LiveRoomGiftGiftPanelCenterLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    // 平滑滚动时将目标项停在可见区域中间
    class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        /**
         * Ignores snapPreference and returns the shift that puts the view's centre on the box's
         * centre; for a box 0..1000 and a view at 700..900 it returns 500 - 800 = -300, moving the
         * view 300 px toward the start.
         */
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int {
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            MethodTracer.i(1939)
            // Milliseconds per pixel fall as density rises; at 480 dpi it is 80 / 480 ≈ 0.167 ms,
            // so 1000 px take about 167 ms.
            val speed = 80f / displayMetrics.densityDpi
            MethodTracer.o(1939)
            return speed
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        MethodTracer.i(1940)
        // Builds a new scroller for each call with the requested position; the state argument is
        // not used.
        val centerSmoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
        MethodTracer.o(1940)
    }
}
