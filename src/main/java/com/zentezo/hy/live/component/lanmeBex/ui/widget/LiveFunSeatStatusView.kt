/*
 * Seat status widget: a sized icon stacked on a background view that takes either a static
 * drawable or a played effect. The constructor reads icon_width and icon_height from XML once and
 * applies them to the icon. After that, the setters only change the image, the visibility or the
 * background.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.quickVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveFunSeatStatusViewBinding
import effect2.EffectState

/**
 * 麦位状态图标视图
 */
class LiveFunSeatStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: LiveFunSeatStatusViewBinding =
        LiveFunSeatStatusViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both dimensions default to 18dp when the XML leaves them out. getDimension returns pixels as
     * a float, which toInt truncates, and the TypedArray is recycled once it has been read.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LiveFunSeatStatusView, 0, 0)
        val iconWidth = typedArray.getDimension(R.styleable.LiveFunSeatStatusView_icon_width, 18.getDp().toFloat())
        val iconHeight = typedArray.getDimension(R.styleable.LiveFunSeatStatusView_icon_height, 18.getDp().toFloat())
        val layoutParams = binding.seatIcon.layoutParams as LayoutParams
        layoutParams.width = iconWidth.toInt()
        layoutParams.height = iconHeight.toInt()
        binding.seatIcon.layoutParams = layoutParams
        typedArray.recycle()
    }

    fun setIconVisible(isShow: Boolean) {
        binding.seatIcon.quickVisible(isShow)
    }

    fun setIconImageResource(@DrawableRes resId: Int) {
        binding.seatIcon.setImageResource(resId)
    }

    fun setViewBackgroundResource(@DrawableRes resId: Int) {
        binding.emptySeatBackground.setBackgroundResource(resId)
    }

    /**
     * Builds a new EffectState from the URL on each call, marked pending, with no repeat count and
     * disabled, and hands it to the background view.
     */
    fun setViewBackgroundEffect(effectURL: String) {
        binding.emptySeatBackground.playAnim(EffectState(effectURL).apply {
            setPending(true)
            clearRepeatCount()
            setEnabled(false)
        })
    }
}
