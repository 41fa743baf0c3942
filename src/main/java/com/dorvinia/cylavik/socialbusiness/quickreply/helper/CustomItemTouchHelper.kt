/*
 * Configures RecyclerView dragging for reordering, with swiping turned off. getMovementFlags picks
 * the allowed drag directions from the layout manager and the freedom flag. onMove passes each
 * step of a drag to the supplied ItemTouchCallback, and clearView reports when the item is
 * released. Long-press dragging is off, so a drag only begins when the owning code starts it on
 * the ItemTouchHelper itself.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.helper

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz

class CustomItemTouchHelper : ItemTouchHelper.Callback {

    /**
     * 是否处于打乱排序状态
     */
    private var freedom = false
    /**
     * Receives every move step and the final release, and is set once by either constructor.
     */
    private var callback: ItemTouchCallback

    constructor(itemTouchCallback: ItemTouchCallback) {
        this.callback = itemTouchCallback
    }

    constructor(itemTouchCallback: ItemTouchCallback, isFreedom: Boolean) {
        this.callback = itemTouchCallback
        this.freedom = isFreedom
    }

    // 获取触发的方向
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        MethodTracer.i(22572)
        //获取元素操作标志
        val dragFlags: Int
        val swipeFlags: Int
        // For example, a LinearLayoutManager with freedom false allows only UP and DOWN. The same
        // list with freedom true, or any GridLayoutManager, also allows LEFT and RIGHT.
        if (recyclerView.layoutManager is GridLayoutManager || freedom) {
            //网格布局有上下左右四个方向的拖拽
            dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            swipeFlags = 0
        } else {
            //线性布局有上下两个方向的拖拽
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            swipeFlags = 0
        }
        // 拖拽标志位 滑动删除标志位
        return makeMovementFlags(dragFlags, swipeFlags).apply {
            MethodTracer.o(22572)
        }
    }

    // 是否开启上滑/下滑/长按拖动事件的监听
    override fun isLongPressDragEnabled(): Boolean {
        // Returning false stops ItemTouchHelper from starting a drag on long press, so a drag must
        // be started explicitly with startDrag.
        return false
    }

    // 是否开启左滑右滑的拖动事件
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    /**
     * 拖动时调用
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        MethodTracer.i(22573)
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition
        val tag = Logz.tag("ItemMoveCallback")
        tag.d("--onMove--，originPos=$fromPos，targetPos=$toPos")
        // Rows with different view types cannot swap. Returning false leaves both in place, and
        // the callback is not told.
        if (viewHolder.itemViewType != target.itemViewType) { //不同的layout不准互相拖动
            MethodTracer.o(22573)
            return false
        }
        callback.onItemMove(viewHolder, target, fromPos, toPos)

        return true.apply {
            MethodTracer.o(22573)
        }
    }

    /**
     * 松开后调用
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        MethodTracer.i(22574)
        // The super call restores the dragged view's default appearance before the release is
        // reported.
        super.clearView(recyclerView, viewHolder)
        callback.onItemDragRelease(viewHolder)
        MethodTracer.o(22574)
    }

    /**
     * 在滑动时调用
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        MethodTracer.i(22575)
        val tag = Logz.tag("ItemMoveCallback")
        tag.d("--onSwiped--direction=$direction")
        MethodTracer.o(22575)
    }


    interface ItemTouchCallback {

        fun onItemMove(
            viewHolder: RecyclerView.ViewHolder?,
            target: RecyclerView.ViewHolder?,
            fromPosition: Int,
            toPosition: Int
        ): Boolean

        fun onItemDragRelease(viewHolder: RecyclerView.ViewHolder)
    }
}
