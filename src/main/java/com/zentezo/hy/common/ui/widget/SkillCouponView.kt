/*
 * A LinearLayout that inflates a coupon label layout, reads a style type from XML (default 1) and
 * adjusts the price and tag views for that type once, in the constructor. Style 2 uses the price
 * font, a larger tag and a realigned unit price. Styles 1, 3 and 4 use the default typeface and a
 * smaller tag. Other values leave the inflated layout as it is.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zentezo.hy.basic.ui.widget.FontTextView
import com.dorvinia.cylavik.commonbusiness.R
import kotlin.math.roundToInt
import com.dorvinia.cylavik.common.base.utils.FontStyleHelper

class SkillCouponView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = -1,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only by applyStyle during init, so assigning it later does not change how the view
     * looks.
     */
    @JvmField
    var styleType = 1

    /**
     * Holds only lookups that found a view; an id that was not found is searched again on every
     * call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.common_layout_coupon_label, this)
        context?.obtainStyledAttributes(attrs, R.styleable.CommonSkillCouponView, defStyleAttr, 0)
            ?.let {
                styleType = it.getInt(R.styleable.CommonSkillCouponView_style_type, 1)
                // The TypedArray is recycled only after the value has been read from it.
                it.recycle()
            }
        // Runs after inflation, because every branch looks up child views of the inflated layout.
        applyStyle()
    }

    private fun findCachedView(resId: Int): View? = viewCache[resId] ?: findViewById<View>(resId)
        ?.also {
            viewCache[resId] = it
        }

    // Only stores the type; the style is applied once during construction
    fun setStyleType(styleType: Int) {
        this.styleType = styleType
    }

    private fun applyStyle() {
        when (styleType) {
            1, 3, 4 -> {
                (findCachedView(R.id.tvPrice) as FontTextView?)?.typeface = null
                (findCachedView(R.id.tvCouponTag) as FontTextView).also {
                    // Converts dp to px. With density 2.625, 4dp is 10.5 and roundToInt gives
                    // 11px; 7dp is 18.375 and gives 18px.
                    it.setPadding(
                        (resources.displayMetrics.density * 4).roundToInt(), 0,
                        (resources.displayMetrics.density * 7).roundToInt(), 0
                    )
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                }
            }
            2 -> {
                val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    // A negative margin of about 1dp pulls the unit price down against the price;
                    // at density 3 it is -3px.
                    this.bottomMargin = (resources.displayMetrics.density * -1).roundToInt()
                }
                findCachedView(R.id.tvUnitPrice)?.layoutParams = layoutParams
                FontStyleHelper.applyPriceFont(findCachedView(R.id.tvPrice) as FontTextView)
                (findCachedView(R.id.tvCouponTag) as FontTextView).also {
                    it.setPadding(
                        (resources.displayMetrics.density * 6).roundToInt(), 0,
                        (resources.displayMetrics.density * 10).roundToInt(), 0
                    )
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }
            }
        }
    }

    companion object
}
