/*
 * A vertical picker wheel built on RecyclerView: the string data is padded with wheelOffset blank
 * rows at each end, so every real entry can sit in the center of a window of wheelOffset*2+1 rows.
 * Styled attributes set row height, colors, text sizes and the offset, and setupWheel wires the
 * layout manager, center-row divider, adapter and scroll listener. While scrolling,
 * updateTextStyles restyles the visible rows by distance from the center. When scrolling stops,
 * the listener snaps to the nearest row, stores it as selectedIndex and reports it with its
 * string.
 */
package com.zentezo.heiye.mine.ui.view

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
import com.zentezo.heiye.mine.R
import com.dorvinia.cylavik.common.base.utils.DensityUtils

class WheelRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    /**
     * Not final because onMeasure recomputes it from an exact height; row holders, styling
     * thresholds and divider positions all read it.
     */
    private var itemHeight: Int
    private var selectTextColor: Int
    private var unselectTextColor: Int
    private var unselectMinTextColor: Int
    private var selectTextSize: Float
    private var unselectTextSize: Float
    private var unselectMinTextSize: Float

    private var defaultItemHeight = DensityUtils.dpToPx(54f)
    private var defaultSelectColor = ContextCompat.getColor(context, R.color.color_000000)
    private var defaultUnselectColor =
        ContextCompat.getColor(context, R.color.color_000000_40)
    private var defaultUnselectMinColor =
        ContextCompat.getColor(context, R.color.color_000000_40)
    private var defaultSelectTextSize = DensityUtils.spToPx(context, 16f)
    private var defaultUnselectTextSize = DensityUtils.spToPx(context, 14f)
    private var defaultUnselectMinTextSize = DensityUtils.spToPx(context, 12f)
    private var defaultWheelOffset = 2

    /**
     * Count of rows shown above and below the center, and also the count of blank padding rows at
     * each end of the adapter (default 2).
     */
    private val wheelOffset: Int

    /**
     * Created on first access; setupWheel runs in init, so the adapter and layout manager exist
     * from construction.
     */
    private val dataLazy = lazy {
        mutableListOf<String>()
    }

    private val adapterLazy = lazy {
        WheelAdapter()
    }

    private val layoutManagerLazy = lazy {
        LinearLayoutManager(context)
    }

    private fun setupWheel() {
        layoutManager = layoutManagerLazy.value
        addItemDecoration(DividerDecoration())
        adapter = adapterLazy.value
        addOnScrollListener(ScrollListener())
    }

    init {
        val array = context.obtainStyledAttributes(attrs,R.styleable.WheelRecyclerView)
        itemHeight = array.getDimension(
            R.styleable.WheelRecyclerView_itemHeight,
            defaultItemHeight.toFloat()
        ).toInt()
        selectTextColor =
            array.getColor(R.styleable.WheelRecyclerView_selectTextColor, defaultSelectColor)
        unselectTextColor =
            array.getColor(R.styleable.WheelRecyclerView_unselectTextColor, defaultUnselectColor)
        unselectMinTextColor =
            array.getColor(R.styleable.WheelRecyclerView_unselectMinTextColor, defaultUnselectMinColor)
        selectTextSize = array.getDimension(
            R.styleable.WheelRecyclerView_selectTextSize,
            defaultSelectTextSize.toFloat()
        )
        unselectTextSize = array.getDimension(
            R.styleable.WheelRecyclerView_unselectTextSize,
            defaultUnselectTextSize.toFloat()
        )
        unselectMinTextSize = array.getDimension(
            R.styleable.WheelRecyclerView_unselectMinTextSize,
            defaultUnselectMinTextSize.toFloat()
        )
        wheelOffset =
            array.getInteger(R.styleable.WheelRecyclerView_wheelOffset, defaultWheelOffset)
        array.recycle()

        setupWheel()
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Receives the data index, not the padded adapter position, plus the entry at that index.
     */
    private var onSelectListener: ((Int, String) -> Unit)? = null
    private var selectedIndex = 0

    /**
     * Appended to the text of every non-blank row when it is bound.
     */
    private var label = ""

    fun setOnSelectListener(listener: (Int, String) -> Unit) {
        onSelectListener = listener
    }

    fun setLabel(label: String) {
        this.label = label
    }

    /**
     * Reads the entry at selectedIndex, the same index that the listener receives.
     */
    fun getSelectString(): String {
        return dataLazy.value[selectedIndex]
    }

    fun getSelected(): Int {
        return selectedIndex
    }

    /**
     * Restyles the rows currently in the window by their distance from the center row, using the
     * same snapping rule as the scroll listener.
     */
    fun updateTextStyles() {
        val firstItem = layoutManagerLazy.value.findFirstVisibleItemPosition()
        // Nothing is laid out yet, for example with empty data.
        if (firstItem == RecyclerView.NO_POSITION) return

        val firstItemView = layoutManagerLazy.value.findViewByPosition(firstItem)
        val rect = Rect()
        firstItemView!!.getHitRect(rect)
        val top = Math.abs(rect.top)

        // If more than half of the first row is scrolled away, the window starts one row lower.
        // With itemHeight 54 and top -30, 30 > 27 gives an offset of 1.
        val offset = if (top > itemHeight / 2) 1 else 0
        val count = wheelOffset * 2 + 1
        for (i in 0 until count) {
            val textView = (if (offset != 0) layoutManagerLazy.value.findViewByPosition(firstItem + i + offset) else layoutManagerLazy.value.findViewByPosition(firstItem + i)) as TextView
            // With wheelOffset 2 the window has five rows: i=2 gets the selected style, i=1 and
            // i=3 the unselected style, and i=0 and i=4 the smallest style.
            if (i == wheelOffset) {
                textView.setTextColor(selectTextColor)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize)
                textView.paint.isFakeBoldText = true
            } else if (i == wheelOffset + 1 || i == wheelOffset - 1) {
                textView.setTextColor(unselectTextColor)
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    unselectTextSize
                )
                textView.paint.isFakeBoldText = false
            } else {
                textView.setTextColor(unselectMinTextColor)
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    unselectMinTextSize
                )
                textView.paint.isFakeBoldText = false
            }
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightSpec)

        var heightSize: Int
        // An exact height is split evenly among the visible rows; for example, 270 px with offset
        // 2 gives rows of 54 px. Otherwise the height is five rows of 54, which is 270.
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightSpec)

            itemHeight = heightSize / (wheelOffset * 2 + 1)
        } else {
            heightSize = (wheelOffset * 2 + 1) * itemHeight
        }

        setMeasuredDimension(widthSpec, heightSize)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<String>?) {
        // Replaces the contents in place, so the adapter keeps the same list; null data leaves the
        // wheel empty.
        dataLazy.value.clear()
        if (data != null) {
            dataLazy.value.addAll(data)
        }
        adapterLazy.value.notifyDataSetChanged()
        // Clamps a selection that is past the new end. For example, selected 7 with five new
        // entries becomes 4; with no entries it becomes 0.
        if (selectedIndex > dataLazy.value.lastIndex) {
            selectedIndex = maxOf(dataLazy.value.lastIndex, 0)
            layoutManagerLazy.value.scrollToPositionWithOffset(selectedIndex, 0)
        }
    }



    fun setSelect(position: Int) {
        setSelectAndScroll(position)
    }

    /**
     * Positions outside the data are ignored. A valid one sets selectedIndex and scrolls that
     * adapter position to the top, which puts data entry `position` in the center because of the
     * leading padding. The listener is not invoked here.
     */
    fun setSelectAndScroll(position: Int) {
        if (position < 0 || position >= dataLazy.value.size) {
            return
        }
        selectedIndex = position
        layoutManagerLazy.value.scrollToPositionWithOffset(position, 0)
    }

    inner class WheelAdapter : Adapter<ViewHolder>() {
        inner class WheelHolder(itemView: View) : ViewHolder(itemView) {
            val textView: TextView = itemView.findViewById(R.id.tv_name)
        }

        fun bindItem(holder: WheelHolder, position: Int) {
            // Adapter positions map to data by subtracting wheelOffset; with offset 2, position 2
            // shows data[0], and positions 0, 1 and those past lastIndex+2 stay blank.
            if (position < wheelOffset || position > dataLazy.value.lastIndex + wheelOffset) {
                holder.textView.text = ""
            } else {
                holder.textView.text = dataLazy.value[position - wheelOffset] + label
            }
        }

        fun createHolder(parent: ViewGroup, viewType: Int): WheelHolder {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.user_view_wheel_item, parent, false)
            val holder = WheelHolder(itemView)

            // Fixes each row to itemHeight so the rows line up with the measured height and the
            // divider lines.
            holder.textView.layoutParams.height = itemHeight

            return holder
        }

        override fun getItemCount(): Int {
            // Empty data yields no rows at all, not just the padding; otherwise there are size +
            // 2*wheelOffset rows, for example 10 + 4 = 14.
            return if (dataLazy.value.size == 0) {
                0
            } else {
                dataLazy.value.size + wheelOffset * 2
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            bindItem(holder as WheelHolder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return createHolder(parent, viewType)
        }
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Snapping and selection happen only once the wheel comes to rest.
            if (newState == SCROLL_STATE_IDLE) {
                var firstItem = layoutManagerLazy.value.findFirstVisibleItemPosition()
                if (firstItem == RecyclerView.NO_POSITION) return
                val firstItemView = layoutManagerLazy.value.findViewByPosition(firstItem)
                val rect = Rect()
                firstItemView!!.getHitRect(rect)
                val top = Math.abs(rect.top)

                // With itemHeight 54 and rect.top -30, 30 > 27, so the wheel scrolls down by
                // rect.bottom (24) and the next row becomes the first. With top -20 it scrolls
                // back up by 20.
                if (top > itemHeight / 2) {
                    smoothScrollBy(0, rect.bottom)
                    ++firstItem
                } else {
                    smoothScrollBy(0, rect.top)
                }

                // The first visible adapter position equals the data index of the center row,
                // because wheelOffset blank rows precede the data.
                selectedIndex = firstItem
                onSelectListener?.invoke(selectedIndex, dataLazy.value[selectedIndex])
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll step, including the snap scroll, so the styles follow the wheel
            // continuously.
            updateTextStyles()
        }
    }

    /**
     * Draws two horizontal lines bounding the center row, inset 16 dp from each side; with
     * itemHeight 54 and offset 2 they lie at y = 108 and y = 162.
     */
    inner class DividerDecoration : ItemDecoration() {
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: State) {
            super.onDraw(canvas, parent, state)

            val paint = Paint()
            paint.color = ContextCompat.getColor(context, R.color.color_000000_3)
            paint.strokeWidth = DensityUtils.dpToPx(1f).toFloat()

            val startX = DensityUtils.dpToPx(16f).toFloat()
            val topY = (itemHeight * wheelOffset).toFloat()
            val endX = (measuredWidth.toFloat() - DensityUtils.dpToPx(16f))
            val bottomY = (itemHeight * (wheelOffset + 1)).toFloat()

            canvas.drawLine(startX, topY, endX, topY, paint)
            canvas.drawLine(startX, bottomY, endX, bottomY, paint)
        }
    }
}
