/*
 * Supplies a dialog body made of a single message view, inflated from a layout, with text, style,
 * padding, typeface, background and bottom margin applied to it. The builder collects these values
 * in public mutable properties and starts from a preset text style. build() copies the values into
 * a new content object whose fields are private. getView reads those copied fields on each
 * inflate, so changing the builder after build() does not affect content that was already built.
 */
package com.zalnera.common.views.dialog.content

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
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
import com.zentezo.spider.ui.dialog.structure.iContent.SpiderUiIDialogContent
import com.dorvinia.cylavik.commonbusiness.R

open class SimpleDialogContent : SpiderDialogIContent, SpiderUiIDialogContent {
    private var text: CharSequence? = null
    private var textStyle: SpiderDialogTextStyleBean? = null
    /**
     * Pixels written into the message view's LinearLayout bottom margin; the default of 0 leaves
     * no margin.
     */
    private var bottomMargin = 0

    /**
     * Pixels of padding left and right, and top and bottom, of the message view.
     */
    private var horizontalPadding = 0
    private var verticalPadding = 0

    /**
     * Null keeps the message view's own typeface / background.
     */
    private var typeface: Typeface? = null
    private var decoration: Drawable? = null

    /**
     * Inflates a new view on every call without attaching it, so the parent only supplies layout
     * params; every call applies the same stored values.
     */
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
        messageView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        typeface?.let { messageView.typeface = it }
        decoration?.let { messageView.background = it }
        // The cast assumes that the message view's direct parent in this layout is a LinearLayout;
        // any other parent type throws ClassCastException here. Assigning the params back makes
        // the view pick up the new margin.
        val params = messageView.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = bottomMargin
        messageView.layoutParams = params
        return contentView
    }

    class SimpleDialogContentBuilder {
        var text: CharSequence? = null

        var textStyle: SpiderDialogTextStyleBean? = null

        var bottomMargin: Int = 0

        var horizontalPadding: Int = 0

        var verticalPadding: Int = 0

        var typeface: Typeface? = null

        var decoration: Drawable? = null

        /**
         * Preset style: color black_50, size 14, centered. Assigning textStyle replaces the whole
         * preset, and assigning null passes null on to setTextStyle in getView.
         */
        init {
            val spiderDialogTextStyleBeanBuilder = SpiderDialogTextStyleBeanBuilder()
            spiderDialogTextStyleBeanBuilder.withColor(colorOf(R.color.black_50))
            spiderDialogTextStyleBeanBuilder.withSize(14f)
            spiderDialogTextStyleBeanBuilder.withGravity(Gravity.CENTER)
            textStyle = spiderDialogTextStyleBeanBuilder.build()
        }

        /**
         * Copies each builder property into a new content instance by reference, so a Drawable or
         * Typeface is shared with the builder, not cloned.
         */
        fun build(): SimpleDialogContent {
            return SimpleDialogContent().apply {
                this.text = this@SimpleDialogContentBuilder.text
                this.textStyle = this@SimpleDialogContentBuilder.textStyle
                this.bottomMargin = this@SimpleDialogContentBuilder.bottomMargin
                this.horizontalPadding = this@SimpleDialogContentBuilder.horizontalPadding
                this.verticalPadding = this@SimpleDialogContentBuilder.verticalPadding
                this.typeface = this@SimpleDialogContentBuilder.typeface
                this.decoration = this@SimpleDialogContentBuilder.decoration
            }
        }
    }
}
