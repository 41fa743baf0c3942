/*
 * Measure and layout walk the children in the same order, skip GONE children and take each child's
 * size plus its margins. onMeasure wraps against the width given by the measure spec and counts
 * rows to find the height. onLayout repeats the wrap test against the width it is actually given,
 * so its rows match measure when the two widths agree.
 */
package com.zentezo.hy.basic.ui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right and wraps to a new row when the width runs out, with
 * horizontalSpace between children and verticalSpace between rows. With a positive maxRow only
 * that many rows are shown; the children after them are not laid out.
 */
public class FlowLayout extends ViewGroup {

    public int horizontalSpace;
    public int verticalSpace;
    public int maxRow;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHorizontalSpace(int space) {
        horizontalSpace = space;
        requestLayout();
    }

    public void setVerticalSpace(int space) {
        verticalSpace = space;
        requestLayout();
    }

    public void setMaxRow(int rows) {
        maxRow = rows;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The content width; under UNSPECIFIED it is ignored and nothing wraps, so all children go
        // on one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = widthMode == MeasureSpec.UNSPECIFIED;
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the layout's whole spec with nothing marked as used,
            // so a single child may be as wide as the layout.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // rowWidth > 0 keeps a child that is wider than the row on a row of its own instead of
            // wrapping before it. With maxWidth 300, spacing 10 and a row 200 wide, a child 100
            // wide needs 310 and starts a new row.
            if (rowWidth > 0 && !unbounded && rowWidth + horizontalSpace + cw > maxWidth) {
                rows++;
                // rows counts the rows closed so far. With maxRow 2, the second wrap breaks out,
                // and the row still open is added after the loop, so the height covers exactly two
                // rows.
                if (maxRow > 0 && rows >= maxRow) {
                    break;
                }
                totalHeight += rowHeight + verticalSpace;
                usedWidth = Math.max(usedWidth, rowWidth);
                rowWidth = cw;
                rowHeight = ch;
            } else {
                rowWidth += (rowWidth > 0 ? horizontalSpace : 0) + cw;
                rowHeight = Math.max(rowHeight, ch);
            }
        }
        // The last row is still open when the loop ends; with no visible children both sums stay 0
        // and only the padding is measured.
        usedWidth = Math.max(usedWidth, rowWidth);
        totalHeight += rowHeight;
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int rows = 0;
        boolean hide = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > getPaddingLeft() stops a row's first child from wrapping. Once hide is set, the
            // test is skipped and every later child is collapsed.
            if (!hide && x > getPaddingLeft() && x + cw > maxRight) {
                rows++;
                if (maxRow > 0 && rows >= maxRow) {
                    hide = true;
                } else {
                    x = getPaddingLeft();
                    y += rowHeight + verticalSpace;
                    rowHeight = 0;
                }
            }
            if (hide) {
                // Children beyond maxRow get a zero-size frame at the origin, which hides them
                // without changing their visibility.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            // x keeps the trailing horizontalSpace, so the next wrap test includes it.
            x += cw + horizontalSpace;
            rowHeight = Math.max(rowHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams let the children's layout_margin attributes count in measure and
        // layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
