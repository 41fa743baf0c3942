/*
 * Drives a paged list of transaction records. Subclasses build the views and adapter in
 * createContentView; onCreateView wires refresh, load-more and retry to requestData and subscribes
 * to scene 12341; end() applies each matching response. The fields request, refreshing,
 * loadingMore and performanceId are shared between requestData and end(). Only the scene held in
 * request is processed, and clearing it afterwards makes later scenes stale. Successful pages
 * update both the adapter and SparseListCache under pageSize.
 */
package com.zentezo.heiye.home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.ui.adapter.RecordBaseAdapter;
import com.zentezo.heiye.home.utils.SparseListCache;
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeLoadListView;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRefreshLoadListViewLayout;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import java.util.List;

import app.request.UserActionRequest;

import app.core.AppCore;

import app.netbase.NetScene;

public abstract class TRBaseFragment extends BaseLazyFragment implements ITNetSceneEnd {

    public SwipeRefreshLoadListViewLayout refreshLayout;
    public SwipeLoadListView listView;
    public AVLoadingIndicatorView loadingView;
    public View emptyView;
    public View netErrorView;

    /**
     * Guards that stop a second refresh or load-more from being queued while one is outstanding;
     * end() resets the one matching the finished request.
     */
    public boolean refreshing;
    public boolean loadingMore;

    public RecordBaseAdapter adapter;
    public UserActionRequest request;
    /**
     * Taken from each successful response and passed into the next request.
     */
    public String performanceId = "";

    public int startIndex = 0;
    public int pageSize = 2;

    /**
     * 创建界面内容，具有唯一性的部分由子类实现。
     *
     * @return Fragment要显示的contentView
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(33693);

        View contentView = createContentView(inflater, container);

        // Wiring depends on the subclass having assigned listView, and then also uses
        // refreshLayout and netErrorView. Paging starts disabled until end() learns there is
        // another page.
        if (null != listView) {
            refreshLayout.setCanLoadMore(false);
            refreshLayout.setCanRefresh(false);
            refreshLayout.setOnRefreshAndLoadingListener(new SwipeRefreshLoadListViewLayout.OnRefreshAndLoadingListener() {
                @Override
                public void onRefresh() {
                    MethodTracer.i(33691);
                    if (!refreshing) {
                        requestData(1);
                    }
                    MethodTracer.o(33691);
                }

                @Override
                public void onLoadMore() {
                    MethodTracer.i(33690);

                    if (!loadingMore) {
                        requestData(2);
                    }
                    MethodTracer.o(33690);
                }
            });

            netErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.i(33692);
                    CobraClickReport.startTrace(v);
                    if (!refreshing) {
                        showLoading();
                        requestData(1);
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(33692);
                }
            });
        }
        // Registered after the views exist and removed in onDestroyView, so responses don't reach
        // a destroyed view.
        AppCore.getService().addListener(12341, this);

        MethodTracer.o(33693);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(33694);
        super.onDestroyView();
        AppCore.getService().removeListener(12341, this);
        MethodTracer.o(33694);
    }

    @Override
    public void lazyLoad() {
        MethodTracer.i(33696);
        // adapter must already be set by createContentView. A fresh refresh is requested even when
        // cached rows are shown, and its result replaces them.
        if (adapter.isEmpty()) {
            showLoading();
        } else {
            updateContentVisibility();
        }
        requestData(1);

        MethodTracer.o(33696);
    }

    public final void requestData(int type) {
        MethodTracer.i(33695);
        // Any in-flight request is cancelled first. If that was a refresh (isTypeOne) and the new
        // call is not type 1, end() will never match it, so the refresh flag and spinner are reset
        // here. For example, with a refresh pending the user scrolls to the end: the refresh is
        // dropped and loadingMore becomes true.
        if (request != null) {
            AppCore.getService().cancelScene(request);
            if (request.isTypeOne() && type != 1) {
                refreshing = false;
                refreshLayout.stopRefreshing();
            }
        }
        request = new UserActionRequest(type, startIndex, pageSize, performanceId);

        AppCore.getService().pushScene(request);
        if (type == 1) {
            refreshing = true;
        } else {
            loadingMore = true;
        }
        MethodTracer.o(33695);
    }

    /**
     * Leaves exactly one of the four panels visible: the empty view when there are no rows, the
     * list otherwise.
     */
    public void updateContentVisibility() {
        MethodTracer.i(33699);
        if (null == adapter || adapter.isEmpty()) {
            refreshLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(33699);
    }

    public void showLoading() {
        MethodTracer.i(33698);
        refreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        netErrorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        MethodTracer.o(33698);
    }

    public final void showError() {
        MethodTracer.i(33700);
        // The error panel replaces content only when there is nothing to show; with rows the list
        // stays visible.
        if (null == adapter || adapter.isEmpty()) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(33700);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(33697);
        // Each early return closes the MethodTracer pair opened on entry.
        if (scene == null) {
            MethodTracer.o(33697);
            return;
        }
        if (scene.getCmdId() == 12341) {
            // Responses for cancelled or replaced requests are dropped, for example a refresh that
            // finished after a load-more superseded it.
            if (scene != request) {
                MethodTracer.o(33697);
                return;
            }
            loadingView.setVisibility(View.GONE);
            if (request.isTypeOne()) {
                refreshing = false;
                refreshLayout.stopRefreshing();
            } else {
                loadingMore = false;
                refreshLayout.refreshData();
            }
            boolean updateContent = false;
            boolean canLoadMore = false;
            // Any result MediaTypeChecker accepts refreshes visibility, even with a nonzero rcode
            // that leaves the adapter untouched; records are applied only when rcode is 0.
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                updateContent = true;
                ZalneRaBusiness.ResponsePPTransactionRecords responsePPTransactionRecords = request.request.getResponse().response;
                if (null != responsePPTransactionRecords && responsePPTransactionRecords.hasRcode()
                        && responsePPTransactionRecords.getRcode() == 0) {
                    performanceId = responsePPTransactionRecords.getPerformanceId();
                    if (request.isTypeOne()) {
                        // A refresh drops the cached page for pageSize before the adapter is
                        // cleared and the new records are cached again.
                        SparseListCache.removeFromCache(pageSize);
                    }
                    List<ZalneRaBusiness.ppTransactionRecord> records = responsePPTransactionRecords.getRecordsList();
                    adapter.updateRecords(records, request.isTypeOne());
                    // Only an isLastPage value of 0 enables load-more; any failure leaves
                    // canLoadMore false, which disables it.
                    if (responsePPTransactionRecords.getIsLastPage() == 0) {
                        canLoadMore = true;
                    }
                    SparseListCache.addToCache(pageSize, records);
                }
            } else {
                showError();
            }
            if (updateContent) {
                updateContentVisibility();
            }
            refreshLayout.setCanLoadMore(canLoadMore);
            // Clearing request makes any later callback for the same scene stale.
            request = null;
        }
        MethodTracer.o(33697);
    }
}
