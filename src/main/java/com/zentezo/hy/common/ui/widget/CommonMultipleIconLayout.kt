/*
 * Fills a flow layout with clickable labels built from CommonLabelInfoBean items. Type 1 becomes
 * an inflated animated effect view sized from the label's aspect, and type 2 becomes a bold
 * rounded text pill. addLabels picks the builder for each item and adds the result. Both builders
 * also copy the row limit and spacing from the optional LabelStyle onto this layout, so the last
 * label built decides them. Labels are appended without clearing earlier ones, and a tap runs the
 * label's action only when that action is non-empty.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.maven.provider.LabelStyle
import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout
import com.zentezo.hy.common.bean.CommonLabelInfoBean
import com.zentezo.hy.common.effect.ui.widget.HyEffectView
import com.dorvinia.cylavik.commonbusiness.R
import effect.EffectParams
import effect.SvgaOptions
import shape.ShapeUtils

class CommonMultipleIconLayout(ctx : Context, attributeSet: AttributeSet) : FlowLayout(ctx, attributeSet) {


    /**
     * 创建文字标签布局
     */
    fun createTextLabelView(
        medalBean: CommonLabelInfoBean,
        iconHeight: Int,
        bgStyle: LabelStyle?,
    ): View {
        val textView = TextView(context).apply {
            // Default pill background; a LabelStyle background replaces it below.
            background = ShapeUtils.getShape(0)
                .cornerRadius(18f)
                .solidColorRes(R.color.common_color_266D421D)
                .build()
            text = medalBean.textLabel?.content
            // The textSize property is in sp, so a missing size gives 6sp.
            textSize = medalBean.textLabel?.textSize?.toFloat() ?: 6f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setTextColor(resources.getColor(R.color.common_color_6D421D))
            // Without layoutParams, addView falls back to the parent's default params.
            if (iconHeight > 0) {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconHeight)
            }
            onClick {
                medalBean.textLabel?.action?.takeIf { it.isNotEmpty() }
                    ?.let { it.goAction(context) }
            }
        }
        // The style's spacing and row limit are written to this layout, not to the label.
        bgStyle?.let {
            if (it.maxRow() > 0) {
                this.maxRow = it.maxRow()
            }
            this.horizontalSpace =
                it.horizontalSpace()
            this.verticalSpace = it.verticalSpace()

            textView.setPadding(
                6.dp, 1.dp, 6.dp, 1.dp
            )
            it.background()?.let {
                textView.background = it
            }
        }
        return textView
    }

    fun createUrlLabelView(
        medalBean: CommonLabelInfoBean,
        iconHeight: Int,
        bgStyle: LabelStyle?,
    ): View {
        // Inflated without a parent; the parent is supplied when addLabels adds the view.
        val layout = View.inflate(context, R.layout.common_view_multi_icon, null)
        layout.onClick {
            medalBean.urlLabel?.action?.takeIf { it.isNotEmpty() }
                ?.let { it.goAction(context) }
        }
        val hyEffectView = layout.findViewById<HyEffectView>(R.id.hyEffectViewMultiIcon)
        val params = EffectParams(medalBean.urlLabel?.url ?: "")
        val svgaOptions = SvgaOptions()
        bgStyle?.let {
            if (it.maxRow() > 0) {
                this.maxRow = it.maxRow()
            }
            // The effect size is forced only when both style dimensions are positive; otherwise
            // SvgaOptions stays as constructed.
            if (it.effectWidth() > 0 && it.effectHeight() > 0) {
                svgaOptions.setWidth(it.effectWidth())
                svgaOptions.setHeight(it.effectHeight())
            }
            this.horizontalSpace = it.horizontalSpace()
            this.verticalSpace = it.verticalSpace()
            layout.setPadding(
                it.paddingLeft(),
                it.paddingTop(),
                it.paddingRight(),
                it.paddingBottom()
            )
            it.background()?.let {
                layout.background = it
            }

        }
        val ratio = medalBean.urlLabel?.aspect ?: 1f
        // Width is iconHeight divided by aspect, truncated: iconHeight 48 with aspect 1.5 gives
        // 32, and a missing, zero or negative aspect gives a 48 by 48 square.
        val aspect = iconHeight / (if (ratio > 0f) ratio else 1f)
        if (iconHeight > 0) {
            hyEffectView.layoutParams = ViewGroup.MarginLayoutParams(aspect.toInt(), iconHeight)
        }
        params.setSvgaOptions(svgaOptions)
        params.setSmallPagAnim(true)
        params.setLoop(-1)
        hyEffectView.play(params)
        return layout
    }

    fun addLabels(
        list: List<CommonLabelInfoBean?>?,
        iconHeight: Int,
        bgStyle: LabelStyle?,
    ) {
        // A null or empty list adds nothing and leaves visibility unchanged; a non-empty list
        // makes the layout visible before adding.
        list?.takeIf { it.isNotEmpty() }?.forEach { item ->
            this.setVisible()
            item?.let {
                // runCatching drops any label whose creation throws and moves on to the rest;
                // types other than 1 and 2 add nothing.
                runCatching {
                    if (it.type == 1) {
                        addView(createUrlLabelView(it, iconHeight, bgStyle))
                    } else
                        if (it.type == 2) {
                            addView(createTextLabelView(it, iconHeight, bgStyle))
                        }
                }
            }
        }
    }
}
