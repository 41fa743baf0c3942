/*
 * Builds the header of the date picker dialog. A Builder sets text, style and visibility on one
 * private instance, and getView inflates the title layout and applies them. Unless overridden, it
 * uses the date picker title string in grey 12sp centred text.
 */
package com.zentezo.spider.dialog.datePickerDialog.provider

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible

import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.util.setTextStyle
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil

class SpiderDialogDatePickerDialogTitle private constructor() : SpiderDialogITitle {

    //  弹框标题文案
    private var text: CharSequence = SpiderDialogUtil.getString(R.string.spider_dialog_picker_date_title)
    private var textStyle: SpiderDialogTextStyleBean
    /**
     * When false, getView hides the whole inflated root, not just the text view, though the view
     * is still returned.
     */
    private var visible = true

    init {
        textStyle = SpiderDialogTextStyleBeanBuilder().apply {
            withColor(SpiderDialogUtil.getColor(R.color.standard_black_40))
            withSize(12f)
            withGravity(Gravity.CENTER)
        }.build()
    }

    override fun getView(context: Context, container: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.spider_dialog_date_picker_dialog_title, container, false)
        // Visibility is applied once here, so changing the flag afterwards has no effect on a view
        // already returned.
        view.isVisible = visible
        val textView = view.findViewById<TextView>(R.id.dialog_title_name)
        textView.text = text
        textView.setTextStyle(textStyle)
        return view
    }

    class Builder internal constructor() {
        /**
         * Created lazily on first use, so one Builder always returns the same title instance, and
         * setters called after build still change it.
         */
        private val target by lazy { SpiderDialogDatePickerDialogTitle() }

        fun setText(text: CharSequence) : Builder {
            target.text = text
            return this
        }

        fun setTextStyle(textStyle: SpiderDialogTextStyleBean) : Builder {
            target.textStyle = textStyle
            return this
        }

        fun setVisible(visible: Boolean) : Builder {
            target.visible = visible
            return this
        }

        fun build() = target
    }
}
