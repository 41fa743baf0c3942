/*
 * Extends ScrollView with position callbacks to an OnBorderListener on every scroll change
 * (bottom, top or the current offset), an optional one-pixel shadow line drawn at the top of the
 * visible area, and idle notifications to an OnScrollStateChangedListener. Idle is reported once
 * on the first draw and again after each finger lift, once a check repeated every 200 ms finds the
 * scroll offset unchanged. Shadow drawing depends on shadowMode and, in SHADOW_ON_SCROLL mode, on
 * hasScrolled, which onScrollChanged updates.
 */
package com.dorvinia.cylavik.views;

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

import com.zentezo.heiye.R;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.common.Logger2;

/**
 * 带滚动到顶或者底部事件的ScrollView
 * 
 * @see OnBorderListener
 *
 */
public class BorderScrollView extends ScrollView {

    private View contentView;
    private OnBorderListener borderListener;
    /**
     * Reused by draw() on every frame instead of allocating a new array each time.
     */
    int[] locationOnScreen = new int[2];

    public BorderScrollView(Context context) {
        super(context);
        initShadow();
    }

    public BorderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShadow();
    }

    public BorderScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initShadow();
    }

    private void notifyBorderState() {
        // Bottom is tested first, so content no taller than the view reports onBottom even at
        // offset 0. Example with content 2000 px and view 800 px: offset 1200 or more gives
        // onBottom, 0 gives onTop, and 500 gives onScroll(500). With no contentView, the bottom
        // case never fires.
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
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after super.draw so the shadow lies over the content.
        if (shadowMode != SHADOW_NEVER && (shadowMode == SHADOW_ALWAYS || hasScrolled)) {
            // Built once from the width at the first shadowed draw; later size changes do not
            // resize it.
            if (shadowDestRect == null) {
                shadowDestRect = new Rect(0, 0, getWidth(), shadowHeight);
            }
            int saveCount = canvas.save();
            if (headerView != null) {
                getLocationOnScreen(locationOnScreen);
                // When this view's top sits right below the status bar, the shadow is pushed down
                // by the header's height as well; otherwise it stays at the visible top.
                if (locationOnScreen[1] == DensityUtils.getStatusBarHeight(getContext())) {
                    canvas.translate(0, getScrollY() + headerView.getHeight());
                } else {
                    canvas.translate(0, getScrollY());
                }
            } else {
                canvas.translate(0, getScrollY());
            }
            if (shadowDrawable instanceof BitmapDrawable) {
                canvas.drawBitmap(((BitmapDrawable) shadowDrawable).getBitmap(), shadowSrcRect,
                        shadowDestRect, shadowPaint);
            } else {
                shadowDrawable.draw(canvas);
            }
            canvas.restoreToCount(saveCount);
        }
        // Fires once, on the first draw after construction, because initShadow sets the flag and
        // this block clears it.
        if (stateChangePending) {
            stateChangePending = false;
            if (scrollStateListener != null) {
                scrollStateListener.onScrollStateChanged(this, 0);
            }
        }
    }

    public static final int SHADOW_ON_SCROLL = 0;
    public static final int SHADOW_ALWAYS = 1;
    public static final int SHADOW_NEVER = 2;

    private boolean hasScrolled;
    private Drawable shadowDrawable;
    private Rect shadowSrcRect;
    private Rect shadowDestRect;
    private Paint shadowPaint;
    private int shadowHeight;
    private int shadowMode = SHADOW_NEVER;
    private View headerView;
    private boolean stateChangePending;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getContext() instanceof Activity) {
            // The header is looked up again on every scroll change, and only when the context is
            // an Activity; otherwise it stays null and draw uses the plain offset.
            headerView = ((Activity) getContext()).findViewById(R.id.header);
        }
        if (shadowMode == SHADOW_ON_SCROLL) {
            if (getScrollY() > 0) {
                hasScrolled = true;
            } else {
                hasScrolled = false;
            }
        }
        notifyBorderState();
    }

    public interface OnBorderListener {
        void onTop();

        void onBottom();

        void onScroll(int scrollY);
    }

    private Runnable scrollIdleChecker = new Runnable() {
        // lastScrollY persists across runs and gestures. Example after a fling: the check sees 500
        // (last 0), stores it and rechecks 200 ms later; then it sees 800 and stores it; then 800
        // again, so it posts idle. If the offset has not changed since the previous gesture, idle
        // is reported on the first run.
        private int lastScrollY;

        @Override
        public void run() {
            if (lastScrollY == getScrollY()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollStateListener != null) {
                            scrollStateListener.onScrollStateChanged(BorderScrollView.this, 0);
                        }
                    }
                });
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, 200);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Logger2.d("BorderScrollView onTouchEvent ev.getAction = %s, ev.getPointId(%s) = %s",
                    ev.getAction(), ev.getActionIndex(), ev.getPointerId(ev.getActionIndex()));
            // Each finger lift starts the idle check 200 ms later, which gives a fling time to
            // move the offset first.
            postDelayed(scrollIdleChecker, 200);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollStateChangedListener {
        /**
         * Only STATE_IDLE (0) is reported by this class; both notification sites pass 0.
         */
        int STATE_IDLE = 0;
        int STATE_DRAGGING = 1;
        int STATE_SETTLING = 2;

        void onScrollStateChanged(BorderScrollView scrollView, int state);
    }

    public void setOnBorderListener(OnBorderListener borderListener) {
        this.borderListener = borderListener;
        if (borderListener == null) {
            return;
        }
        // The content view is captured only here, from the first child, so the listener must be
        // set after that child is attached for onBottom to fire.
        if (contentView == null) {
            contentView = getChildAt(0);
        }
    }

    private OnScrollStateChangedListener scrollStateListener;

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    void initShadow() {
        shadowDrawable = new ColorDrawable(getResources().getColor(com.dorvinia.cylavik.R.color.color_1a66625b));
        // One pixel tall. The source rect uses the drawable's intrinsic size for the bitmap branch
        // in draw().
        shadowHeight = 1;

        shadowSrcRect = new Rect();
        shadowSrcRect.left = 0;
        shadowSrcRect.top = 0;
        shadowSrcRect.right = shadowDrawable.getIntrinsicWidth();
        shadowSrcRect.bottom = shadowDrawable.getIntrinsicHeight();
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        stateChangePending = true;
    }
}
