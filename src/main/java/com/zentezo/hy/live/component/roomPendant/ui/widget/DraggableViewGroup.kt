/*
 * A ConstraintLayout that passes every non-null touch event to a lazily created
 * DraggableViewWrapper. The wrapper turns the gesture into click, drag and touch-down/up callbacks
 * for the listener set through setOnViewDragListener. That listener is dropped when the view
 * leaves the window.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

open class DraggableViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, def: Int = -1) : ConstraintLayout(context, attrs, def) {
    private val draggableViewWrapper: DraggableViewWrapper by lazy {
        DraggableViewWrapper(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //彻底脱离屏幕后，把监听置空，避免泄漏
        draggableViewWrapper.setOnViewTouchListener(null)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { draggableViewWrapper.onTouchEvent(it) }
        // Returning true consumes ACTION_DOWN, so this layout keeps getting the MOVE and UP events
        // the wrapper needs.
        return true
    }

    fun setOnViewDragListener(onXYListener: DraggableViewWrapper.OnViewTouchListener?) {
        draggableViewWrapper.setOnViewTouchListener(onXYListener)
    }
}
