/*
 * Builds the transaction record screen for tab type 0. It inflates the layout and stores the list,
 * refresh, loading, empty and error views in the base class fields. It seeds the adapter from
 * SparseListCache so earlier records show before any request returns. It also places the loading
 * indicator near the middle of the screen and picks the first visible state from whether that
 * cache was empty.
 */
package com.dorvinia.cylavik.activities.wallet.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dorvinia.cylavik.R;
import com.zentezo.heiye.home.ui.adapter.DealingSlipAdapter;
import com.zentezo.heiye.home.utils.SparseListCache;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;

/**
 * 交易记录
 */
public class DealingSlipFragment extends TRBaseFragment {

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both values are set before any view work because the base class sends them with every
        // request and uses tabType as the SparseListCache key.
        sceneType=0;
        tabType=0;
        View rootView = inflater.inflate(R.layout.fragment_dealing_slip, container, false);
        refreshLayout= rootView.findViewById(R.id.swipe_refresh_layout);
        listView = rootView.findViewById(R.id.list_view);
        // Links the refresh layout to the list by id so its pull-to-refresh and load-more
        // callbacks act on this list.
        refreshLayout.bindListView(R.id.list_view);
        loadingView = (AVLoadingIndicatorView) rootView.findViewById(R.id.loading_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        netErrorView = rootView.findViewById(R.id.net_error_view);
        // The adapter starts with whatever SparseListCache holds for tab type 0, so a returning
        // user sees the previous list at once while a fresh request runs.
        adapter = new DealingSlipAdapter(SparseListCache.getFromCache(tabType));
        listView.setAdapter(adapter);
        // The cast expects the loading view to sit inside a FrameLayout; the null branch below
        // only covers a view that has no params yet.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
        if (params == null) {
            // Fallback params use wrap-content width, a 32dp height and horizontal centring.
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(container.getContext(), 32));
            params.gravity = Gravity.CENTER_HORIZONTAL;
        }
        //保持loading布局在屏幕中央
        params.topMargin = DensityUtils.getScreenHeight(container.getContext()) / 2 - DensityUtils.dp2px(container.getContext(), 72);
        // The top margin set just above is half the screen height minus 72dp; for example, a
        // 1920px screen at density 3 gives 960 − 216 = 744px.
        loadingView.setLayoutParams(params);
        // A non-empty cache skips the spinner and shows the cached list straight away.
        if (adapter.isEmpty()) {
            showLoading();
        } else {
            showListOrEmpty();
        }
        return rootView;
    }
}
