package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Amount picker of the skill order dialog: a minus button, the count and a plus button. The count
 * never goes below 1; each tap on a button changes it by one and tells the listener.
 */
class ControlAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnCountChangeListener {
        fun onCountChange(count: Int)
    }

    private val minusView = TextView(context)
    private val countView = TextView(context)
    private val plusView = TextView(context)
    private var onCountChangeListener: OnCountChangeListener? = null

    /** The shown count; setting it only updates the view. */
    var mCount: Int = 1
        set(value) {
            field = if (value < 1) 1 else value
            countView.text = field.toString()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minusView.text = "-"
        plusView.text = "+"
        countView.gravity = Gravity.CENTER
        addView(minusView)
        addView(countView)
        addView(plusView)
        mCount = 1
        minusView.setOnClickListener {
            if (mCount > 1) {
                mCount -= 1
                onCountChangeListener?.onCountChange(mCount)
            }
        }
        plusView.setOnClickListener {
            mCount += 1
            onCountChangeListener?.onCountChange(mCount)
        }
    }

    fun setOnCountChangeListener(listener: OnCountChangeListener?) {
        onCountChangeListener = listener
    }
}
