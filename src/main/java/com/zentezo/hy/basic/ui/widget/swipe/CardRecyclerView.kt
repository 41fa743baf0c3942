package com.zentezo.hy.basic.ui.widget.swipe

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The card stack's RecyclerView. It keeps the canvas of its last draw pass, so that
 * CardItemTouchHelperCallback can draw a swipe it animates itself (not dragged by a finger) on it.
 */
class CardRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Null until the view has been drawn once.
     */
    var canvas: Canvas? = null
        private set

    override fun onDraw(c: Canvas) {
        canvas = c
        super.onDraw(c)
    }
}
