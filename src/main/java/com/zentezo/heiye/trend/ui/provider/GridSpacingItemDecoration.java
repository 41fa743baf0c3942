/*
 * Adds equal gaps between the cells of a RecyclerView grid by spreading a divider given in dp
 * across the columns, so every cell keeps the same width.
 */
package com.zentezo.heiye.trend.ui.provider;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int dividerWidth;
    public int spanCount;
    public Paint paint;
    public int topSpacing;
    public int bottomSpacing;

    public GridSpacingItemDecoration(int spanCount, int divideWidth) {
        this.spanCount = spanCount;
        paint = new Paint();
        paint.setColor(Color.BLUE);
        dividerWidth = DensityUtils.dpToPx(divideWidth);
        // Splits the divider between the top and bottom of each cell so that stacked rows end up
        // dividerWidth apart; an odd value such as 7 px gives 3 on top and 4 below.
        topSpacing = dividerWidth / 2;
        bottomSpacing = dividerWidth - topSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        MethodTracer.enter(57121);
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) {
            // The item is being removed, so keep the column it was laid out in.
            pos = parent.getChildLayoutPosition(view);
        }
        // Assumes each item spans exactly one column, and spanCount must be non-zero or the modulo
        // throws.
        int spanCol = pos % spanCount;
        outRect.top = topSpacing;
        outRect.bottom = bottomSpacing;
        // Each cell loses dividerWidth - dividerWidth/spanCount in total and neighbours meet with
        // a full divider: with 3 columns and 30 px, columns 0, 1, 2 get left 0, 10, 20 and right
        // 20, 10, 0.
        outRect.left = spanCol * dividerWidth / spanCount;
        outRect.right = dividerWidth - (spanCol + 1) * dividerWidth / spanCount;
        Logz.d("getItemOffsets", "pos=" + pos + ", column=" + spanCol + " , left=" + outRect.left + ", right=" + outRect.right + ", dividerWidth=" + dividerWidth);
        MethodTracer.exit(57121);
    }
}
