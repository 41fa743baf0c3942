/*
 * Supplies the more menu's multi-type adapter with divider rows. matchesItem claims a
 * LiveDividerItemBean, create wraps the inflated view in a LiveControlDividerHolder, and convert
 * casts the holder and item before passing them to bindDivider. The layout id also serves as the
 * view type.
 */
package com.zentezo.hy.live.component.roomOperation.moreMenu.ui.adapter.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveDividerItemBean
import com.dorvinia.cylavik.livebusiness.R

/**
 * 更多菜单分割线提供者
 */
class LiveControlDividerProvider : ItemProvider() {

    class LiveControlDividerHolder(view: View) : LzViewHolder<LiveDividerItemBean>(view)

    /**
     * Only the item's type is checked and position is ignored, so a LiveDividerItemBean at any
     * position becomes a divider row.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(5646)
        /**
         * The exit call sits inside also, so it runs after the result is computed but before it is
         * returned; each i/o pair shares one number.
         */
        return (item is LiveDividerItemBean).also {
            MethodTracer.o(5646)
        }
    }

    /**
     * This is the same id that getLayoutRes returns, which keeps view type and inflated layout
     * tied together.
     */
    override fun getViewType(): Int = R.layout.live_item_control_divider

    override fun getLayoutRes(): Int {
        return R.layout.live_item_control_divider
    }

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(5648)
        return createDividerHolder(view, parent).also {
            MethodTracer.o(5648)
        }
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(5647)
        // These casts throw ClassCastException if a foreign holder or a non-divider item arrives;
        // they rely on matchesItem and create having routed this row here.
        bindDivider(
            context,
            holder as LiveControlDividerHolder,
            item as LiveDividerItemBean,
            position
        )
        MethodTracer.o(5647)
    }


    // The divider layout is static, so there is nothing to bind
    fun bindDivider(
        context: Context,
        helper: LiveControlDividerHolder,
        data: LiveDividerItemBean,
        position: Int
    ) {
        MethodTracer.i(5644)
        MethodTracer.o(5644)
    }

    /**
     * parent is unused; the holder only wraps the view it is given.
     */
    fun createDividerHolder(view: View, parent: ViewGroup): LiveControlDividerHolder {
        MethodTracer.i(5645)
        return LiveControlDividerHolder(view).also {
            MethodTracer.o(5645)
        }
    }
}
