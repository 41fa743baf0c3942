package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import app.common.MainThread2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Auto-scrolling text block that ignores touch. It owns one MarqueLinearLayout, sizes itself to
 * ROW_TEXT_NUM rows, and loops the content by jumping to a fixed offset and creeping down again.
 */
public final class VerticalNestedScrollView extends NestedScrollView {
    public int height;
    public int loopHeight;
    public final int ROW_TEXT_NUM = 4;
    public MarqueLinearLayout marqueLinearLayout;
    public Runnable scrollRunnable;
    public Runnable stopRunnable;

    public VerticalNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        MarqueLinearLayout marqueLinearLayout = new MarqueLinearLayout(context, null, 0, 6, null);
        this.marqueLinearLayout = marqueLinearLayout;
        addView(marqueLinearLayout);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MethodTracer.enter(78562);
                // Removed on the first call so the height is set only once. Otherwise each
                // setLayoutParams below would start another layout pass and call this again.
                VerticalNestedScrollView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = VerticalNestedScrollView.this.getLayoutParams();
                VerticalNestedScrollView verticalNestedScrollView = VerticalNestedScrollView.this;
                // Height is exactly four rows, e.g. 4 × 20 px char height = 80 px.
                layoutParams.height = VerticalNestedScrollView.this.ROW_TEXT_NUM * verticalNestedScrollView.marqueLinearLayout.measureSingleTextHeight();
                verticalNestedScrollView.setLayoutParams(layoutParams);
                MethodTracer.exit(78562);
            }
        });
        this.scrollRunnable = new Runnable() {
            @Override
            public final void run() {
                VerticalNestedScrollView.jumpToLoopStart(VerticalNestedScrollView.this);
            }
        };
        this.stopRunnable = new Runnable() {
            @Override
            public final void run() {
                VerticalNestedScrollView.scrollToEnd(VerticalNestedScrollView.this);
            }
        };
    }

    /**
     * One cycle: the creeping scroll is queued after 1 s, and the next jump after a delay that
     * grows with the content height.
     */
    private final void start() {
        MethodTracer.enter(101089);
        scheduleStop();
        // e.g. measured height 300, item height 20, 12 lines: 300 − 20 × 8 = 140, so 140 × 10 +
        // 3000 = 4400 ms.
        MainThread2.mainHandler.postDelayed(this.scrollRunnable, (long) (this.marqueLinearLayout.getMeasuredHeight() - (this.marqueLinearLayout.getItemHeight() * (this.marqueLinearLayout.getContentLine() - this.ROW_TEXT_NUM))) * 10 + 3000);
        MethodTracer.exit(101089);
    }

    /**
     * loopHeight is the offset where the last ROW_TEXT_NUM lines begin, e.g. 20 × (12 − 4) = 160.
     * Calling start() again keeps the cycle going until the view is detached.
     */
    public static final void jumpToLoopStart(VerticalNestedScrollView verticalNestedScrollView) {
        MethodTracer.enter(101093);
        verticalNestedScrollView.loopHeight = verticalNestedScrollView.marqueLinearLayout.getItemHeight() * (verticalNestedScrollView.marqueLinearLayout.getContentLine() - verticalNestedScrollView.ROW_TEXT_NUM);
        verticalNestedScrollView.setScrollY(verticalNestedScrollView.loopHeight);
        verticalNestedScrollView.start();
        MethodTracer.exit(101093);
    }

    public static final void scrollToEnd(VerticalNestedScrollView verticalNestedScrollView) {
        MethodTracer.enter(101095);
        // Measured only while zero, so later cycles keep the first nonzero content height.
        if (verticalNestedScrollView.height == 0) {
            verticalNestedScrollView.height = verticalNestedScrollView.marqueLinearLayout.getMeasuredHeight();
        }
        final int from = verticalNestedScrollView.loopHeight;
        final int to = verticalNestedScrollView.height;
        // one scroll step per pixel, 15 ms apart, from the loop start to the content height
        if (from <= to) {
            int offset = from;
            while (true) {
                int next = offset + 1;
                final int scrollY = offset;
                verticalNestedScrollView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        VerticalNestedScrollView.applyScrollY(verticalNestedScrollView, scrollY);
                    }
                }, (long) 15 * (offset - from));
                if (offset == to) {
                    break;
                }
                offset = next;
            }
        }
        MethodTracer.exit(101095);
    }

    public static final void applyScrollY(VerticalNestedScrollView verticalNestedScrollView, int scrollY) {
        MethodTracer.enter(101094);
        verticalNestedScrollView.setScrollY(scrollY);
        MethodTracer.exit(101094);
    }

    /**
     * Always returns false, so touches never scroll this view; only the posted runnables move it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(101091);
        super.onDetachedFromWindow();
        // Both loop runnables sit on a shared handler. They must be removed here or they keep
        // firing after the view leaves the window.
        MainThread2.mainHandler.removeCallbacks(this.scrollRunnable);
        MainThread2.mainHandler.removeCallbacks(this.stopRunnable);
        MethodTracer.exit(101091);
    }

    private final void scheduleStop() {
        MethodTracer.enter(101090);
        MainThread2.mainHandler.postDelayed(this.stopRunnable, 1000L);
        MethodTracer.exit(101090);
    }

    public void onLoopFinished() {
    }

    /**
     * Null or empty text is ignored. The loop starts only when the text has more than ROW_TEXT_NUM
     * characters, counted as characters, not lines; post runs start() on a later message rather
     * than inside this call.
     */
    public final void setContent(String str) {
        MethodTracer.enter(101088);
        boolean z = true;
        if (str == null || str.length() <= 0) {
            z = false;
        }
        if (z) {
            this.marqueLinearLayout.setContent(str);
            if (str.length() > this.ROW_TEXT_NUM) {
                post(new Runnable() {
                    @Override
                    public final void run() {
                        VerticalNestedScrollView.startOnPost(VerticalNestedScrollView.this);
                    }
                });
            }
        }
        MethodTracer.exit(101088);
    }

    public static final void startOnPost(VerticalNestedScrollView verticalNestedScrollView) {
        MethodTracer.enter(101092);
        MainThread2.mainHandler.removeCallbacks(verticalNestedScrollView.scrollRunnable);
        MainThread2.mainHandler.removeCallbacks(verticalNestedScrollView.stopRunnable);
        verticalNestedScrollView.start();
        MethodTracer.exit(101092);
    }
}
