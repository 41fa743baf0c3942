/*
 * A tappable skill tag that switches between a selected look and an unselected look. Taps and
 * setSkillSelected both change the private selected flag and then call refreshStyle. refreshStyle
 * rewrites the typeface, text color and background of the tag's text view from that flag, so the
 * look follows whichever of the two ran last.
 */
package com.zentezo.heiye.accompany.market.order.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyMarketOrderViewSkillSelectBinding

/**
 *@Description:  技能选择
 */
class AccompanyMarketOrderSkillSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    lateinit var binding: AccompanyMarketOrderViewSkillSelectBinding
    private var selected = false

    init {
        binding = AccompanyMarketOrderViewSkillSelectBinding.inflate(LayoutInflater.from(context), this)
        initListeners()
    }

    private fun initListeners() {
        // Applies the unselected look once at construction, because selected starts false.
        refreshStyle()
        setOnClickListener {
            // Each tap inverts the flag, so a second tap restores the previous look.
            selected = !selected
            refreshStyle()
        }
    }

    /**
     * 刷新样式
     */
    private fun refreshStyle() {
        // Clears the old background before the branch sets the new one.
        binding.tvSkill.setBackgroundResource(0);
        if (selected) {
            binding.tvSkill.setTypeface(null, Typeface.BOLD)
            binding.tvSkill.setTextColor(context.resources.getColor(R.color.white))
            binding.tvSkill.setBackgroundResource(R.drawable.accompany_market_order_bg_skill_select_tag)
        } else {
            binding.tvSkill.setTypeface(null, Typeface.NORMAL)
            binding.tvSkill.setBackgroundResource(R.drawable.accompany_market_order_bg_skill_unselect_tag)
            binding.tvSkill.setTextColor(context.resources.getColor(R.color.black_50))
        }
    }

    /**
     * 设置技能名
     */
    fun setSkillName(name: String) {
        binding.tvSkill.text = name
    }

    /*
     * 设置选择
     */
    fun setSkillSelected(isSelect: Boolean) {
        // Setting the same value again still redraws, and it does not run the click listener.
        selected = isSelect
        refreshStyle()
    }
}
