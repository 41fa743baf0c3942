/*
 * Shows the user's skins in a three-column vertical grid, or a tip when the list is empty or
 * loading. setSkinListData stores the list and calls refreshSkins. Equip requests from the item
 * provider are forwarded to whatever callback setOnEquipSkinCallback last stored. Each grid cell
 * gets equal horizontal padding from an item decoration.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainViewMineElfSkinPanelBinding
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkinInfoBizModel
import com.zentezo.heiye.accompany.elf.main.ui.adapter.itemProvider.AccompanyElfMainSkinItemProvider
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import app.common.ResourceStrings

class AccompanyElfMainMineElfSkinPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var skins: List<AccompanyElfMainSkinInfoBizModel> = emptyList()

    private var adapter: LzMultipleItemAdapter<AccompanyElfMainSkinInfoBizModel>? = null

    private val binding = AccompanyElfMainViewMineElfSkinPanelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While null, equip requests from cards are dropped.
     */
    private var equipCallback: ((AccompanyElfMainSkinInfoBizModel) -> Unit)? = null

    init {
        initView()
    }

    fun hideEmptyView() {
        binding.emptyView.setGone()
    }

    private lateinit var skinItemProvider: AccompanyElfMainSkinItemProvider // 皮肤样式
    fun initView() {
        skinItemProvider = AccompanyElfMainSkinItemProvider().apply {
            // The field is read when the event fires, so a callback set after construction still
            // receives requests.
            setEquipSkinCallback {
                equipCallback?.invoke(it)
            }
        }
        adapter = LzMultipleItemAdapter(
            binding.skinContainer,
            skinItemProvider
        )
        // Three cells per row, so for example 7 skins fill two full rows and one cell of a third.
        val layoutManager = GridLayoutManager(context, 3)

        layoutManager.orientation = RecyclerView.VERTICAL
        binding.skinContainer.layoutManager = layoutManager
        binding.skinContainer.adapter = adapter
        binding.skinContainer.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // 3dp on each side gives 6dp between neighbouring cells and 3dp at the grid edges.
                outRect.right = dp2px(3)
                outRect.left = dp2px(3)
            }
        })
    }

    fun refreshSkins() {
        // An empty list only swaps in the empty tip and does not touch the adapter's data.
        if (skins.isEmpty()) {
            showEmptyTips()
        } else {
            binding.skinContainer.setVisible()
            hideEmptyView()
            adapter?.setNewData(skins)
        }
    }

    fun showEmptyTips() {
        binding.skinContainer.setInVisible()
        binding.emptyView.setVisible()
        binding.tips.text = ResourceStrings.getString(R.string.accompany_elf_main_mine_panel_skin_empty_tips)
    }

    /**
     * Builds on the empty-state view, then replaces the empty text with the loading text.
     */
    fun showLoading() {
        showEmptyTips()
        binding.tips.text = ResourceStrings.getString(R.string.accompany_elf_main_loading_tips)
    }


    /**
     * 穿戴皮肤回调
     */
    fun setOnEquipSkinCallback(callback: ((AccompanyElfMainSkinInfoBizModel) -> Unit)?) {
        equipCallback = callback
    }

    /**
     * Replaces the stored list outright and renders immediately.
     */
    fun setSkinListData(list: List<AccompanyElfMainSkinInfoBizModel>) {
        this.skins = list
        refreshSkins()
    }

    companion object
}
