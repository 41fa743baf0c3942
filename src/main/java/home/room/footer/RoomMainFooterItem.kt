/*
 * Supplies the feed adapter with a footer row for the home room main feed. matchesItem claims any
 * HomeRoomMainFooterBean, the footer layout is inflated, and convert casts the holder and bean
 * before handing them to bindFooter, which binds nothing. The layout id also serves as the view
 * type, and each method wraps its work in MethodTracer entry and exit calls.
 */
package home.room.footer

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainFooterBean
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

class RoomMainFooterItem : ViewHolderProvider() {
    override fun getLayoutRes(): Int = R.layout.home_room_main_feed_card_footer_item
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(32321)
        val matches = item is HomeRoomMainFooterBean
        MethodTracer.o(32321)
        return matches
    }

    /**
     * Returns the same id as getLayoutRes, so this provider's view type and layout stay paired.
     */
    override fun getViewType(): Int = R.layout.home_room_main_feed_card_footer_item

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(32323)
        // The casts throw ClassCastException unless the adapter passes an LzViewHolder and a
        // HomeRoomMainFooterBean; matchesItem admits only the latter.
        bindFooter(context, holder as LzViewHolder<*>, bean as HomeRoomMainFooterBean, position)
        MethodTracer.o(32323)
    }

    fun bindFooter(
        context: Context,
        holder: LzViewHolder<*>,
        bean: HomeRoomMainFooterBean,
        position: Int
    ) {
        MethodTracer.i(32322)
        // The footer has no data to bind.
        MethodTracer.o(32322)
    }
}
