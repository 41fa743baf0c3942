/*
 * Shows user search results for a keyword as a paged list, in one of two adapter styles, and
 * reports each user once when shown. Unlike the live variant, setupData only reads arguments,
 * builds the list and creates the presenter. The first request comes from setUserVisibleHint or
 * from search and searchWithCallback. searchKeyword sends a request only while canSearch is true
 * and clears the flag when it does; the presenter answers through showSearchListData,
 * showEmptyView and onLastPage. users and pageSources are parallel lists handed to the adapter at
 * setup, and this class afterwards only clears and appends them.
 */
package com.zentezo.heiye.home.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.mvvm.component.HomeSearchItemComponent;
import com.zentezo.heiye.home.mvvm.presenter.HomeSearchItemPresenter;
import com.zentezo.heiye.home.ui.adapter.LiveHomeSearchUserdapter;
import com.zentezo.heiye.home.ui.adapter.LiveRomeSearchUserdapter;
import com.zentezo.heiye.home.utils.SearchReporter;
import com.zentezo.hy.basic.listeners.RvExposureScrollListener;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.common.base.utils.FeatureSwitchUtils;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.fragment.AbstractZalneRaFragment;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LiveHomeSearchUserFragment extends AbstractZalneRaFragment implements HomeSearchItemComponent.IView<PPUserPlus> {

    public RefreshLoadRecyclerLayout refreshLayout;
    public ViewStub emptyViewStub;
    public View emptyView;
    /**
     * Declared with the general adapter type because setupRecyclerView may build either of two
     * adapter classes.
     */
    public RecyclerView.Adapter adapter;
    public boolean lastPage;
    public boolean loading;
    public HomeSearchItemPresenter presenter;

    public String keyword;
    public String source;
    /**
     * Passed to whichever adapter is built, through setFromSource or setSource.
     */
    public String fromSource;
    public Function1<MediaAdvItemModel, Unit> resultCallback;
    //结果列表
    public List<PPUserPlus> users = new ArrayList<>();
    public boolean canSearch = true;
    /**
     * Read only in setupRecyclerView, so it must come from the arguments before that runs: 2
     * selects LiveRomeSearchUserdapter, and any other value selects LiveHomeSearchUserdapter.
     */
    public int adapterType = 1;
    public List<String> pageSources = new ArrayList<>();
    /**
     * User ids already reported since the last first page.
     */
    public List<Long> exposedUserIds = new ArrayList<>();

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public View createCustomView() {
        // null: the base inflates getLayoutId().
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_search_live_home;
    }

    @Override
    public void setupData(@Nullable Bundle bundle) {
        MethodTracer.enter(108177);
        Bundle arguments = getArguments();
        // Without arguments, keyword, source and adapterType keep their current values, so the
        // default adapter is used.
        if (arguments != null) {
            // A keyword searched before setup is kept over the argument's.
            if (TextUtils.isEmpty(keyword)) {
                keyword = arguments.getString("keyword");
                source = arguments.getString("source");
            }
            fromSource = arguments.getString("fromSource");
            if (arguments.containsKey("adapter_type")) {
                // The key is checked first so that a missing key keeps the default of 1 instead of
                // getInt's 0.
                adapterType = arguments.getInt("adapter_type");
            }
        }
        Logz.d("init keyword :%s", keyword);

        setupRecyclerView();

        // No search starts here; the first request waits for a visible hint or an explicit search
        // call once the presenter exists.
        presenter = new HomeSearchItemPresenter(this, 2);
        MethodTracer.exit(108177);
    }

    @Override
    public void initViews(@Nullable View view) {
        MethodTracer.enter(108176);
        refreshLayout = view.findViewById(R.id.list_result_search_home);
        MethodTracer.exit(108176);
    }

    /**
     * 初始化RecyclerView
     */
    public final void setupRecyclerView() {
        // Needs refreshLayout from initViews and adapterType and fromSource from setupData.
        MethodTracer.enter(108178);
        if (adapterType == 2) {
            adapter = new LiveRomeSearchUserdapter(getActivity(), users, pageSources);
            ((LiveRomeSearchUserdapter) adapter).setFromSource(fromSource);
        } else {
            adapter = new LiveHomeSearchUserdapter(getActivity(), users, pageSources);
            ((LiveHomeSearchUserdapter) adapter).setSource(fromSource);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        refreshLayout.getSwipeRecyclerView().setLayoutManager(linearLayoutManager);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setPageSize(20);
        refreshLayout.setCanLoadMore(true);
        // Refresh is off, so further pages come only through onLoadMore, which sets loading until
        // the next showSearchListData.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public void showResult() {

            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void onRefresh(boolean moveToTop) {

            }

            @Override
            public void onLoadMore() {
                MethodTracer.enter(108168);
                loading = true;
                presenter.toLoadMore();
                MethodTracer.exit(108168);
            }
        });
        // reports each user once when it becomes visible
        refreshLayout.getSwipeRecyclerView().addOnScrollListener(
                new RvExposureScrollListener(linearLayoutManager, 0.8f, 0, (index, visible) -> {
                    MethodTracer.enter(108170);
                    if (visible) {
                        // Skips positions past the current rows; each user entry must carry a
                        // non-null user, whose userId is the deduplication key.
                        if (index < users.size()) {
                            PPUserPlus plus = users.get(index);
                            SimpleUser user = plus.user;
                            if (!exposedUserIds.contains(user.userId)) {
                                exposedUserIds.add(user.userId);
                                String pageSource = "";
                                if (pageSources.size() > index) {
                                    pageSource = pageSources.get(index);
                                }
                                // "0" fills the third slot and the user id goes in the fourth, the
                                // reverse of the live fragment.
                                SearchReporter.reportExposure(1, "用户", "0", user.userId + "", index + "", pageSource);
                            }
                        }
                    }
                    MethodTracer.exit(108170);
                    return null;
                })
        );
        MethodTracer.exit(108178);
    }

    /**
     * A first or refreshed page replaces all rows and forgets past exposures, while a load-more
     * page is appended. userList and pageSource must be non-null for addAll.
     */
    @Override
    public void showSearchListData(boolean isRefreshOrFirst, List<PPUserPlus> userList, List<String> pageSource, MediaAdvItemModel mediaAdvItemModel) {
        MethodTracer.enter(108181);
        loading = false;
        if (isRefreshOrFirst) {
            pageSources.clear();
            exposedUserIds.clear();
            users.clear();
            clearState();
            // 埋点：没有数据的无结果曝光
            if (CollectionUtils.isEmpty(userList)) {
                SearchReporter.reportExposure(0, "用户", "0", "0", "", "");
            }
        }
        if (resultCallback != null && mediaAdvItemModel != null) {
            resultCallback.invoke(mediaAdvItemModel);
        }
        pageSources.addAll(pageSource);
        users.addAll(userList);
        adapter.notifyDataSetChanged();
        if (isRefreshOrFirst) {
            // The down-and-back nudge makes scroll listeners run, so rows already visible on a new
            // first page are reported.
            refreshLayout.getSwipeRecyclerView().scrollBy(0, 5);
            refreshLayout.getSwipeRecyclerView().scrollBy(0, -5);
        }
        MethodTracer.exit(108181);
    }

    @Override
    public void showEmptyView() {
        MethodTracer.enter(108179);
        // Inflates the stub once and reuses emptyView afterwards.
        if (emptyViewStub == null) {
            emptyViewStub = (ViewStub) rootView.findViewById(R.id.list_result_search_empty);
            emptyView = emptyViewStub.inflate();
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        clearState();
        MethodTracer.exit(108179);
    }

    @Override
    public void hidnEmptyView() {
        MethodTracer.enter(108180);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        MethodTracer.exit(108180);
    }

    public final void searchKeyword(String textFiledInput, String source) {
        MethodTracer.enter(108186);
        // Unlike the live fragment, the source is stored too, so a later visible hint searches
        // with the same source.
        if (canSearch && !TextUtils.isEmpty(textFiledInput)) {
            if (FeatureSwitchUtils.isEnabled("btn_key_3")) {
                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubSearchUserKeyWork(getActivity(), textFiledInput, source, "用户", textFiledInput);
            }
            keyword = textFiledInput;
            this.source = source;
            if (presenter != null) {
                // Cleared only when a request is sent; with no presenter yet, the keyword and
                // source are kept and searching stays allowed.
                canSearch = false;
                presenter.toRefresh(textFiledInput);
            }
        }
        MethodTracer.exit(108186);
    }

    public final void clearState() {

    }

    @Override
    public void onLastPage(boolean lastPage) {
        MethodTracer.enter(108182);
        this.lastPage = lastPage;
        // Only true is forwarded to the layout.
        if (lastPage) {
            refreshLayout.setIsLastPage(lastPage);
        }
        MethodTracer.exit(108182);
    }

    /**
     * Clears rows and exposures and re-enables searching, but sends nothing until searchKeyword
     * runs again.
     */
    public void resetWithKeyword(String searchText) {
        MethodTracer.enter(108183);
        keyword = searchText;
        canSearch = true;
        pageSources.clear();
        exposedUserIds.clear();
        users.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        hidnEmptyView();
        MethodTracer.exit(108183);
    }

    /**
     * Passes a null callback, so any callback from an earlier searchWithCallback is dropped.
     */
    public void search(String keyword, String source) {
        MethodTracer.enter(108184);
        searchWithCallback(keyword, source, null);
        MethodTracer.exit(108184);
    }

    /**
     * Forces canSearch so the keyword is searched even if a search already ran.
     */
    public void searchWithCallback(String keyword, String source, Function1<MediaAdvItemModel, Unit> callback) {
        MethodTracer.enter(108185);
        resultCallback = callback;
        canSearch = true;
        searchKeyword(keyword, source);
        MethodTracer.exit(108185);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodTracer.enter(108187);
        super.setUserVisibleHint(isVisibleToUser);
        // Before setupData the presenter is null, so nothing is sent and canSearch stays true.
        if (isVisibleToUser) {
            searchKeyword(keyword, source);
        }
        MethodTracer.exit(108187);
    }
}
