/*
 * Wraps a pull-to-refresh container around one SwipeLoadListView found by id among its children,
 * and gives that list a RefreshStateListener so it can read the container's current top offset and
 * whether an automatic refresh is running. bindListView must run first: the load-more,
 * scroll-listener and listener-wiring methods use the bound list directly, and only setSelection
 * checks for null. Touch dispatch records the vertical direction of each move before the parent
 * handles the event. Interception is delegated to the parent only while canRefresh is true. One
 * OnRefreshAndLoadingListener drives both pull refresh and the list's load-more.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public class SwipeRefreshLoadListViewLayout extends PullToRefreshView {
    public SwipeLoadListView listView;
    public OnRefreshAndLoadingListener refreshListener2;

    /**
     * Y of the previous down or move event, in whole pixels; the next move is compared against it.
     */
    public int lastTouchY = 0;
    public boolean canRefresh = true;

    /**
     * 0 after a downward finger move, MotionEvent.ACTION_UP (1) after an upward or unchanged one;
     * read through getDirection.
     */
    public int direction = 0;

    /**
     * Handed to the bound list in bindListView; both of its answers come from this container's
     * refresh state.
     */
    public RefreshStateListener stateListener = new RefreshStateListener() {

        @Override
        public int getTop() {
            MethodTracer.i(50545);
            int offset = getCurrentOffsetTop();
            MethodTracer.o(50545);
            return offset;
        }

        @Override
        public boolean isStateRefreshing() {
            MethodTracer.i(50544);
            // True only when a refresh is running and was started automatically, the same as
            // isRefreshing() && isAutoRefresh().
            boolean isSRefrshing = isRefreshing() ? isAutoRefresh() ? true : false : false;
            MethodTracer.o(50544);
            return isSRefrshing;
        }

    };

    public SwipeRefreshLoadListViewLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeRefreshLoadListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context ctx) {
    }

    /**
     * 绑定listview
     */
    public void bindListView(int listViewId) {
        MethodTracer.i(50548);
        // Binding happens once per instance; a second call throws instead of replacing the list
        // and its listener.
        if (this.listView != null) {
            RuntimeException e = new RuntimeException("The inner ListView is inited!");
            // The exit call is made before throwing, so each traced entry has a matching exit on
            // every path.
            MethodTracer.o(50548);
            throw e;
        }

        View view = findViewById(listViewId);
        // The instanceof test rejects both a missing id and a view of another type, and the
        // message includes the id.
        if (view == null || !(view instanceof SwipeLoadListView)) {
            RuntimeException e = new RuntimeException("Resource id [" + listViewId + "] is not exists or finded view is not ListView[sub_class of ListView].");
            MethodTracer.o(50548);
            throw e;
        }

        this.listView = (SwipeLoadListView) view;
        this.listView.setRefreshStateListener(stateListener);

        // A white background is applied only when the list has none, so a background set in layout
        // is kept.
        Drawable indicatorDrawable = this.listView.getBackground();
        if (indicatorDrawable == null) {
            listView.setBackgroundResource(R.color.color_ffffff);
        }
        MethodTracer.o(50548);
    }


    /**
     * 自动刷新
     */
    public void refreshData() {
        MethodTracer.i(50551);
        autoRefresh();
        MethodTracer.o(50551);
    }

    /**
     * 停止刷新
     */
    public void stopRefreshing() {
        MethodTracer.i(50550);
        setRefreshing(false);
        MethodTracer.o(50550);
    }

    public void setColorSchemeColors(int color) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodTracer.i(50559);
        final int action = ev.getAction();

        // Masking drops the pointer index bits before the action is compared.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = (int) ev.getY();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                int currentY = (int) ev.getY();

                // Unchanged Y keeps the upward value; with last 300, current 320 gives 0, and
                // current 280 or 300 gives 1.
                direction = MotionEvent.ACTION_UP;
                if (currentY > lastTouchY) {
                    direction = 0;
                } else if (currentY < lastTouchY) {
                    direction = MotionEvent.ACTION_UP;
                }

                // Each move updates the reference, so direction reflects only the latest step, not
                // the distance since the down event.
                lastTouchY = currentY;
            }
            break;

            default:
                break;
        }

        // Tracking happens before dispatch and never consumes the event; the result is whatever
        // the parent returns.
        boolean isFlipped = super.dispatchTouchEvent(ev);
        MethodTracer.o(50559);
        return isFlipped;
    }

    public int getDirection() {
        return direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodTracer.i(50556);
        // With refresh disabled the container never intercepts, so all gestures go to the list.
        if (canRefresh) {
            boolean isIntercept = super.onInterceptTouchEvent(ev);
            MethodTracer.o(50556);
            return isIntercept;
        }
        MethodTracer.o(50556);
        return false;
    }

    public static interface RefreshStateListener {
        public boolean isStateRefreshing();

        public int getTop();
    }

    public static interface OnRefreshAndLoadingListener extends OnRefreshListener, SwipeLoadListView.OnLoadingListener {
    }

    /**
     * Requires a bound list; the value is forwarded straight to it.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        MethodTracer.i(50552);
        listView.setCanLoadMore(canLoadMore);
        MethodTracer.o(50552);
    }

    /**
     * 设置是否可刷新或更多
     */
    public void setCanRefresh(boolean canRefresh) {
        // Only stored here; onInterceptTouchEvent reads it on every event it is asked about.
        this.canRefresh = canRefresh;
    }

    public void setOnRefreshAndLoadingListener(OnRefreshAndLoadingListener listener) {
        MethodTracer.i(50549);
        // One listener serves both roles: pull refresh here and load-more through the list view.
        // The bridged showResult lets the bound list apply the changes it held back during the
        // refresh.
        setOnRefreshListener(listener);
        setOnRefreshListener2(new OnRefreshListener2() {
            @Override
            public void showResult() {
                MethodTracer.i(50543);
                getListView(SwipeRefreshLoadListViewLayout.this)
                        .resetScrollState();
                MethodTracer.o(50543);
            }
        });
        // The same listener also becomes the list's loading listener and is kept in
        // refreshListener2.
        listView.setOnLoadingListener(listener);
        refreshListener2 = listener;
        MethodTracer.o(50549);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        MethodTracer.i(50557);
        listView.setOnScrollListener(onScrollListener);
        MethodTracer.o(50557);
    }

    /**
     * The only list-forwarding method that tolerates an unbound list; it does nothing then.
     */
    public void setSelection(int position) {
        MethodTracer.i(50546);
        if (listView != null) {
            listView.setSelection(position);
        }
        MethodTracer.o(50546);
    }

    public void setSuperOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        MethodTracer.i(50558);
        listView.setSuperOnScrollListener(onScrollListener);
        MethodTracer.o(50558);
    }

    /**
     * Static accessor that the anonymous OnRefreshListener2 uses to reach the bound list.
     */
    public static SwipeLoadListView getListView(SwipeRefreshLoadListViewLayout swipeRefreshLoadListViewLayout) {
        return swipeRefreshLoadListViewLayout.listView;
    }
}
