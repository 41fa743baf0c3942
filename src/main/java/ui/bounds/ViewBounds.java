/*
 * Holds a view with its left, top, right and bottom edges in public fields, plus a second copy of
 * the starting top and bottom edges.
 */
package ui.bounds;

import android.view.View;

public class ViewBounds {
    public View view;
    public int originTop;
    public int originBottom;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ViewBounds(View view, int left, int top, int right, int bottom) {
        this.view = view;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // originTop and originBottom keep the constructor's values, so the starting edges can
        // still be read after callers move the public top or bottom.
        this.originTop = top;
        originBottom = bottom;
    }
    public int getBottom() {
        return bottom;
    }
    public int getLeft() {
        return left;
    }
    public int getRight() {
        return right;
    }
    public int getTop() {
        return top;
    }

    public View getView() {
        return view;
    }
}
