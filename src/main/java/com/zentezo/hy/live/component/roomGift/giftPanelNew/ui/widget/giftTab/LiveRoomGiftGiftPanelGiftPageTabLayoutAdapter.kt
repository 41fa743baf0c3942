/*
 * Shows one tab per gift group in a RecyclerView. Each row inflates the tab item layout, and
 * binding hands that item view its group plus a new-icon flag. Throttled clicks go to one position
 * callback set through setListener.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftTab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.dorvinia.cylavik.livebusiness.R

/**
 * The list is read by index on every bind and kept as the same reference, so changes to it need a
 * notify call before the next layout.
 */
class LiveRoomGiftGiftPanelGiftPageTabLayoutAdapter(val data: List<LiveRoomGiftGiftPanelGiftGroupBean>) :
    RecyclerView.Adapter<LiveRoomGiftGiftPanelGiftPageTabLayoutAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.live_room_gift_gift_panel_gift_page_tab_layout_item_provider,
            parent,
            false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        bindGroup(holder, position)
    }

    fun bindGroup(
        holder: ViewHolder,
        position: Int
    ) {
        // If the inflated root is not that item view type, the safe cast yields null and both the
        // bind and the click hookup are skipped.
        with(holder.itemView as? LiveRoomGiftGiftPanelGiftPageTabItemView) {
            // The new-gift flag is taken from the preceding group
            val newIconFlag = if (position > 0) {
                // For position 0 the flag is false; for position 3 it is read from data[2].
                data[position - 1].newGiftIcon
            } else {
                false
            }
            this?.bindData(data[position], newIconFlag)
            // The lambda keeps the bind-time position but reads listener only when clicked, so a
            // listener set after binding still gets clicks, and a null one makes clicks do
            // nothing.
            this?.limitClick {
                listener?.invoke(position)
            }
        }
    }

    private var listener: ((position: Int) -> Unit)? = null

    fun setListener(listener: ((position: Int) -> Unit)?) {
        this.listener = listener
    }

    companion object

}
