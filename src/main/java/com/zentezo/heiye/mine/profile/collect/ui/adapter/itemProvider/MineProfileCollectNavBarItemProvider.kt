/*
 * Binds a card title row. It matches MineProfileCollectTitleBean and writes the bean's title into
 * the tvCardTitle TextView during convert. During onItemBound it runs the base class's handling
 * and then passes the bean to the optional onItemClick callback.
 */
package com.zentezo.heiye.mine.profile.collect.ui.adapter.itemProvider

import android.content.Context
import android.widget.TextView

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectTitleBean
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

/**
 * @description 卡片标题
 *
 */
class MineProfileCollectNavBarItemProvider(
    val itemId: Long,
    val onItemClick: ((bean: MineProfileCollectTitleBean) -> Unit)? = null
):ViewHolderProvider() {

    /**
     * The layout id doubles as the view type, since getLayoutRes returns the same id.
     */
    override fun getViewType(): Int {
        return R.layout.mine_profile_collect_nav_bar_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is MineProfileCollectTitleBean
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_profile_collect_nav_bar_item_provider
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        itemBean: ItemBean,
        position: Int,
    ) {
        // Both casts are unchecked and depend on matchesItem having accepted only title beans.
        bindTitle(context, holder as LzViewHolder<*>, itemBean as MineProfileCollectTitleBean, position)
    }
    fun bindTitle(context: Context, holder: LzViewHolder<*>, bean: MineProfileCollectTitleBean, position: Int) {
        val titleTv = holder.getView<TextView>(R.id.tvCardTitle)
        // The title is assigned unconditionally, so the view shows exactly this bean's title each
        // time convert runs.
        titleTv.text = bean.title
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        itemBean: ItemBean,
        position: Int,
    ) {
        invokeCallback(context, holder as LzViewHolder<*>, itemBean as MineProfileCollectTitleBean, position)
    }

    fun invokeCallback(
        context: Context,
        holder: LzViewHolder<*>,
        itemBean: MineProfileCollectTitleBean,
        position: Int,
    ) {
        // The base onItemBound step runs before the callback, and a null onItemClick skips only
        // the callback.
        super.onItemBound(context, holder, itemBean, position)
        onItemClick?.invoke(itemBean)
    }

    companion object
}
