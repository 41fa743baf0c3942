package com.zentezo.hy.live.component.roomChat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager of the room's chat list. Smooth scrolls to new comments run at a speed the chat
 * container sets from how much arrived: the larger the progress (0 to 1), the faster the list
 * catches up.
 */
public class LiveCommentListLayoutManager extends LinearLayoutManager {

    private static final float SLOWEST_MS_PER_INCH = 200f;
    private static final float FASTEST_MS_PER_INCH = 25f;

    private float millisecondsPerInch = SLOWEST_MS_PER_INCH;

    public LiveCommentListLayoutManager(Context context) {
        super(context);
    }

    public LiveCommentListLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LiveCommentListLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Progress is clamped to 0..1; 0 scrolls at the slowest speed and 1 at the fastest.
     */
    public void setSpeedFromProgress(float progress) {
        float clamped = Math.max(0f, Math.min(1f, progress));
        millisecondsPerInch = SLOWEST_MS_PER_INCH - (SLOWEST_MS_PER_INCH - FASTEST_MS_PER_INCH) * clamped;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
