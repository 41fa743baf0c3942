package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row that slides left to show its menu. The first child is the content and fills the row; the
 * other children are the menu buttons, laid out one after another to the right of it, hidden
 * until the content is dragged left. A drag past half the menu width (or a fast fling) opens the
 * menu, anything less closes it again.
 */
public class SocialSwipeItemLayout extends ViewGroup {

    private final ViewDragHelper dragHelper;
    private boolean swipeEnabled = true;
    private boolean open;
    /** The content's left edge, kept across layout passes so a relayout keeps the menu state. */
    private int contentLeft;

    public SocialSwipeItemLayout(Context context) {
        this(context, null);
    }

    public SocialSwipeItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialSwipeItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /** Turning swiping off also closes an open menu. */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        if (!swipeEnabled) {
            closeImmediately();
        }
    }

    public boolean isOpen() {
        return open;
    }

    /** The total width of the menu buttons. */
    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    /** Slides the menu open. */
    public void open() {
        smoothSlideTo(-getMenuWidth());
    }

    /** Slides the menu shut. */
    public void close() {
        smoothSlideTo(0);
    }

    /** Shuts the menu without animating, as a recycled row needs. */
    public void closeImmediately() {
        dragHelper.abort();
        contentLeft = 0;
        open = false;
        requestLayout();
    }

    private void smoothSlideTo(int left) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        if (dragHelper.smoothSlideViewTo(content, left, content.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            onContentMoved(left);
        }
    }

    @Nullable
    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getContentView();
        if (content != null) {
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = child.getLayoutParams();
                int childWidthSpec = lp.width > 0
                        ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        content.layout(contentLeft, 0, contentLeft + width, height);
        int left = contentLeft + width;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(left, 0, left + child.getMeasuredWidth(), height);
                left += child.getMeasuredWidth();
            }
        }
    }

    /** Moves the menu buttons along with the content and records where the content is. */
    private void onContentMoved(int left) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        contentLeft = left;
        int dx = left - content.getLeft();
        if (dx != 0) {
            content.offsetLeftAndRight(dx);
        }
        int menuLeft = left + getMeasuredWidth();
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.offsetLeftAndRight(menuLeft - child.getLeft());
                menuLeft += child.getMeasuredWidth();
            }
        }
        open = left != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return swipeEnabled && child == getContentView();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getMenuWidth();
        }

        /** The content moves between 0 (closed) and minus the menu width (open). */
        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(-getMenuWidth(), Math.min(0, left));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            onContentMoved(left);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int menuWidth = getMenuWidth();
            boolean toOpen = xvel < -dragHelper.getMinVelocity() || (xvel <= 0 && -releasedChild.getLeft() > menuWidth / 2);
            dragHelper.settleCapturedViewAt(toOpen ? -menuWidth : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SocialSwipeItemLayout.this);
        }
    }
}
