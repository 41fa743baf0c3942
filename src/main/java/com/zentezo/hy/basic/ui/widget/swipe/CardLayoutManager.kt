/*
 * Lays out a RecyclerView as a stack of cards. Each layout pass scraps all views, then centers at
 * most the first four items on top of one another. It adds them from the deepest position down to
 * position 0, so position 0 is added last and drawn on top. Deeper cards shrink by 0.1 per step
 * and move down by a sixteenth of their height per step. Only the front card gets the touch
 * listener, which passes the gesture to the supplied ItemTouchHelper.
 */
package com.zentezo.hy.basic.ui.widget.swipe

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class CardLayoutManager(recyclerView: RecyclerView, itemTouchHelper: ItemTouchHelper) :
    RecyclerView.LayoutManager() {

    // Starts a swipe on the top card as soon as it is touched
    private val touchListener: View.OnTouchListener =
        View.OnTouchListener { view, motionEvent ->
            MethodTracer.i(47571)
            val childViewHolder = recyclerView.getChildViewHolder(view)
            if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startSwipe(childViewHolder)
            }
            MethodTracer.o(47571)
            // Returning false does not consume the event, so the view's own touch handling still
            // runs after the swipe is started.
            false
        }

    /**
     * Measures with no space used by other children, then centers the decorated size in this
     * manager's width and height; a child larger than the RecyclerView gets a negative left or top
     * edge.
     */
    private fun layoutChildCentered(child: View) {
        MethodTracer.i(47570)
        addView(child)
        measureChildWithMargins(child, 0, 0)
        val left: Int = (width - getDecoratedMeasuredWidth(child)) / 2
        val top: Int = (height - getDecoratedMeasuredHeight(child)) / 2
        layoutDecoratedWithMargins(
            child, left, top,
            left + getDecoratedMeasuredWidth(child),
            top + getDecoratedMeasuredHeight(child)
        )
        MethodTracer.o(47570)
    }

    /**
     * WRAP_CONTENT in both directions lets each card keep its content size, which
     * layoutChildCentered then centers.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        MethodTracer.i(47568)
        val params = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        MethodTracer.o(47568)
        return params
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        MethodTracer.i(47569)
        // Detaching everything first means every pass rebuilds the stack from the current adapter
        // positions.
        detachAndScrapAttachedViews(recycler)
        val itemCount = itemCount
        if (itemCount > 3) {
            for (i in 3 downTo 0) {
                val view = recycler.getViewForPosition(i)
                layoutChildCentered(view)
                // Position 3 copies position 2's scale and offset, for example 0.8 and 2 * 160 /
                // 16 = 20 px for a 160 px card, so it sits exactly behind position 2.
                if (i == 3) {
                    view.scaleX = 1 - ((i - 1) * 0.1f)
                    view.scaleY = 1 - ((i - 1) * 0.1f)
                    view.translationY = ((i - 1) * view.measuredHeight / 16).toFloat()
                } else if (i > 0) {
                    view.scaleX = 1 - (i * 0.1f)
                    view.scaleY = 1 - (i * 0.1f)
                    // The arithmetic is integer: i * height is divided by 16 before conversion, so
                    // a 100 px card at i = 1 gets an offset of 6, not 6.25.
                    view.translationY = (i * view.measuredHeight / 16).toFloat()
                } else {
                    view.scaleX = 1f
                    view.scaleY = 1f
                    view.translationY = 0f
                    view.setOnTouchListener(touchListener)
                }
            }
        } else {
            // With three or fewer items every item is laid out, and an empty adapter lays out
            // nothing.
            for (i in itemCount - 1 downTo 0) {
                val view = recycler.getViewForPosition(i)
                layoutChildCentered(view)
                if (i > 0) {
                    view.scaleX = 1 - (i * 0.1f)
                    view.scaleY = 1 - (i * 0.1f)
                    view.translationY = (i * view.measuredHeight / 16).toFloat()
                } else {
                    view.scaleX = 1f
                    view.scaleY = 1f
                    view.translationY = 0f
                    view.setOnTouchListener(touchListener)
                }
            }

        }
        MethodTracer.o(47569)
    }
}
