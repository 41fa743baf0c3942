/*
 * Holds one title's bounds, which a navigator fills in. The outer box runs from mLeft..mBottom and
 * the content box from mContentLeft..mContentBottom. The helpers use integer division: mLeft 10
 * and mRight 25 give width 15 and horizontalCenter 17.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.bean;

/**
 * Where a title lies in its navigator: its bounds and the bounds of its content.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int height() {
        return mBottom - mTop;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int contentHeight() {
        return mContentBottom - mContentTop;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }

    public int verticalCenter() {
        return mTop + height() / 2;
    }
}
