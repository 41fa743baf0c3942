/*
 * A three-tab strip built from TextViews in the inflated layout. Each tap first resets all three
 * tabs to the normal colour and background and then highlights the tapped one, so exactly one tab
 * looks selected. It then reports the tab's index (0, 1 or 2) through clickCallback.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.common.ResourceStrings
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainViewSecondTabLayoutBinding
import com.zentezo.hy.basic.ext.click

class AccompanyElfMainSecondTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Receives the tapped index: 0 for mineElfTab, 1 for mineMarketTab, 2 for mineRankTab. The
     * handlers do not check whether the tab was already selected.
     */
    var clickCallback: ((pos: Int) -> Unit)? = null

    private val binding =
        AccompanyElfMainViewSecondTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initView()
    }

    private fun initView() {
        binding.mineElfTab.click {
            selectTab(binding.mineElfTab)
            clickCallback?.invoke(0)
        }

        binding.mineMarketTab.click {
            selectTab(binding.mineMarketTab)
            clickCallback?.invoke(1)
        }

        binding.mineRankTab.click {
            selectTab(binding.mineRankTab)
            clickCallback?.invoke(2)
        }

        // 默认选中第一个
        selectTab(binding.mineElfTab)
        clickCallback?.invoke(0)
    }

    /**
     * Clears every highlight. selectTab relies on this because it keeps no record of which tab was
     * selected before.
     */
    private fun resetTabColors() {
        binding.mineElfTab.setTextColor(ResourceStrings.getColor(R.color.accompany_color_E5F9FF))
        binding.mineMarketTab.setTextColor(ResourceStrings.getColor(R.color.accompany_color_E5F9FF))
        binding.mineRankTab.setTextColor(ResourceStrings.getColor(R.color.accompany_color_E5F9FF))

        binding.mineElfTab.setBackgroundResource(R.drawable.accompany_elf_main_bg_tab_normal)
        binding.mineMarketTab.setBackgroundResource(R.drawable.accompany_elf_main_bg_tab_normal)
        binding.mineRankTab.setBackgroundResource(R.drawable.accompany_elf_main_bg_tab_normal)
    }

    /**
     * Accepts any TextView, but only the three binding tabs get reset, so another view passed here
     * would keep its highlight.
     */
    private fun selectTab(selectedTab: TextView) {
        // 重置所有标签
        resetTabColors()
        // 选中当前标签
        selectedTab.setTextColor(
            ResourceStrings.getColor(R.color.accompany_color_9B7234)
        )
        selectedTab.setBackgroundResource(R.drawable.accompany_elf_main_bg_tab_selected)
    }

}
