/*
 * Binds room service rows, each showing a name, a price line and an operation icon whose role
 * depends on the card. Top cards hide the icon, sortable cards turn it into a touch handle that
 * reports to onSortBtnLongClickListenter, and other cards make the whole row open
 * RoomServiceAddOrEditDialogActivity in edit mode. The generic item-click listener is attached
 * first and may then be replaced or cleared by these per-card rules, so the order of steps inside
 * onBindViewHolder decides which click handler wins.
 */
package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import com.zentezo.hy.basic.ui.adapters.base.RVHolder
import app.viewholder.ViewHolder
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.RoomConsumptionCardInfo
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.activitys.RoomServiceAddOrEditDialogActivity
import com.dorvinia.cylavik.livebusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 *    房间服务列表 Adapter
 */
class RoomServiceListAdapter(list: List<RoomConsumptionCardInfo>) :
        BaseRecylerAdapter<RoomConsumptionCardInfo>(list) {
    /**
     * The owner sets this to receive sort-handle touches; while it is null those touches are
     * ignored.
     */
    var onSortBtnLongClickListenter: OnSortBtnLongClickListenter? = null
    override fun onCreateViewLayoutID(parent: ViewGroup?, viewType: Int): View {
        MethodTracer.enter(104299)
        val view = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.live_item_room_service_list_layout, parent, false)
        MethodTracer.exit(104299)
        return view
    }

    /**
     * This adapter does its binding in the RVHolder overload below, and this overload does
     * nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int, data: RoomConsumptionCardInfo?) {
    }

    override fun onBindViewHolder(holder: RVHolder, position: Int) {
        MethodTracer.enter(104300)

        val info = getItem(position)
        val view = getItemView(holder)
        //添加点击项目
        if (onItemClickListener != null && view != null) {
            // This listener is attached first, and the per-card branches below can overwrite or
            // remove it when it sits on the row itself.
            view?.setOnClickListener {
                handleItemClick(this, position, holder, it)
            }
        }

        if (info != null) {
            val id = holder.getViewHolder()!!.getView(R.id.tv_item_service_opr_icon) as IconFontTextView
            val name = holder.getViewHolder()!!.getView(R.id.tv_item_service_name) as TextView
            val price = holder.getViewHolder()!!.getView(R.id.tv_item_service_price) as TextView
            if (info.top) {
                id.visibility = View.GONE
                // A top row keeps the item-click listener only when it was installed on itemView
                // itself and a listener exists. Otherwise any click handler left on the recycled
                // row from an earlier binding is removed.
                if (view !== holder.itemView || onItemClickListener == null) {
                    holder.itemView.setOnClickListener(null)
                }
            } else {
                id.visibility = View.VISIBLE
                if (info.isCanSort) {
                    id.text = "\ue936"
                    // This fires for every touch event on the icon, not only a long press. It
                    // returns false so the event is not consumed and the icon's other handling
                    // still runs.
                    id.setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                            MethodTracer.enter(107865)
                            onSortBtnLongClickListenter?.onClick(holder,position)
                            MethodTracer.exit(107865)
                            return false
                        }
                    })
                    // Sortable rows are not clickable as a whole, so a recycled row loses any edit
                    // or item-click handler it had.
                    holder.itemView.setOnClickListener(null)
                } else {
                    id.text = "\ue938"
                    id.setOnTouchListener(null)
                    // This replaces any item-click listener placed on itemView above, so these
                    // rows always open the edit dialog for their own card.
                    holder.itemView.setOnClickListener {
                        openEditDialog(holder, info, it)
                    }
                }
            }

            name.text = info.name
            // The unit count is shown only when positive: 10 coins with unitNum 2 and unitName h
            // gives 10金币/2h, while unitNum 0 gives 10金币/h.
            price.text = "${info.originalCoins}金币/${if (info.unitNum > 0) info.unitNum else ""}${info.unitName}"
        }
        MethodTracer.exit(104300)
    }


    /**
     * This is the callback for the sort handle; it receives the bound holder and the position
     * captured when the row was bound.
     */
    interface OnSortBtnLongClickListenter{
        fun onClick(holder: RecyclerView.ViewHolder,position:Int)
    }
}

private fun openEditDialog(holder: RVHolder, info: RoomConsumptionCardInfo, view: View?) {
    MethodTracer.enter(104302)
    val context = holder.itemView.context
    // The row's own context is used to launch edit mode with this card.
    RoomServiceAddOrEditDialogActivity.start(context,info)
    MethodTracer.exit(104302)
}

private fun handleItemClick(context: RoomServiceListAdapter, position: Int, holder: RVHolder, it: View?) {
    MethodTracer.enter(104301)
    // The click is forwarded with null as the first argument and the holder's itemId as the id.
    context.onItemClickListener.onItemClick(null,it, position, holder.itemId)
    MethodTracer.exit(104301)
}
