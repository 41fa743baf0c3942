/*
 * Adds even gaps between the cells of a RecyclerView grid by setting offsets for each item. The
 * constructor turns the dp gap into pixels and splits it between the top and bottom of each cell.
 * getItemOffsets finds the item's column from its position and splits the horizontal gap so that
 * every column loses the same total width.
 */
package com.dorvinia.cylavik.socialbusiness.voicefriend.views.provider;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.lzlogan.Logz;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int topOffset;
    private int bottomOffset;
    private int dividerWidth;
    private int spanCount;
    private Paint paint;

    public GridSpacingItemDecoration(int gridSpanCount, int dividerDp) {
        this.spanCount = gridSpanCount;
        paint = new Paint();
        paint.setColor(Color.BLUE);
        dividerWidth = DensityUtils.dpToPx(dividerDp);
        //上下间距各占一半
        topOffset=dividerWidth/2;
        // The bottom takes the remainder, so an odd gap still adds up to dividerWidth. For
        // example, 9px gives top 4 and bottom 5.
        bottomOffset=dividerWidth-topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //获取item当前位置pos
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) {
            // The item is being removed, so keep the column it was laid out in.
            pos = parent.getChildLayoutPosition(view);
        }
        // This assumes each item fills exactly one column, and spanCount must not be zero.
        int column = pos % spanCount;
        outRect.top = topOffset;
        outRect.bottom = bottomOffset;
        // Example with spanCount 3 and dividerWidth 30: column 0 gets left 0 and right 20, column
        // 1 gets 10 and 10, column 2 gets 20 and 0. Each cell shrinks by 20 in total, and each gap
        // between neighbours is 20+10 or 10+20, which is 30.
        outRect.left = column * dividerWidth / spanCount;
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        Logz.d("getItemOffsets",new Object[]{"pos="+pos+", column="+column+
                " , left="+outRect.left+", right="+outRect.right+", dividerWidth="+dividerWidth });
    }
}
