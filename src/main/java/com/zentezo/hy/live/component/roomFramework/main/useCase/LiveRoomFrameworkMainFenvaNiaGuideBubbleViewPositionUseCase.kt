/*
 * Centres a bubble view horizontally on an anchor view's on-screen centre by setting the bubble's
 * start margin, keeping it 16dp inside each screen edge. It does nothing when either view is null,
 * the anchor is hidden, or the bubble's params aren't ConstraintLayout ones, and it swallows any
 * exception.
 */
package com.zentezo.hy.live.component.roomFramework.main.useCase

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.getScreenWidth
import com.zentezo.spider.view.core.ext.isVisible

class LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase {

    companion object {
    }

    fun updatePosition(anchorView: View?, bubbleView: View?) {
        if (anchorView == null || !anchorView.isVisible || bubbleView == null) return
        try {
            val anchorLoc = IntArray(2);
            anchorView.getLocationOnScreen(anchorLoc)
            val anchorCenterX = anchorLoc[0] + anchorView.width / 2

            // 更新 bubbleView 的位置
            if (bubbleView.layoutParams is ConstraintLayout.LayoutParams) {
                val lp = bubbleView.layoutParams as ConstraintLayout.LayoutParams

                // Unspecified specs give the bubble's natural width even before it has been laid
                // out.
                bubbleView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val bubbleWidth = bubbleView.measuredWidth
                var targetStart = anchorCenterX - (bubbleWidth / 2);

                // 限制在屏幕左右 16dp 边距内
                val screenWidth = getScreenWidth()
                // Example: an anchor centre of 350px and a bubble width of 200px give 250. The
                // upper clamp runs last, so a bubble too wide for both insets can start before
                // 16dp.
                targetStart = 16.getDp().coerceAtLeast(targetStart);
                targetStart = (screenWidth - bubbleWidth - 16.getDp()).coerceAtMost(targetStart)

                lp.marginStart = targetStart

                bubbleView.layoutParams = lp
            }
        } catch (_: Throwable) { }
    }
}
