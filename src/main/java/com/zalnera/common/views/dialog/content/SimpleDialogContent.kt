package com.zalnera.common.views.dialog.content

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.util.colorOf
import com.zentezo.spider.dialog.common.util.setTextStyle
import com.dorvinia.cylavik.commonbusiness.R

open class SimpleDialogContent : SpiderDialogIContent {
    private var text: CharSequence? = null
    private var textStyle: SpiderDialogTextStyleBean? = null
    /**
     * Pixels, applied unchanged as the message view's bottom margin.
     */
    private var bottomMargin = 0

    override fun getView(ctx: Context, parent: ViewGroup): View {
        val contentView =
            LayoutInflater.from(ctx)
                .inflate(
                    R.layout.common_confirm_dialog_content,
                    parent,
                    false,
                )
        val messageView: TextView = contentView.findViewById(R.id.dialog_message)
        messageView.text = text
        messageView.setTextStyle(textStyle)
        // The cast requires the message view's parent in the inflated layout to be a LinearLayout.
        // Any other parent type throws ClassCastException here.
        val params = messageView.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = bottomMargin
        // Setting the params back requests a relayout, so the new margin takes effect.
        messageView.layoutParams = params
        return contentView
    }

    class SimpleDialogContentBuilder {
        var text: CharSequence? = null

        var textStyle: SpiderDialogTextStyleBean? = null

        var bottomMargin: Int = 0

        /**
         * Default style is size 14, centred. Assigning textStyle replaces this whole style, not
         * single fields.
         */
        init {
            val spiderDialogTextStyleBeanBuilder = SpiderDialogTextStyleBeanBuilder()
            spiderDialogTextStyleBeanBuilder.withColor(colorOf(R.color.black_50))
            spiderDialogTextStyleBeanBuilder.withSize(14f)
            spiderDialogTextStyleBeanBuilder.withGravity(Gravity.CENTER)
            textStyle = spiderDialogTextStyleBeanBuilder.build()
        }

        /**
         * Field values are taken at build time, so reassigning builder properties afterwards does
         * not change the returned content.
         */
        fun build(): SimpleDialogContent {
            return SimpleDialogContent().apply {
                this.text = this@SimpleDialogContentBuilder.text
                this.textStyle = this@SimpleDialogContentBuilder.textStyle
                this.bottomMargin = this@SimpleDialogContentBuilder.bottomMargin
            }
        }
    }
}
