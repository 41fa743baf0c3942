/*
 * RecyclerView that shows or hides an optional empty view from the adapter's item count, and
 * tracks its own drag state and summed vertical scroll offset. An internal scroll listener added
 * in the constructor updates isScrolling and scrollOffset and forwards each event to the one
 * listener stored by setOnScrollListener. setAdapter moves adapterDataObserver from the old
 * adapter to the new one, so inserts, removals and full changes re-run checkIfEmpty, which also
 * runs on attach. dispatchTouchEvent uses the scroll state and offset to drop touches in the
 * unclipped top padding while the list sits near its top.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;

/**
 * <p>
 * 支持空视图的RecyclerView
 * 未滚动时，顶部padding区域内的触摸不分发
 * </p>
 *
 */
public class SwipeRecyclerView extends RecyclerView {

    public View emptyView;
    /**
     * Single external listener fed by the internal one; setOnScrollListener replaces it rather
     * than adding another.
     */
    public OnScrollListener scrollListener;
    /**
     * Running sum of every vertical dy: scrolling down 30 and then up 10 leaves 20. Nothing here
     * resets it, not even a new adapter.
     */
    public int scrollOffset = 0;
    /**
     * True from DRAGGING until IDLE. SETTLING leaves it unchanged, so a drag that turns into a
     * fling still counts as scrolling until the list stops.
     */
    public boolean isScrolling = false;
    /**
     * When set, each dispatched touch lets the ancestors up to the first ViewPager intercept
     * again.
     */
    public boolean requestDisallow = false;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        /**
         * 记录滑动状态和纵向滚动偏移，并转发给外部监听
         */
        super.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MethodTracer.i(50527);
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
                switch (newState) {
                    case SCROLL_STATE_DRAGGING:
                        isScrolling = true;
                        break;
                    case SCROLL_STATE_IDLE:
                        isScrolling = false;
                        break;
                    default:
                        break;
                }
                MethodTracer.o(50527);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                MethodTracer.i(50528);
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
                scrollOffset += dy;
                MethodTracer.o(50528);
            }
        });

    }

    /**
     * 设置列表滚动监听
     */
    @Override
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        // Stores the listener instead of registering it with RecyclerView, and the latest call
        // wins.
        scrollListener = listener;
    }

    private boolean getClipToPaddingCompat() {
        MethodTracer.i(50535);
        boolean result = getClipToPadding();
        MethodTracer.o(50535);
        return result;
    }

    /**
     * Handles only full changes and the events that change the count; range changes and moves keep
     * the count, so they cannot change the empty state.
     */
    public final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            MethodTracer.i(50529);
            checkIfEmpty();
            MethodTracer.o(50529);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            MethodTracer.i(50530);
            checkIfEmpty();
            MethodTracer.o(50530);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            MethodTracer.i(50531);
            checkIfEmpty();
            MethodTracer.o(50531);
        }

    };

    /**
     * Runs only when both an empty view and an adapter are set; otherwise the empty view keeps its
     * current visibility.
     */
    public final void checkIfEmpty() {
        MethodTracer.i(50536);
        if (emptyView != null && getAdapter() != null) {
            boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            Logger2.debug("checkIfEmpty emptyViewVisible=%s", emptyViewVisible);
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
        }
        MethodTracer.o(50536);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        MethodTracer.i(50532);
        // Takes the observer off the old adapter before the swap so it stops reacting to that
        // adapter. The check that follows fits the empty view to the new adapter, or leaves it as
        // it is when the adapter is null.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        checkIfEmpty();
        MethodTracer.o(50532);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(50539);
        super.onAttachedToWindow();
        checkIfEmpty();
        MethodTracer.o(50539);
    }

    public void setEmptyView(View emptyView) {
        MethodTracer.i(50537);
        this.emptyView = emptyView;
        // Hidden at once and not re-checked here. It becomes visible only at the next
        // checkIfEmpty, which runs from setAdapter, on attach or after a data change.
        emptyView.setVisibility(GONE);
        MethodTracer.o(50537);
    }

    /**
     * This manual state lasts only until the next checkIfEmpty.
     */
    public void setEmptyViewVisible(boolean visible) {
        MethodTracer.i(50538);
        if (emptyView != null) {
            emptyView.setVisibility(visible ? VISIBLE : GONE);
        }
        MethodTracer.o(50538);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        MethodTracer.i(50534);
        boolean result;
        try {
            // Drops touches in the top padding while idle with clipping off. With paddingTop 100
            // and offset 0, a touch at y = 40 is dropped and returns false. After scrolling 80, 40
            // + 80 = 120 is not below 100, so the touch is dispatched.
            if (!isScrolling && !getClipToPaddingCompat()
                    && (event.getY() + scrollOffset < getPaddingTop() && event.getY() < getPaddingTop())) {
                result = false;
            } else {
                ViewParent viewParent = this;
                // Walks up the parents, stopping at the root or the first ViewPager, and lets each
                // one intercept again.
                if (requestDisallow) {
                    while (true) {
                        viewParent = viewParent.getParent();
                        if (viewParent == null || viewParent instanceof ViewPager) {
                            break;
                        }
                        viewParent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                result = super.dispatchTouchEvent(event);
            }
        } catch (Exception e) {
            // Any exception during dispatch is logged and the event is reported as unhandled.
            Logger2.error(e);
            MethodTracer.o(50534);
            return false;
        }
        MethodTracer.o(50534);
        return result;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        MethodTracer.i(50541);
        Logger2.debug("velocityY " + velocityY);

        boolean fling = super.fling(velocityX, velocityY);
        MethodTracer.o(50541);
        return fling;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        MethodTracer.i(50540);
        try {
            // A failing restore is logged and skipped, so the list keeps its current state.
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(50540);
    }

    public void setRequestDisallow(boolean requestDisallow) {
        this.requestDisallow = requestDisallow;
    }
}
