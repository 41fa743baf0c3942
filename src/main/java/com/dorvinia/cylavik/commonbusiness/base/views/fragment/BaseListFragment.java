/*
 * Base for a paged list screen that owns a RecyclerView adapter inside a
 * RefreshLoadRecyclerLayout, plus an empty-state panel with an icon and a tip. Views are bound by
 * ButterKnife in BaseWrapperFragment.onCreateView. onViewCreated then asks the subclass for the
 * adapter, sets a vertical LinearLayoutManager, and pushes pageSize, canLoadMore and canRefresh
 * into the layout. The layout's refresh and load-more callbacks are routed to the abstract
 * onRefresh and onLoadMore and to the overridable isListLoading and isListLastPage. Subclasses
 * call the notify helpers after changing the adapter's data, and showEmpty to swap between the
 * list and the empty panel.
 */
package com.dorvinia.cylavik.commonbusiness.base.views.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.commonbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * support RecyclerView.Adapter, LinearLayoutManager, default show refresh and load more function
 */
public abstract class BaseListFragment extends BaseWrapperFragment {

    public RecyclerView.Adapter adapter;

    @BindView(R.id.list_base_view)
    public RefreshLoadRecyclerLayout mRefreshLoadRecyclerLayout;

    @BindView(R.id.ll_base_empty_layout)
    public LinearLayout mEmptyLayout;

    @BindView(R.id.ic_empty_icon)
    public IconFontTextView mEmptyIcon;

    @BindView(R.id.tv_empty_tip)
    public TextView mEmptyTip;

    /**
     * These defaults are copied into the layout in onViewCreated. Before that point, change the
     * fields directly; afterwards, use the setters, which also update the layout.
     */
    public int pageSize = 20;

    public boolean canRefresh = true;

    public boolean canLoadMore = true;

    /**
     * Only notifies; the adapter's data must already hold the new items. adapter is null until
     * onViewCreated, so earlier calls do nothing.
     */
    public void notifyItemsChanged(int positionStart, int itemCount) {
        MethodTracer.enter(60023);
        if (adapter != null) {
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }
        MethodTracer.exit(60023);
    }

    public void removeItem(int position) {
        MethodTracer.enter(60022);
        if (adapter != null) {
            // The item must already be removed from the adapter's data, or RecyclerView sees a
            // count that does not match.
            adapter.notifyItemRemoved(position);
        }
        MethodTracer.exit(60022);
    }

    /**
     * Needs the views bound, because it writes straight to mRefreshLoadRecyclerLayout.
     */
    public void setPageSize(int pageSize) {
        MethodTracer.enter(60024);
        this.pageSize = pageSize;
        mRefreshLoadRecyclerLayout.setPageSize(pageSize);
        MethodTracer.exit(60024);
    }

    public void setCanRefresh(boolean canRefresh) {
        MethodTracer.enter(60026);
        this.canRefresh = canRefresh;
        mRefreshLoadRecyclerLayout.setCanRefresh(canRefresh);
        MethodTracer.exit(60026);
    }

    /**
     * Returns true unless overridden; the layout reads it through the listener's isLoading.
     */
    public boolean isListLoading() {
        return true;
    }

    public abstract void onRefresh(boolean isAuto);

    /**
     * Returns false unless overridden, so by default the list never reports its last page.
     */
    public boolean isListLastPage() {
        return false;
    }

    public void showEmpty(boolean show) {
        MethodTracer.enter(60031);
        // mEmptyTip is null before binding and after unbind, so the call does nothing then.
        if (mEmptyTip == null) {
            MethodTracer.exit(60031);
            return;
        }
        // Exactly one of the two is visible: either the empty panel or the list.
        if (show) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshLoadRecyclerLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mRefreshLoadRecyclerLayout.setVisibility(View.VISIBLE);
        }
        MethodTracer.exit(60031);
    }

    public abstract void onLoadMore();

    public abstract RecyclerView.Adapter createAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.common_fragment_base_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(60020);
        super.onViewCreated(view, savedInstanceState);
        // Runs after the binding done in onCreateView, so createAdapter may use bound views. The
        // notify helpers do nothing until this line.
        adapter = createAdapter();
        mRefreshLoadRecyclerLayout.getSwipeRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLoadRecyclerLayout.setAdapter(adapter);
        mRefreshLoadRecyclerLayout.setPageSize(pageSize);
        mRefreshLoadRecyclerLayout.setCanLoadMore(canLoadMore);
        mRefreshLoadRecyclerLayout.setCanRefresh(canRefresh);

        // Bridges the layout's callbacks to this fragment's hooks; showResult is left empty.
        mRefreshLoadRecyclerLayout.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public boolean isLastPage() {
                MethodTracer.enter(90059);
                boolean isLastPage = isListLastPage();
                MethodTracer.exit(90059);
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                MethodTracer.enter(90058);
                boolean isLoading =  isListLoading();
                MethodTracer.exit(90058);
                return isLoading;
            }

            @Override
            public void onRefresh(boolean isAuto) {
                MethodTracer.enter(90061);
                BaseListFragment.this.onRefresh(isAuto);
                MethodTracer.exit(90061);
            }

            @Override
            public void onLoadMore() {
                MethodTracer.enter(90060);
                BaseListFragment.this.onLoadMore();
                MethodTracer.exit(90060);
            }

            @Override
            public void showResult() {
            }
        });
        MethodTracer.exit(60020);
    }

    public void refreshData() {
        MethodTracer.enter(60021);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        MethodTracer.exit(60021);
    }

    /**
     * When haveFont is true, setPpFont is applied to the icon view before its text is set. A null
     * icon or tip leaves that view's current text.
     */
    public void setEmptyContent(String icon, String tip, boolean haveFont) {
        MethodTracer.enter(60029);
        if (mEmptyIcon != null && icon != null) {
            if (haveFont) {
                mEmptyIcon.setPpFont();
            }
            mEmptyIcon.setText(icon);
        }
        if (mEmptyTip != null && tip != null) {
            mEmptyTip.setText(tip);
        }
        MethodTracer.exit(60029);
    }

    /**
     * Same as setEmptyContent, but without touching the font.
     */
    public void setEmptyText(String icon, String tip) {
        MethodTracer.enter(60027);
        if (mEmptyIcon != null && icon != null) {
            mEmptyIcon.setText(icon);
        }
        if (mEmptyTip != null && tip != null) {
            mEmptyTip.setText(tip);
        }
        MethodTracer.exit(60027);
    }

    /**
     * Like setPageSize, this needs the layout bound.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        MethodTracer.enter(60025);
        this.canLoadMore = canLoadMore;
        mRefreshLoadRecyclerLayout.setCanLoadMore(canLoadMore);
        MethodTracer.exit(60025);
    }

}
