/*
 * Lays out up to nine image cells as equal squares in one, two or three columns, sizing them from
 * the available width. bindData stores the list, the listeners and the column count, then marks
 * the view dirty. The next onMeasure computes the square side, calls bindChildren to inflate,
 * show, hide and bind cell views, then measures each cell and caches its offsets in childBounds,
 * which onLayout reads back unchanged. Touches ending outside every visible cell go to the
 * blank-click callback, and scroll and page-visibility events are forwarded to the cells.
 */
package com.zentezo.heiye.square.trend.feed.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.feed.bean.SquareTrendFeedNiceGridViewBean
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.utils.ButtonPermissionChecker

/**
 * Children are addressed by position: child i shows items[i], and the tag set when it is inflated
 * equals that index.
 */
class SquareTrendFeedNineGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs), BasicSupportScrollStateChangeObserver<List<SquareTrendFeedNiceGridViewBean>> {

    companion object {
        /** 最大显示数量，超出部分忽略。 */
        const val maxCount = 9
    }

    /**
     * 单张图片的最大边长（px），仅单图场景生效。
     */
    private val singleItemMaxWidth = getDp(200)

    /**
     * Holds the parameters each child index was last bound with, or null when unbound or reset;
     * maxCount slots are enough because items never holds more than nine entries.
     */
    private val boundItems = arrayOfNulls<BoundItem>(maxCount)

    /** onLayout 预算的矩形数组，每项 4 个 int（left, top, width, height），避免每次 onLayout 创建临时对象 */
    private val childBounds = IntArray(maxCount * 4)

    /**
     * 当前绘制的数据列表。
     */
    private val items = ArrayList<SquareTrendFeedNiceGridViewBean>(maxCount)

    /**
     * 每张图片正方形边长（px）。由 [onMeasure] 计算后缓存，
     * 保证每张图都是严格的 1:1。
     */
    private var itemWidth = 0

    /**
     * 当前布局使用的列数（1 / 2 / 3）。
     * - 1 张：1 列
     * - 2 张或 4 张：2 列
     * - 其余（最多 9 张）：3 列
     */
    private var spanCount = 0

    /**
     * 是否需要在下次 [onMeasure] 中通过 [bindChildren] 重新绑定子 view。
     *
     * 数据变化时 [itemWidth] 可能不变，单靠 itemWidth 比较无法感知数据变更，
     * 因此由 [bindData] 置为 true，绑定后清除。
     */
    private var dirty = false

    /**
     * Passed to each child's setData and compared in the BoundItem snapshot, so changing it alone
     * forces a rebind.
     */
    private var resourceType = 0
    /**
     * bindChildren does nothing while this is null, for example after reset; its identity is also
     * part of the snapshot comparison.
     */
    private var eventListener: SquareTrendFeedCardOnItemEventListener? = null
    /**
     * Invoked by clickListener with the tapped bean and that bean's index in items.
     */
    private var onItemClickListener: ((SquareTrendFeedNiceGridViewBean, Int) -> Unit)? = null
    private var onBlankClickListener: (() -> Unit)? = null

    /** 首列右侧间距（px） */
    private val edgeGap = getDp(2)

    /** 内部间距（px）*/
    private val innerGap = getDp(1)

    /** 三列时末列左侧间距（px） */
    private val lastColumnGap = getDp(2)

    /** 行间距（px） */
    private val rowGap = getDp(1.5F)

    /**
     * The same provider is handed to every cell: existing ones in bindData and new ones in
     * ensureChildCount.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    /** 复用的 LayoutInflater，避免 addView 时重复创建 */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /** 统一的点击监听器，避免 setData 时重复创建 lambda */
    private val clickListener = OnClickListener { v ->
        val index = v.tag as? Int ?: run {
            // Views whose tag is not an Int are ignored.
            return@OnClickListener
        }
        // A tag at or beyond items.size, such as a hidden spare child left from a longer list, is
        // ignored.
        val realItem = items.getOrNull(index) ?: run {
            return@OnClickListener
        }
        onItemClickListener?.invoke(realItem, index)
    }

    init {
        // Being clickable makes super.onTouchEvent accept ACTION_DOWN, so this view keeps the
        // gesture and receives the ACTION_UP that the blank-tap check needs.
        isClickable = true
    }

    /**
     * 绑定数据。
     *
     * @param scrollState 滚动状态 provider，保存为 [scrollState]。
     */
    fun bindData(
        data: List<SquareTrendFeedNiceGridViewBean>,
        resourceType: Int,
        eventListener: SquareTrendFeedCardOnItemEventListener,
        onItemClickListener: ((SquareTrendFeedNiceGridViewBean, Int) -> Unit)?,
        onBlankClickListener: (() -> Unit)?,
        scrollState: (() -> BasicRecyclerViewItemViewScrollState)?,
    ) {
        // Children created later receive the provider in ensureChildCount instead.
        this.scrollState = scrollState
        for (i in 0 until childCount) {
            (getChildAt(i) as? SquareTrendFeedNineGridItemView)?.scrollState = scrollState
        }
        // Only the first maxCount beans are kept; 12 beans become 9, which gives 3 columns.
        val activeSpanCount = data.size.coerceAtMost(maxCount)
        spanCount = computeSpanCount(activeSpanCount, activeSpanCount == 1)
        this.resourceType = resourceType
        this.eventListener = eventListener
        this.onItemClickListener = onItemClickListener
        this.onBlankClickListener = onBlankClickListener

        // items keeps references to the caller's beans; bindChildren later writes overrideWidth
        // and overrideHeight into them.
        items.clear()
        for (i in 0 until activeSpanCount) {
            items.add(data[i])
        }
        // dirty forces a rebind even when itemWidth stays the same, and requestLayout makes
        // onMeasure run.
        dirty = true
        requestLayout()
    }

    /**
     * 1 item gives 1 column; 2 or 4 give 2 columns (2x1, 2x2); 3 and 5 to 9 give 3; 0 gives 0,
     * which onMeasure treats as empty.
     */
    private fun computeSpanCount(activeSpanCount: Int, isSingleGrid: Boolean): Int {
        return when {
            isSingleGrid -> 1
            activeSpanCount == 2 || activeSpanCount == 4 -> 2
            activeSpanCount in 1..9 -> 3
            else -> 0
        }
    }


    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return LayoutParams(p)
    }

    /**
     * Any layout params are accepted because onMeasure ignores them and measures every cell with
     * EXACTLY specs of itemWidth.
     */
    override fun checkLayoutParams(p: LayoutParams): Boolean = true

    /**
     * Never intercepting lets each cell receive its own touches and its click listener.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        // Only an ACTION_UP whose point lies outside all visible children, such as in a gap or in
        // padding, counts as a blank tap.
        if (event.actionMasked == MotionEvent.ACTION_UP && findChildAt(event.x, event.y) == null) {
            // The blank callback also requires ButtonPermissionChecker.check to pass; otherwise
            // the result of super.onTouchEvent is returned.
            if (ButtonPermissionChecker.check("btn_key_1")) {
                onBlankClickListener?.invoke()
                return true
            }
        }
        return handled
    }

    private fun findChildAt(x: Float, y: Float): View? {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility != View.VISIBLE) continue
            // Bounds are half-open and in this view's coordinates, the same frame as the child's
            // left, top, right and bottom; GONE spare children are skipped.
            if (x >= child.left && x < child.right && y >= child.top && y < child.bottom) return child
        }
        return null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val activeSpanCount = items.size
        // With no data or zero columns the size resolves from 0, so an EXACTLY spec still sets it,
        // and the children are left as they are.
        if (activeSpanCount == 0 || spanCount == 0) {
            setMeasuredDimension(
                resolveSize(0, widthMeasureSpec),
                resolveSize(0, heightMeasureSpec)
            )
            return
        }

        // 可用宽度：优先用父布局给的宽度，为 0 时退回到屏幕宽度。
        // 这样即使容器没有明确宽度，item 也不会因为拿不到 availableWidth 而折叠成 0。
        val paddingHorizontal = paddingLeft + paddingRight
        // A spec size of 0, as an UNSPECIFIED spec may carry, falls back to the display width.
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            .takeIf { it > 0 }
            ?: resources.displayMetrics.widthPixels
        val availableWidth = (measuredWidth - paddingHorizontal).coerceAtLeast(0)
        // The multi-image case always divides by 3 after removing edgeGap, lastColumnGap and two
        // innerGaps, so two-column grids use the same square as three-column ones; with 320
        // available, gaps of 4, 4 and 2 give (320 - 12) / 3 = 102.
        val newItemWidth = if (activeSpanCount == 1) {
            minOf(singleItemMaxWidth, availableWidth)
        } else {
            ((availableWidth - edgeGap - lastColumnGap - innerGap * 2).coerceAtLeast(0) / 3)
        }
        // A width change also rebinds, because setData receives itemWidth.
        val sizeChanged = itemWidth != newItemWidth
        itemWidth = newItemWidth

        if (dirty || sizeChanged) {
            bindChildren(itemWidth)
            dirty = false
        }

        // itemWidth is at most 0 when padding and gaps use up the whole width; the view then
        // measures as empty.
        if (itemWidth <= 0) {
            setMeasuredDimension(
                resolveSize(0, widthMeasureSpec),
                resolveSize(0, heightMeasureSpec)
            )
            return
        }

        // 根据每个元素的真实间距（含首列/末列差异）计算格子占用，
        // 求最宽的那一行作为容器宽度；高度上所有行都按同一 itemWidth 等高。
        val rows = (activeSpanCount + spanCount - 1) / spanCount

        var contentWidth = 0
        var contentHeight = 0

        // Each cell's x is the running rowWidth plus its left gap; with itemWidth 102, edgeGap 4,
        // innerGap 2 and lastColumnGap 4, the columns start at 0, 108 and 216, and the row is 318
        // wide.
        for (row in 0 until rows) {
            val rowStart = row * spanCount
            val rowEnd = minOf(rowStart + spanCount, activeSpanCount)
            var rowWidth = 0
            // Every row after the first gets rowGap on top, and every row but the last adds rowGap
            // below, so rows are 2 * rowGap apart; with itemWidth 102 and rowGap 2, row 1 starts
            // at 106.
            var rowHeight = contentHeight
            for (index in rowStart until rowEnd) {
                val left = getLeftGap(index)
                val top = getTopGap(index)
                val right = getRightGap(index)
                // 行底部间距
                val bottom = getBottomGap(index, activeSpanCount)

                val baseIndex = index * 4
                val childTop = contentHeight + top
                // 预计算并缓存 child bounds，onLayout 直接复用不再计算
                childBounds[baseIndex] = rowWidth + left
                childBounds[baseIndex + 1] = childTop
                childBounds[baseIndex + 2] = itemWidth
                childBounds[baseIndex + 3] = itemWidth

                // Child i is cell i; spare children at or beyond items.size are GONE and are not
                // measured.
                val child = getChildAt(index)
                child.measure(
                    MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)
                )
                rowWidth += left + itemWidth + right
                rowHeight = maxOf(rowHeight, childTop + itemWidth + bottom)
            }
            // The widest row sets the width, so a short last row (7 items leave one cell in row 2)
            // does not shrink the view.
            contentWidth = maxOf(contentWidth, rowWidth)
            contentHeight = rowHeight
        }

        // Padding is added back; resolveSize returns an EXACTLY size as given and caps the result
        // at an AT_MOST size.
        setMeasuredDimension(
            resolveSize(contentWidth + paddingHorizontal, widthMeasureSpec),
            resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // onLayout 不做任何计算。onMeasure 已经预计算了每个 child 的位置，
        // 这里只做纯粹的子 view 定位，避免 layout/measure 双次计算。
        val activeSpanCount = items.size
        // Depends on onMeasure having filled childBounds for the current items; entries beyond
        // items.size are not read.
        for (i in 0 until activeSpanCount) {
            val child = getChildAt(i)
            val baseIndex = i * 4
            val left = paddingLeft + childBounds[baseIndex]
            val top = paddingTop + childBounds[baseIndex + 1]
            val right = left + childBounds[baseIndex + 2]
            val bottom = top + childBounds[baseIndex + 3]
            child.layout(left, top, right, bottom)
        }
    }

    /**
     * 以当前 [spanCount] 为列数，计算 index 左侧的间距
     */
    private fun getLeftGap(index: Int): Int {
        if (spanCount == 1) {
            return 0
        }
        // With three columns, column 0 has left 0 and right edgeGap, column 1 has innerGap on both
        // sides, and column 2 has left lastColumnGap and right 0; with two columns, column 1 takes
        // innerGap on both sides because the lastColumnGap rule applies only to three columns.
        val column = index % spanCount
        return when {
            column == 0 -> 0
            spanCount == 3 && column == spanCount - 1 -> lastColumnGap
            else -> innerGap
        }
    }

    private fun getRightGap(index: Int): Int {
        if (spanCount == 1) {
            return 0
        }
        // The three-column gaps found here and in getLeftGap add up to the amount onMeasure
        // subtracts before dividing by 3.
        val column = index % spanCount
        return when {
            column == 0 -> edgeGap
            spanCount == 3 && column == spanCount - 1 -> 0
            else -> innerGap
        }
    }

    private fun getTopGap(index: Int): Int {
        if (spanCount == 1) {
            return 0
        }
        // A single column never gets a top gap; otherwise only rows after row 0 do.
        val row = index / spanCount
        if (row == 0) {
            return 0
        }
        return rowGap
    }

    private fun getBottomGap(index: Int, activeSpanCount: Int): Int {
        if (spanCount == 1) {
            return 0
        }
        val lastRow = index / spanCount
        // Only the last row, (activeSpanCount - 1) / spanCount, gets no bottom gap. With 7 or 9
        // items in 3 columns that is row 2.
        val currentRow = (activeSpanCount - 1) / spanCount
        // With 5 items in 3 columns, indexes 0 to 2 (row 0) get rowGap below, and indexes 3 and 4
        // (row 1) get 0.
        if (lastRow == currentRow) {
            return 0
        }
        return rowGap
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    fun dispatchScrollState(
        data: List<SquareTrendFeedNiceGridViewBean>?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        // The interface's default handling runs first, and the call is then forwarded to each
        // cell.
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        if (data.isNullOrEmpty()) {
            return
        }
        // The loop runs over data, not items; getChildAt returns null past childCount, and the as?
        // cast turns that into a skip.
        for (i in 0 until data.size) {
            val child = getChildAt(i) as? SquareTrendFeedNineGridItemView ?: continue
            child.onScrollStateChange(data[i], currentScrollState, newScrollState, taskScheduler)
        }
    }

    override fun onPageVisible(pageVisible: Boolean, taskScheduler: BasicFeedResumeTaskScheduler) {
        // Limited to the smaller of items.size and childCount, so hidden spare children are not
        // notified.
        for (i in 0 until minOf(items.size, childCount)) {
            (getChildAt(i) as? SquareTrendFeedNineGridItemView)?.onPageVisible(pageVisible, taskScheduler)
        }
    }

    override fun onScrollStateChange(
        data: List<SquareTrendFeedNiceGridViewBean>?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        @Suppress("UNCHECKED_CAST")
        dispatchScrollState(
            data as List<SquareTrendFeedNiceGridViewBean>?,
            currentScrollState,
            newScrollState,
            taskScheduler
        )
    }


    /**
     * 重置状态：清空数据与事件监听，隐藏并重置所有子 view。
     */
    fun reset() {
        // A layout pass is requested only if something was bound before, so resetting a view that
        // is already empty costs nothing.
        val needsLayout = !(items.isEmpty() && spanCount == 0)
        items.clear()
        spanCount = 0
        dirty = false
        eventListener = null

        for (index in 0 until childCount) {
            // Every child comes from ensureChildCount, so the cast matches.
            val child = getChildAt(index) as SquareTrendFeedNineGridItemView
            // Children that are already GONE and unbound are not reset a second time.
            if (child.visibility != GONE || boundItems[index] != null) {
                child.visibility = GONE
                child.reset()
            }
            // Clearing the snapshot means the next bind calls setData instead of only replaying
            // the effect.
            boundItems[index] = null
        }
        if (needsLayout) {
            requestLayout()
        }
    }

    /**
     * 根据 [items] 同步所有子 View 的绑定数据。
     *
     * - 索引 `< items.size`：显示并绑定对应数据，绑定参数未变时仅重播效果；
     * - 其余索引：置为 GONE 并 [SquareTrendFeedNineGridItemView.reset]。
     */
    private fun bindChildren(itemWidth: Int) {
        // When no listener is set, nothing is bound, and onMeasure still clears dirty.
        val callback = eventListener ?: return

        // Children are only ever added, never removed, so after a shorter list the spare ones
        // remain as GONE views.
        ensureChildCount(items.size)

        for (i in 0 until childCount) {
            val child = getChildAt(i) as SquareTrendFeedNineGridItemView
            if (i >= items.size) {
                // 已隐藏且已重置过的 child 不再重复重置
                if (child.visibility != GONE || boundItems[i] != null) {
                    child.visibility = GONE
                    child.reset()
                    boundItems[i] = null
                }
            } else {
                if (child.visibility != VISIBLE) {
                    child.visibility = VISIBLE
                }
                val item = items[i]
                // These values are written into the bean itself, so the snapshot below records
                // what was written here.
                item.overrideWidth = itemWidth
                item.overrideHeight = itemWidth

                // 增量优化：如果该 item 的完整绑定参数没变，跳过 setData。
                // itemWidth 纳入等式，因为同一数据在不同列宽下 setData 产物不同。
                val bound = boundItems[i]
                // The item and the listener are compared by identity; the URL, sizes, resource
                // type and width are compared by value. Any difference, including a new itemWidth
                // after a resize, calls setData and stores a fresh snapshot.
                val unchanged = bound != null
                        && bound.item === item
                        && bound.resourceURL == item.resourceURL
                        && bound.overrideWidth == item.overrideWidth
                        && bound.overrideHeight == item.overrideHeight
                        && bound.resourceType == resourceType
                        && bound.itemWidth == itemWidth
                        && bound.eventListener === callback

                // When nothing has changed, only the cell's effect is replayed.
                if (unchanged) {
                    // 数据没变，仅重播动画
                    (child as SquareTrendFeedNineGridItemView).playEffect()
                } else {
                    (child as SquareTrendFeedNineGridItemView).setData(item, resourceType, itemWidth, callback)
                    boundItems[i] = BoundItem(
                        item = item,
                        resourceURL = item.resourceURL,
                        overrideWidth = item.overrideWidth,
                        overrideHeight = item.overrideHeight,
                        resourceType = resourceType,
                        itemWidth = itemWidth,
                        eventListener = callback
                    )
                }
            }
        }
    }

    private fun ensureChildCount(count: Int) {
        while (childCount < count) {
            val child = inflater.inflate(
                R.layout.square_trend_feed_nice_grid_view_item_provider,
                this, false
            ) as SquareTrendFeedNineGridItemView

            // childCount before addView is the index this child is about to take, which
            // clickListener maps back to items.
            child.tag = childCount
            child.setOnClickListener(clickListener)
            child.scrollState = scrollState
            // The params size is only nominal; onMeasure gives each child an exact itemWidth
            // square.
            addView(child, LayoutParams(itemWidth, itemWidth))
        }
    }

    /** 每个 item 的完整绑定参数快照，用于跳过无变化的 setData */
    data class BoundItem(
        val item: SquareTrendFeedNiceGridViewBean,
        val resourceURL: String?,
        val overrideWidth: Int,
        val overrideHeight: Int,
        val resourceType: Int,
        val itemWidth: Int,
        val eventListener: SquareTrendFeedCardOnItemEventListener
    )
}
