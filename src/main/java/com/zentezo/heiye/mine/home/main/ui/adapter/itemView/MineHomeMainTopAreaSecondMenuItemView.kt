/*
 * Shows a grid of second-level menu entries inside a ConstraintLayout, built from an inflated
 * layout that holds one RecyclerView list. The init block attaches a multi-type adapter with a
 * MineHomeTopAreaSecondMenuProvider, and setItems later feeds that adapter. Empty or null input
 * hides the list and clears the adapter. Otherwise setItems shows the list, sizes the grid to at
 * most four columns, rebuilds the row-spacing decoration for that column count and passes the
 * items to the adapter.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.databinding.UserItemViewMinePageTopAreaFirstMenuBinding
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean
import com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider.MineHomeTopAreaSecondMenuProvider
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter

/**
 * 主页 顶部区域 item 二级菜单布局
 */
class MineHomeMainTopAreaSecondMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * 分割线
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * view绑定
     */
    private var binding: UserItemViewMinePageTopAreaFirstMenuBinding

    /**
     * 最大的可容纳个数
     */
    private val maxSpanCount: Int = 4

    /**
     * 每一项的垂直间距
     */
    private val mItemVerticalMarginDimen: Int by lazy {
        MethodTracer.i(26032)
        val margin = 10.dp
        MethodTracer.o(26032)
        margin
    }

    /**
     * Created once in init and reused by every setItems call, which either resets it or gives it
     * new data.
     */
    private var adapter: LzMultipleItemAdapter<UserMinePageMenuItemBean>? = null

    init {
        binding = UserItemViewMinePageTopAreaFirstMenuBinding.inflate(
            LayoutInflater.from(context),
            this, true
        ).apply {

            singleLineList.adapter = LzMultipleItemAdapter<UserMinePageMenuItemBean>(
                singleLineList, MineHomeTopAreaSecondMenuProvider()
            ).also {
                // The adapter is stored in the field so that setItems can reach it without going
                // back through the list.
                adapter = it
            }
        }
    }

    /**
     * 设置分割线
     */
    private fun setItemDecoration(spanCount: Int) {
        MethodTracer.i(26037)
        // The previous decoration is removed first, so repeated setItems calls do not stack
        // decorations and add the top spacing more than once.
        itemDecoration?.let {
            binding.singleLineList.removeItemDecoration(it)
        }
        itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                MethodTracer.i(26034)
                super.getItemOffsets(outRect, view, parent, state)
                // Positions from spanCount onward start at the second row. With spanCount 4,
                // position 5 gets the 10dp top offset and position 2 gets 0, so there is no gap
                // above the first row.
                outRect.top = if (parent.getChildAdapterPosition(view) >= spanCount) {
                    mItemVerticalMarginDimen
                } else {
                    0
                }
                MethodTracer.o(26034)
            }
        }
        itemDecoration?.let {
            binding.singleLineList.addItemDecoration(it)
        }
        MethodTracer.o(26037)
    }

    /**
     * 设置数据
     */
    fun setItems(items: List<UserMinePageMenuItemBean>?) {
        MethodTracer.i(26036)
        // Null and empty lists are handled the same way: the list is hidden and the adapter's
        // items are cleared.
        if (items.isNullOrEmpty()) {
            binding.singleLineList?.setGone()
            adapter?.resetItems()
        } else {
            binding.singleLineList?.setVisible()
            // With 3 items the grid has 3 columns and they fill one row. With 7 items it is capped
            // at 4 columns and they take two rows.
            val spanCount = if (items.size <= maxSpanCount) items.size else maxSpanCount
            // A new GridLayoutManager is made on each call, so the column count always follows the
            // current list size.
            binding.singleLineList.layoutManager = GridLayoutManager(context, spanCount)
            // This must use the same spanCount as the layout manager, or the first-row check in
            // the decoration would not match the real rows.
            setItemDecoration(spanCount)
            adapter?.run {
                setNewData(items)
            }
        }
        MethodTracer.o(26036)
    }
}
