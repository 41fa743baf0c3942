package pickerview

import android.content.Context
import android.graphics.Typeface
import com.zentezo.spider.dialog.datePickerDialog.ui.widget.datePickerView.listener.SpiderDialogDatePickerViewSelectChangeListener
import com.zentezo.spider.dialog.datePickerDialog.ui.widget.datePickerView.view.SpiderDialogDatePickerView
import java.util.Calendar

/**
 * Builds a SpiderDialogDatePickerView. The list picker draws its rows in its own style, so the
 * wheel settings (display fields, visible rows, spacing, cyclic, typeface, colour, centre label,
 * dialog mode) are taken and left unused; build() applies the listener and the date.
 */
class DatePickerViewBuilder(private val context: Context) {
    private var listener: SpiderDialogDatePickerViewSelectChangeListener? = null
    private var date: Calendar? = null

    fun setOnDateSelectChangeListener(listener: SpiderDialogDatePickerViewSelectChangeListener?): DatePickerViewBuilder {
        this.listener = listener
        return this
    }

    fun setDisplayType(displayType: BooleanArray): DatePickerViewBuilder = this

    fun setVisibleItemCount(count: Int): DatePickerViewBuilder = this

    fun setLineSpacingMultiplier(multiplier: Float): DatePickerViewBuilder = this

    fun setCyclic(cyclic: Boolean): DatePickerViewBuilder = this

    fun setTypeface(typeface: Typeface): DatePickerViewBuilder = this

    fun setSelectedTextColor(color: Int): DatePickerViewBuilder = this

    fun setCenterLabel(centerLabel: Boolean): DatePickerViewBuilder = this

    fun setAsDialog(asDialog: Boolean): DatePickerViewBuilder = this

    fun setDate(date: Calendar): DatePickerViewBuilder {
        this.date = date
        return this
    }

    /**
     * Without a date the picker opens at the base picker's own default.
     */
    fun build(): SpiderDialogDatePickerView {
        val view = SpiderDialogDatePickerView(context)
        view.setOnDateSelectChangeListener(listener)
        date?.let { view.setDate(it) }
        return view
    }
}
