package com.zentezo.spider.dialog.datePickerDialog.ui.widget.datePickerView.listener

import java.util.Date

/**
 * Told each time the picked date changes.
 */
interface SpiderDialogDatePickerViewSelectChangeListener {
    fun onDateSelectChanged(date: Date?)
}
