/*
 * Brings a tapped gift cell fully into view in a grid RecyclerView and returns its adapter
 * position. Cells outside the visible range, or clipped at the top padding, are smooth-scrolled
 * to. Cells whose bottom edge, margin included, reaches into a 55 dp band above the bottom padding
 * are jumped so they sit 125 dp from the top.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.dp

class LiveRoomGiftGiftPanelGiftPageAnimUseCase {
    fun scrollToItemIfNeeded(
        recyclerView: RecyclerView,
        itemView: View
    ): Int {
        var childPosition = recyclerView.getChildAdapterPosition(itemView)
        // The cast throws unless the layout manager is a GridLayoutManager.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        // A view with no adapter position gives -1, which skips scrolling and is returned as is.
        if (childPosition >= 0) {
            if (childPosition < firstPosition || childPosition > lastPosition) {
                recyclerView.smoothScrollToPosition(childPosition)
            } else {
                val lp: RecyclerView.LayoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                val top: Int = itemView.top - lp.topMargin
                val bottom: Int = itemView.bottom + lp.bottomMargin
                if (top < recyclerView.paddingTop) {
                    recyclerView.smoothScrollToPosition(childPosition)
                } else if (bottom > recyclerView.height - recyclerView.paddingBottom - 55.dp) {
                    layoutManager.scrollToPositionWithOffset(
                        childPosition,
                        125.dp
                    )
                }
            }
        }
        return childPosition
    }

    companion object {
    }
}
