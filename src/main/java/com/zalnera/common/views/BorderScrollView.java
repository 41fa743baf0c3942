/*
 * A ScrollView that can paint a one-pixel strip pinned to the top of its visible area. It also
 * reports top, bottom and in-between scroll positions to an OnBorderListener, and reports an idle
 * scroll state to an OnScrollStateChangedListener. onScrollChanged refreshes the header lookup and
 * the hasScrolled flag, then calls dispatchBorderEvent. draw reads mode, hasScrolled and
 * headerView to decide whether and where to paint the strip. Idle detection starts in onTouchEvent
 * when the finger lifts, which schedules scrollChecker to poll getScrollY every 200 ms until the
 * offset stops changing.
 */
package com.zalnera.common.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.dorvinia.cylavik.commonbusiness.R;

import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class BorderScrollView extends ScrollView {
    private View headerView;
    private View contentView;
    private Drawable borderDrawable;
    private Rect borderSrcRect;
    private Rect borderDestRect;
    /** 是否滚动过*/
    private boolean hasScrolled;

    private int borderHeight;
    private Paint paint;
    private OnBorderListener borderListener;

    /**
     * Reused buffer for getLocationOnScreen in draw, so no array is allocated on each frame; index
     * 1 receives the view's top edge on screen.
     */
    private int[] location = new int[2];

    public static final int MODE_SCROLLED = 0;
    public static final int MODE_ALWAYS = 1;
    public static final int MODE_NEVER = 2;
    /**
     * With the default MODE_NEVER, draw paints no strip. MODE_ALWAYS paints it on every frame, and
     * MODE_SCROLLED paints it only while hasScrolled is true.
     */
    private int mode = MODE_NEVER;
    /**
     * Starts true from init, so the first draw reports SCROLL_STATE_IDLE once. draw then clears
     * it, and nothing here sets it back.
     */
    private boolean scrollStateDirty;  //滑动状态改变
    private OnScrollStateChangedListener scrollStateListener; //滑动状态监听器
    /**
     * Polls the scroll offset every 200 ms and treats scrolling as finished when the offset
     * matches the previous run. Example: a lift at offset 500 with lastScrollY at 0 records 500
     * and reschedules; if the next run still reads 500, the idle callback is posted.
     */
    Runnable scrollChecker = new Runnable() {
        // Kept across gestures, so if the offset has not moved since the last idle report, the
        // first check after a lift reports idle again after 200 ms.
        private int lastScrollY;      //上一次滑动值

        @Override
        public void run() {
            MethodTracer.begin(86777);
            if (lastScrollY == getScrollY()) {
                // The idle callback is posted rather than called directly, so it runs in a later
                // main-thread message after this run returns.
                post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.begin(88091);
                        if (scrollStateListener!=null){
                            scrollStateListener.onScrollStateChanged(BorderScrollView.this, OnScrollStateChangedListener.SCROLL_STATE_IDLE);
                        }
                        MethodTracer.end(88091);
                    }
                });
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, 200);
            }
            MethodTracer.end(86777);
        }
    };

    /**
     * 滑动状态发生改变监听器
     */
    public interface OnScrollStateChangedListener {

        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        /***
         * 状态发生改变
         * @param scrollView
         * @param scrollState : SCROLL_STATE_IDLE,SCROLL_STATE_TOUCH_SCROLL,SCROLL_STATE_FLING
         */
        void onScrollStateChanged(BorderScrollView scrollView, int scrollState);
    }

    /**
     * 滚动事件监听
     */
    public interface OnBorderListener {
        /**
         * 滚到顶部
         */
        void onTop();

        /**
         * 滚到底部
         */
        void onBottom();

        /**
         * 滚动事件
         *
         * @param scrollY
         */
        void onScroll(int scrollY);
    }

    public BorderScrollView(Context context) {
        super(context);
        init();
    }

    public BorderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BorderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        MethodTracer.begin(56106);
        // The strip is a solid color drawable taken from resources, and its height is fixed at 1
        // pixel on the next line.
        this.borderDrawable = new ColorDrawable(getResources().getColor(R.color.color_1a66625b));
        borderHeight = 1;
        borderSrcRect = new Rect(0, 0, borderDrawable.getIntrinsicWidth(), borderDrawable.getIntrinsicHeight());
        paint = new Paint();
        paint.setAntiAlias(true);
        this.scrollStateDirty = true;
        MethodTracer.end(56106);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        MethodTracer.begin(56107);
        super.onScrollChanged(l, t, oldl, oldt);
        // The header is looked up by id in the hosting Activity on every scroll change. headerView
        // stays null when the context is not an Activity or the layout has no view with that id.
        if (getContext() instanceof Activity) {
            headerView = ((Activity) getContext()).findViewById(R.id.header);
        }
        // hasScrolled changes only in MODE_SCROLLED: it becomes true for any positive offset and
        // false again at offset 0.
        if (mode == MODE_SCROLLED) {
            if (getScrollY() > 0) {
                hasScrolled = true;
            } else {
                hasScrolled = false;
            }
        }
        dispatchBorderEvent();
        MethodTracer.end(56107);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodTracer.begin(56108);
        super.draw(canvas);
        if (mode == MODE_NEVER) {
            // 顶边框模式，Gone
        } else if (mode == MODE_ALWAYS || hasScrolled) {
            // 顶边框模式，Show
            if (borderDestRect == null) {
                // Built once, from the width at the first painted frame, and spans borderHeight
                // pixels down from the top.
                borderDestRect = new Rect(0, 0, getWidth(), borderHeight);
            }
            // Restoring to this save count undoes the translation below, so the rest of the frame
            // is unaffected.
            int c = canvas.save();
            if (headerView != null) {
                // The canvas content is shifted by the scroll offset, so translating by getScrollY
                // keeps the strip at the top of the visible area. When the view's top on screen
                // equals the status bar height, the strip also moves down by the header's height
                // so it sits below the header.
                getLocationOnScreen(location);
                if (location[1] == DimenUtils.getStatusBarHeight(getContext())) {
                    canvas.translate(0, getScrollY() + headerView.getHeight());
                } else {
                    canvas.translate(0, getScrollY());
                }
            } else {
                canvas.translate(0, getScrollY());
            }
            // Bitmap drawables are scaled from borderSrcRect into borderDestRect; any other
            // drawable is drawn with its own bounds.
            if (borderDrawable instanceof BitmapDrawable) {
                canvas.drawBitmap(((BitmapDrawable) borderDrawable).getBitmap(), borderSrcRect, borderDestRect, paint);
            } else {
                borderDrawable.draw(canvas);
            }
            canvas.restoreToCount(c);
        }
        if (scrollStateDirty) {
            scrollStateDirty = false;

            if (scrollStateListener != null) {
                scrollStateListener.onScrollStateChanged(this, OnScrollStateChangedListener.SCROLL_STATE_IDLE);
            }
        }
        MethodTracer.end(56108);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodTracer.begin(56111);
        // Only a finger lift starts idle polling. The first check runs 200 ms later, so a fling
        // has time to change the offset.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Logger2.log("BorderScrollView onTouchEvent ev.getAction = %s, ev.getPointId(%s) = %s",
                    ev.getAction(), ev.getActionIndex(), ev.getPointerId(ev.getActionIndex()));
            postDelayed(scrollChecker, 200);
        }
        boolean result = super.onTouchEvent(ev);
        MethodTracer.end(56111);
        return result;
    }

    private void dispatchBorderEvent() {
        MethodTracer.begin(56110);
        // Bottom is checked first. With content 2000 px tall, a view height of 800 and an offset
        // of 1200, 2000 <= 1200 + 800, so onBottom fires. Content shorter than the view reports
        // onBottom even at offset 0, and without contentView only top and scroll events are
        // reported.
        if (contentView != null && contentView.getMeasuredHeight() <= getScrollY() + getHeight()) {
            if (borderListener != null) {
                borderListener.onBottom();
            }
        } else if (getScrollY() == 0) {
            if (borderListener != null) {
                borderListener.onTop();
            }
        } else {
            if (borderListener != null) {
                borderListener.onScroll(getScrollY());
            }
        }
        MethodTracer.end(56110);
    }

    public void setOnBorderListener(OnBorderListener listener) {
        MethodTracer.begin(56109);
        this.borderListener = listener;
        if (listener == null) {
            MethodTracer.end(56109);
            return;
        }
        // The content child is captured only when a non-null listener is set and none was captured
        // before, so child 0 must already exist at that point for bottom detection to work.
        if (contentView == null) {
            contentView = getChildAt(0);
        }
        MethodTracer.end(56109);
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        this.scrollStateListener = listener;
    }
}
