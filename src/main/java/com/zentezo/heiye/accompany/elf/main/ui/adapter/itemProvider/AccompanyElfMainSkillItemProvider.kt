/*
 * Shows skill icons in a multi-type list. Items of AccompanyElfMainSkillInfoBizModel are matched,
 * convert routes them to bindItemView, and bindItemView loads the model's url through
 * GlideImageLoader into the row's root view, which must be an ImageView.
 */
package com.zentezo.heiye.accompany.elf.main.ui.adapter.itemProvider

import android.content.Context
import android.widget.ImageView
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkillInfoBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.glide.GlideImageLoader
import ui.adapter.ViewHolderProvider

/**
 * 精灵主页 技能 item 的 ItemProvider
 */
class AccompanyElfMainSkillItemProvider : ViewHolderProvider() {

    companion object {}

    /**
     * The layout id serves as the view type, so the adapter tells this row kind apart by its
     * layout.
     */
    override fun getViewType(): Int = R.layout.accompany_elf_main_item_elf_skill

    override fun getLayoutRes(): Int = R.layout.accompany_elf_main_item_elf_skill

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is AccompanyElfMainSkillInfoBizModel
    }

    override fun convert(context: Context, devHolder: DevViewHolder, item: ItemBean, position: Int) {
        bindItemView(context, devHolder as LzViewHolder<*>, item, position)
    }

    fun bindItemView(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int) {
        val view = helper.itemView
        // The outer check already proves the view is an ImageView, so the safe cast below always
        // succeeds; a mismatch on either side skips binding.
        if (view is ImageView && data is AccompanyElfMainSkillInfoBizModel) {
            (view as? ImageView)?.let {
                // The empty-skill drawable is passed as the fallback image for this load.
                GlideImageLoader.loadWithErrorPlaceholder(
                    context,
                    data.url,
                    it,
                    R.drawable.accompany_elf_main_bg_empty_skill,
                )
            }
        }
    }
}
