/*
 * Supplies the more menu's multi-type adapter with title rows. matchesItem claims a
 * LiveControlMoreTitleItemBean, create wraps the inflated view in a LiveControlTitleHolder, and
 * convert casts the holder and item before bindTitle copies the bean's name into the title
 * TextView. The layout id doubles as the view type.
 */
package com.zentezo.hy.live.component.roomOperation.moreMenu.ui.adapter.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveControlMoreTitleItemBean
import com.dorvinia.cylavik.livebusiness.R

/**
 * 更多菜单标题提供者
 */
class LiveControlTitleProvider : ItemProvider() {

    class LiveControlTitleHolder(view: View) : LzViewHolder<LiveControlMoreTitleItemBean>(view)

    override fun getLayoutRes(): Int {
        return R.layout.live_item_control_title
    }
    /**
     * This reuses the layout id from getLayoutRes as the view type, so the type and the inflated
     * layout cannot drift apart.
     */
    override fun getViewType(): Int = R.layout.live_item_control_title

    /**
     * Only the item's type is checked and position is ignored, so a title bean at any position is
     * handled here.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(5656)
        return (item is LiveControlMoreTitleItemBean).also {
            MethodTracer.o(5656)
        }
    }

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(5658)
        return createTitleHolder(view, parent).also {
            MethodTracer.o(5658)
        }
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(5657)
        // These casts throw ClassCastException unless matchesItem and create routed both this
        // holder and this item to this provider.
        bindTitle(
            context,
            holder as LiveControlTitleHolder,
            item as LiveControlMoreTitleItemBean,
            position
        )
        MethodTracer.o(5657)
    }


    fun bindTitle(
        context: Context,
        helper: LiveControlTitleHolder,
        data: LiveControlMoreTitleItemBean,
        position: Int
    ) {
        MethodTracer.i(5654)
        (helper.getView(R.id.tv_live_control_title) as TextView).run {
            // The text is assigned on every bind, so a recycled row never keeps the title of the
            // item it showed before.
            text = data.name
        }
        MethodTracer.o(5654)
    }

    /**
     * parent is unused; the holder only wraps the view it is given.
     */
    fun createTitleHolder(view: View, parent: ViewGroup): LiveControlTitleHolder {
        MethodTracer.i(5655)
        return LiveControlTitleHolder(view).also {
            MethodTracer.o(5655)
        }
    }
}
