/*
 * Renders a panel of skill images under a title that shows a name and the skill count, with an
 * empty placeholder when the list is empty. setSkillList is the entry point: it stores the list
 * and the jump action, then rebuilds the container's children from scratch, using one row for up
 * to three skills and several rows for more. Each row is a horizontal LinearLayout in which
 * transparent weight-1 spacers around the 75x101dp images share the free width, so which spacers
 * get added decides the spacing. Tapping anywhere on the panel runs the stored action.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.zentezo.hy.basic.ext.string
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainViewSkillPanelBinding
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkillInfoBizModel
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 精灵主页技能面板
 */
class AccompanyElfMainSkillPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "AccompanyElfMainSkillPanelView"
    }

    private var binding: AccompanyElfMainViewSkillPanelBinding
    /**
     * Holds the last non-empty list; an empty list clears only the views and leaves this value as
     * it was.
     */
    private var skills: List<AccompanyElfMainSkillInfoBizModel> = mutableListOf()
    /**
     * Read at tap time, so a later setSkillList call changes what the single click handler opens.
     */
    private var skillAction = ""
    // 每行显示的技能数量
    private var perLineCount = 3

    init {
        binding = AccompanyElfMainViewSkillPanelBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private fun initViews() {

    }

    /**
     * 隐藏空View
     */
    private fun hideEmptyView() {
        binding.llEmptyView.setGone()
    }

    /**
     * 展示空View
     */
    private fun showEmptyView() {
        binding.llEmptyView.setVisible()
    }

    /**
     * 设置可执行的技能列表
     * @param list 设置技能
     * @param title 当前陪陪的名称
     * @param skillAction 点击技能面板的跳转动作
     */
    fun setSkillList(list: List<AccompanyElfMainSkillInfoBizModel>, title: String, skillAction: String) {
        // Reset because layoutMultiLine lowers it to 2 for four skills, and that value would
        // otherwise carry into the next call.
        perLineCount = 3
        binding.tvSkillTitle.text = R.string.accompany_elf_main_skill_panel_title.string(title, list.size)
        // On an empty list, skills, skillAction and the click handler keep their previous values.
        if (list.isEmpty()) {
            binding.llContainer.removeAllViews()
            showEmptyView()
            return
        }
        hideEmptyView()
        skills = list
        this.skillAction = skillAction
        // Example: 3 skills go to layoutSingleLine; 4 skills give two rows of two; 5 or more give
        // rows of three.
        if (list.size > 3) {
            layoutMultiLine()
        } else {
            layoutSingleLine()
        }
        // Registered again on each non-empty call; the lambda reads the field, not the parameter.
        click {
            this.skillAction.goAction(context)
        }
    }

    /**
     * 针对2行布局
     */
    private fun layoutMultiLine() {
        binding.llContainer.removeAllViews()
        binding.llContainer.orientation = LinearLayout.VERTICAL
        var lineLayout = LinearLayout(context)
        lineLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        var line = 0
        // With four skills perLineCount becomes 2, so both rows are built as S,I,S,I,S and neither
        // is trimmed.
        val totalCount = skills.count()
        // 设置处理
        if (totalCount == 4) {
            // 2个2行显示
            perLineCount = 2
        }
        skills.forEachIndexed { index, skill ->
            // 满足每行显示的数量【换行】
            if (index % perLineCount == 0) {
                Logz.tag(TAG).d("new line")
                // The counter is already 2 when the second row opens, so the trim below only looks
                // at a finished earlier row.
                line++
                if (line >= 2 && lineLayout.childCount >= 6) {
                    lineLayout.removeViewAt(0)
                    if (lineLayout.getChildAt(lineLayout.childCount - 1) !is ImageView) lineLayout.removeViewAt(lineLayout.childCount -1)
                }
                lineLayout = LinearLayout(context)
                lineLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                binding.llContainer.addView(lineLayout)
            }
            // 添加技能图片
            val skillImg = ImageView(context)
            val layoutParams = LinearLayout.LayoutParams(skillImg.dp2px(75), skillImg.dp2px(101))
            // 换行
            if (line >= 2) layoutParams.topMargin = skillImg.dp2px(8)
            skillImg.layoutParams = layoutParams
            GlideImageLoader.loadWithErrorPlaceholder(skillImg.context, skill.url, skillImg, R.drawable.accompany_elf_main_bg_empty_skill)
            // 添加空白【避免说明的占位】
            val emptyView = View(context)
            // Weight 1 with zero height: the spacers in a row split the leftover width equally
            // without adding to the row's height.
            val emptyLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1f)
            emptyView.layoutParams = emptyLayoutParams
            emptyView.setBackgroundColor(Color.TRANSPARENT)
            lineLayout.addView(emptyView)
            lineLayout.addView(skillImg)
            // 添加空白
            val emptyView2 = View(context)
            val emptyLayoutParams2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1f)
            emptyView2.layoutParams = emptyLayoutParams2
            emptyView2.setBackgroundColor(Color.TRANSPARENT)
            val isMatchLineCount = totalCount > perLineCount
            val isLine = line == 1
            val isPerLine = (index + 1) % perLineCount == 0
            val isEnd = index == totalCount - 1
            // 只在行尾添加尾部空白
            val isShowLastEmpty = (isMatchLineCount && isLine && isPerLine) || isEnd
            // A trailing spacer goes only after the last slot of the first row when more skills
            // follow, and after the very last skill. Example with four skills: indexes 1 and 3 get
            // one.
            if (isShowLastEmpty) lineLayout.addView(emptyView2)
            // 6个直接去除添加的View统一显示在2个居中
            if (totalCount == 6 && index == totalCount - 1 && line == 2 && lineLayout.childCount > 2) {
                // With six skills no later row opens to trim row two, so its S,I,S,I,S,I,S is cut
                // here to I,S,I,S,I, matching row one.
                lineLayout.removeViewAt(0)
                lineLayout.removeViewAt(lineLayout.childCount -1)
            }
        }
    }

    /**
     * 针对1行布局
     */
    private fun layoutSingleLine() {
        // Handles one to three skills in a single centered row. One skill gives S,I,S; two give
        // S,I,S,S,I,S; three drop the outer spacers, giving I,S,S,I,S,S,I, so the images touch
        // both edges with equal gaps.
        binding.llContainer.removeAllViews()
        binding.llContainer.orientation = LinearLayout.HORIZONTAL
        val containerLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        containerLayoutParams.gravity = Gravity.CENTER
        val lineLayout = LinearLayout(context)
        lineLayout.layoutParams = containerLayoutParams
        lineLayout.gravity = Gravity.CENTER
        skills.forEachIndexed { index, skill ->
            val skillImg = ImageView(context)
            skillImg.layoutParams = LinearLayout.LayoutParams(skillImg.dp2px(75), skillImg.dp2px(101))
            GlideImageLoader.loadWithErrorPlaceholder(skillImg.context, skill.url, skillImg, R.drawable.accompany_elf_main_bg_empty_skill)
            // 添加空白【避免说明的占位】
            val emptyView = View(context)
            val emptyLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1f)
            emptyView.layoutParams = emptyLayoutParams
            emptyView.setBackgroundColor(Color.TRANSPARENT)
            // 3个的时候居中显示
            if (index != 0 || skills.size != 3) lineLayout.addView(emptyView)
            lineLayout.addView(skillImg)
            // 添加空白
            val emptyView2 = View(context)
            val emptyLayoutParams2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1f)
            emptyView2.layoutParams = emptyLayoutParams2
            emptyView2.setBackgroundColor(Color.TRANSPARENT)
            // 3个的时候居中显示
            if (index != skills.size - 1 || skills.size != 3) lineLayout.addView(emptyView2)
        }
        binding.llContainer.addView(lineLayout)
    }
    /**
     * 设置根布局透明度
     */
    fun setContentAlpha(alpha: Float) {
        // Only the skill rows fade; the title and the empty view keep their alpha.
        binding.llContainer.alpha = alpha
    }
}
