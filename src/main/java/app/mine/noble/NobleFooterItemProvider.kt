/*
 * Supplies the footer row of the list. It claims only EmptyItem entries and inflates one layout
 * that doubles as its view type, and convert casts holder and item and hands them to bindFooter.
 */
package app.mine.noble

import android.content.Context

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import app.ui2.EmptyItem
import ui.adapter.ViewHolderProvider

class NobleFooterItemProvider : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(28346)
        val result = item is EmptyItem
        MethodTracer.o(28346)
        return result
    }

    override fun getViewType(): Int = R.layout.user_item_noble_exclusive_footer

    override fun getLayoutRes(): Int = R.layout.user_item_noble_exclusive_footer

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(28348)
        bindFooter(context, holder as LzViewHolder<*>, item as EmptyItem, position)
        MethodTracer.o(28348)
    }

    /**
     * bindFooter sets no views, so the footer shows just as its layout inflates; data and position
     * go unused.
     */
    fun bindFooter(context: Context, holder: LzViewHolder<*>, data: EmptyItem, position: Int) {
        MethodTracer.i(28347)
        MethodTracer.o(28347)
    }
}
