/*
 * Lays out mutual-selection beans in a horizontally scrolling grid of four rows and passes the
 * adapter's item selections on to a listener set by the caller. Positions 0 to 3 fill the first
 * column and get a 20dp outer margin on the left. Later positions get that margin on the right,
 * and a shared computed gap goes on the inner side of each item. The adapter callback reads
 * itemClickListener at each selection, so setOnItemClickListener works whether it is called before
 * or after init.
 */
package com.zentezo.hy.live.component.roomOperation.dating.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.live.component.roomOperation.dating.ui.adapter.MiteViaMutualSelectionAdapter
import com.zentezo.hy.live.service.roomDating.bean.MiteViaMutualSelectedBean
import logging.LogHelper
import ui.util.ScreenUtils

class MiteViaMutualSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    companion object {}

    private val mAdapter by lazy {
        MiteViaMutualSelectionAdapter()
    }

    /**
     * MIN_VALUE marks the gap as not yet computed, and the first decoration pass replaces it with
     * a value of 0 or more.
     */
    private var spacing: Int = Integer.MIN_VALUE

    private var itemClickListener: ((MiteViaMutualSelectedBean) -> Unit)? = null

    init {
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        isMotionEventSplittingEnabled = false
        layoutManager = GridLayoutManager(context, 4, GridLayoutManager.HORIZONTAL, false)

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val pos = getChildAdapterPosition(view)
                // Views without an adapter position get no offsets.
                if (pos < 0) return
                // Spacing between the two columns is computed once from the screen width
                if (spacing < 0) {
                    val w = ScreenUtils.getScreenWidth(context)
                    // The gap is half of the screen width left after two items of width 165 and
                    // two margins of 20, as converted by getDp; for example, with a width of 1000
                    // and converted values of 400 and 40, the gap is (1000 - 800 - 80) / 2 = 60.
                    spacing = (w - 165.getDp() * 2 - 20f.getDp() * 2) / 2
                    spacing = if (spacing > 0) spacing else 0
                }
                if (pos < 4) {
                    outRect.set(20f.getDp(), 0, spacing, 0)
                } else {
                    outRect.set(spacing, 0, 20f.getDp(), 0)
                }
            }
        })
        adapter = mAdapter
        initListener()
    }

    private fun initListener() {
        mAdapter.setOnItemSelectedListener {
            itemClickListener?.invoke(it)
        }
    }

    fun setSelectionData(status: Int, selections: List<MiteViaMutualSelectedBean>?) {
        LogHelper.i("MiteViaMutualSelectionView status = $status list = ${JSON.toJSONString(selections)}")
        mAdapter.setNewData(selections)
        mAdapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(returnListener: ((MiteViaMutualSelectedBean) -> Unit)?) {
        itemClickListener = returnListener
    }
}
