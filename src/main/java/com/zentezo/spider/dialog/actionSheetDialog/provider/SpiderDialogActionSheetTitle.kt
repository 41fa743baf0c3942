/*
 * Supplies the title section of an action-sheet dialog. A builder fills one title object with a
 * visibility flag, text and text style. getView later inflates the header layout and applies those
 * three values to its TextView. The three dialog hook overrides only forward to the interface
 * defaults, so the title keeps no reference to the dialog, content or footer.
 */
package com.zentezo.spider.dialog.actionSheetDialog.provider

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.setTextStyle
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil

class SpiderDialogActionSheetTitle : SpiderDialogITitle {

    /**
     * When false, getView sets the TextView to GONE rather than INVISIBLE, so the title takes no
     * layout space.
     */
    private var visible = true

    private var text: CharSequence = SpiderDialogUtil.getString(R.string.spider_dialog_option)

    /**
     * The default style uses the standard_black_40 color, size 12 and centred gravity. The
     * builder's setTextStyle replaces this whole bean rather than merging into it.
     */
    private var textStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_black_40))
        withSize(12f)
        withGravity(Gravity.CENTER)
    }.build()

    override fun getDialog(dialog: SpiderDialog) {
        MethodTracer.i(59508)
        super.getDialog(dialog)
        MethodTracer.o(59508)
    }

    override fun getDialogContent(content: SpiderDialogIContent?) {
        MethodTracer.i(59509)
        super.getDialogContent(content)
        MethodTracer.o(59509)
    }

    override fun getDialogFooter(footer: SpiderDialogIFooter?) {
        MethodTracer.i(59510)
        super.getDialogFooter(footer)
        MethodTracer.o(59510)
    }

    /**
     * Each call inflates a new header view. attachToRoot is false, so parent only supplies layout
     * params and the caller must add the view itself. The fields are read at this moment, so later
     * changes do not reach a view that is already built.
     */
    override fun getView(context: Context, parent: ViewGroup): View {
        MethodTracer.i(59507)
        val view: View =
            LayoutInflater.from(context)
                .inflate(R.layout.spider_dialog_bottom_base_head_view, parent, false)
        view.findViewById<TextView>(R.id.tv_bottom_dialog_title).apply {
            visibility = if (!visible) View.GONE else View.VISIBLE
            setText(this@SpiderDialogActionSheetTitle.text)
            setTextStyle(textStyle)
        }
        MethodTracer.o(59507)
        return view
    }

    class Builder {
        /**
         * The title is created on first access by any setter or by build, so each builder owns
         * exactly one title. build returns that same instance on every call, and setters used
         * after build still change the returned object.
         */
        private val target by lazy {
            MethodTracer.i(59501)
            SpiderDialogActionSheetTitle().apply {
                MethodTracer.o(59501)
            }
        }

        fun build(): SpiderDialogActionSheetTitle {
            MethodTracer.i(59506)
            MethodTracer.o(59506)
            return target
        }

        fun setVisible(visible: Boolean) : Builder {
            MethodTracer.i(59503)
            target.visible = visible
            MethodTracer.o(59503)
            return this
        }

        fun setText(text: CharSequence) : Builder {
            MethodTracer.i(59504)
            target.text = text
            MethodTracer.o(59504)
            return this
        }

        fun setTextStyle(style: SpiderDialogTextStyleBean) : Builder {
            MethodTracer.i(59505)
            target.textStyle = style
            MethodTracer.o(59505)
            return this
        }
    }
}
