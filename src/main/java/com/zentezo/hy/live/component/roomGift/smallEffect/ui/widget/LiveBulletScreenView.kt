/*
 * Scrolls bullet-screen items across a fixed number of stacked rows. An adapter supplies item
 * views, and its observer's `startTicking` starts a main-thread loop that runs every 200 ms. On
 * each tick the loop picks the first row with room at its right edge, adds one item there and
 * starts its animation. The loop stops once the adapter's queue is null or empty. Each child is
 * measured and laid out only once, at x = screen width, and `rowViews` tracks the children per row
 * until the animation helper reports that a child's animation has ended. `clearAll`, also run on
 * detach, cancels the loop and empties everything.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.display.DisplayUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.roomGift.smallEffect.base.adapter.LiveAbstractBulletScreenAdapter
import com.zentezo.hy.live.component.roomGift.smallEffect.base.contract.LiveIBulletScreenProvider
import com.zentezo.hy.live.component.roomGift.smallEffect.base.contract.LiveIBulletScreenView
import com.zentezo.hy.live.component.roomChat.ui.widget.bulletScreen.impl.LiveBulletScreenAnimHelper
import com.dorvinia.cylavik.livebusiness.R

/**
 * 直播滚动容器View
 */
@StabilityInferred(parameters = 0)
class LiveBulletScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs), LiveIBulletScreenView {

    /**
     * Screen width rather than this view's width; it is both the x position where new items are
     * placed and the limit used by `findFreeRow`.
     */
    private val viewWidth = DisplayUtils.getScreenWidth(context)
    private val delayMillis = 200L
    /**
     * Serves both as the vertical gap between rows and as the minimum horizontal gap behind a
     * row's last item.
     */
    private val itemSpacing = 10.dp
    /**
     * Set only by `startTicking` and cleared when the queue drains or on `clearAll`, so at most
     * one tick chain is posted.
     */
    private var running = false
    /**
     * Height of the tallest provider layout; it stays 0 until `setAdapter` runs and only grows
     * afterwards, because `clearAll` does not reset it.
     */
    private var rowHeight: Int = 0
    private var adapter: LiveAbstractBulletScreenAdapter? = null
    override var speed = 2
    override var rows = 2 // 展示行数
    /**
     * Maps each row index to its live children in insertion order, so `last()` is the item added
     * most recently.
     */
    private val rowViews = SparseArray<MutableList<View>>()
    // 动画控制
    private val mAnimHelper: LiveBulletScreenAnimHelper by lazy {
        MethodTracer.i(2909)
        val provider = LiveBulletScreenAnimHelper()
        MethodTracer.o(2909)
        provider
    }

    private val mAdapterDataObserver: AdapterDataObserver by lazy {
        MethodTracer.i(2907)
        val observer = AdapterDataObserver()
        MethodTracer.o(2907)
        observer
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LiveBulletScreenView)
        rows = ta.getInt(R.styleable.LiveBulletScreenView_live_rows, 2)
        // Overrides the declared default of 2 for `speed`; without the attribute, the speed
        // becomes 3.
        speed = ta.getInt(R.styleable.LiveBulletScreenView_live_speed, 3)
        mAnimHelper.setSpeed(speed)
        ta.recycle()

        ( 0 until rows).forEach {
            rowViews.put(it, arrayListOf())
        }
        // Drops a finished child from its row's list so that `findFreeRow` stops judging the row
        // by that child.
        mAnimHelper.setAnimationEndListener { child, row ->
            MethodTracer.i(2904)
            if (rowViews.indexOfKey(row) >= 0 && rowViews[row].contains(child)) {
                rowViews[row].remove(child)
            }
            MethodTracer.o(2904)
        }
    }

    override fun clearAll() {
        MethodTracer.i(2914)
        removeAllViews()
        mAnimHelper.clear2()
        adapter?.reset()
        for (position in 0 until rowViews.size()) {
            rowViews.keyAt(position)
            rowViews.valueAt(position).clear()
        }
        running = false
        TaskExecutor.cancel(tickRunnable)
        MethodTracer.o(2914)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(2915)
        super.onDetachedFromWindow()
        clearAll()
        MethodTracer.o(2915)
    }

    /**
     * Adds at most one item per tick, so a queue of 5 needs at least five ticks, about one second.
     */
    private val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            MethodTracer.i(2911)
            addBulletIfRowFree()
            // Checked after adding, so the tick that takes the last queued item also ends the
            // loop; clearing `running` lets the next `startTicking` restart it.
            if (adapter?.getQueue()?.isNullOrEmpty() == true) { // 队列为空则阻止动画
                TaskExecutor.cancel(this)
                running = false
            } else {
                TaskExecutor.postDelayedToMain(this, delayMillis)
            }
            MethodTracer.o(2911)
        }
    }

    private fun addBulletToRow(row: Int) {
        MethodTracer.i(2919)
        adapter?.let {
            // When the adapter yields no view, nothing is added on this tick.
            val child = it.generateItemView(context, this) ?: run {
                MethodTracer.o(2919)
                return
            }
            // `onLayout` reads this tag to find the row's top position.
            child.setTag(R.id.live_bullet_screen_item_row, row)
            addView(child)
            if (rowViews.indexOfKey(row) >= 0) {
                rowViews[row].add(child)
            }
            mAnimHelper.startAnim(child)
        }
        MethodTracer.o(2919)
    }

    /**
     * 找到当前行最后一个子View是否可以展示
     */
    private fun findFreeRow(): Int {
        MethodTracer.i(2920)
        val tempRowViews = rowViews.clone()
        // Scans rows in key order, so when several rows have room, the lowest index wins.
        for (position in 0 until tempRowViews.size()) {
            val key = tempRowViews.keyAt(position)
            val value: MutableList<View> = tempRowViews.valueAt(position)

            if (value.isEmpty()) {
                MethodTracer.o(2920)
                return key
            } else {
                val child = value.last() // 每一行最后一项
                // The item's current right edge after translation; for example, with a left of
                // 1080, a width of 200 and translationX of −250, the right edge is 1030. Assuming
                // `itemSpacing` is 30 px, 1030 + 30 = 1060 < 1080, so the row is free.
                if ((child.right + (child.translationX) + itemSpacing < viewWidth)) {
                    MethodTracer.o(2920)
                    // 有空位展示右侧
                    return key
                }
            }
        }
        MethodTracer.o(2920)
        // −1 means every row is still occupied at its right edge, and the tick adds nothing.
        return -1
    }

    private fun addBulletIfRowFree() {
        MethodTracer.i(2918)
        val row = findFreeRow()
        if (row != -1) {
            addBulletToRow(row)
        }
        MethodTracer.o(2918)
    }

    private fun measureRowHeight() {
        MethodTracer.i(2917)
        adapter?.getProviderArray()?.let {
            for (position in 0 until it.size()) {
                it.keyAt(position)
                // Inflates every provider layout once, unattached, and measures it unconstrained
                // just to find the tallest height.
                val value = it.valueAt(position) as LiveIBulletScreenProvider<*>
                val child = LayoutInflater.from(context)
                    .inflate(value.layoutId, this, false)
                child.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                if (child.measuredHeight > rowHeight)
                    rowHeight = child.measuredHeight
            }
        }
        MethodTracer.o(2917)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        MethodTracer.i(2922)
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is positioned only once; later layout passes skip it, and its motion
            // comes from translation, not from a new layout.
            val isLayout = child.getTag(R.id.live_bullet_screen_item_layout) as? Boolean
            if (isLayout == true) {
                continue
            }
            val row = child.getTag(R.id.live_bullet_screen_item_row) as? Int ?: -1
            if (row != -1) {
                val left = viewWidth
                // For example, row 1 with a `rowHeight` of 90 and spacing of 30 gives a top of
                // 120; a 60-px child is then shifted down by 15 to 135 to centre it.
                var top = row * rowHeight + itemSpacing * row
                if (child.measuredHeight < rowHeight) {
                    // 居中
                    top += (rowHeight - child.measuredHeight) / 2
                }
                child.layout(
                    left,
                    top,
                    child.measuredWidth + left,
                    child.measuredHeight + top
                )
                child.setTag(R.id.live_bullet_screen_item_layout, true)
            }
        }
        MethodTracer.o(2922)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MethodTracer.i(2921)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Reuses the layout tag, so a child is measured only before its first layout.
            val isMeasure = child.getTag(R.id.live_bullet_screen_item_layout) as? Boolean
            if (isMeasure == true) {
                continue
            }
            // −2 is WRAP_CONTENT and −1 is MATCH_PARENT; a fixed width is also capped at the
            // parent size with AT_MOST instead of being measured EXACTLY.
            val childWidth = when (child.layoutParams.width) {
                -2 -> MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST)
                -1 -> MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
                else -> MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST)
            }
            val childHeight = when (child.layoutParams.height) {
                -2 -> MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST)
                -1 -> MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY)
                else -> MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST)
            }
            child.measure(childWidth, childHeight)
        }

        // Ignores the height spec; for example, 2 rows × 90 plus 1 × 30 gives 210.
        val measureHeight = rowHeight * rows + (rows - 1) * itemSpacing

        val finalWidth = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(finalWidth, measureHeight)
        MethodTracer.o(2921)
    }

    override fun setAdapter(adapter: LiveAbstractBulletScreenAdapter) {
        MethodTracer.i(2916)
        this.adapter = adapter
        // Registers the observer with the new adapter; the adapter is expected to call
        // `startTicking` when data arrives.
        this.adapter?.addDataObserver(mAdapterDataObserver)
        // Row height must be known before layout, so it is computed here, ahead of
        // `requestLayout`.
        measureRowHeight()
        requestLayout()
        MethodTracer.o(2916)
    }

    inner class AdapterDataObserver {
        fun startTicking() {
            MethodTracer.i(2906)
            if (running.not()) {
                running = true
                // Cancelling first ensures that no stale post remains before the first tick is
                // scheduled, 200 ms from now.
                TaskExecutor.cancel(tickRunnable)
                TaskExecutor.postDelayedToMain(tickRunnable, delayMillis)
            }
            MethodTracer.o(2906)
        }
    }
}
