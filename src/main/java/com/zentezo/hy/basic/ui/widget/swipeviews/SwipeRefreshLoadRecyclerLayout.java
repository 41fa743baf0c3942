/*
 * Extends the recycler pull-to-refresh container with a switch that turns refresh interception off
 * and an option that stops it from intercepting mostly horizontal drags. Construction hides the
 * refresh view, reads the system touch slop, and registers a pre-draw listener that fires once to
 * set preDrawDone. canRefresh2 mirrors the superclass flag through setCanRefresh, and
 * onInterceptTouchEvent checks it before anything else. showRefreshing and stopRefreshing start
 * and end a refresh through the superclass's three-argument setRefreshing.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class SwipeRefreshLoadRecyclerLayout extends PullToRefreshRecyclerView {
    public SwipeRecyclerView recyclerView;
    public boolean canRefresh2 = true;
    public float lastDownX;
    public int touchSlop2;
    public boolean adjustmentTouch = false;
    public boolean preDrawDone;
    public int activePointerId = -1;

    public SwipeRefreshLoadRecyclerLayout(Context context) {
        super(context);
        initViews(context);
    }

    public SwipeRefreshLoadRecyclerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SwipeRefreshLoadRecyclerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        MethodTracer.i(50562);
        // Reset before the listener is added; it turns true only after the first pre-draw pass.
        preDrawDone = false;
        // The refresh view starts hidden when the superclass supplies one.
        if (getLizhiRefreshView() != null) {
            getLizhiRefreshView().setVisibility(GONE);
        }
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                MethodTracer.i(50560);
                // The listener removes itself on its first call, so preDrawDone flips once;
                // returning false cancels that one draw pass.
                getViewTreeObserver().removeOnPreDrawListener(this);
                preDrawDone = true;
                MethodTracer.o(50560);
                return false;
            }
        });
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Scaled slop in pixels for this display, used as the base of the horizontal threshold.
        touchSlop2 = configuration.getScaledTouchSlop();
        MethodTracer.o(50562);
    }

    public void showRefreshing(boolean autoRefresh, boolean animate) {
        MethodTracer.i(50565);
        // 2: refreshing state
        getLizhiRefreshView().setState(2);
        setRefreshing(true, autoRefresh, animate);
        MethodTracer.o(50565);
    }

    /**
     * 停止刷新
     */
    public void stopRefreshing() {
        MethodTracer.i(50567);
        // The inherited autoRefresh field is passed as the third argument.
        setRefreshing(false, false, autoRefresh);
        MethodTracer.o(50567);
    }


    public SwipeRecyclerView getSwipeRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        MethodTracer.i(50569);
        if (canRefresh2) {
            if (adjustmentTouch) { //是否需要消除来自左右的滑动
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only down events record the reference X, so moves measure total
                        // horizontal travel from the down point.
                        lastDownX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The threshold is slop plus 60 px; with a slop of 24, a move more than 84
                        // px sideways from the down point returns false without consulting the
                        // superclass.
                        if (Math.abs(event.getX() - lastDownX) > touchSlop2 + 60) {  //来自左右的滑动，消除
                            MethodTracer.o(50569);
                            return false;
                        }
                        break;
                }
            }
            // Down events and moves within the threshold fall through to the superclass's own
            // interception logic.
            boolean handle = super.onInterceptTouchEvent(event);
            MethodTracer.o(50569);
            return handle;
        }
        MethodTracer.o(50569);
        return false;
    }

    public void setAdjustmentTouch(boolean adjustmentTouch) {
        this.adjustmentTouch = adjustmentTouch;
    }

    /**
     * 设置是否可刷新或更多
     */
    @Override
    public void setCanRefresh(boolean canRefresh) {
        MethodTracer.i(50568);
        super.setCanRefresh(canRefresh);
        // Kept in step with the superclass flag so interception can be blocked here before the
        // superclass sees the event.
        this.canRefresh2 = canRefresh;
        MethodTracer.o(50568);
    }


    public void setOnRefreshAndLoadingListener(OnRefreshAndLoadingListener listener) {
        MethodTracer.i(50563);
        // The listener is registered only in its refresh role; onLoadMore is not passed on by this
        // method.
        setOnRefreshListener(listener);
        MethodTracer.o(50563);
    }


    /**
     * Adds a load-more callback to the refresh callback.
     */
    public static interface OnRefreshAndLoadingListener extends OnRefreshListener {
        void onLoadMore();
    }

}
