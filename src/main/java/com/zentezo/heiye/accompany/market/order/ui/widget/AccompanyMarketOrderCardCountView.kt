/*
 * Shows a count label prefixed with "x" inside a frame, plus a discount element that starts hidden
 * and is toggled by show and hide.
 */
package com.zentezo.heiye.accompany.market.order.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zentezo.heiye.accompany.databinding.AccompanyMarketOrderViewCardCountBinding
import com.zentezo.hy.basic.ext.quickVisible

/**
 *@Description:  数量卡
 */
class AccompanyMarketOrderCardCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    lateinit var binding: AccompanyMarketOrderViewCardCountBinding

    init {
        binding =
            AccompanyMarketOrderViewCardCountBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs right after inflation, so the discount element starts hidden until show is called.
        hide()
    }

    /**
     * 隐藏界面
     */
    fun hide() {
        binding.discount.quickVisible(false)
    }

    /**
     * 显示界面
     */
    fun show() {
        binding.discount.quickVisible(true)
    }

    /**
     * 设置数量
     */
    fun setCount(count: Int) {
        // For example, setCount(3) displays "x3"; zero or negative values are shown as given, such
        // as "x0".
        binding.tvCount.text = "x$count"
    }
}
