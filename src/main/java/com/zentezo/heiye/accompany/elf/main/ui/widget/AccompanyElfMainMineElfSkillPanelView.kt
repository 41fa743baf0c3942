/*
 * Shows a horizontal strip of skill cards under a rank-dependent title, or a tip when there are no
 * cards or data is loading. setSkillData stores the list, rank level and action string, then calls
 * refreshSkills and updateTitle, which render from those fields. A tap on the panel root, a tap on
 * a card, and a short touch on the list all run the same stored action through goAction. A scroll
 * listener toggles the left and right shade views, and an item decoration spaces the cards.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainViewMineElfSkillPanelBinding
import com.zentezo.heiye.accompany.elf.main.ui.adapter.itemProvider.AccompanyElfMainSkillItemProvider
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import app.common.ResourceStrings

class AccompanyElfMainMineElfSkillPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * This is the action every tap path runs. It is replaced on each setSkillData call.
     */
    private var skillAction = ""

    private var skills: List<ItemBean> = emptyList()

    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    /**
     * Read only by updateTitle. Values outside 1 to 5 fall back to the normal rank text.
     */
    private var panelType = 1 // 1~5 对应不同等级

    private val binding = AccompanyElfMainViewMineElfSkillPanelBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        initView()
    }

    fun hideEmptyView() {
        binding.emptyView.setGone()
    }

    private lateinit var skillItemProvider: AccompanyElfMainSkillItemProvider //艺能卡片样式
    /**
     * Only downX is compared on release, to tell a tap from a horizontal swipe.
     */
    private var downX = 0f
    private var downY = 0f
    private fun initView() {
        binding.root.click {
            skillAction.goAction(context)
        }

        // 艺能卡片
        skillItemProvider = AccompanyElfMainSkillItemProvider().apply {
            setOnItemClickListener { context, view, itemBean, position ->
                skillAction.goAction(context)
            }
        }
        // The listener returns false so the RecyclerView still scrolls. It runs the action when
        // the finger lifts within 5 px horizontally of where it went down, and the touched view
        // has a non-zero id. For example, down at 100 and up at 103 gives a delta of 3 and fires,
        // while up at 110 does not. Vertical movement is not checked.
        binding.skillContainer.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // 手指按下时记录初始坐标
                downX = event.x
                downY = event.y
            } else if (event.action == MotionEvent.ACTION_UP) {
                // 手指松开时计算滑动距离
                val upX = event.x
                val deltaX = Math.abs(downX - upX)
                if (v.id != 0 && deltaX <= 5f) {
                    skillAction.goAction(context)
                }

            }
            false
        }

        adapter = LzMultipleItemAdapter(
            binding.skillContainer,
            skillItemProvider
        )
        binding.skillContainer.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.skillContainer.adapter = adapter


        // Each shade shows only while the list can still scroll toward its side. At the left end
        // the left shade hides, and at the right end the right one hides.
        binding.skillContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 检查当前位置
                val canScrollRight = recyclerView.canScrollHorizontally(1)
                val canScrollLeft = recyclerView.canScrollHorizontally(-1)

                // 设置阴影图片的显示状态
                if (!canScrollRight) {
                    binding.rightView.setInVisible()
                } else {
                    binding.rightView.setVisible()
                }
                // 设置阴影图片的显示状态
                if (!canScrollLeft) {
                    binding.leftView.setInVisible()
                } else {
                    binding.leftView.setVisible()
                }
            }
        })

        // Every card gets 7dp on its right except the last, so the strip ends flush.
        binding.skillContainer.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // 设置右侧间距
                outRect.right = dp2px(7)
                // 判断是否是最后一个item
                val position = parent.getChildAdapterPosition(view)
                // The last index comes from the adapter's current data. With 3 skills, positions 0
                // and 1 get 7dp and position 2 gets 0.
                val skillList = adapter?.getData().orEmpty()
                // 判断是最后一个功能的时候设置成 right = 0dp
                if (skillList.isNotEmpty() && position == skillList.lastIndex) {
                    outRect.right = 0
                }
            }
        })
    }

    /**
     * An empty list hides the strip and shows the empty tip. Otherwise it hides the tip and
     * replaces the adapter's data wholesale.
     */
    fun refreshSkills() {
        if (skills.isEmpty()) {
            binding.skillContainer.setGone()
            showEmptyTips()
        } else {
            hideEmptyView()
            binding.skillContainer.setVisible()
            adapter?.setNewData(skills)
        }
    }

    fun updateTitle() {
        val rankText = when (panelType) {
            1 -> context.getString(R.string.accompany_elf_main_mine_panel_rank_normal)
            2 -> context.getString(R.string.accompany_elf_main_mine_panel_rank_advanced)
            3 -> context.getString(R.string.accompany_elf_main_mine_panel_rank_rare)
            4 -> context.getString(R.string.accompany_elf_main_mine_panel_rank_the_beat)
            5 -> context.getString(R.string.accompany_elf_main_mine_panel_rank_gods)
            else -> context.getString(R.string.accompany_elf_main_mine_panel_rank_normal)
        }
        // The title is built from the rank text and the skill count. Three skills at level 2 use
        // the advanced rank text with "3".
        binding.title.text = context.getString(R.string.accompany_elf_main_mine_panel_skill_title, rankText, skills.size.toString())
    }


    /**
     * The fields are assigned before rendering because refreshSkills and updateTitle read them
     * rather than taking arguments.
     */
    fun setSkillData(list: List<ItemBean>, panelType: Int, skillAction: String) {
        this.skills = list
        this.panelType = panelType
        this.skillAction = skillAction
        refreshSkills()
        updateTitle()
    }

    private fun showEmptyTips() {
        binding.emptyView.setVisible()
        binding.tips.text = ResourceStrings.getString(R.string.accompany_elf_main_skill_panel_empty_tips)
    }

    /**
     * Reuses showEmptyTips and then overwrites its text, so the loading text wins.
     */
    fun showLoading() {
        binding.skillContainer.setGone()
        showEmptyTips()
        binding.tips.text = ResourceStrings.getString(R.string.accompany_elf_main_loading_tips)
    }

    companion object
}
