/*
 * Binds one gift tile on the gift wall. Items that are MineProfileCollectGiftWallItemBizModel are
 * matched here. convert casts the holder and the model, then hands the model to the row's root
 * MineProfileCollectGiftWallItemView. onItemBound first runs the base class's handling and then
 * forwards the same model to the optional onItemClick callback.
 */
package com.zentezo.heiye.mine.profile.collect.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGiftWallItemBizModel
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGiftWallItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

/**
 * @description 礼物墙礼物item处理
 *
 */
class MineProfileCollectGiftWallItemProvider(
    val onItemClick: ((MineProfileCollectGiftWallItemBizModel) -> Unit)? = null
) : ViewHolderProvider() {

    /**
     * getLayoutRes returns the same id, so the view type and the inflated layout stay in step.
     */
    override fun getViewType(): Int = R.layout.mine_profile_collect_gift_wall_item_provider

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is MineProfileCollectGiftWallItemBizModel
    }

    override fun getLayoutRes(): Int = R.layout.mine_profile_collect_gift_wall_item_provider

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        itemBean: ItemBean,
        position: Int
    ) {
        // This is an unchecked cast, so a non-matching ItemBean here throws ClassCastException.
        val model: MineProfileCollectGiftWallItemBizModel =
            itemBean as MineProfileCollectGiftWallItemBizModel
        bindGiftWallItem(context, holder as LzViewHolder<*>, model, position)
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        itemBean: ItemBean,
        position: Int
    ) {
        val model: MineProfileCollectGiftWallItemBizModel =
            itemBean as MineProfileCollectGiftWallItemBizModel
        invokeCallback(context, holder as LzViewHolder<*>, model, position)
    }

    fun bindGiftWallItem(
        context: Context,
        holder: LzViewHolder<*>,
        itemBean: MineProfileCollectGiftWallItemBizModel,
        position: Int
    ) {
        // bindData runs only when the inflated root is a MineProfileCollectGiftWallItemView. Any
        // other root leaves the row unbound without raising an error.
        val giftWallItemView = holder.itemView as? MineProfileCollectGiftWallItemView
        giftWallItemView?.bindData(itemBean)
    }

    fun invokeCallback(
        context: Context,
        holder: LzViewHolder<*>,
        itemBean: MineProfileCollectGiftWallItemBizModel,
        position: Int
    ) {
        super.onItemBound(context, holder, itemBean, position)
        // The safe call means a provider built without a callback still completes the base
        // onItemBound step.
        onItemClick?.invoke(itemBean)
    }

    companion object
}
