/*
 * Binds settlement rows in a multi-type list. matchesItem claims any HYFenvaNiaSettleItemBean, and
 * one layout resource serves as both the view type and the layout to inflate. convert casts the
 * holder to LzViewHolder and delegates to bindItem, which hands the bean to the row view's
 * renderData.
 */
package com.zentezo.hy.small.game.ui.adapter.provider

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.small.game.R
import com.zentezo.hy.small.game.bean.HYFenvaNiaSettleItemBean
import com.zentezo.hy.small.game.ui.adapter.itemView.HYFenvaNiaBumpAroundSettleItemView
import ui.adapter.ViewHolderProvider

/**
 * <p>
 * 结算数据条目
 * </p>
 */

class HYFenvaNiaBumpAroundSettleItemProvider : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(40028)
        MethodTracer.o(40028)
        return item is HYFenvaNiaSettleItemBean
    }

    /**
     * The layout id doubles as the view type, so it always agrees with getLayoutRes.
     */
    override fun getViewType(): Int {
        return R.layout.hy_small_game_view_item_panel_bump_around_settle
    }

    override fun getLayoutRes(): Int {
        return R.layout.hy_small_game_view_item_panel_bump_around_settle
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(40030)
        // The cast throws ClassCastException if the adapter passes a holder that is not an
        // LzViewHolder.
        bindItem(context, holder as LzViewHolder<*>, item, position)
        MethodTracer.o(40030)
    }

    fun bindItem(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int) {
        MethodTracer.i(40029)
        val view = helper.itemView

        // Only a root of type HYFenvaNiaBumpAroundSettleItemView is rendered; any other root is
        // left untouched.
        when (view) {
            is HYFenvaNiaBumpAroundSettleItemView -> {
                // The safe cast passes null to renderData when data is not a settlement bean.
                view.renderData(data as? HYFenvaNiaSettleItemBean)
            }
        }
        MethodTracer.o(40029)
    }

    companion object
}
