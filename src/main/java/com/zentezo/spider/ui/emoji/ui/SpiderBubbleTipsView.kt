/*
 * Shows a tappable bubble with a reminder text and an arrow, styled by business type. showTips
 * stores the action URL that the click listener reads later, so a tap does nothing until a
 * non-empty URL has been set. setArrowPosition offsets the arrow horizontally and reveals it, and
 * setBubbleShowType swaps the backgrounds and the text color.
 */
package com.zentezo.spider.ui.emoji.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiGroupInfo
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonViewBubbleTipsBinding

/**
 * 冒泡提醒View
 */
class SpiderBubbleTipsView(
    ctx: Context, attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs) {
    lateinit var binding: CommonViewBubbleTipsBinding
    /**
     * Invoked only after the action URL is opened; while it is null, a tap just opens the URL.
     */
    private var clickActionCallback: (() -> Unit)? = null
    private var actionUrl = ""

    init {
        initClickListener()
        binding = CommonViewBubbleTipsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initClickListener() {
        // The URL is read at click time, not when the listener is set, so later showTips calls
        // change the target without registering the listener again.
        setOnClickListener {
            actionUrl.apply {
                if (!this.isNullOrEmpty()) {
                    actionUrl.goAction(context)
                    clickActionCallback?.invoke()
                }
            }
        }
    }

    /**
     * 设置提醒
     * @param remindText 提醒文案
     * @param action ActionURL
     */
    fun showTips(remindText: String, action: String) {
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        binding.tvRemind.text = remindText
        actionUrl = action
    }

    /**
     * 设置View箭头位置
     */
    fun setArrowPosition(x: Int) {
        (binding.iconArrow.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Reassigning the params after changing marginStart makes the arrow lay out again with
            // the new offset, and the arrow is then made visible.
            this.marginStart = x
            binding.iconArrow.layoutParams = this
            binding.iconArrow.setVisible()
        }
    }

    /**
     * 设置动态表情主题类型
     */
    fun setBubbleShowType(bizType: Int) {
        val mContext = context
        // Only the noble and VIP types have their own styling; any other value is restyled as
        // noble through a recursive call, which stops after one step because the noble branch does
        // not recurse.
        when (bizType) {
            DynamicEmojiGroupInfo.dynamicEmojiBubbleNobleType -> {
                binding.iconArrow.background = ContextCompat.getDrawable(
                    mContext, R.drawable.common_bg_bubble_arrow_icon
                )
                binding.clBubbleBg.background = ContextCompat.getDrawable(
                    mContext, R.drawable.common_bg_ff59d3_radius_76
                )
                binding.tvRemind.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.white
                    )
                )
            }

            DynamicEmojiGroupInfo.dynamicEmojiBubbleVipType -> {
                binding.iconArrow.background = ContextCompat.getDrawable(
                    mContext, R.drawable.common_bg_vip_bubble_arrow_icon
                )
                binding.clBubbleBg.background = ContextCompat.getDrawable(
                    mContext, R.drawable.common_shape_rec_radius_76_gradient_ffebc8_f8ca7d
                )
                binding.tvRemind.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.common_color_6D3E13
                    )
                )
            }

            else -> setBubbleShowType(DynamicEmojiGroupInfo.dynamicEmojiBubbleNobleType)
        }
    }

    /**
     * Replaces any earlier callback, since only one is kept.
     */
    fun setClickActionCallback(block: () -> Unit) {
        clickActionCallback = block
    }

    companion object
}
