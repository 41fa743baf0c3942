package com.zentezo.hy.live.component.roomFramework.main.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.hy.basic.temp.live.bean.WidgetArea;

import java.util.ArrayList;
import java.util.List;

/**
 * The live studio's room pager. Sliding can be switched off as a whole (setCanSlide) or for the
 * current page (setCanSlideCurPage); a slide tried while it is off is handed to the touch
 * listener with its direction (1 towards the next page, -1 towards the previous one) and the
 * customer tag. Touches that start inside a widget area belong to the H5 widgets, not the pager.
 */
public class LiveViewPager extends ViewPager {

    /** Told of a slide the pager refused: direction 1 = next page, -1 = previous; type = the customer tag. */
    public interface OnTouchEventListener {
        void onTouchEvent(int direction, int type);
    }

    private boolean canSlide = true;
    private boolean canSlideCurPage = true;
    private int customerTag;
    private OnTouchEventListener onTouchEvent;
    private final Rect widgetArea = new Rect();
    private final List<Rect> slideWidgetAreas = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private boolean inWidget;
    private boolean refusedReported;

    public LiveViewPager(Context context) {
        this(context, null);
    }

    public LiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public void setCanSlideCurPage(boolean canSlideCurPage) {
        this.canSlideCurPage = canSlideCurPage;
    }

    public void setCustomerTag(int customerTag) {
        this.customerTag = customerTag;
    }

    public void setOnTouchEvent(OnTouchEventListener listener) {
        this.onTouchEvent = listener;
    }

    /** One widget rectangle: left, top, width, height in pixels. */
    public void setWidgetArea(int x, int y, int w, int h) {
        widgetArea.set(x, y, x + w, y + h);
    }

    /** The H5 widgets' rectangles, given relative to a container at (left, top) in the pager. */
    public void setSlideWidgetAreas(List<WidgetArea> areas, int top, int left) {
        slideWidgetAreas.clear();
        if (areas != null) {
            for (WidgetArea area : areas) {
                slideWidgetAreas.add(new Rect(left + area.x, top + area.y, left + area.x + area.w, top + area.y + area.h));
            }
        }
    }

    private boolean isInWidget(float x, float y) {
        if (widgetArea.contains((int) x, (int) y)) {
            return true;
        }
        for (Rect rect : slideWidgetAreas) {
            if (rect.contains((int) x, (int) y)) {
                return true;
            }
        }
        return false;
    }

    /** True while the gesture may move the pages; a refused slide is reported once a gesture. */
    private boolean allowSlide(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                inWidget = isInWidget(ev.getX(), ev.getY());
                refusedReported = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!inWidget && !(canSlide && canSlideCurPage) && !refusedReported && Math.abs(ev.getX() - downX) > touchSlop) {
                    refusedReported = true;
                    if (onTouchEvent != null) {
                        onTouchEvent.onTouchEvent(ev.getX() < downX ? 1 : -1, customerTag);
                    }
                }
                break;
            default:
                break;
        }
        return !inWidget && canSlide && canSlideCurPage;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean allow = allowSlide(ev);
        return allow && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            allowSlide(ev);
        }
        return canSlide && canSlideCurPage && !inWidget && super.onTouchEvent(ev);
    }
}
