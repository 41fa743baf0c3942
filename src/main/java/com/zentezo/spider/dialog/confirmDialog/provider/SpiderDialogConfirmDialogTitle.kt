/*
 * Supplies the title row of a confirm dialog, which is a single text view whose visibility, text
 * and style come from a Builder. The Builder lazily creates one instance and hands it back from
 * every build call. The dialog calls the get overrides to introduce itself, its content and its
 * footer; this title stores none of them and only forwards each call to the interface default.
 * getView inflates a fresh view each time from the current field values.
 */
package com.zentezo.spider.dialog.confirmDialog.provider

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

class SpiderDialogConfirmDialogTitle private constructor() : SpiderDialogITitle{
   private var showTitle: Boolean = true
   /**
    * Defaults to the library's alert string in centered 16-size standard black text until the
    * Builder replaces it.
    */
   private var titleText: CharSequence = SpiderDialogUtil.getString(R.string.spider_dialog_alert)
   private var titleStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
       .withColor(SpiderDialogUtil.getColor(R.color.standard_black))
       .withSize(16f)
       .withGravity(Gravity.CENTER)
       .build()

    class Builder {
       // One shared instance per Builder, so setters applied after build still change the title
       // already returned.
       private val target: SpiderDialogConfirmDialogTitle by lazy { SpiderDialogConfirmDialogTitle() }

       fun build(): SpiderDialogConfirmDialogTitle =target

       fun setTitleText(text:CharSequence) = apply { target.let {
            it.titleText = text
       } }

       fun setTitleStyle(style:SpiderDialogTextStyleBean) = apply { target.let {
            it.titleStyle = style
       } }

       fun setShowTitle(show:Boolean) = apply { target.let {
            it.showTitle = show
       } }
    }

    /**
     * Nothing is kept here, so the title cannot reach the dialog, content or footer later.
     */
    override fun getDialog(dialog: SpiderDialog) = super.getDialog(dialog)

    override fun getDialogContent(content: SpiderDialogIContent?) =super.getDialogContent(content)

    override fun getDialogFooter(footer: SpiderDialogIFooter?)=super.getDialogFooter(footer)

    override fun getView(context: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.spider_dialog_confirm_dialog_title, parent, false)
        // 标题
        view.findViewById<TextView>(R.id.dialog_title_name).apply {
            // GONE rather than INVISIBLE, so a hidden title takes up no space in the row.
            visibility = if (showTitle) View.VISIBLE else View.GONE
            text = titleText
            setTextStyle(titleStyle)
        }
        return view
    }
}
