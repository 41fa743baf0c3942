/*
 * Builds a RecyclerView item decoration for a four-column cross-room seat grid. Horizontal offsets
 * come from the screen width and are computed once, when the use case is created. Each column gets
 * asymmetric insets, so every pair of columns is drawn toward its own half of the screen. Vertical
 * padding is added only above the first row and below the fourth.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.core.SpiderCoreComponent
import ui.util.ScreenUtils

/**
 * desc：跨房座位UseCase
 */
class LiveLanmeBexCrossRoomPKSeatLayoutUseCase {

    companion object {

    }

    private val screenWidth = ScreenUtils.getScreenWidth(SpiderCoreComponent.get().getApplication())
    private val itemWidth = (screenWidth / 4).toInt()
    private val sideMargin = getDp(54)
    /**
     * Both spacings split what is left of half the screen after two side margins, 3:1. Example:
     * with a 1080 px screen and a 100 px side margin, itemWidth is 270, the remainder is 340, wide
     * is 255 and narrow is 85.
     */
    private val spacingWide = ((screenWidth / 2 - sideMargin * 2) * 0.75).toInt()
    private val spacingNarrow = ((screenWidth / 2 - sideMargin * 2) * 0.25).toInt()


    fun createItemDecoration(): RecyclerView.ItemDecoration {
        val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // With the numbers above, the insets (left/right) are: column 0 gets 255/-85,
                // column 1 gets 85/85, column 2 gets 85/85, and column 3 gets -85/255. Negative
                // values pull the item outward.
                when (position % 4) {
                    0 -> {
                        outRect.left = spacingWide
                        outRect.right = itemWidth - spacingWide - sideMargin
                    }
                    1 -> {
                        outRect.left = itemWidth - spacingNarrow - sideMargin
                        outRect.right = spacingNarrow
                    }
                    2 -> {
                        outRect.left = spacingNarrow
                        outRect.right =  itemWidth - spacingNarrow - sideMargin
                    }
                    3 -> {
                        outRect.left = itemWidth - spacingWide - sideMargin
                        outRect.right =  spacingWide
                    }

                    else -> {

                    }
                }
                // Rows are counted from 1. A view with no adapter position (-1) gives -1 % 4 = -1,
                // so it skips the column cases, but -1 / 4 = 0 places it in row 1, so it still
                // gets the top inset.
                when (position / 4 + 1) {
                    1 -> {
                        outRect.top = getDp(44)
                    }
                    4 -> {
                        outRect.bottom = getDp(12)
                    }
                }
            }
        }
        return itemDecoration
    }
}
