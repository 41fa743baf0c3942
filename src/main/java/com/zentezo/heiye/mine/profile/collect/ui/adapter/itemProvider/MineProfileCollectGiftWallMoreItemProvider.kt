/*
 * Supplies the "more" row at the end of the gift list. It matches
 * MineProfileCollectGiftWallMoreItemBean and inflates its own layout. In onItemBound it runs the
 * base class's handling before passing the bean to the optional onItemClick callback.
 */
package com.zentezo.heiye.mine.profile.collect.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGiftWallMoreItemBean
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

/**
 * @description 礼物列表加载更多item处理类
 *
 */
class MineProfileCollectGiftWallMoreItemProvider(
    val onItemClick:((MineProfileCollectGiftWallMoreItemBean) -> Unit)? = null
):ViewHolderProvider(){
    /**
     * The view type and the layout resource are the same id.
     */
    override fun getViewType(): Int {
        return R.layout.mine_profile_collect_gift_wall_more_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is MineProfileCollectGiftWallMoreItemBean
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_profile_collect_gift_wall_more_item_provider
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        itemBean: ItemBean,
        position: Int,
    ) {
        // Casts the holder to LzViewHolder and the bean to the more-item type; a mismatch in
        // either throws ClassCastException.
        bindMoreItem(
            context, holder as LzViewHolder<*>, itemBean as MineProfileCollectGiftWallMoreItemBean,
            position
        )
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        itemBean: ItemBean,
        position: Int,
    ) {
        // Going through invokeCallback means the callback receives the typed bean rather than the
        // raw ItemBean.
        invokeCallback(context, holder as LzViewHolder<*>, itemBean as MineProfileCollectGiftWallMoreItemBean, position)
    }

    fun bindMoreItem(
        context: Context,
        holder: LzViewHolder<*>,
        itemBean: MineProfileCollectGiftWallMoreItemBean,
        position: Int,
    ) {
    }

    fun invokeCallback(
        context: Context,
        holder: LzViewHolder<*>,
        itemBean: MineProfileCollectGiftWallMoreItemBean,
        position: Int,
    ) {
        // The base handling runs first and then the callback; when onItemClick is null, only the
        // base step runs.
        super.onItemBound(context, holder, itemBean, position)
        onItemClick?.invoke(itemBean)
    }

    companion object
}
