/*
 * Renders the gift-wall entrance card and reports its model to a caller. matchesItem claims
 * MineProfileCollectGiftWallInfoBizModel items. convert casts the holder and the model, then
 * passes the model with a fixed source tag to the row's root view. onItemBound runs the base
 * class's handling first and then gives the same model to the optional onItemClick callback.
 */
package com.zentezo.heiye.mine.profile.collect.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGiftWallInfoBizModel
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGiftWallEntranceView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

/**
 * @description  礼物墙入口处理类
 *
 */
class MineProfileCollectGiftWallInfoItemProvider(
    val itemId: Long,
    val onItemClick: ((MineProfileCollectGiftWallInfoBizModel) -> Unit)? = null
) : ViewHolderProvider() {

    /**
     * The view type reuses the layout id, matching getLayoutRes.
     */
    override fun getViewType(): Int = R.layout.mine_profile_collect_gift_wall_info_item_provider

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is MineProfileCollectGiftWallInfoBizModel
    }

    override fun getLayoutRes(): Int = R.layout.mine_profile_collect_gift_wall_info_item_provider

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        itemBean: ItemBean,
        position: Int
    ) {
        // This is an unchecked cast that relies on matchesItem having routed only
        // MineProfileCollectGiftWallInfoBizModel items here.
        val model: MineProfileCollectGiftWallInfoBizModel =
            itemBean as MineProfileCollectGiftWallInfoBizModel
        bindEntranceView(context, holder as LzViewHolder<*>, model, position)
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        itemBean: ItemBean,
        position: Int
    ) {
        val model: MineProfileCollectGiftWallInfoBizModel =
            itemBean as MineProfileCollectGiftWallInfoBizModel
        invokeCallback(context, holder as LzViewHolder<*>, model, position)
    }

    fun bindEntranceView(
        context: Context,
        holder: LzViewHolder<*>,
        itemBean: MineProfileCollectGiftWallInfoBizModel,
        position: Int
    ) {
        // The root view itself must be the entrance widget. Because this is a safe cast, any other
        // root makes the bind a silent no-op instead of a crash.
        val entranceView = holder.itemView as? MineProfileCollectGiftWallEntranceView
        entranceView?.renderData(itemBean, MINE_CARD_SOURCE)
    }

    fun invokeCallback(
        context: Context,
        holder: LzViewHolder<*>,
        itemBean: MineProfileCollectGiftWallInfoBizModel,
        position: Int
    ) {
        // The base step always runs; when onItemClick is null, it is the only thing that happens.
        super.onItemBound(context, holder, itemBean, position)
        onItemClick?.invoke(itemBean)
    }

    companion object {
        /**
         * This source tag is passed to renderData along with every model this provider binds.
         */
        private const val MINE_CARD_SOURCE = "userProfile"
    }
}
