/*
 * Wraps a SwipeRecyclerView inside the swipe-refresh layout and adds paged load-more.
 * FooterAdapter sits between the RecyclerView and a caller's adapter, and it appends one footer
 * row while load-more is enabled and the caller has items. A scroll listener watches downward
 * scrolls and asks the OnRefreshLoadListener whether a page is loading or the last page has
 * arrived. It then posts onLoadMore once the last visible row is within mToggleLoadCount of the
 * end. An observer registered on the caller's adapter relays its change events to the footer
 * adapter and refreshes the empty view and last-page state.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.holder.SimpleViewHolder;
import com.dorvinia.cylavik.common.R;

import app.common.Logger2;

public class RefreshLoadRecyclerLayout extends SwipeRefreshLoadRecyclerLayout {
    public static final String TAG = "RefreshLoadRecyclerLayout";

    /**
     * Created in the constructor with the same attribute set as this layout, then added as its
     * child.
     */
    public SwipeRecyclerView mRecyclerView;
    /**
     * Typed copy of the listener that is also handed to the superclass; its isLastPage and
     * isLoading are queried on every downward scroll.
     */
    public OnRefreshLoadListener mRefreshLoadListener;
    public FooterAdapter mFooterAdapter;
    /**
     * Observer on the currently wrapped adapter, kept so setAdapter can unregister it before
     * wrapping a different one.
     */
    private RecyclerView.AdapterDataObserver mInnerObserver;

    /**
     * How many rows from the end the last visible position must be before a load is posted;
     * setToggleLoadCount turns negative input into 1.
     */
    public int mToggleLoadCount = 1;
    /**
     * Compared with the wrapped item count, footer included, to mark the last page after
     * inner-adapter changes.
     */
    public int mPageSize = 10;

    public int mFooterColorRes;
    public int mStatusTextColorRes;

    /**
     * Delegates every position to mInnerAdapter except one trailing footer row. Example: with 10
     * inner items and load-more enabled, getItemCount gives 11 and position 10 is the footer.
     */
    public static class FooterAdapter extends RecyclerView.Adapter {
        /**
         * View type reserved for the footer; an inner adapter that also returns 100 would have
         * those rows created as footers and left out of attach and detach forwarding.
         */
        public final int mFooterViewType = 100;
        /**
         * Latest footer inflated in onCreateViewHolder; while it is null, background and
         * visibility calls only store their values.
         */
        public View mFooterView;
        public View mFooterLoadingView;
        @SuppressWarnings({"rawtypes"})
        public RecyclerView.Adapter mInnerAdapter;
        public boolean mCanLoadMore = true;
        /**
         * Starts true, so the footer stays hidden until setLastPage(false) is called.
         */
        public boolean mIsLastPage = true;

        public int mFooterBackgroundRes;

        public FooterAdapter(Context context) {

        }

        public static void setFooterBackgroundRes(FooterAdapter adapter, int resId) {
            adapter.setFooterBackgroundResource(resId);
        }

        public boolean isLoadMoreEnabled() {
            return mCanLoadMore;
        }

        public final boolean isFooterPosition(int position) {
            MethodTracer.i(50433);
            // When the wrapped count is 0 the check short-circuits before touching a possibly null
            // inner adapter; otherwise the footer sits at the index equal to the inner count.
            boolean isFooterPos = getItemCount() == 0 || mInnerAdapter.getItemCount() == position;
            MethodTracer.o(50433);
            return isFooterPos;
        }

        public void setLoadMoreEnabled(boolean canLoadMore) {
            this.mCanLoadMore = canLoadMore;
        }

        public final void setFooterBackgroundResource(int resId) {
            MethodTracer.i(50436);
            this.mFooterBackgroundRes = resId;
            // An id of 0 means no background; a stored id is also applied again each time the
            // footer is bound.
            if (mFooterBackgroundRes > 0 && mFooterView != null) {
                mFooterView.setBackgroundResource(mFooterBackgroundRes);
            }
            MethodTracer.o(50436);
        }

        public final void updateFooterVisibility(boolean isVisible) {
            MethodTracer.i(50437);
            if (mFooterView == null) {
                MethodTracer.o(50437);
                return;
            }
            // Collapsing the height as well as setting GONE keeps the hidden row from taking space
            // in the list.
            if (isVisible) {
                mFooterView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                mFooterView.getLayoutParams().height = 0;
            }
            mFooterView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            // Setting the same params object again makes the view request a layout, so the new
            // height takes effect.
            mFooterView.setLayoutParams(mFooterView.getLayoutParams());
            MethodTracer.o(50437);
        }

        public void setLastPage(boolean isLastPage) {
            MethodTracer.i(50435);
            // Only a change of the flag touches the footer, so the per-scroll call from
            // ScrollListener does nothing while the answer stays the same.
            if (mIsLastPage == isLastPage) {
                MethodTracer.o(50435);
                return;
            }
            mIsLastPage = isLastPage;
            updateFooterVisibility(!isLastPage);
            MethodTracer.o(50435);
        }

        @Override
        public int getItemCount() {
            MethodTracer.i(50434);
            int count = 0;
            // No inner items means no rows at all, not a lone footer; the extra row is counted
            // only while load-more is enabled.
            if (mInnerAdapter != null && mInnerAdapter.getItemCount() > 0) {
                count = mInnerAdapter.getItemCount() + (mCanLoadMore ? 1 : 0);
            }
            MethodTracer.o(50434);
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            MethodTracer.i(50432);
            // With load-more off there is no footer row, so every position goes to the inner
            // adapter.
            if (mCanLoadMore && isFooterPosition(position)) {
                MethodTracer.o(50432);
                return mFooterViewType;
            }
            int result = mInnerAdapter.getItemViewType(position);
            MethodTracer.o(50432);
            return result;
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            MethodTracer.i(50431);
            super.onViewDetachedFromWindow(holder);
            // Footer holders belong to this adapter and are never passed to the inner adapter.
            if (holder.getItemViewType() != mFooterViewType) {
                mInnerAdapter.onViewDetachedFromWindow(holder);
            }
            MethodTracer.o(50431);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            MethodTracer.i(50430);
            super.onViewAttachedToWindow(holder);
            if (holder.getItemViewType() != mFooterViewType) {
                mInnerAdapter.onViewAttachedToWindow(holder);
            }
            MethodTracer.o(50430);
        }

        @Override
        @SuppressWarnings({"unchecked"})
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MethodTracer.i(50428);
            if (viewType == mFooterViewType) {
                // Each footer creation replaces mFooterView, so later visibility and background
                // calls reach the most recently created footer.
                mFooterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_load_more_footer, parent, false);
                mFooterLoadingView = mFooterView.findViewById(R.id.footer_loading);
                SimpleViewHolder holder = new SimpleViewHolder(mFooterView);
                MethodTracer.o(50428);
                return holder;
            }
            RecyclerView.ViewHolder holder = mInnerAdapter.onCreateViewHolder(parent, viewType);
            MethodTracer.o(50428);
            return holder;
        }

        @Override
        @SuppressWarnings({"unchecked"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MethodTracer.i(50429);
            // The footer is recognised by identity with the stored view rather than by position.
            if (holder.itemView != mFooterView) {
                mInnerAdapter.onBindViewHolder(holder, position);
            } else {
                if (mFooterBackgroundRes > 0) {
                    mFooterView.setBackgroundResource(mFooterBackgroundRes);
                }
                // Hides the footer when it is the only row or no further page exists.
                if (getItemCount() == 1 || mIsLastPage) {
                    updateFooterVisibility(false);
                }
            }
            MethodTracer.o(50429);
        }

        // inner adapter 就是用户传进来的adapter
        @SuppressWarnings({"rawtypes"})
        public void setInnerAdapter(RecyclerView.Adapter adapter) {
            mInnerAdapter = adapter;
        }
    }

    /**
     * Runs from the constructor once mRecyclerView exists; the adapter is created first because
     * updateLoadState reaches it through setCanLoadMore.
     */
    public final void initAdapter() {
        MethodTracer.i(50439);
        mFooterAdapter = new FooterAdapter(getContext());
        mRecyclerView.setAdapter(mFooterAdapter);
        updateLoadState();
        registerScrollListener();
        FooterAdapter.setFooterBackgroundRes(mFooterAdapter, mFooterColorRes);
        MethodTracer.o(50439);
    }

    public final void updateLoadState() {
        MethodTracer.i(50441);
        // Re-applies the current refresh flag and switches load-more on, so a fresh footer adapter
        // starts with its footer row counted.
        setCanRefresh(isCanRefresh());
        setCanLoadMore(true);
        MethodTracer.o(50441);
    }

    public void setFooterBackground(@ColorRes int resId) {
        MethodTracer.i(50440);
        FooterAdapter.setFooterBackgroundRes(mFooterAdapter, resId);
        MethodTracer.o(50440);
    }

    public final void registerScrollListener() {
        MethodTracer.i(50443);
        // Each call adds another listener; the constructor calls this once via initAdapter.
        RecyclerView.OnScrollListener scrollListener = new ScrollListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);
        MethodTracer.o(50443);
    }

    /**
     * Posts a load-more request when a downward scroll brings the list near its end;
     * mLoadTriggered blocks a second post until the queued task runs.
     */
    private static class ScrollListener extends RecyclerView.OnScrollListener {
        private final RefreshLoadRecyclerLayout layout;
        private boolean mLoadTriggered = false;

        private class LoadMoreTask implements Runnable {
            public void run() {
                MethodTracer.i(50417);
                // Cleared before notifying, so a later scroll can request the next page once the
                // listener stops reporting isLoading.
                mLoadTriggered = false;
                Logger2.log("%s onLoadMore", TAG);
                layout.notifyLoadMore();
                MethodTracer.o(50417);
            }
        }

        public ScrollListener(RefreshLoadRecyclerLayout layout) {
            super();
            this.layout = layout;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            MethodTracer.i(50418);
            super.onScrollStateChanged(recyclerView, newState);
            MethodTracer.o(50418);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            MethodTracer.i(50419);
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls (positive dy) check for more data or update the footer's
            // last-page state.
            if (dy > 0) {
                checkLoadMore(recyclerView);
                if (layout.getRefreshLoadListener() != null) {
                    // Keeps footer visibility in step with the listener's last-page answer after
                    // each downward scroll.
                    layout.getFooterAdapter().setLastPage(layout.getRefreshLoadListener().isLastPage());
                }
            }
            MethodTracer.o(50419);
        }

        private void checkLoadMore(RecyclerView recyclerView) {
            MethodTracer.i(50420);
            // Nothing is posted when load-more is off, no listener is set, the last page has
            // arrived or a load is already running.
            if (!(!layout.getFooterAdapter().isLoadMoreEnabled()
                    || layout.getRefreshLoadListener() == null
                    || layout.getRefreshLoadListener().isLastPage()
                    || layout.getRefreshLoadListener().isLoading())) {
                // The layout manager must be a LinearLayoutManager or a subclass, or this cast
                // throws.
                int lastPositon = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int totalCount = recyclerView.getLayoutManager().getItemCount();
                // Example: 20 rows plus the footer give totalCount 21. With last visible position
                // 20 and a toggle count of 1, 21 - 20 = 1 triggers a load, while position 18 gives
                // 3 and does not.
                if (!mLoadTriggered && totalCount - lastPositon <= layout.getToggleLoadCount()) {
                    mLoadTriggered = true;
                    // Posting defers onLoadMore until after the current scroll callback returns.
                    layout.post(new LoadMoreTask());
                }
            }
            MethodTracer.o(50420);
        }
    }

    private SwipeRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private OnRefreshLoadListener getRefreshLoadListener() {
        return mRefreshLoadListener;
    }

    private FooterAdapter getFooterAdapter() {
        return mFooterAdapter;
    }

    private int getToggleLoadCount() {
        return mToggleLoadCount;
    }

    private int getPageSize() {
        return mPageSize;
    }

    /**
     * Hands the load request to the listener; with no listener set the request is dropped.
     */
    public void notifyLoadMore() {
        MethodTracer.i(50445);
        if (mRefreshLoadListener != null) {
            mRefreshLoadListener.onLoadMore();
        }
        MethodTracer.o(50445);
    }

    @Override
    public SwipeRecyclerView getSwipeRecyclerView() {
        return mRecyclerView;
    }

    @SuppressWarnings({"rawtypes"})
    public void setAdapter(RecyclerView.Adapter adapter) {
        MethodTracer.i(50446);
        // A null adapter is ignored and leaves the current one wrapped.
        if (adapter != null) {
            if (mFooterAdapter == null) {
                mFooterAdapter = new FooterAdapter(getContext());
            }

            // Detaches the observer from the previously wrapped adapter so its later changes stop
            // reaching this layout.
            if (mInnerObserver != null && mFooterAdapter.mInnerAdapter != null) {
                mFooterAdapter.mInnerAdapter.unregisterAdapterDataObserver(mInnerObserver);
            }
            // Relays inner-adapter events to the footer adapter, whose positions match the inner
            // ones for every row before the footer.
            mInnerObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    MethodTracer.i(50421);
                    super.onChanged();
                    getFooterAdapter().notifyDataSetChanged();
                    updateEmptyState();
                    MethodTracer.o(50421);
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    MethodTracer.i(50422);
                    super.onItemRangeChanged(start, count);
                    getFooterAdapter().notifyItemRangeChanged(start, count);
                    MethodTracer.o(50422);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    MethodTracer.i(50423);
                    super.onItemRangeChanged(start, count, payload);
                    getFooterAdapter().notifyItemRangeChanged(start, count, payload);
                    MethodTracer.o(50423);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    MethodTracer.i(50424);
                    super.onItemRangeInserted(start, count);
                    getFooterAdapter().notifyItemRangeInserted(start, count);
                    updateEmptyState();
                    MethodTracer.o(50424);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    MethodTracer.i(50425);
                    super.onItemRangeRemoved(start, count);
                    // If the removal emptied the list the footer row went too, so the whole set is
                    // reported changed rather than a range that would not match the new count.
                    if (getFooterAdapter().getItemCount() == 0) {
                        getFooterAdapter().notifyDataSetChanged();
                    } else {
                        getFooterAdapter().notifyItemRangeRemoved(start, count);
                    }
                    updateEmptyState();
                    MethodTracer.o(50425);
                }

                @Override
                public void onItemRangeMoved(int start, int count, int position) {
                    MethodTracer.i(50426);
                    super.onItemRangeMoved(start, count, position);
                    getFooterAdapter().notifyItemMoved(start, count);
                    MethodTracer.o(50426);
                }

                private void updateEmptyState() {
                    MethodTracer.i(50427);
                    // The empty view shows whenever the wrapped count is 0, which it is only for an
                    // empty inner adapter.
                    boolean hasItems = getFooterAdapter().getItemCount() > 0;
                    getRecyclerView().setEmptyViewVisible(!hasItems);
                    // The compared count includes the footer when load-more is on; example: 5
                    // items plus the footer give 6, below a page size of 10, so the list is marked
                    // as on its last page.
                    if (getFooterAdapter().getItemCount() < getPageSize()) {
                        getFooterAdapter().setLastPage(true);
                    }
                    MethodTracer.o(50427);
                }
            };
            adapter.registerAdapterDataObserver(mInnerObserver);

            mFooterAdapter.setInnerAdapter(adapter);
            // Setting the wrapper again makes the RecyclerView rebuild its rows from the newly
            // wrapped adapter.
            mRecyclerView.setAdapter(mFooterAdapter);
        }
        MethodTracer.o(50446);
    }

    public void setOnRefreshLoadListener(OnRefreshLoadListener loadListener) {
        MethodTracer.i(50444);
        super.setOnRefreshAndLoadingListener(loadListener);
        mRefreshLoadListener = loadListener;
        MethodTracer.o(50444);
    }

    /**
     * mFooterAdapter exists from construction on, since every constructor ends in initAdapter.
     */
    public void setCanLoadMore(boolean can) {
        MethodTracer.i(50447);
        mFooterAdapter.setLoadMoreEnabled(can);
        MethodTracer.o(50447);
    }

    public void setIsLastPage(boolean lastPage) {
        MethodTracer.i(50448);
        mFooterAdapter.setLastPage(lastPage);
        MethodTracer.o(50448);
    }

    public void setToggleLoadCount(int toggleLoadCount) {
        // Negative values fall back to 1; 0 is accepted as given.
        if (toggleLoadCount >= 0) {
            mToggleLoadCount = toggleLoadCount;
        } else {
            mToggleLoadCount = 1;
        }
    }

    /**
     * Not range-checked; the value is only compared against the wrapped item count in
     * updateEmptyState.
     */
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }


    public RefreshLoadRecyclerLayout(Context context) {
        this(context, null);
    }

    public RefreshLoadRecyclerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings({"UseSparseArrays"})
    public RefreshLoadRecyclerLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RefreshLoadRecyclerLayout, defStyle, 0);
        mFooterColorRes = a.getResourceId(R.styleable.RefreshLoadRecyclerLayout_load_footer_color, R.color.color_fffcf5);
        mStatusTextColorRes = a.getResourceId(R.styleable.RefreshLoadRecyclerLayout_load_status_text_color, 0);
        a.recycle();

        if (getLizhiRefreshView() != null) {
            getLizhiRefreshView().setBackgroundResource(0);
        }

        if (getLizhiRefreshView() != null) {
            getLizhiRefreshView().setStatusTextViewColor(mStatusTextColorRes);
        }

        // The RecyclerView receives the same attribute set, so attributes it reads from this XML
        // tag apply to it too; a generated id gives it an id of its own.
        mRecyclerView = new SwipeRecyclerView(context, attrs);
        mRecyclerView.setId(View.generateViewId());
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mRecyclerView);
        initAdapter();
    }

    /**
     * The scroll listener polls the two added queries to decide whether another page may be
     * requested.
     */
    public interface OnRefreshLoadListener extends OnRefreshAndLoadingListener {
        boolean isLastPage();

        boolean isLoading();
    }
}
