/*
 * Shared base for the wallet record screens that load one list from the scene queue under command
 * 12341. A subclass's createContentView inflates the layout, sets sceneType and tabType and may
 * fill the view fields; onCreateView then wires refresh, load-more and retry, and registers this
 * fragment as a listener. loadData cancels any request still in flight and sends a new
 * UserActionRequest, and end() accepts only the reply to that latest request. On success it stores
 * the returned performanceId for the next request, updates the adapter and SparseListCache, and
 * switches between the loading, list, empty and error views.
 */
package com.dorvinia.cylavik.activities.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.AppComponent;
import com.zentezo.heiye.home.ui.adapter.RecordBaseAdapter;
import com.zentezo.heiye.home.utils.SparseListCache;
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeLoadListView;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRefreshLoadListViewLayout;
import app.request.UserActionRequest;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;

import java.util.List;

/**
 * 交易、充值记录的基础Fragment
 */
public abstract class TRBaseFragment extends BaseLazyFragment implements ITNetSceneEnd {

    protected SwipeRefreshLoadListViewLayout refreshLayout;
    protected SwipeLoadListView listView;
    protected AVLoadingIndicatorView loadingView;
    protected View emptyView;
    protected View netErrorView;
    /**
     * Set while a refresh (action 1) is in flight; it stops pull-to-refresh and retry from sending
     * a duplicate request.
     */
    protected boolean refreshing;
    /**
     * Set while a load-more request is in flight; it stops repeated load-more callbacks.
     */
    protected boolean loadingMore;
    protected RecordBaseAdapter adapter;
    /**
     * The request currently in flight, or null; end() ignores any reply from a different scene
     * object.
     */
    protected UserActionRequest netScene;
    /**
     * Sent with every request and replaced by the value in each successful response; it starts
     * empty.
     */
    protected String performanceId="";
    protected int sceneType=0;
    /**
     * Used both as a request argument and as the SparseListCache key; subclasses overwrite it in
     * createContentView.
     */
    protected int tabType=2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs the subclass's createContentView first, because the listener setup below depends on
        // the fields it fills.
        View rootView = createContentView(inflater, container, savedInstanceState);
        if (listView != null) {
            // Both gestures start disabled; end() turns load-more on only when the server reports
            // more pages, and nothing shown here turns refresh on.
            refreshLayout.setCanLoadMore(false);
            refreshLayout.setCanRefresh(false);
            refreshLayout.setOnRefreshAndLoadingListener(new SwipeRefreshLoadListViewLayout.OnRefreshAndLoadingListener() {
                @Override
                public void onRefresh() {
                    if (!refreshing) {
                        loadData(1);
                    }
                }

                @Override
                public void onLoadMore() {
                    if (!loadingMore) {
                        loadData(2);
                    }
                }
            });
            // The error view acts as a retry button: it shows the spinner and sends a fresh
            // refresh unless one is already running.
            netErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!refreshing) {
                        showLoading();
                        loadData(1);
                    }
                }
            });
        }
        // Registration pairs with the removal in onDestroyView, so a reply that arrives after the
        // view is gone is not delivered to stale views.
        AppComponent.getSceneQueue().addListener(12341, this);
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppComponent.getSceneQueue().removeListener(12341, this);
    }

    @Override
    public void onLazyLoad() {
        // Subclasses that never set listView or adapter get no data load at all.
        if (listView == null || adapter == null) {
            return;
        }
        if (adapter.isEmpty()) {
            showLoading();
        } else {
            showListOrEmpty();
        }
        // Always sends a refresh, even when cached records are already shown.
        loadData(1);
    }

    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    // action: 1 刷新，其他为加载更多
    private void loadData(int action) {
        if (netScene != null) {
            AppComponent.getSceneQueue().cancelScene(netScene);
            if (netScene.isTypeOne() && action != 1) {
                refreshing = false;
                refreshLayout.stopRefreshing();
            }
        }
        // Carries the action (1 for refresh), the subclass's sceneType and tabType, and the stored
        // performanceId.
        netScene = new UserActionRequest(action, sceneType,tabType,performanceId);
        AppComponent.getSceneQueue().doScene(netScene);
        if (action == 1) {
            refreshing = true;
        } else {
            loadingMore = true;
        }
    }


    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        // Guards filter out null scenes, other command ids, and replies to requests that were
        // superseded in loadData.
        if (scene == null) {
            return;
        }
        if (scene.getCmdId() != 12341) {
            return;
        }
        if (scene != netScene) {
            return;
        }

        // Each accepted reply ends the current operation: the spinner is hidden and the refresh or
        // load-more flag that matches the request type is cleared.
        loadingView.setVisibility(View.GONE);
        boolean updateList=false;
        boolean canLoadMore = false;
        if (netScene.isTypeOne()) {
            refreshing = false;
            refreshLayout.stopRefreshing();
        } else {
            loadingMore = false;
            listView.setLoading(false);
        }
        // The list view is chosen (instead of the error view) when errType is 0 or 4 and errCode
        // is below 246. The adapter changes only if the response also carries rCode 0.
        if (errType == 0 || errType == 4) {

            if (errCode < 246) {
                updateList=true;
                ZalneRaBusiness.ResponsePPTransactionRecords response = netScene.request.getResponse().response;
                if (response != null) {
                    if(response.hasRcode()){
                        int rCode=response.getRcode();
                        if(0==rCode){
                            performanceId=response.getPerformanceId();
                            if (netScene.isTypeOne()) {
                                // A refresh clears the cached records for this tab first, so the
                                // cache then holds only the new first page.
                                SparseListCache.removeFromCache(tabType);
                            }
                            List<ZalneRaBusiness.ppTransactionRecord> records = response.getRecordsList();
                            // The second argument is true for a refresh, telling the adapter the
                            // records belong to a refresh and not to an appended page.
                            adapter.updateRecords(records, netScene.isTypeOne());
                            // getIsLastPage() == 0 means more pages exist; any other value, or any
                            // failure, leaves load-more disabled.
                            if (response.getIsLastPage() == 0) {
                                canLoadMore = true;
                            }
                            SparseListCache.addToCache(tabType,records);
                        }
                    }

                }

            }

        } else {
            updateList=false;
        }
        // On failure the error view appears only when the adapter has nothing to show; otherwise
        // the existing list stays visible.
        if(updateList){
            showListOrEmpty();
        }else{
            showListOrNetError();
        }
        refreshLayout.setCanLoadMore(canLoadMore);
        // Clearing the request here means the next loadData has nothing to cancel.
        netScene = null;

    }

    /**
     * Shows the full-screen error view only when there is nothing to list; otherwise it keeps the
     * list visible.
     */
    private void showListOrNetError() {
        if(adapter==null||adapter.isEmpty()){
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exactly one of the four views is left visible: the empty view when the adapter is null or
     * empty, otherwise the list.
     */
    protected void showListOrEmpty(){
        if(adapter==null||adapter.isEmpty()){
            refreshLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the list, empty and error views so only the spinner is visible.
     */
    protected void showLoading(){
        refreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        netErrorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

}
