/*
 * Reserves gap space around each item in getItemOffsets, chosen by the layout manager type, and
 * paints that space in onDraw. Grids split each gap across columns and leave it before every row
 * but the first. Horizontal linear lists put it on the left of each item, and every other layout
 * puts it on top.
 */
package com.zentezo.hy.basic.ui.multiadapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels between the items of a list or grid (none before the first item or column,
 * none after the last), and fills the gaps with the set colour (transparent by default).
 */
public class CommonSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private final Paint paint = new Paint();

    public CommonSpaceItemDecoration(Context context) {
        this(context, 0);
    }

    public CommonSpaceItemDecoration(Context context, int space) {
        this.space = space;
        paint.setColor(Color.TRANSPARENT);
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            int spanCount = grid.getSpanCount();
            int column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            int row = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            // Each column gives up the same share of the gaps, so all cells keep one width.
            int across = column * space / spanCount;
            // Example with spanCount 3 and space 30: column 0 gets 0 and 30 - 30 = 20, column 1
            // gets 10 and 30 - 20 = 10, and column 2 gets 20 and 30 - 30 = 0. Every cell loses 20
            // pixels.
            int acrossEnd = space - (column + grid.getSpanSizeLookup().getSpanSize(position)) * space / spanCount;
            // getSpanGroupIndex counts the lines along the scroll direction, so only lines after
            // the first get the gap before them.
            int along = row > 0 ? space : 0;
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                outRect.set(across, along, acrossEnd, 0);
            } else {
                // A horizontal grid swaps the axes: the gap between lines goes on the left, and
                // the column share goes on top and bottom.
                outRect.set(along, across, 0, acrossEnd);
            }
        } else if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(position > 0 ? space : 0, 0, 0, 0);
        } else {
            outRect.set(0, position > 0 ? space : 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Nothing is painted when the colour is transparent or there is no space.
        if (paint.getColor() == Color.TRANSPARENT || space <= 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // This fills offsets with the child's bounds plus its decoration insets and margins.
            parent.getDecoratedBoundsWithMargins(child, offsets);
            // The gap around the child is the part of its decorated bounds outside it.
            c.drawRect(offsets.left, offsets.top, child.getLeft(), offsets.bottom, paint);
            c.drawRect(offsets.left, offsets.top, offsets.right, child.getTop(), paint);
            c.drawRect(child.getRight(), offsets.top, offsets.right, offsets.bottom, paint);
            c.drawRect(offsets.left, child.getBottom(), offsets.right, offsets.bottom, paint);
        }
    }
}
