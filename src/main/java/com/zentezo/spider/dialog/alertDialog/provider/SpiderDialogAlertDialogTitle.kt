/*
 * Supplies the title area of an alert dialog. A Builder sets visibility, text and style on one
 * title instance, and getView inflates the title layout and copies those values onto its TextView.
 * The dialog, content and footer hooks only forward to the interface defaults and store nothing,
 * so the title reads none of the other dialog parts.
 */
package com.zentezo.spider.dialog.alertDialog.provider

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.common.util.setTextStyle

/**
 * 标准alert dialog示例
 */

class SpiderDialogAlertDialogTitle private constructor() : SpiderDialogITitle {

    /**
     * 是否显示title
     */
    private var titleVisible = true

    /**
     * title文字
     */
    private var titleText: CharSequence = SpiderDialogUtil.getString(R.string.spider_dialog_alert)

    /**
     * title style
     */
    private var titleStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
        .withColor(SpiderDialogUtil.getColor(R.color.standard_black))
        .withSize(16.0f)
        .withGravity(Gravity.CENTER)
        .build()

    /**
     * Forwards to the interface default without keeping the dialog; the content and footer hooks
     * below do the same with their arguments.
     */
    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)
    }

    override fun getDialogContent(content: SpiderDialogIContent?) {
        super.getDialogContent(content)
    }

    override fun getDialogFooter(footer: SpiderDialogIFooter?) {
        super.getDialogFooter(footer)
    }

    /**
     * Inflates without attaching to group; when titleVisible is false only the TextView becomes
     * GONE, and the inflated layout is still returned.
     */
    override fun getView(context: Context, group: ViewGroup): View {

        val view = LayoutInflater.from(context).inflate(
            R.layout.spider_dialog_alert_dialog_title,
            group,
            false
        )

        val tvTitle = view.findViewById<TextView>(R.id.dialog_title_name)
        tvTitle.visibility = if (titleVisible) View.VISIBLE else View.GONE
        tvTitle.text = titleText
        tvTitle.setTextStyle(titleStyle)

        return view
    }

    /**
     * Unlike the footer's Builder, target is public here, so callers can reach the instance
     * directly; it is created on first access and build() returns that same object every time.
     */
    class Builder {

        val target by lazy {
            SpiderDialogAlertDialogTitle()
        }

        fun build(): SpiderDialogAlertDialogTitle = target

        fun setTitleVisible(visible: Boolean) : Builder {
            target.titleVisible = visible
            return this
        }

        fun setTitleText(text: CharSequence) : Builder {
            target.titleText = text
            return this
        }

        fun setTitleStyle(style: SpiderDialogTextStyleBean) : Builder {
            target.titleStyle = style
            return this
        }
    }
}
