/*
 * Turns a list of label beans into child views of this flow layout. Type 1 becomes an inflated
 * animated effect view and type 2 becomes a styled TextView, both optionally sized to a fixed
 * height. The optional ProviderBuilder styles each item and also sets this layout's row limit and
 * spacing. addItems drives the process: it appends views without removing existing children, and a
 * tap on an item runs that bean's action string when it is non-empty.
 */
package com.zentezo.hy.view.multiIcon.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.provider.ProviderBuilder
import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.hy.view.R
import com.zentezo.hy.view.middleware.effect.manager.HYViewMiddlewareEffectMemoryCacheManager
import com.zentezo.hy.view.multiIcon.bean.HYViewMultiIconLabelInfoBean
import effect2.DisplayConfig
import effect2.EffectState
import shape.ShapeUtils

class HYViewMultiIconFlowLayout @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet) :
    FlowLayout(ctx, attributeSet) {
    /**
     * Builds the image-style item; with an iconHeight of zero or less the effect view keeps the
     * size from the inflated layout.
     */
    fun createUrlItem(
        medalBean: HYViewMultiIconLabelInfoBean,
        iconHeight: Int,
        bgStyle: ProviderBuilder?
    ): View {
        val view = View.inflate(context, R.layout.hy_view_view_multi_icon, null)

        // A missing or empty action leaves the click handler doing nothing.
        view.click {
            if (medalBean.urlLabel?.action?.isNotEmpty() == true) medalBean.urlLabel?.action?.toString()
                ?.goAction(context)
        }
        val effectView = view.findViewById<HYEffectView>(R.id.hyEffectViewMultiIcon)


        // A missing url becomes an empty source string rather than null.
        val effectState = EffectState(medalBean.urlLabel?.url ?: "")

        // These calls change this whole layout, not just the item, so each styled item re-applies
        // the same row limit and spacing.
        bgStyle?.let {
            if (it.maxRow > 0)
                setMaxRow(it.maxRow)
            setHorizontalSpace(it.horizontalSpace)
            setVerticalSpace(it.verticalSpace)
            view.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom)
            it.backgroundDrawable?.let { ctx ->
                view.background = ctx

            }
        }


        // The width comes from the height divided by the aspect. For example, iconHeight 60 with
        // aspect 1.5 gives width 40, and a missing or non-positive aspect falls back to 1, which
        // makes the item square.
        val aspect = medalBean.urlLabel?.aspect ?: 1f
        val width = iconHeight / if (aspect > 0) aspect else 1f

        // A non-positive iconHeight leaves the view's existing layout params in place, so the
        // inflated defaults apply.
        val params =
            if (iconHeight <= 0)
                null
            else
                ViewGroup.MarginLayoutParams(width.toInt(), iconHeight)
        params?.let { effectView.layoutParams = it }
        // The effect plays on a loop, with the display text taken from the shared memory-cache
        // manager's medalKey.
        val displayConfig = DisplayConfig()
        displayConfig.shown = true
        displayConfig.text = HYViewMiddlewareEffectMemoryCacheManager.get().medalKey
        effectState.callback = displayConfig
        effectState.looping = true
        effectState.clearRepeatCount()
        effectView.playAnim(effectState)
        return view
    }

    /**
     * Builds the text-style item. Its width wraps its content and its height is fixed only when
     * iconHeight is positive.
     */
    fun createTextItem(
        medalBean: HYViewMultiIconLabelInfoBean,
        iconHeight: Int,
        bgStyle: ProviderBuilder?
    ): View {
        val view = TextView(context)
        // This rounded default background is replaced below when bgStyle supplies its own
        // drawable.
        view.background =
            ShapeUtils.getShape(0).setCornerRadius(18f).solidColorRes(R.color.common_color_266D421D).build()
        view.text = medalBean.textLabel?.content
        // The Kotlin textSize setter is in sp, and it falls back to 6sp when the bean gives no
        // size.
        view.textSize = medalBean.textLabel?.textSize ?: 6f
        view.typeface = Typeface.DEFAULT_BOLD

        view.gravity = Gravity.CENTER
        view.setTextColor(resources.getColor(R.color.common_color_6D421D))


        val params =
            if (iconHeight <= 0)
                null
            else
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    iconHeight
                )
        params?.let { view.layoutParams = it }

        view.click {
            if (medalBean.textLabel?.action?.isNotEmpty() == true) medalBean.textLabel?.action?.toString()
                ?.goAction(context)
        }

        bgStyle?.let {
            if (it.maxRow > 0)
                setMaxRow(it.maxRow)
            setHorizontalSpace(it.horizontalSpace)
            setVerticalSpace(it.verticalSpace)
            // Text items use this fixed dp padding instead of the padding values carried by
            // bgStyle.
            view.setPadding(6.getDp(), 1.getDp(), 6.getDp(), 1.getDp())
            it.backgroundDrawable?.let { ctx ->
                view.background = ctx

            }
        }

        return view
    }

    fun addItems(
        list: List<HYViewMultiIconLabelInfoBean?>?,
        iconHeight: Int,
        itemOption: ProviderBuilder?
    ) {

        // An empty list is treated like null, so nothing is added and setVisible is not called.
        val items = if (list?.isEmpty() == true) null else list
        items?.forEach {
            setVisible()
            try {
                it?.apply {
                    // Null entries and types other than 1 and 2 add no view.
                    when (this.type) {
                        1 -> {
                            addView(
                                createUrlItem(
                                    this,
                                    iconHeight,
                                    itemOption
                                )
                            )
                        }
                        2 -> {
                            addView(
                                createTextItem(
                                    this,
                                    iconHeight,
                                    itemOption
                                )
                            )
                        }
                    }
                }
            } catch (t: Throwable) {
                // an item that fails to build is skipped
            }
        }
    }
}
