/*
 * Renders shop-info entries of a multi-type list and reports a card exposure event when a card is
 * attached to the window. Binding is handed to the item view together with the source tag passed
 * at construction. The inner holder shares the provider's exposedUsers map, so each user id is
 * reported at most once per provider instance, even as views are recycled.
 */
package com.zentezo.heiye.accompany.market.main.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.bean.AccompanyShopInfo
import com.zentezo.heiye.accompany.market.main.lanvoTix.AccompanyMarketMainLanvoTixService
import com.zentezo.heiye.accompany.market.main.ui.adapter.itemView.AccompanyMarketMainShopItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * 页面商品数据列表Item渲染Provider
 *
 */
class AccompanyMarketMainShopItemProvider(
    source: String
) : ViewHolderProvider() {

    private var sourceTag = "accompany"

    // 已上报曝光的用户
    private val exposedUsers = mutableMapOf<Long, Boolean>()

    /**
     * The constructor's source replaces the default tag before any binding.
     */
    init {
        this.sourceTag = source
    }

    /**
     * The layout id doubles as the view type, so it matches getLayoutRes.
     */
    override fun getViewType(): Int {
        return R.layout.accompany_market_main_item_shop_card
    }

    override fun getLayoutRes(): Int {
        return R.layout.accompany_market_main_item_shop_card
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is AccompanyShopInfo
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        bindShopItem(context, holder as LzViewHolder<ItemBean>, item, position)
    }

    override fun createViewHolder(itemView: View, parent: ViewGroup): LzViewHolder<ItemBean> {
        return ItemViewHolder(itemView)
    }

    fun bindShopItem(context: Context, holder: LzViewHolder<ItemBean>, item: ItemBean, position: Int) {
        val itemView = holder.itemView
        // Binding happens only when the inflated root is the custom shop item view; other roots
        // are left untouched.
        if (itemView is AccompanyMarketMainShopItemView) {
            itemView.bindShopInfo(item as AccompanyShopInfo, position, sourceTag)
        }
    }

    companion object {}

    inner class ItemViewHolder(itemView: View) : LzViewHolder<ItemBean>(itemView) {

        override fun onViewAttachToWindow() {
            super.onViewAttachToWindow()
            data?.let {
                if (it is AccompanyShopInfo) {
                    // A null userId falls back to 0, so all cards without a user id share one
                    // exposure entry and are reported only once together.
                    if (exposedUsers[it.userId ?: 0L] != true) {
                        AccompanyMarketMainLanvoTixService.get().accompanyShopElementExposure(it.userId ?: 0)
                        exposedUsers[it.userId ?: 0L] = true
                    }
                }
            }
        }
    }
}
