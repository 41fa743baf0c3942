/*
 * Turns a lazily loaded fragment into a paged list screen backed by a RefreshLoadRecyclerLayout
 * from the common_fragment_base_list layout. onViewCreated finds the list view and creates the
 * adapter. initView, which uses both, wires the layout manager, adapter, page size and flags, plus
 * a listener that forwards refresh and load-more events to onRefresh2 and onLoadMore2. Subclasses
 * report data changes through the notify helpers and switch an empty view with setEmptyState.
 */
package com.zentezo.hy.common.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.commonbusiness.R;

public abstract class BaseListFragment extends BaseWrapperFragment {

    public RefreshLoadRecyclerLayout recyclerLayout ;

    public RecyclerView.Adapter adapter;

    /**
     * Read only in initView, so later changes are not passed on to the layout.
     */
    public int pageSize = 20;
    /**
     * canRefresh and canLoadMore are applied in initView; after that, use the setters, which also
     * update the layout.
     */
    public boolean canRefresh = true;
    public boolean canLoadMore = true;

    public abstract RecyclerView.Adapter createAdapter();

    public abstract void  onRefresh2(boolean isFirstLoad);
    /**
     * Answers the layout's isLoading query; the default true is passed through unchanged.
     */
    public boolean isLoadingAllowed(){
        return true ;
    }

    public abstract void onLoadMore2();

    /**
     * Answers the layout's isLastPage query; the default false never reports a last page.
     */
    public boolean isLastPageLoaded(){
        return false;
    }

    public void notifyDataChanged() {
        MethodTracer.i(45021);
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        MethodTracer.o(45021);
    }

    public void notifyItemRemovedAt(final int index) {
        MethodTracer.i(45022);
        if (null != adapter) {
            adapter.notifyItemRemoved(index);
        }
        MethodTracer.o(45022);
    }

    public void notifyItemsChanged(final int index, final int count) {
        MethodTracer.i(45023);
        if (null != adapter) {
            adapter.notifyItemRangeChanged(index, count);
        }
        MethodTracer.o(45023);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        MethodTracer.i(45025);
        this.canLoadMore = canLoadMore;
        // recyclerLayout must already be found in onViewCreated; otherwise this fails with a
        // NullPointerException.
        recyclerLayout.setCanLoadMore(canLoadMore);
        MethodTracer.o(45025);
    }

    public void setCanRefresh(boolean canRefresh) {
        MethodTracer.i(45026);
        this.canRefresh = canRefresh;
        recyclerLayout.setCanRefresh(canRefresh);
        MethodTracer.o(45026);
    }

    public void setEmptyTips(final String tips) {
        MethodTracer.i(45027);
        // A null tips string, or empty views not yet bound, makes this do nothing.
        if (null != emptyTips && null != tips) {
            emptyTips.setText(tips);
        }
        MethodTracer.o(45027);
    }

    //设置空状态
    public void setEmptyState(final boolean isEmpty) {
        MethodTracer.i(45028);
        // Does nothing until initView has bound the empty views; it then shows either the empty
        // icon and tips or the list, never both.
        if (null != emptyTips && null != emptyIcon && null != recyclerLayout) {
            emptyTips.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            emptyIcon.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            recyclerLayout.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        }
        MethodTracer.o(45028);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(45019);
        super.onViewCreated(view, savedInstanceState);
        // Looked up through getRootView, the view kept from onCreateView; initView later needs
        // both this and the adapter.
        recyclerLayout = getRootView().findViewById(R.id.list_base_view);
        adapter = createAdapter();
        MethodTracer.o(45019);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.common_fragment_base_list;
    }

    public ImageView emptyIcon;
    public TextView emptyTips;

    @Override
    public void initView(View rootView) {
        MethodTracer.i(45020);
        super.initView(rootView);
        // Relies on recyclerLayout and adapter from onViewCreated; the list always gets a vertical
        // linear layout manager here.
        recyclerLayout.getSwipeRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerLayout.setAdapter(adapter);
        recyclerLayout.setPageSize(pageSize);
        recyclerLayout.setCanLoadMore(canLoadMore);
        recyclerLayout.setCanRefresh(canRefresh);
        recyclerLayout.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public boolean isLoading() {
                MethodTracer.i(45015);
                boolean loading = isLoadingAllowed();
                MethodTracer.o(45015);
                return loading;
            }

            @Override
            public boolean isLastPage() {
                MethodTracer.i(45016);
                boolean lastPage = isLastPageLoaded();
                MethodTracer.o(45016);
                return lastPage;
            }

            @Override
            public void onLoadMore() {
                MethodTracer.i(45017);
                onLoadMore2();
                MethodTracer.o(45017);
            }

            @Override
            public void onRefresh(boolean isFirstLoad) {
                MethodTracer.i(45018);
                onRefresh2(isFirstLoad);
                MethodTracer.o(45018);
            }

            // Does nothing when the layout asks to show results.
            @Override
            public void showResult() {
            }
        });
        // Found from the passed root, so setEmptyTips and setEmptyState do nothing until this
        // point.
        emptyIcon = rootView.findViewById(R.id.ivEmptyIcon);
        emptyTips = rootView.findViewById(R.id.tvEmptyTips);
        MethodTracer.o(45020);
    }
}
