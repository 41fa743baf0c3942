/*
 * Caps a ScrollView's height at maxHeight while still letting it shrink to fit smaller content.
 */
package com.zentezo.hy.basic.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.dorvinia.cylavik.common.R

class MaxHeightScrollView : ScrollView {
    private var maxHeight = 0
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView, defStyleAttr, 0)
        // Falls back to 200 pixels, not dp, when maxHeight is absent from XML.
        maxHeight = array.getDimensionPixelOffset(R.styleable.MaxHeightScrollView_maxHeight, 200)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Replaces the parent's height spec with AT_MOST maxHeight, so any parent limit, larger or
        // smaller, is ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }
}
