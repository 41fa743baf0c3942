/*
 * Wraps another RecyclerView adapter so its items can be reordered by long-press dragging, while
 * item count, view creation and binding are delegated to the wrapped adapter. Calling enableDrag
 * creates an ItemTouchHelper driven by CustomItemTouchHelper and attaches it to the RecyclerView.
 * That helper calls back onItemMove and onItemDragRelease here. Binding gives item views that
 * implement IDragItemView a long-click listener, which optionally vibrates and then starts a drag,
 * and a click listener. Each move reorders dataList in place and notifies the RecyclerView.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.wrapper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.socialbusiness.quickreply.helper.CustomItemTouchHelper
import com.dorvinia.cylavik.socialbusiness.quickreply.listener.OnItemClickListener
import com.dorvinia.cylavik.socialbusiness.quickreply.widget.IDragItemView
import java.util.Collections

class DragAndDropAdapterWrapper<VH : RecyclerView.ViewHolder>(
    private val adapter: RecyclerView.Adapter<VH>,
    private val dataList: MutableList<*>
) : RecyclerView.Adapter<VH>(), CustomItemTouchHelper.ItemTouchCallback {

    /**
     * Stays null until enableDrag runs, so long presses start no drag before that.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private var isVibrateEnabled = false
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemDragRelease: ((viewHolder: RecyclerView.ViewHolder) -> Unit)? = null

    @SuppressLint("MissingPermission")
    private fun vibrateIfEnabled(context: Context) {
        // Vibration only happens after setVibrate(true).
        if (!isVibrateEnabled) return
        val vibrationService = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrationService.vibrate(200L) // 设置震动时长为200毫秒
    }

    fun enableDrag(recyclerView: RecyclerView, isFreedom: Boolean) {
        val callback = CustomItemTouchHelper(this, isFreedom)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    fun setVibrate(isVibrate: Boolean) {
        isVibrateEnabled = isVibrate
    }

    fun setOnItemDragReleaseListener(listener: (viewHolder: RecyclerView.ViewHolder) -> Unit) {
        onItemDragRelease = listener
    }

    private var dragDelay = 200L

    override fun getItemCount(): Int = adapter.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        adapter.onBindViewHolder(holder, position)
        val itemView = holder.itemView
        //long click
        val dragItemView = itemView as? IDragItemView ?: return
        dragItemView.setOnLongClickListener {
            itemTouchHelper?.also {
                vibrateIfEnabled(holder.itemView.context)
                it.startDrag(holder)
            }
        }
        //click
        dragItemView.setOnClickListener {
            // The position is captured at bind time, so it goes stale after a move unless
            // onItemMove rebinds it.
            onItemClickListener?.onItemClick(it, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Partial updates skip the drag and click listener setup and keep the listeners already
        // attached.
        if (payloads.isEmpty()) { // 全量更新
            onBindViewHolder(holder, position)
        } else {
            adapter.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onItemMove(viewHolder: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?, fromPosition: Int, toPosition: Int): Boolean {
        // Swapping neighbours one step at a time shifts every item in between by one slot, the
        // same as removing and reinserting. For example, moving from 1 to 3 swaps (1,2) and then
        // (2,3), so the item at 1 ends at 3 and the old items 2 and 3 move to 1 and 2.
        if (fromPosition < toPosition) {
            for (pos in fromPosition until toPosition) {
                Collections.swap(dataList, pos, pos + 1)
            }
        } else {
            for (pos in fromPosition downTo toPosition + 1) {
                Collections.swap(dataList, pos, pos - 1)
            }
        }
        // Notifying the move keeps the RecyclerView's positions in step with the reordered list.
        notifyItemMoved(fromPosition, toPosition)

        // The moved items swap positions, so their listeners are rebound to the new positions
        //long click
        if (viewHolder?.itemView is IDragItemView) {
            val itemView = viewHolder.itemView as IDragItemView
            itemView.setOnLongClickListener {
                itemTouchHelper?.also {
                    vibrateIfEnabled(viewHolder.itemView.context)
                    it.startDrag(viewHolder)
                }
            }
            //click
            itemView.setOnClickListener {
                // The dragged holder now sits at toPosition, so its clicks report that position.
                onItemClickListener?.onItemClick(it, toPosition)
            }
        }
        //long click
        if (target?.itemView is IDragItemView) {
            val itemView2 = target.itemView as IDragItemView
            itemView2.setOnLongClickListener {
                itemTouchHelper?.also {
                    vibrateIfEnabled(target.itemView.context)
                    it.startDrag(target)
                }
            }
            //click
            itemView2.setOnClickListener {
                // The target holder takes over the dragged item's old slot, so its clicks report
                // fromPosition.
                onItemClickListener?.onItemClick(it, fromPosition)
            }
        }
        // Every move is reported as accepted.
        return true
    }

    /**
     * The drop is forwarded to the listener set through setOnItemDragReleaseListener, and nothing
     * happens if no listener was set.
     */
    override fun onItemDragRelease(viewHolder: RecyclerView.ViewHolder) {
        onItemDragRelease?.invoke(viewHolder)
    }

}
