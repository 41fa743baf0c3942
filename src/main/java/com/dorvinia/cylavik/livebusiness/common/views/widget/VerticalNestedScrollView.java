/*
 * Runs an automatic vertical text ticker that ignores touch. The constructor adds a
 * MarqueLinearLayout child and, after the first layout, sizes this view to four text rows.
 * setContent resets state and, for content longer than ROW_TEXT_NUM characters, posts startOnPost,
 * which begins a repeating cycle on MainThread2.mainHandler. In that cycle stopRunnable
 * (scrollToEnd) creeps the scroll position one pixel at a time up to the content height, then
 * scrollRunnable (jumpToLoopStart) snaps back to loopHeight and calls start again. The cycle runs
 * until stopLoop clears both handler runnables and the queued pixel steps.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import app.common.MainThread2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public final class VerticalNestedScrollView extends NestedScrollView {
    /**
     * Content height in pixels, used as the last scroll step; 0 means not yet measured, and
     * setContent resets it to 0 so the next scrollToEnd measures the new content.
     */
    public int height;
    /**
     * Scroll offset each cycle restarts from. It is 0 for the first cycle after setContent, so the
     * first creep starts at the top, and jumpToLoopStart later sets it to the height of all lines
     * but the last four.
     */
    public int loopHeight;
    /**
     * Number of visible rows: the view is sized to this many single-line heights, and
     * jumpToLoopStart subtracts it from the content line count.
     */
    public final int ROW_TEXT_NUM = 4;
    public MarqueLinearLayout marqueLinearLayout;
    /**
     * Both loop runnables are posted on MainThread2.mainHandler, not this view's queue, so
     * stopLoop removes them from that handler by name.
     */
    public Runnable scrollRunnable;
    public Runnable stopRunnable;
    /**
     * Pixel-step runnables posted through this view's postDelayed, kept so removeStepRunnables can
     * cancel each pending step; the list is cleared once they are removed.
     */
    private final List<Runnable> stepRunnables = new ArrayList<>();

    public VerticalNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        MarqueLinearLayout marqueLinearLayout = new MarqueLinearLayout(context, null, 0, 6, null);
        this.marqueLinearLayout = marqueLinearLayout;
        addView(marqueLinearLayout);
        // The listener removes itself before anything else, so the height is set only on the first
        // global layout; e.g. a single text height of 20 px gives a window 4 × 20 = 80 px tall.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MethodTracer.enter(78562);
                VerticalNestedScrollView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = VerticalNestedScrollView.this.getLayoutParams();
                VerticalNestedScrollView verticalNestedScrollView = VerticalNestedScrollView.this;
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
     * Each call queues one stopRunnable and one scrollRunnable; since scrollRunnable calls start
     * again, these two posts keep the cycle going.
     */
    private final void start() {
        MethodTracer.enter(101089);
        scheduleStop();
        // The creep starts after 1 s and takes 15 ms per pixel from loopHeight to the height, so the
        // jump comes 2 s after its last step. e.g. item height 20 and 12 lines give 26 rows, a
        // measured height of 520: the first jump waits 520 × 15 + 3000 = 10800 ms, and each later
        // one, from loopHeight 20 × 8 = 160, waits (520 − 160) × 15 + 3000 = 8400 ms.
        MainThread2.mainHandler.postDelayed(this.scrollRunnable, (long) (this.marqueLinearLayout.getMeasuredHeight() - this.loopHeight) * 15 + 3000);
        MethodTracer.exit(101089);
    }

    /**
     * loopHeight is stored before start runs because start reads it to time the next jump. e.g.
     * item height 20 with 4 content lines gives loopHeight 0, and fewer lines give a negative
     * offset.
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
        // Steps still pending from an earlier call are cancelled first, so two creeps never
        // overlap.
        verticalNestedScrollView.removeStepRunnables();
        // Measured only while zero, so a cycle keeps the first nonzero height of its content.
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
                // A final copy is captured so each runnable applies this iteration's offset rather
                // than the loop variable.
                final int scrollY = offset;
                Runnable step = new Runnable() {
                    @Override
                    public final void run() {
                        VerticalNestedScrollView.applyScrollY(verticalNestedScrollView, scrollY);
                    }
                };
                verticalNestedScrollView.stepRunnables.add(step);
                // The delay counts from the loop start: loopHeight 160 and height 520 post 361
                // steps at 0, 15, … up to 15 × 360 = 5400 ms.
                verticalNestedScrollView.postDelayed(step, (long) 15 * (offset - from));
                // Equality is tested after posting, so the step for the end value itself is
                // included and the range is inclusive at both ends.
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
     * Returns false without calling the superclass, so NestedScrollView's own touch scrolling is
     * skipped and the position is driven by the timed setScrollY calls.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(101091);
        super.onDetachedFromWindow();
        // Both loop runnables sit on a shared handler. They and the queued scroll steps must be
        // removed here or they keep firing after the view leaves the window.
        stopLoop();
        MethodTracer.exit(101091);
    }

    private void removeStepRunnables() {
        for (Runnable step : stepRunnables) {
            removeCallbacks(step);
        }
        stepRunnables.clear();
    }

    /**
     * Cancels the whole cycle: the two runnables on MainThread2.mainHandler and every pending
     * pixel step on this view.
     */
    private void stopLoop() {
        MainThread2.mainHandler.removeCallbacks(this.scrollRunnable);
        MainThread2.mainHandler.removeCallbacks(this.stopRunnable);
        removeStepRunnables();
    }

    private final void scheduleStop() {
        MethodTracer.enter(101090);
        MainThread2.mainHandler.postDelayed(this.stopRunnable, 1000L);
        MethodTracer.exit(101090);
    }

    public void onLoopFinished() {
    }

    /**
     * Null or empty content returns without touching state, so any current loop keeps running. For
     * content of ROW_TEXT_NUM characters or fewer, the old loop is stopped and no new one is
     * started.
     */
    public final void setContent(String content) {
        MethodTracer.enter(101088);
        boolean hasContent = true;
        if (content == null || content.length() <= 0) {
            hasContent = false;
        }
        if (hasContent) {
            // The running loop and the measured range belong to the old content.
            stopLoop();
            this.height = 0;
            this.loopHeight = 0;
            this.marqueLinearLayout.setContent(content);
            if (content.length() > this.ROW_TEXT_NUM) {
                // The start runs on a later message of the view's queue rather than directly here.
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

    /**
     * Clearing first means that if repeated setContent calls queue several posted starts, only the
     * last one's cycle stays scheduled.
     */
    public static final void startOnPost(VerticalNestedScrollView verticalNestedScrollView) {
        MethodTracer.enter(101092);
        verticalNestedScrollView.stopLoop();
        verticalNestedScrollView.start();
        MethodTracer.exit(101092);
    }
}
