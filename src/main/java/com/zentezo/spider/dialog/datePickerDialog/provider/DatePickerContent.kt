/*
 * Supplies the body of a date-picker dialog: a nested builder fills one private instance with a
 * listener, an initial date, styles and a typeface, and getView later inflates a container and
 * adds a picker built from those values. Selection changes travel from the picker's listener into
 * the stored date lambda, while getExtData reads the picker's current date back so the dialog can
 * hand it on. getExtData relies on getView having run; before that the picker field is null and
 * the returned data carries a null date. Each getView call builds a new picker and replaces the
 * field, so getExtData follows the latest view.
 */
package com.zentezo.spider.dialog.datePickerDialog.provider

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogExtData
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.datePickerDialog.ui.widget.datePickerView.listener.SpiderDialogDatePickerViewSelectChangeListener
import com.zentezo.spider.dialog.datePickerDialog.ui.widget.datePickerView.view.SpiderDialogDatePickerView
import pickerview.DatePickerViewBuilder
import java.util.Calendar
import java.util.Date

/**
 * The private constructor means instances come only from DatePickerContentBuilder, which creates
 * exactly one per builder.
 */
class DatePickerContent private constructor() : SpiderDialogIContent {
    private var titleStyle: SpiderDialogTextStyleBean
    private var contentStyle: SpiderDialogTextStyleBean
    /**
     * Assigned only in getView and read only by getExtData, so it stays null until the view has
     * been built.
     */
    private var datePickerView: SpiderDialogDatePickerView? = null
    /**
     * A null listener is allowed; selection changes are then dropped by the safe call in getView.
     */
    private var dateChangeListener: ((Date?) -> Unit)? = null
    /**
     * When null, getView skips setDate entirely and the picker keeps the builder's own starting
     * date.
     */
    private var selectedDate: Date? = null
    /**
     * Read only when getView builds the picker, so changing it afterwards does not restyle an
     * existing picker.
     */
    private var typeface: Typeface = Typeface.DEFAULT

    /**
     * Both styles start as colour standard_black_60, size 14 and centred; the builder's setters
     * replace them.
     */
    init {
        titleStyle = SpiderDialogTextStyleBeanBuilder().withColor(
            SpiderDialogUtil.getColor(R.color.standard_black_60)
        ).withSize(14f).withGravity(Gravity.CENTER).build()
        contentStyle = SpiderDialogTextStyleBeanBuilder().withColor(
            SpiderDialogUtil.getColor(R.color.standard_black_60)
        ).withSize(14f).withGravity(Gravity.CENTER).build()
    }

    override fun getExtData(): SpiderDialogExtData {
        MethodTracer.i(59870)
        val data = SpiderDialogExtData()
        // The safe call gives a null selectedDate if getView has not yet created the picker.
        data.selectedDate = this.datePickerView?.getCurrentSelectedDate()
        MethodTracer.o(59870)
        return data
    }

    override fun getView(context: Context, parent: ViewGroup): View {
        MethodTracer.i(59869)
        // attachToRoot is false, so the caller adds the returned view to parent. The ViewGroup
        // cast is needed for addView below and throws ClassCastException if the layout root is not
        // a ViewGroup.
        val view = LayoutInflater.from(context).inflate(
            R.layout.spider_dialog_date_picker_dialog_content, parent, false
        ) as ViewGroup
        // The anonymous listener reads dateChangeListener at event time, so it uses the field's
        // value then. The display array enables the first three of six columns; wheels show five
        // items and are cyclic. setAsDialog(false) builds the picker as a plain view for embedding
        // here.
        val builder = DatePickerViewBuilder(context).setOnDateSelectChangeListener(object : SpiderDialogDatePickerViewSelectChangeListener {
            override fun onDateSelectChanged(date: Date?) {
                MethodTracer.i(59868)
                dateChangeListener?.invoke(date)
                MethodTracer.o(59868)
            }
        }).setDisplayType(booleanArrayOf(true, true, true, false, false, false)).setVisibleItemCount(5).setLineSpacingMultiplier(2.8f).setCyclic(true)
        .setTypeface(typeface).setSelectedTextColor(SpiderDialogUtil.getColor(R.color.standard_black)).setCenterLabel(true).setAsDialog(false)
        // builder.setDate takes a Calendar, so the stored Date is copied into one from
        // Calendar.getInstance(), which uses the default time zone.
        selectedDate?.let {
            val calender = Calendar.getInstance()
            calender.time = it
            builder.setDate(calender)
        }
        // The new picker replaces any earlier one, and getExtData reads from this instance
        // afterwards.
        this.datePickerView = builder.build()
        view.addView(this.datePickerView)
        MethodTracer.o(59869)
        return view
    }

    override fun getDialogTitle(title: SpiderDialogITitle?) {
        MethodTracer.i(59872)
        // These three overrides add no behaviour beyond the interface defaults; they only wrap
        // them in tracer calls.
        super.getDialogTitle(title)
        MethodTracer.o(59872)
    }

    override fun getDialogFooter(footer: SpiderDialogIFooter?) {
        MethodTracer.i(59873)
        super.getDialogFooter(footer)
        MethodTracer.o(59873)
    }

    override fun getDialog(dialog: SpiderDialog) {
        MethodTracer.i(59871)
        super.getDialog(dialog)
        MethodTracer.o(59871)
    }

    /**
     * 构建
     */
    class DatePickerContentBuilder {
        /**
         * build returns this same object every time, so setters called after build still change
         * the content already handed out.
         */
        private val content: DatePickerContent = DatePickerContent()
        /**
         * 日期改变监听
         */
        fun setDateChangeListener(listener: ((Date?) -> Unit)?) : DatePickerContentBuilder {
            MethodTracer.i(59866)
            this.content.dateChangeListener = listener
            MethodTracer.o(59866)
            return this
        }

        /**
         * 标题样式
         */
        fun setTitleStyle(style: SpiderDialogTextStyleBean) : DatePickerContentBuilder {
            MethodTracer.i(59863)
            this.content.titleStyle = style
            MethodTracer.o(59863)
            return this
        }
        /**
         * 选中的日期
         */
        fun setSelectedDate(date: Date?) : DatePickerContentBuilder {
            MethodTracer.i(59862)
            this.content.selectedDate = date
            MethodTracer.o(59862)
            return this
        }
        /**
         * 内容样式
         */
        fun setContentStyle(style: SpiderDialogTextStyleBean) : DatePickerContentBuilder {
            MethodTracer.i(59864)
            this.content.contentStyle = style
            MethodTracer.o(59864)
            return this
        }
        /**
         * 字体
         */
        fun setTypeface(typeface: Typeface) : DatePickerContentBuilder {
            MethodTracer.i(59865)
            this.content.typeface = typeface
            MethodTracer.o(59865)
            return this
        }

        fun build(): DatePickerContent {
            return this.content
        }
    }
}
