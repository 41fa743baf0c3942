/*
 * Renders a main-song row: matchesItem claims MineProfileInfoSingSongBizModel items, and convert
 * hands the item and its position to the row's own MineProfileInfoMainSongItemView through
 * bindSong. onItemBound and onItemLongClick add nothing of their own; they delegate to the
 * ViewHolderProvider defaults through bindBase and canHandleItem, so long-press behaviour is
 * whatever the base returns. Each method is bracketed by MethodTracer.i/o calls that share one id.
 */
package com.zentezo.heiye.mine.profile.info.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.info.network.model.MineProfileInfoSingSongBizModel
import com.zentezo.heiye.mine.profile.info.ui.adapter.widget.MineProfileInfoMainSongItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

class MineProfileInfoMainSongItemProvider : ViewHolderProvider() {

    /**
     * View type and layout share one layout id, so this layout maps to exactly one view type.
     */
    override fun getViewType(): Int = R.layout.mine_profile_info_main_song_item_provider
    override fun getLayoutRes(): Int = R.layout.mine_profile_info_main_song_item_provider

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<ItemBean> {
        MethodTracer.i(27431)
        val itemViewHolder = ItemViewHolder(view)
        MethodTracer.o(27431)
        return itemViewHolder
    }

    /**
     * bindSong casts the item to MineProfileInfoSingSongBizModel without checking it, so only this
     * provider's match keeps that cast from failing.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(27432)
        val boolean=item is MineProfileInfoSingSongBizModel
        MethodTracer.o(27432)
        return boolean
    }

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(27437)
        bindSong(context, holder, data, position)
        MethodTracer.o(27437)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(27438)
        bindBase(context, holder, data, position)
        MethodTracer.o(27438)
    }

    override fun onItemLongClick(context: Context, holder: DevViewHolder, data: ItemBean, position: Int): Boolean {
        MethodTracer.i(27439)
        val boolean = canHandleItem(context, holder, data, position)
        MethodTracer.o(27439)
        return boolean
    }

    /**
     * 子内容
     */
    inner class ItemViewHolder(itemView: View) : LzViewHolder<ItemBean>(itemView) {
        /**
         * Recycling only calls the base implementation; no song view state is released here.
         */
        override fun onViewRecycled() {
            MethodTracer.i(27430)
            super.onViewRecycled()
            MethodTracer.o(27430)
        }
    }

    // region 主要曲目
    fun bindSong(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(27433)
        val view = helper.itemView
        // Binding happens only when the inflated root is a MineProfileInfoMainSongItemView; with
        // any other root the row is left unbound without an error.
        if (view is MineProfileInfoMainSongItemView) {
            // The cast throws ClassCastException if the item is not a
            // MineProfileInfoSingSongBizModel.
            view.bindSong(position, item as MineProfileInfoSingSongBizModel)
        }
        MethodTracer.o(27433)
    }

    fun bindBase(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(27434)
        super.onItemBound(context, helper, item, position)
        MethodTracer.o(27434)
    }

    /**
     * The base result is returned unchanged, so this provider keeps the default long-press result.
     */
    fun canHandleItem(context: Context, helper: DevViewHolder, item: ItemBean, position: Int): Boolean {
        MethodTracer.i(27435)
        val onItemLongClick = super.onItemLongClick(context, helper, item, position)
        MethodTracer.o(27435)
        return onItemLongClick
    }

    // endregion
}
