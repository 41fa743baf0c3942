/*
 * Builds a SpiderDialog for picking a date from defaults held in fields: resource strings,
 * colours, sizes and dp paddings converted to pixels when the builder is constructed. The
 * with-setters change some of these fields, and build passes a lambda to the base builder that
 * sets window style, title, DatePickerContent and footer in that order. Date changes from the
 * content go through to this builder's dateChangeListener, and the footer callbacks safe-cast
 * their argument to SpiderDialogExtData before calling the stored listeners. The padding, insets
 * and offset overrides expose the private content, footer and title rects and ignore assignment.
 */
package com.zentezo.spider.dialog.datePickerDialog.util

import android.graphics.Typeface
import android.view.Gravity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.base.SpiderDialogBaseBuilder
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect
import com.zentezo.spider.dialog.common.bean.SpiderDialogExtData
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.datePickerDialog.provider.DatePickerContent
import com.zentezo.spider.dialog.datePickerDialog.provider.SpiderDialogDatePickerDialogFooter
import com.zentezo.spider.dialog.datePickerDialog.provider.SpiderDialogDatePickerDialogTitle
import java.util.Date

class SpiderDialogDatePickerDialogBuilder : SpiderDialogBaseBuilder() {
    /**
     * Nullable listeners; each is called through a safe call, so null means the event is ignored.
     */
    private var confirmListener: ((SpiderDialogExtData?) -> Unit)? = null
    private var cancelListener: ((SpiderDialogExtData?) -> Unit)? = null
    private var selectedDate: Date? = null
    private var dateChangeListener: ((Date?) -> Unit)? = null
    // title
    private var titleVisible: Boolean = true
    /**
     * Resolved from resources when the builder is created; a null title becomes an empty string at
     * build time.
     */
    private var title: CharSequence? = SpiderDialogUtil.getString(R.string.spider_dialog_picker_date_title)
    /**
     * The dialog title starts as standard_black_40, size 12 and centred, while the picker styles
     * below start at size 14.
     */
    private var titleTextStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
        .withColor(SpiderDialogUtil.getColor(R.color.standard_black_40))
        .withSize(12f).withGravity(Gravity.CENTER).build()
    // picker
    private var pickerTitleStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
        .withColor(SpiderDialogUtil.getColor(R.color.standard_black_60))
        .withSize(14f).withGravity(Gravity.CENTER).build()
    private var pickerContentStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
        .withColor(SpiderDialogUtil.getColor(R.color.standard_black_60))
        .withSize(14f).withGravity(Gravity.CENTER).build()
    /**
     * Handed to DatePickerContent, which passes it to the picker wheels.
     */
    private var typeface: Typeface = Typeface.DEFAULT
    // footer
    private var cancelVisible = true
    /**
     * Both button texts default to resource strings and fall back to an empty string in build if
     * set to null.
     */
    private var confirmText: CharSequence? = SpiderDialogUtil.getString(R.string.spider_dialog_confirm)
    private var confirmVisible = true
    private var cancelText: CharSequence? = SpiderDialogUtil.getString(R.string.spider_dialog_cancel)
    /**
     * Confirm text defaults to standard_white_90 and cancel text to standard_black_40, both size
     * 16.
     */
    private var confirmTextStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
        .withColor(SpiderDialogUtil.getColor(R.color.standard_white_90))
        .withSize(16f).withGravity(Gravity.CENTER).build()
    private var cancelTextStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
        .withColor(SpiderDialogUtil.getColor(R.color.standard_black_40))
        .withSize(16f).withGravity(Gravity.CENTER).build()
    // padding
    private var titlePadding = SpiderDialogDirectionRect(
        SpiderDialogUtil.intDpToPx(16),
        SpiderDialogUtil.intDpToPx(16),
        SpiderDialogUtil.intDpToPx(18),
        0
    )
    /**
     * All three rects are built once per builder instance, and intDpToPx turns dp into pixels at
     * that moment.
     */
    private var contentPadding = SpiderDialogDirectionRect(
        SpiderDialogUtil.intDpToPx(16),
        SpiderDialogUtil.intDpToPx(16),
        0, 0
    )
    private var footerPadding = SpiderDialogDirectionRect(
        SpiderDialogUtil.intDpToPx(16),
        SpiderDialogUtil.intDpToPx(16),
        0, SpiderDialogUtil.intDpToPx(16)
    )

    /**
     * 取消按钮点击监听器
     */
    fun withCancelListener(cancelListener: ((SpiderDialogExtData?) -> Unit)?): SpiderDialogDatePickerDialogBuilder {
        this.cancelListener = cancelListener
        return this
    }

    /**
     * 选中日期
     */
    fun withSelectedDate(date: Date?) : SpiderDialogDatePickerDialogBuilder {
        // This date is applied only if it is non-null when build runs.
        MethodTracer.i(59917)
        selectedDate = date
        MethodTracer.o(59917)
        return this
    }

    /**
     * The getter always returns contentPadding and the setter discards its value, so the base
     * builder always reads this rect.
     */
    override var padding: SpiderDialogDirectionRect
        get() = contentPadding
        set(_) {}

    /**
     * The base builder's insets resolve to footerPadding and cannot be reassigned.
     */
    override var insets: SpiderDialogDirectionRect
        get() = footerPadding
        set(_) {}

    /**
     * The base builder's offset resolves to titlePadding, and assignments are discarded.
     */
    override var offset: SpiderDialogDirectionRect
        get() = titlePadding
        set(_) {}

    fun build(): SpiderDialog {
        MethodTracer.i(59928)
        // The base build gets a fresh SpiderDialog.Builder, and run makes it the receiver, so
        // setTitle, setContent and setFooter below are its methods.
        val dialog = super.build(SpiderDialog.Builder()) { dialogBuilder -> dialogBuilder.run {
            MethodTracer.i(59910)
            // Window margin, gravity, animation and style are set before the title, content and
            // footer providers are attached.
            applyWindowStyle(this)
            // title
            val titleBuilder = SpiderDialogDatePickerDialogTitle.Builder()
                .setVisible(titleVisible)
                .setText(title ?: "")
                .setTextStyle(titleTextStyle)
            setTitle(titleBuilder.build())
            // content
            val contentBuilder = DatePickerContent.DatePickerContentBuilder()
            // A null date is not forwarded, so the content keeps its own null default and the
            // picker starts at its builder's date.
            selectedDate?.let {
                contentBuilder.setSelectedDate(it)
            }
            contentBuilder.setTypeface(typeface)
            contentBuilder.setTitleStyle(pickerTitleStyle)
            contentBuilder.setContentStyle(pickerContentStyle)
            // The lambda reads dateChangeListener each time it fires, so it uses the field's
            // current value rather than a copy taken at build.
            contentBuilder.setDateChangeListener {
                MethodTracer.i(59904)
                dateChangeListener?.invoke(it)
                MethodTracer.o(59904)
            }
            setContent(contentBuilder.build())
            // footer
            val footerBuilder = SpiderDialogDatePickerDialogFooter.Builder()
                .setConfirmVisible(confirmVisible)
                .setConfirmText(confirmText ?: "")
                .setCancelVisible(cancelVisible)
                .setCancelText(cancelText ?: "")
                .setConfirmStyle(confirmTextStyle)
                .setCancelStyle(cancelTextStyle)
                .setCancelCallback {
                    MethodTracer.i(59906)
                    // The safe cast turns any argument that is not SpiderDialogExtData into null
                    // for the listener instead of throwing.
                    confirmListener?.invoke(it as? SpiderDialogExtData)
                    MethodTracer.o(59906)
                }.setConfirmCallback {
                    MethodTracer.i(59908)
                    cancelListener?.invoke(it as? SpiderDialogExtData)
                    MethodTracer.o(59908)
                }
            // The footer is the last provider attached inside the lambda.
            setFooter(footerBuilder.build())
            MethodTracer.o(59910)
        }
}
        MethodTracer.o(59928)
        return dialog
    }

    /**
     * 设置样式
     */
    private fun applyWindowStyle(builder: SpiderDialog.Builder) {
        MethodTracer.i(59929)
        builder.apply {
            // An empty rect means no margin; the dialog is centred horizontally and uses the
            // bottom-fade animation and the common dialog style resources.
            setMargin(SpiderDialogDirectionRect())
            setGravity(Gravity.CENTER_HORIZONTAL)
            setWindowAnimation(R.style.SpiderDialogPopWindowBottomFade)
            setDialogStyle(R.style.SpiderDialogCommonDialogStyle)
        }
        MethodTracer.o(59929)
    }
}
