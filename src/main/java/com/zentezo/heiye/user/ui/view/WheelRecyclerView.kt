/*
 * Implements a vertical wheel picker on a RecyclerView. The list is padded with blank rows above
 * and below so that every data item can sit in the middle row. The view is sized to show
 * 2×offset+1 rows, and scrolling snaps to whole rows. The adapter, the scroll listener and the
 * divider decoration all read the shared mItemHeight, mOffset and mData. Once a row is aligned to
 * the top, the centred item's data index equals the first visible adapter position. When scrolling
 * stops, the listener snaps, records mSelected and reports it; while scrolling, setSelectedItem
 * restyles rows by their distance from the centre.
 */
package com.zentezo.heiye.user.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.user.R
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import kotlin.math.abs

class WheelRecyclerView(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    private val defaultItemHeight = DensityUtils.dp2px(54f)
    private val defaultSelectTextColor = ContextCompat.getColor(context, R.color.color_000000)
    private val defaultUnselectTextColor = ContextCompat.getColor(context, R.color.color_000000_40)
    private val defaultUnselectMinTextColor = ContextCompat.getColor(context, R.color.color_000000_40)
    private val defaultSelectTextSize = DensityUtils.spToPx(context, 16f)
    private val defaultUnselectTextSize = DensityUtils.spToPx(context, 14f)
    private val defaultUnselectMinTextSize = DensityUtils.spToPx(context, 12f)
    private val defaultOffset = 2

    /**
     * Row height in px. It starts from the itemHeight attribute, but onMeasure replaces it when
     * the height is exact. The adapter, the divider and the snap logic all read the current value.
     */
    private var mItemHeight: Int
    private val mSelectTextColor: Int
    private val mUnselectTextColor: Int
    private val mUnselectMinTextColor: Int
    private val mSelectTextSize: Float
    private val mUnselectTextSize: Float
    private val mUnselectMinTextSize: Float
    /**
     * Number of rows shown above and below the centre row. It is also the number of blank padding
     * rows at each end of the adapter.
     */
    private val mOffset: Int

    private val mData by lazy { mutableListOf<String>() }
    private val mAdapter by lazy { WheelAdapter() }
    private val mLayoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Data index of the centred item. It is also the adapter position aligned to the top of the
     * view.
     */
    private var mSelected = 0
    private var mLabel = ""

    private var mOnSelectListener: ((position: Int, item: String) -> Unit)? = null

    /**
     * Reads mData at mSelected, so the data must not be empty when this is called.
     */
    fun getSelectString(): String {
        return mData[mSelected]
    }

    fun getSelected(): Int {
        return mSelected
    }

    init {
        // Each attribute falls back to the matching default above when the layout XML does not set
        // it. The TypedArray is recycled once all attributes are read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.WheelRecyclerView)
        mItemHeight = array.getDimension(
            R.styleable.WheelRecyclerView_itemHeight,
            defaultItemHeight.toFloat()
        )
            .toInt()
        mSelectTextColor = array.getColor(
            R.styleable.WheelRecyclerView_selectTextColor,
            defaultSelectTextColor
        )
        mUnselectTextColor = array.getColor(
            R.styleable.WheelRecyclerView_unselectTextColor,
            defaultUnselectTextColor
        )
        mUnselectMinTextColor = array.getColor(
            R.styleable.WheelRecyclerView_unselectMinTextColor,
            defaultUnselectMinTextColor
        )
        mSelectTextSize = array.getDimension(
            R.styleable.WheelRecyclerView_selectTextSize,
            defaultSelectTextSize.toFloat()
        )
        mUnselectTextSize = array.getDimension(
            R.styleable.WheelRecyclerView_unselectTextSize,
            defaultUnselectTextSize.toFloat()
        )
        mUnselectMinTextSize = array.getDimension(
            R.styleable.WheelRecyclerView_unselectMinTextSize,
            defaultUnselectMinTextSize.toFloat()
        )
        mOffset = array.getInteger(R.styleable.WheelRecyclerView_wheelOffset, defaultOffset)
        array.recycle()
        // Attaches the layout manager, divider, adapter and snap listener only after every style
        // field is assigned.
        init()
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val height: Int
        val heightMode = MeasureSpec.getMode(heightSpec)
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightSpec)
            // An exact height is split evenly into 2×offset+1 rows; for example, 270 px with
            // offset 2 gives 54 px per row. Otherwise the height is built from the row height, so
            // 5 × 54 gives 270 px.
            mItemHeight = height / (mOffset * 2 + 1)
        } else {
            height = (mOffset * 2 + 1) * mItemHeight
        }
        setMeasuredDimension(widthSpec, height)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<String>?) {
        mData.clear()
        if (data != null) mData.addAll(data)
        mAdapter.notifyDataSetChanged()
        // Clamps a selection that no longer fits. For example, mSelected 5 with three new items
        // becomes 2. With an empty list lastIndex is -1, so the selection becomes 0.
        if (mSelected > mData.lastIndex) {
            mSelected = maxOf(mData.lastIndex, 0)
            mLayoutManager.scrollToPositionWithOffset(mSelected, 0)
        }
    }

    /**
     * Suffix appended to every shown item. Rows that are already bound keep their old text until
     * they are rebound.
     */
    fun setLabel(label: String) {
        mLabel = label
    }

    fun setOnSelectListener(listener: (position: Int, data: String) -> Unit) {
        mOnSelectListener = listener
    }

    fun setSelect(position: Int) {
        if (position < 0 || position >= mData.size) return
        mSelected = position
        // Pinning the adapter row to the top puts the item in the centre.
        mLayoutManager.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Same steps as setSelect: out-of-range positions are ignored, and neither method calls the
     * select listener itself.
     */
    fun setSelectAndScroll(position: Int) {
        if (position < 0 || position >= mData.size) return
        mSelected = position
        mLayoutManager.scrollToPositionWithOffset(position, 0)
    }

    private fun init() {
        layoutManager = mLayoutManager
        addItemDecoration(DividerItemDecoration())
        adapter = mAdapter
        addOnScrollListener(OnWheelScrollListener())
    }

    // Styles each visible row by its distance from the centre row.
    private fun setSelectedItem() {
        val firstItemPosition = mLayoutManager.findFirstVisibleItemPosition()
        if (firstItemPosition == RecyclerView.NO_POSITION) return
        val itemVisibleRect = Rect()
        mLayoutManager.findViewByPosition(firstItemPosition)!!.getHitRect(itemVisibleRect)
        // True when more than half of the first row is scrolled off; for example, top -30 with 54
        // px rows, since 30 > 27. In that case the band of rows to style starts one row lower, so
        // its middle matches the row nearest the centre.
        val fullVisible = abs(itemVisibleRect.top) > mItemHeight / 2
        // Walks 2×offset+1 rows. Index mOffset is the centre, its two neighbours get the medium
        // style and all others get the smallest. With offset 2 the styles run small, medium, large
        // bold, medium, small. The cast relies on each row view being a TextView.
        repeat(mOffset * 2 + 1) {
            val view = if (fullVisible) {
                mLayoutManager.findViewByPosition(firstItemPosition + it + 1)
            } else {
                mLayoutManager.findViewByPosition(firstItemPosition + it)
            } as TextView
            when (it) {
                mOffset -> {
                    view.setTextColor(mSelectTextColor)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize)
                    view.paint.isFakeBoldText = true
                }

                mOffset + 1, mOffset - 1 -> {
                    view.setTextColor(mUnselectTextColor)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mUnselectTextSize)
                    view.paint.isFakeBoldText = false
                }

                else -> {
                    view.setTextColor(mUnselectMinTextColor)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mUnselectMinTextSize)
                    view.paint.isFakeBoldText = false
                }
            }
        }
    }

    /**
     * Draws two horizontal lines framing the centre row, inset 16 dp from each side.
     */
    private inner class DividerItemDecoration : ItemDecoration() {

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: State) {
            super.onDraw(canvas, parent, state)
            val paint = Paint()
            paint.color = ContextCompat.getColor(context, R.color.color_000000_3)
            paint.strokeWidth = DensityUtils.dp2px(1f).toFloat()
            val startX = DensityUtils.dp2px(16f).toFloat()
            // Top and bottom edges of the centre slot, for example 108 and 162 px for 54 px rows
            // with offset 2.
            val startY1 = (mItemHeight * mOffset).toFloat()
            val stopX = measuredWidth.toFloat() - DensityUtils.dp2px(16f)
            val startY2 = (mItemHeight * (mOffset + 1)).toFloat()
            canvas.drawLine(startX, startY1, stopX, startY1, paint)
            canvas.drawLine(
                startX, startY2,
                stopX, startY2,
                paint
            )
        }
    }

    private inner class OnWheelScrollListener : OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Snaps the partly hidden first row. If more than half of it is hidden, the view
            // scrolls on by the row's visible part so the next row aligns; otherwise it scrolls
            // back by the hidden part. With 54 px rows, top -30 scrolls 24 px and selects the next
            // row, while top -10 scrolls -10 px.
            if (newState == SCROLL_STATE_IDLE) {
                var firstItemPosition = mLayoutManager.findFirstVisibleItemPosition()
                if (firstItemPosition == NO_POSITION) return
                val itemVisibleRect = Rect()
                mLayoutManager.findViewByPosition(firstItemPosition)!!.getHitRect(itemVisibleRect)
                if (abs(itemVisibleRect.top) > mItemHeight / 2) {
                    smoothScrollBy(0, itemVisibleRect.bottom)
                    firstItemPosition += 1
                } else {
                    smoothScrollBy(0, itemVisibleRect.top)
                }
                // Because of the padding rows, the aligned first adapter row equals the centred
                // data index. The listener is called right away, before the smooth scroll
                // finishes.
                mSelected = firstItemPosition
                mOnSelectListener?.invoke(mSelected, mData[mSelected])
            }
        }

        /**
         * Restyles rows on every scroll step, so sizes and colours change as rows pass the centre.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            setSelectedItem()
        }
    }

    private inner class WheelAdapter : Adapter<WheelAdapter.WheelHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WheelHolder {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.user_view_wheel_item, parent, false)
            val holder = WheelHolder(itemView)
            // Fixes each row to the current mItemHeight so rows line up with the measured slots
            // and the divider lines.
            holder.name.layoutParams.height = mItemHeight
            return holder
        }

        override fun onBindViewHolder(holder: WheelHolder, position: Int) {
            bindItem(holder, position)
        }

        /**
         * Adds offset blank rows at each end; for example, 10 items with offset 2 give 14 rows. An
         * empty list shows no rows at all.
         */
        override fun getItemCount(): Int {
            return if (mData.size == 0) 0 else mData.size + mOffset * 2
        }

        fun bindItem(holder: WheelHolder, position: Int) {
            // Padding rows show empty text. With 10 items and offset 2, positions 0, 1, 12 and 13
            // are blank.
            if (position < mOffset || position > mData.lastIndex + mOffset) {
                holder.name.text = ""
                return
            }
            // Shifts back past the top padding, so with offset 2, position 5 shows mData[3].
            val index = position - mOffset
            holder.name.text = mData[index] + mLabel
        }

        inner class WheelHolder internal constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val name: TextView = itemView.findViewById(R.id.tv_name)
        }
    }
}
