/*
 * Adds a fixed 16 dp gap to the right of and below every item in a RecyclerView.
 */
package com.zentezo.heiye.trend.ui.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class TrendVoiceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        MethodTracer.enter(54034)
        // The base call zeroes all four sides first, so left and top stay 0 and only right and
        // bottom get spacing.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = DensityUtils.dpToPx(16f)
        outRect.bottom = DensityUtils.dpToPx(16f)
        MethodTracer.exit(54034)
    }
}
