/*
 * Renders the user's elf skin rows and relays equip requests out of the list. Items of
 * AccompanyElfMainSkinInfoBizModel are matched, convert routes them to bindSkinView, and
 * bindSkinView renders the model into an AccompanyElfMainMineElfSkinView and installs a listener
 * that forwards equip taps to equipSkinCallback. The callback field is read when a tap happens,
 * not at bind time.
 */
package com.zentezo.heiye.accompany.elf.main.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkinInfoBizModel
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainMineElfSkinView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * 精灵主页 我的皮肤的 item 的 ItemProvider
 */
class AccompanyElfMainSkinItemProvider : ViewHolderProvider() {

    companion object {}

    /**
     * Null means equip taps from rows are silently dropped.
     */
    private var equipSkinCallback: ((AccompanyElfMainSkinInfoBizModel) -> Unit)? = null
    fun setEquipSkinCallback(callback: ((AccompanyElfMainSkinInfoBizModel) -> Unit)?) {
        equipSkinCallback = callback
    }

    override fun getViewType(): Int = R.layout.accompany_elf_main_view_mine_elf_skin

    override fun getLayoutRes(): Int = R.layout.accompany_elf_main_view_mine_elf_skin
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is AccompanyElfMainSkinInfoBizModel
    }

    override fun convert(context: Context, devHolder: DevViewHolder, item: ItemBean, position: Int) {
        bindSkinView(context, devHolder as LzViewHolder<*>, item, position)
    }

    fun bindSkinView(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int) {
        val view = helper.itemView
        // Rows failing either check get neither new data nor a new listener, so any listener from
        // an earlier bind stays in place.
        if (view is AccompanyElfMainMineElfSkinView && data is AccompanyElfMainSkinInfoBizModel) {
            (view as? AccompanyElfMainMineElfSkinView)?.renderData(data)
            (view as? AccompanyElfMainMineElfSkinView)?.setOnEquipSkinCallback {
                // Reading the field here lets setEquipSkinCallback be called before or after rows
                // are bound.
                equipSkinCallback?.invoke(it)
            }
        }
    }
}
