/*
 * Shows a list of integer time values as a grid in a RecyclerView, with the column count read from
 * the view's XML attributes. setTimeData wraps each value in a bean, marks the first one selected
 * and hands the list to the adapter. getSelectedTime later reads back the time of the first
 * selected bean, or 0 when none is selected or the list is empty.
 */
package com.zentezo.hy.live.component.roomOperation.dating.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.live.component.roomOperation.dating.bean.MiteViaDelayedTimeBean
import com.zentezo.hy.live.component.roomOperation.dating.ui.adapter.MiteViaDelayedTimeAdapter
import com.dorvinia.cylavik.livebusiness.R
import logging.LogHelper

class MiteViaDelayedTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val spanCount: Int

    private val mAdapter by lazy {
        MiteViaDelayedTimeAdapter()
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView)
        spanCount = try {
            // The grid falls back to 3 columns when the attribute is absent.
            typedArray.getInt(R.styleable.RecyclerView_spanCount, 3)
        } finally {
            // Recycling in finally releases the TypedArray even if reading the attribute fails.
            typedArray.recycle()
        }
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        isMotionEventSplittingEnabled = false
        // This constructor takes orientation from the XML attributes; the span count is then set
        // to the value read above.
        layoutManager = GridLayoutManager(context, attrs, 0, 0).apply {
            spanCount = this@MiteViaDelayedTimeView.spanCount
        }
        adapter = mAdapter
    }

    /**
     * status is only logged, and a null timeList reaches the adapter as null.
     */
    fun setTimeData(status: Int, timeList: List<Int>?) {
        LogHelper.i("MiteViaDelayedTimeView setTimeData status = $status list = $timeList")
        // The first entry starts out selected
        mAdapter.setNewData(timeList?.mapIndexed { index, time ->
            MiteViaDelayedTimeBean(time, index == 0)
        })
    }

    fun getSelectedTime(): Int {
        return mAdapter.data.firstOrNull { it.selected }?.time ?: 0
    }
}
