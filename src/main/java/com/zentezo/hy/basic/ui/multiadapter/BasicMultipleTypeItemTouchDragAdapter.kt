/*
 * Multi-type adapter whose items can be reordered by long-press drag through an ItemTouchHelper
 * attached in init. On long press, a bound holder either starts a drag when dragEnabled is set, or
 * reports its data item to itemClickListener. The touch callback calls back into onItemMove to
 * reorder the data, onLongPressDrag to vibrate and onItemDragRelease to notify the release
 * listener. Holders whose view type is in noDragViewTypes get no long-press listener set in
 * onBindViewHolder.
 */
package com.zentezo.hy.basic.ui.multiadapter

import android.content.Context
import android.os.Vibrator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import java.util.Collections

class BasicMultipleTypeItemTouchDragAdapter<T : ItemBean>(recyclerView: RecyclerView, vararg providers: ItemProvider) :
        LzMultipleItemAdapter<T>(recyclerView,  *providers),
        BasicMultipleTypeItemTouchCallback.ItemTouchCallback {

    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * View types added through addNoDragViewTypes; this list is handed to the touch callback in
     * init.
     */
    private val noDragViewTypes = mutableListOf<Int>()
    private val itemTouchCallback: BasicMultipleTypeItemTouchCallback = BasicMultipleTypeItemTouchCallback(this)


    private var itemClickListener: ((holder: DevViewHolder, item: Any, position: Int) -> Unit)? = null
    private var itemDragReleaseListener: ((holder: RecyclerView.ViewHolder) -> Unit)? = null
    private var dragEnabled = false
    private var vibrateEnabled = true

    private val recyclerView: RecyclerView = recyclerView


    fun setDragEnabled(enable : Boolean) {
        this.dragEnabled = enable
    }


    override fun onBindViewHolder(holder: DevViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (noDragViewTypes.contains(holder.getItemViewType())) {
            return
        }

        holder.itemView.setOnLongClickListener { view ->
            if (dragEnabled) {
                itemTouchHelper?.let {
                    vibrate2(holder.itemView.context)
                    it.startDrag(holder)
                }
            } else {
                // Holder positions include headers: with one header, adapter position 4 reads data
                // index 3; getOrNull returns null for an index outside the data, and the press is
                // then consumed without a callback.
                val currentPosition = holder.adapterPosition - getHeaderLayoutCount()
                val item = getData().getOrNull(currentPosition) ?: return@setOnLongClickListener true
                itemClickListener?.invoke(holder, item, currentPosition)
            }
            // Returning true consumes the long press in both branches.
            return@setOnLongClickListener true
        }
    }

    fun addNoDragViewTypes(noDragViewType: List<Int>) {
        noDragViewTypes.addAll(noDragViewType)
    }

    fun setItemDragMode(itemDragMode: BasicMultipleTypeItemTouchCallback.ItemDragMode) {
        itemTouchCallback.setItemDragMode(itemDragMode)
    }

    /**
     * 设置回调
     * @param listener ((holder:ViewHolder) -> Unit)?
     */
    fun setItemDragReleaseListener(listener: ((holder: RecyclerView.ViewHolder) -> Unit)?) {
        itemDragReleaseListener = listener
    }
    /**
     * Item long click listener, used when dragging is disabled.
     * @param listener (holder, item, position) -> Unit
     */
    fun setItemClickListener(listener: (holder: DevViewHolder, item: Any, position: Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Runs after the property initializers above, so the callback and the type list already exist
     * when the helper is created and attached.
     */
    init {
        // 拖动的帮助类
        itemTouchCallback.setNoDragViewTypes(noDragViewTypes)
        itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    fun vibrate2(context: Context) {
        if (!vibrateEnabled) {
            return
        }
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }


    override fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int): Boolean {
        // Moves the item by swapping neighbours one step at a time: moving from 1 to 4 swaps
        // (1,2), (2,3), (3,4), so the item lands at 4 and the former items 2 to 4 move to 1 to 3;
        // the downward branch mirrors this.
        if (fromPosition < toPosition) {
            for (index in fromPosition until toPosition) {
                Collections.swap(getData() , index, index + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(getData(), i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onLongPressDrag() {
        vibrate2(mContext)
    }

    override fun onItemDragRelease(holder: RecyclerView.ViewHolder) {
        itemDragReleaseListener?.invoke(holder)
    }
}
