/*
 * Supplies the multi-type list adapter with a view holder for service order pendant items.
 * matchesItem claims any LiveRoomPendantServiceOrderBizModel, and the layout resource doubles as
 * the view type id. convert casts the generic holder and item, then bindItem hands the model to
 * the item view found in the inflated layout.
 */
package live.pendant.adapter

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomPendant.serviceOrder.network.model.LiveRoomPendantServiceOrderBizModel
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class LiveRoomPendantServiceOrderAdapter : ViewHolderProvider() {

    override fun getViewType(): Int = R.layout.live_room_pendant_service_order_list_item_layout

    override fun getLayoutRes(): Int = R.layout.live_room_pendant_service_order_list_item_layout

    override fun matchesItem(item: Any, parentPosition: Int): Boolean {
        return item is LiveRoomPendantServiceOrderBizModel
    }

    fun bindItem(context: Context, helper: LzViewHolder<*>, data: LiveRoomPendantServiceOrderBizModel, parentPosition: Int) {
        helper.itemView.findViewById<LiveRoomPendantServiceOrderItemView>(R.id.liveRoomPendantServiceOrderItemView).bindModel(data)
    }

    override fun convert(context: Context, holder: DevViewHolder?, data: ItemBean, parentPosition: Int) {
        // Both casts assume the adapter only routes items that matchesItem accepted, into holders
        // of the LzViewHolder type.
        bindItem(context, holder as LzViewHolder<*>, data as LiveRoomPendantServiceOrderBizModel, parentPosition)
    }
}
