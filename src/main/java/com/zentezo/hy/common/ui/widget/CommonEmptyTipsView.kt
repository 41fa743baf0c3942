/*
 * Shows an empty-state icon and message configured from XML attributes. The init block reads the
 * CommonEmptyTipsView styleable into fields, recycles the array and calls refresh once, which
 * applies whatever was set. content is reset to an empty string after that call, so any later
 * refresh() hides tvTips.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setGone
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonViewEmptyTipsBinding

/**
 * 公共的数据为空提示view
 */
class CommonEmptyTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {}

    private val binding: CommonViewEmptyTipsBinding = CommonViewEmptyTipsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var content = ""
    private var iconRes = 0
    private var iconWidth = 0
    private var iconHeight = 0
    /**
     * Nullable because 0 is a valid color, whereas the other fields use 0 to mean not set.
     */
    private var textColor: Int? = null
    private var textSize = 0f

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyTipsView)
        content = array.getString(R.styleable.CommonEmptyTipsView_commonTipsContent) ?: ""
        iconRes = array.getResourceId(R.styleable.CommonEmptyTipsView_commonTipsIcon, 0)
        // hasValue keeps the 0 defaults when an attribute is absent, so refresh leaves the
        // layout's own size, color and text size in place.
        if (array.hasValue(R.styleable.CommonEmptyTipsView_commonTipsIconWidth)) {
            iconWidth =
                array.getDimensionPixelSize(R.styleable.CommonEmptyTipsView_commonTipsIconWidth, 0)
        }
        if (array.hasValue(R.styleable.CommonEmptyTipsView_commonTipsIconHeight)) {
            iconHeight =
                array.getDimensionPixelSize(R.styleable.CommonEmptyTipsView_commonTipsIconHeight, 0)
        }
        if (array.hasValue(R.styleable.CommonEmptyTipsView_commonTipsTextColor)) {
            textColor =
                array.getColor(R.styleable.CommonEmptyTipsView_commonTipsTextColor, 0)
        }
        if (array.hasValue(R.styleable.CommonEmptyTipsView_commonTipsTextSize)) {
            textSize =
                array.getDimension(R.styleable.CommonEmptyTipsView_commonTipsTextSize, 0f)
        }
        array.recycle()
        refresh()
        content = ""
    }

    fun refresh() {
        MethodTracer.i(43615)
        if (content.isNotEmpty()) {
            binding.tvTips.setText(content)
        } else {
            binding.tvTips.setGone()
        }
        // Resource ids from getResourceId are positive, so the 0 default skips setting a
        // background.
        if (iconRes > 0) {
            binding.ivLogo.setBackgroundResource(iconRes)
        }
        // Only the dimensions that were given override the layout values. Reassigning layoutParams
        // makes the view lay out again with them.
        if (iconWidth > 0 || iconHeight > 0) {
            val iconLayoutParams = binding.ivLogo.layoutParams
            if (iconWidth > 0) {
                iconLayoutParams.width = iconWidth
            }
            if (iconHeight > 0) {
                iconLayoutParams.height = iconHeight
            }
            binding.ivLogo.layoutParams = iconLayoutParams
        }
        textColor?.let {
            val intColor = it
            binding.tvTips.setTextColor(intColor)
        }
        if (textSize > 0f) {
            // Set in pixels because getDimension has already converted the attribute from its XML
            // unit.
            binding.tvTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        MethodTracer.o(43615)
    }
}
