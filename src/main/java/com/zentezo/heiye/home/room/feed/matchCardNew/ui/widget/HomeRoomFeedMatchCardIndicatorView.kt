/*
 * Draws a centered row of page indicators, one item view per page, and keeps the highlighted one
 * in step with a paged list. setPageCount must be called first: it rebuilds the children only when
 * the count changes, and otherwise just moves the selection. setCurrentItem snaps one item to
 * selected and all others to unselected. updateProgress hands a blend fraction to the current item
 * and the next one while a scroll is in progress. With fewer than two pages no items exist, and
 * the other two methods do nothing.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zentezo.heiye.home.room.feed.matchCardNew.utils.HomeRoomFeedMatchCardNewLogUtil
import com.zentezo.hy.basic.ext.getDp
import kotlin.math.max

/**
 * Feed 匹配房间卡片页码指示器。
 *
 * 支持选中态、未选中态以及两者之间的滑动补间状态。
 */
class HomeRoomFeedMatchCardIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Only setPageCount changes this; the other methods clamp every index they receive to
     * 0..pageCount-1.
     */
    var pageCount = 0
        private set
    private var currentIndex = 0
    /**
     * Kept in the same order as the child views, so entry i is the indicator for page i; it is
     * cleared together with removeAllViews.
     */
    private val indicators = mutableListOf<HomeRoomFeedMatchCardIndicatorItemView>()

    private var normalSize = DEFAULT_NORMAL_SIZE_DP.getDp()
    private var spacing = DEFAULT_SPACING_DP.getDp()
    private var selectedWidth = DEFAULT_SELECTED_WIDTH_DP.getDp()
    private var selectedPadding = DEFAULT_SELECTED_PADDING_DP.getDp()

    private var activeColor = "#FF80DD"
    private var inactiveColor = "#1A000000"

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Lets the children draw outside their own bounds and into this view's padding, which
        // setPageCount sizes from halfSpan.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * 根据页数重新构建指示器，并同步到初始页码。
     */
    fun setPageCount(count: Int, initialIndex: Int) {
        // 如果页数和子项数量都没有变化，仅需要移动选中态，无需重建整组指示器。
        if (count == pageCount && indicators.size == count) {
            setCurrentItem(initialIndex)
            return
        }
        HomeRoomFeedMatchCardNewLogUtil.getLogProvider().logDebugWithArgs(
            "HomeRoomFeedMatchCardIndicatorView",
            "setPageCount",
            "count = $count, initialIndex = $initialIndex"
        )
        pageCount = count
        // With count 0, max(0, -1) keeps the range at 0..0, so currentIndex becomes 0 instead of
        // the call throwing.
        currentIndex = initialIndex.coerceIn(0, max(0, count - 1))

        // 当页数发生变化时需要完整重建指示器子项。
        removeAllViews()
        indicators.clear()

        // With 0 or 1 pages no items are created, so the indicators list stays empty and the row
        // keeps only its vertical padding.
        if (count <= 1) {
            setPadding(0, paddingTop, 0, paddingBottom)
            return
        }

        // Integer division; for example, if selectedWidth is 26 px and selectedPadding is 12 px,
        // halfSpan is 7, and the row gets 7 px of side padding and spacing + 7 between items.
        val halfSpan = (selectedWidth - selectedPadding) / 2
        val itemSpacing = spacing + halfSpan
        setPadding(halfSpan, paddingTop, halfSpan, paddingBottom)

        repeat(count) { index ->
            val item = createItemView()
            indicators += item
            addView(item, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                if (index > 0) {
                    // Only items after the first get a leading margin, so the outer gaps come only
                    // from the padding.
                    marginStart = itemSpacing
                }
            })
        }

        // Runs after every item has been added, because setCurrentItem walks the full indicators
        // list.
        setCurrentItem(currentIndex)
    }

    /**
     * 根据滑动偏移量更新当前页与下一页的补间比例。
     */
    fun updateProgress(percent: Float, position: Int) {
        if (pageCount <= 1 || indicators.isEmpty()) {
            return
        }
        val currentPosition = position.coerceIn(0, pageCount - 1)
        // On the last page nextPosition clamps to the same index as currentPosition, so the first
        // branch below wins: with 5 pages and position 4, item 4 gets 1 - percent.
        val nextPosition = (position + 1).coerceIn(0, pageCount - 1)
        indicators.forEachIndexed { index, item ->
            when (index) {
                // For example, percent 0.3 gives 0.7 to the current item and 0.3 to the next one;
                // every other item is reset to 0.
                currentPosition -> item.progress = 1f - percent
                nextPosition -> item.progress = percent
                else -> item.progress = 0f
            }
        }
    }

    /**
     * 快速落到指定页码的静态选中状态。
     */
    fun setCurrentItem(index: Int) {
        if (pageCount <= 1 || indicators.isEmpty()) {
            return
        }
        // Out-of-range indices clamp to the first or last page instead of being ignored.
        currentIndex = index.coerceIn(0, pageCount - 1)
        indicators.forEachIndexed { itemIndex, item ->
            if (itemIndex == currentIndex) {
                item.showSelected()
            } else {
                item.showUnselected()
            }
        }
    }

    private fun createItemView(): HomeRoomFeedMatchCardIndicatorItemView {
        return HomeRoomFeedMatchCardIndicatorItemView(context).apply {
            // maxOffset uses the same selectedWidth - selectedPadding difference that setPageCount
            // halves for the row padding.
            configure(
                radius = normalSize.toFloat(),
                maxOffset = (selectedWidth - selectedPadding).toFloat(),
                selectedColor = activeColor,
                unselectedColor = inactiveColor
            )
        }
    }

    private companion object {
        val DEFAULT_NORMAL_SIZE_DP = 3
        val DEFAULT_SPACING_DP = 4
        val DEFAULT_SELECTED_WIDTH_DP = 13
        val DEFAULT_SELECTED_PADDING_DP = 6
    }
}
