/*
 * Shows up to six item beans in a horizontal list that does not react to touches. Construction
 * inflates the layout, then wires a multi-type adapter (one item provider with an empty click
 * callback), a horizontal layout manager and fixed spacing around each item. setItems trims its
 * input and replaces what the adapter holds. onInterceptTouchEvent keeps every gesture away from
 * the items.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.ui.provider.UserAcolyteItemProvider
import com.zentezo.hy.basic.ext.dpToPxInt
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import kotlinx.android.synthetic.main.user_view_acolyte_list.view.*

class UserAcolytePanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Assigned in initView during init, so it is set once construction finishes; setItems still
    // reaches it through safe calls.
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    init {
        // Inflation must come before initView, because recyclerView is looked up in the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.user_view_acolyte_list, this)
        initView()
    }

    private fun initView() {
        val existAdapter = LzMultipleItemAdapter<ItemBean>(
            recyclerView,
            UserAcolyteItemProvider { _, _ ->
            }
        )
        adapter = existAdapter

        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each item gets 4dp on both sides and 8dp above and below, so neighbouring items
                // end up 8dp apart horizontally.
                outRect.left = dpToPxInt(4)
                outRect.top = dpToPxInt(8)
                outRect.bottom = dpToPxInt(8)
                outRect.right = dpToPxInt(4)
            }
        })
        recyclerView.adapter = existAdapter
    }

    fun setItems(data: List<ItemBean>) {
        var newItems = data
        // Example: with 10 items only the first 6 are kept; with 6 or fewer the list is used as
        // given.
        if (newItems.size > 6) {
            newItems = newItems.subList(0, 6)
        }
        // Clearing before adding keeps earlier items from remaining; an empty list leaves the
        // panel empty.
        adapter?.resetItems()
        adapter?.addData(newItems)
    }

    companion object {}

    // 拦截所有触摸事件，列表内的子视图不响应
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The panel's own onTouchEvent then receives the gestures, so a listener set on the panel
        // itself can still handle them.
        return true
    }

}
