package com.zentezo.spider.dialog.datePickerDialog.ui.widget.datePickerView.view

import android.content.Context
import android.util.AttributeSet
import com.zentezo.hy.basic.ui.widget.DatePickerView
import com.zentezo.spider.dialog.datePickerDialog.ui.widget.datePickerView.listener.SpiderDialogDatePickerViewSelectChangeListener
import java.util.Calendar
import java.util.Date

/**
 * The dialog's year / month / day picker, on the base DatePickerView.
 */
class SpiderDialogDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DatePickerView(context, attrs) {

    /**
     * The date the lists show now (at the base picker's fixed time of day).
     */
    fun getCurrentSelectedDate(): Date = Date(timeInMillis)

    fun setOnDateSelectChangeListener(listener: SpiderDialogDatePickerViewSelectChangeListener?) {
        setOnDatePickedListener(if (listener == null) null else OnDatePickedListener { _, _, _ ->
            listener.onDateSelectChanged(getCurrentSelectedDate())
        })
    }

    /**
     * Moves the lists to the date; the year range stays from 1900 to this year.
     */
    fun setDate(date: Calendar) {
        setTimeInRange(date.timeInMillis, 1900, Calendar.getInstance().get(Calendar.YEAR))
    }
}
