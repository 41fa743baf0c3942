package pickerview

import android.content.Context
import android.graphics.Typeface
import com.zentezo.spider.dialog.datePickerDialog.ui.widget.datePickerView.listener.SpiderDialogDatePickerViewSelectChangeListener
import com.zentezo.spider.dialog.datePickerDialog.ui.widget.datePickerView.view.SpiderDialogDatePickerView
import java.util.Calendar

/**
 * Builds a SpiderDialogDatePickerView. The list picker draws its rows in its own style, so the
 * wheel settings (display fields, visible rows, spacing, cyclic, typeface, colour, centre label,
 * dialog mode) are only kept here; build() applies the listener and the date.
 */
class DatePickerViewBuilder(private val context: Context) {
    private var listener: SpiderDialogDatePickerViewSelectChangeListener? = null
    private var date: Calendar? = null
    var displayType: BooleanArray = booleanArrayOf(true, true, true, false, false, false)
        private set
    var visibleItemCount: Int = 0
        private set
    var lineSpacingMultiplier: Float = 0f
        private set
    var isCyclic: Boolean = false
        private set
    var typeface: Typeface = Typeface.DEFAULT
        private set
    var selectedTextColor: Int = 0
        private set
    var isCenterLabel: Boolean = false
        private set
    var isDialog: Boolean = false
        private set

    fun setOnDateSelectChangeListener(listener: SpiderDialogDatePickerViewSelectChangeListener?): DatePickerViewBuilder {
        this.listener = listener
        return this
    }

    fun setDisplayType(displayType: BooleanArray): DatePickerViewBuilder {
        this.displayType = displayType
        return this
    }

    fun setVisibleItemCount(count: Int): DatePickerViewBuilder {
        this.visibleItemCount = count
        return this
    }

    fun setLineSpacingMultiplier(multiplier: Float): DatePickerViewBuilder {
        this.lineSpacingMultiplier = multiplier
        return this
    }

    fun setCyclic(cyclic: Boolean): DatePickerViewBuilder {
        this.isCyclic = cyclic
        return this
    }

    fun setTypeface(typeface: Typeface): DatePickerViewBuilder {
        this.typeface = typeface
        return this
    }

    fun setSelectedTextColor(color: Int): DatePickerViewBuilder {
        this.selectedTextColor = color
        return this
    }

    fun setCenterLabel(centerLabel: Boolean): DatePickerViewBuilder {
        this.isCenterLabel = centerLabel
        return this
    }

    fun setAsDialog(asDialog: Boolean): DatePickerViewBuilder {
        this.isDialog = asDialog
        return this
    }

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
