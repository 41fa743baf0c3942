package com.zentezo.hy.basic.ui.multiadapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder for a multi-type list: items move in the directions of the drag mode, view types
 * marked as not draggable neither move nor take others' places, and swiping is off. Drags are
 * started by the adapter (on long press), not by this callback.
 */
class BasicMultipleTypeItemTouchCallback(private val callback: ItemTouchCallback) : ItemTouchHelper.Callback() {

    interface ItemTouchCallback {
        /** Moves the item; returns whether it moved. */
        fun onItemMove(
            srcHolder: RecyclerView.ViewHolder,
            targetHolder: RecyclerView.ViewHolder,
            fromPosition: Int,
            toPosition: Int
        ): Boolean

        /** A drag began from a long press. */
        fun onLongPressDrag()

        /** The dragged item was let go. */
        fun onItemDragRelease(holder: RecyclerView.ViewHolder)
    }

    enum class ItemDragMode {
        /** Up and down only. */
        VERTICAL,

        /** Left and right only. */
        HORIZONTAL,

        /** Any direction, as in a grid. */
        FREEDOM
    }

    private var dragMode = ItemDragMode.VERTICAL
    private var noDragViewTypes: List<Int> = emptyList()

    fun setItemDragMode(mode: ItemDragMode) {
        dragMode = mode
    }

    /** The list is read on each touch, so later additions to it count. */
    fun setNoDragViewTypes(viewTypes: List<Int>) {
        noDragViewTypes = viewTypes
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (noDragViewTypes.contains(viewHolder.itemViewType)) {
            return makeMovementFlags(0, 0)
        }
        val dragFlags = when (dragMode) {
            ItemDragMode.VERTICAL -> ItemTouchHelper.UP or ItemTouchHelper.DOWN
            ItemDragMode.HORIZONTAL -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            ItemDragMode.FREEDOM ->
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (noDragViewTypes.contains(target.itemViewType)) {
            return false
        }
        return callback.onItemMove(viewHolder, target, viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        callback.onItemDragRelease(viewHolder)
    }
}
