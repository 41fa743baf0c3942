/*
 * Builds the transaction-history screen for TRBaseFragment. It inflates its layout, assigns the
 * inherited view fields and the adapter, seeds the adapter from SparseListCache and positions the
 * loading indicator.
 */
package com.zentezo.heiye.home.ui.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.adapter.DealingSlipAdapter;
import com.zentezo.heiye.home.utils.SparseListCache;
import com.zentezo.spider.core.SpiderCoreComponent;

import ui.util.ScreenUtils;

/**
 * 交易流水
 */
public class DealingSlipFragment extends TRBaseFragment {

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        MethodTracer.i(33689);

        // Both values are sent with every request, and pageSize doubles as the SparseListCache
        // key, so they must be set before the adapter reads the cache and before any request is
        // built.
        startIndex = 0;
        pageSize = 0;

        View dealingSlip = inflater.inflate(R.layout.home_fragment_dealing_slip, container, false);
        refreshLayout = dealingSlip.findViewById(R.id.swipe_refresh_layout);
        listView = dealingSlip.findViewById(R.id.list_view);
        refreshLayout.bindListView(R.id.list_view);
        loadingView = dealingSlip.findViewById(R.id.loading_view);
        emptyView = dealingSlip.findViewById(R.id.empty_view);
        netErrorView = dealingSlip.findViewById(R.id.net_error_view);
        adapter = new DealingSlipAdapter(SparseListCache.getFromCache(pageSize));
        listView.setAdapter((DealingSlipAdapter) adapter);

        // The cast requires the loading view's parent to be a FrameLayout, and existing params
        // only get a new top margin. For example, a 1920 px screen where 72 dp is 216 px gives a
        // margin of 960 - 216 = 744.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    ScreenUtils.dpToPx(32.0f));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        layoutParams.topMargin = ScreenUtils.getScreenHeight(SpiderCoreComponent.Companion.get().getApplication()) / 2 - ScreenUtils.dpToPx(72.0f);
        loadingView.setLayoutParams(layoutParams);

        // Cached records appear immediately; only an empty cache shows the spinner.
        if (adapter.isEmpty()) {
            showLoading();
        } else {
            updateContentVisibility();
        }

        MethodTracer.o(33689);
        return dealingSlip;
    }
}
