/*
 * Supplies one row type for a multi-type list, drawing each LiveCpRoomChatCardConfigItem with the
 * increase-time layout and showing its description and selected state. convert casts its arguments
 * and hands them to bindItem. onItemBound then passes each bound position and item to the optional
 * callback.
 */
package live.cproom

import android.content.Context
import android.widget.TextView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatCardConfigItem
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

/**
 * The callback is optional. When given, it receives the item's position and data each time
 * an item is bound.
 */
class CpRoomIncreaseTimeAdapter(private val onItemAction: ((position:Int, item: LiveCpRoomChatCardConfigItem) -> Unit)? = null) :
    ViewHolderProvider() {

    /**
     * Matching is by type alone, and position is ignored.
     */
    override fun matchesItem(item: Any, position: Int): Boolean = item is LiveCpRoomChatCardConfigItem

    override fun getLayoutRes(): Int = R.layout.live_item_cp_room_increase_time

    override fun getViewType(): Int = R.layout.live_item_cp_room_increase_time

    override fun convert(context: Context, helper: DevViewHolder, bean: ItemBean, position: Int) {
        // The holder must be an LzViewHolder and the bean a LiveCpRoomChatCardConfigItem, or the
        // casts throw.
        bindItem(context, helper as LzViewHolder<*>, bean as LiveCpRoomChatCardConfigItem, position)
    }

    fun bindItem(context: Context, helper: LzViewHolder<*>, data: LiveCpRoomChatCardConfigItem, position: Int) {
        with(helper.itemView) {
            // Text and selection are set only when the item's root view is itself a TextView. Any
            // other root is left as inflated.
            if (this is TextView) {
                this.text = data.getDesc()
                this.isSelected = data.isSelected
            }
        }
    }

    override fun onItemBound(context: Context, helper: DevViewHolder, data: ItemBean, position: Int) {
        // The callback runs after the base handling, with the item cast to the config type.
        super.onItemBound(context, helper, data, position)
        onItemAction?.invoke(position, data as LiveCpRoomChatCardConfigItem)
    }
}
