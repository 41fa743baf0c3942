/*
 * A side bar of three tabs (task, skin, skill), each made of a background view and a text label.
 * Tapping either part selects the tab. Selecting first reports the tab's index through
 * clickCallBack, then resets all tabs to normal styling, then highlights the chosen pair.
 * Construction selects the task tab.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainViewSideBarBinding
import com.zentezo.hy.basic.ext.click

class AccompanyElfMainSideBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding =
        AccompanyElfMainViewSideBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives 0 for task, 1 for skin and 2 for skill. Skin and skill are numbered in the reverse
     * of the order they are wired in initView.
     */
    var clickCallBack: ((pos: Int) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        // The background view and the label both call the same handler, so a tap anywhere on the
        // tab selects it.
        binding.viewTask.click { selectTask() }
        binding.tvTask.click { selectTask() }
        binding.viewSkill.click { selectSkill() }
        binding.tvSkill.click { selectSkill() }
        binding.viewSkin.click { selectSkin() }
        binding.tvSkin.click { selectSkin() }
        selectTask()
    }

    /**
     * Every select method calls this before styling its own pair, which leaves only one tab
     * highlighted.
     */
    private fun resetTabs(){
        binding.viewTask.setBackgroundResource(R.drawable.accompany_elf_main_bg_side_tab_normal)
        binding.viewSkin.setBackgroundResource(R.drawable.accompany_elf_main_bg_side_tab_normal)
        binding.viewSkill.setBackgroundResource(R.drawable.accompany_elf_main_bg_side_tab_normal)
        binding.tvTask.setTextColor(resources.getColor(R.color.accompany_color_E5F9FF))
        binding.tvSkin.setTextColor(resources.getColor(R.color.accompany_color_E5F9FF))
        binding.tvSkill.setTextColor(resources.getColor(R.color.accompany_color_E5F9FF))
    }

    private fun selectSkill() {
        clickCallBack?.invoke(2)
        resetTabs()
        binding.viewSkill.setBackgroundResource(R.drawable.accompany_elf_main_bg_side_tab_seleted)
        binding.tvSkill.setTextColor(resources.getColor(R.color.accompany_color_9B7234))
    }

    private fun selectSkin() {
        clickCallBack?.invoke(1)
        resetTabs()
        binding.viewSkin.setBackgroundResource(R.drawable.accompany_elf_main_bg_side_tab_seleted)
        binding.tvSkin.setTextColor(resources.getColor(R.color.accompany_color_9B7234))
    }

    /**
     * The callback fires before the restyle, so a listener that inspects the views still sees the
     * previous tab highlighted.
     */
    private fun selectTask() {
        clickCallBack?.invoke(0)
        resetTabs()
        binding.viewTask.setBackgroundResource(R.drawable.accompany_elf_main_bg_side_tab_seleted)
        binding.tvTask.setTextColor(resources.getColor(R.color.accompany_color_9B7234))
    }


}
