/*
 * Shows paged user search results in a list and reports which users scroll into view. initView
 * reads the arguments, builds the list and creates presenter3 with this fragment as its view.
 * requestSearch stores the keyword and source, then asks the presenter to refresh only while
 * needRefresh is set and the keyword is non-empty. It clears that flag, so later visibility
 * changes do not query again. Pages come back through showSearchListData, and scrolling to the end
 * asks the presenter for the next page. reset and searchWithCallback set needRefresh again so that
 * a new query can run.
 */
package com.zentezo.zalnera.ui.home.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentezo.heiye.R;
import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.heiye.home.mvvm.component.HomeSearchItemComponent;
import com.zentezo.heiye.home.mvvm.presenter.HomeSearchItemPresenter;
import com.zentezo.zalnera.ui.base.AbstractZalneRaFragment;
import com.zentezo.zalnera.ui.home.adapters.LiveHomeSearchUserdapter;
import com.zentezo.zalnera.ui.search.adapters.LiveRomeSearchUserdapter;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.listeners.RvExposureScrollListener;
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.common.base.utils.FeatureSwitchUtils;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.zentezo.heiye.home.utils.SearchReporter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public class LiveHomeSearchUserFragment extends AbstractZalneRaFragment implements HomeSearchItemComponent.IView<PPUserPlus> {

    @BindView(R.id.list_result_search_home)
    RefreshLoadRecyclerLayout mRecyclerView;
    /**
     * Built in initRecyclerView from userList and extraList; the fragment changes those lists
     * itself and then calls notifyDataSetChanged.
     */
    RecyclerView.Adapter adapter;
    private String keyword;
    private String lastKeyword;
    private String source;
    //搜索结果来源
    private String fromSource;

    private ViewStub emptyViewStub;

    private View emptyView;

    /**
     * Passed to the refresh layout in initRecyclerView.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Both flags are read by the load-more listener; lastPage is set by onLastPage.
     */
    private boolean lastPage;
    /**
     * Set when a load-more starts and cleared when any page arrives, so the layout does not ask
     * again while a request is in flight.
     */
    private boolean loading;

    private HomeSearchItemPresenter presenter3;


    private List<PPUserPlus> userList = new ArrayList<>();

    /**
     * Gate for requestSearch; cleared once a refresh is sent, set again by reset and
     * searchWithCallback.
     */
    private boolean needRefresh = true; // 是否需要重新刷新

    public static final String ADAPTER_TYPE_KEY = "adapter_type";
    // 首页规则
    public static final int ADAPTER_TYPE_HOME = 1;
    // 搜索规则
    public static final int ADAPTER_TYPE_SEARCH = 2;

    /**
     * Replaced in initView when the arguments contain ADAPTER_TYPE_KEY.
     */
    private int adapterType = ADAPTER_TYPE_HOME;

    /**
     * Kept in step with userList: entry i is the id reported with user i.
     */
    private List<String> extraList = new ArrayList<>();//上报用到的辅助id
    private Function1<MediaAdvItemModel, Unit> callback;

    //曝光上报用到
    private List<Long> userIdList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_live_home;
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        // Returns no presenter here; presenter3 is created in initView instead.
        return null;
    }

    private void initPresenter() {
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Search mode gets LiveRomeSearchUserdapter, and any other value gets
        // LiveHomeSearchUserdapter; both receive fromSource.
        if (adapterType == ADAPTER_TYPE_SEARCH) {
            adapter = new LiveRomeSearchUserdapter(getActivity(), userList,extraList);
            ((LiveRomeSearchUserdapter)adapter).setFromSource(fromSource);
        } else {
            adapter = new LiveHomeSearchUserdapter(getActivity(), userList,extraList);
            ((LiveHomeSearchUserdapter)adapter).setSource(fromSource);
        }

        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.getSwipeRecyclerView().setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPageSize(PAGE_SIZE);
        mRecyclerView.setCanLoadMore(true);
        // Pull-to-refresh is off, so new queries only come through requestSearch.
        mRecyclerView.setCanRefresh(false);
        mRecyclerView.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public boolean isLastPage() {
                return LiveHomeSearchUserFragment.this.lastPage;
            }

            @Override
            public boolean isLoading() {
                return LiveHomeSearchUserFragment.this.loading;
            }

            @Override
            public void onLoadMore() {
                // Set before calling the presenter so that isLoading already returns true for the
                // next scroll check.
                loading = true;
                presenter3.toLoadMore();
            }

            @Override
            public void onRefresh(boolean isInit) {

            }

            @Override
            public void showResult() {

            }
        });

        // Only positions the callback flags as true are reported; 0.8f and 0 are passed to the
        // listener as given.
        mRecyclerView.getSwipeRecyclerView().addOnScrollListener(new RvExposureScrollListener(manager, 0.8f, 0, new Function2<Integer, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer position, Boolean ex) {
                if(ex){
                    // Skips positions past the end of the list, for example after reset has
                    // emptied it.
                    if(position < userList.size()){
                        SimpleUser user = userList.get(position).user;
                        // userIdList removes duplicates, so each user is reported at most once
                        // until the next first page or reset.
                        if(!userIdList.contains(user.userId)){
                            userIdList.add(user.userId);
                            // If extraList has 3 entries and the position is 5, an empty id is
                            // reported.
                            String algor = extraList.size() > position ? extraList.get(position) : "";
                            SearchReporter.reportSearchResult(1,"用户","0",user.userId + "",position + "",algor);
                        }
                    }
                }
                return null;
            }
        }));
    }

    @Override
    public void hidnEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLastPage(boolean isLastPage) {
        lastPage = isLastPage;
        // A false value does not reset the layout's last-page state; only the field changes.
        if (isLastPage) {
            mRecyclerView.setIsLastPage(isLastPage);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Replays the stored query when the page becomes visible; requestSearch drops it
            // unless needRefresh is still set.
            requestSearch(keyword,source);
        }
    }

    @Override
    public void showEmptyView() {
        // A ViewStub can be inflated only once, so a non-null emptyViewStub means emptyView
        // already exists.
        if (emptyViewStub == null) {
            emptyViewStub = getRootView().findViewById(R.id.list_result_search_empty);
            emptyView = emptyViewStub.inflate();
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
        initPresenter();
    }

    @Override
    public void showSearchListData(boolean isInit, List<PPUserPlus> list, List<String> algorList,MediaAdvItemModel itemModel) {
        loading = false;
        // A first page replaces the old results and clears the exposure record.
        if (isInit) {
            extraList.clear();
            userIdList.clear();
            userList.clear();
            initPresenter();
            // An empty first page is reported once as a result with zero users.
            if(CollectionUtils.isEmpty(list)){
                SearchReporter.reportSearchResult(0,"用户","0","0","","");
            }
        }
        if (callback != null && itemModel != null) {
            callback.invoke(itemModel);
        }
        // IDs and users are appended in the same order so their indices stay aligned; a null list
        // would throw here.
        extraList.addAll(algorList);
        userList.addAll(list);
        adapter.notifyDataSetChanged();
        if (isInit) {
            // Scrolling down 5 and back leaves the list where it was but fires the scroll
            // listener, so users already on screen get their exposure reported.
            mRecyclerView.getSwipeRecyclerView().scrollBy(0,5);
            mRecyclerView.getSwipeRecyclerView().scrollBy(0,-5);
        }
    }

    private void requestSearch(String keyword, final String source) {
        // Example: needRefresh is true and the keyword is "abc", so the query goes ahead; a null
        // or empty keyword does nothing.
        if(this.needRefresh && !TextUtils.isEmpty(keyword)) {
            this.lastKeyword = keyword;
            if(FeatureSwitchUtils.isEnabled("btn_key_3")){
                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubSearchUserKeyWork(getActivity(), keyword, source,"用户",keyword);
            }
            // The keyword and source are stored even without a presenter so setUserVisibleHint can
            // replay them later.
            this.keyword = keyword;
            this.source = source;
            // presenter3 is null before initView. In that case the query is only stored and
            // needRefresh stays true, so a later visibility change sends it.
            if (this.presenter3 != null) {
                // Cleared before the call so that a repeated visible hint does not send the same
                // query again.
                this.needRefresh = false;
                this.presenter3.toRefresh(keyword);
            }
        }
    }

    public void search(String keyword, String source){
        searchWithCallback(keyword,source, null);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A keyword set by search before the view was built takes precedence over the
            // argument.
            if (TextUtils.isEmpty(keyword)) {
                keyword = bundle.getString("keyword");
                source = bundle.getString("source");
            }
            fromSource = bundle.getString("fromSource");
            if (bundle.containsKey(ADAPTER_TYPE_KEY)) {
                adapterType = bundle.getInt(ADAPTER_TYPE_KEY);
            }
        }
        Logz.d("init keyword :%s",keyword);
        initRecyclerView();
        // Created after initRecyclerView, so the load-more listener can only run once presenter3
        // exists.
        presenter3 = new HomeSearchItemPresenter(this, 2);

    }

    /**
     * Keeps the old source; the next requestSearch call, such as the one from a visible hint, runs
     * the new keyword.
     */
    public void reset(String keyword){
        this.keyword = keyword;
        this.needRefresh = true;
        extraList.clear();
        userIdList.clear();
        userList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        hidnEmptyView();
    }

    /**
     * Replaces any earlier callback; search passes null, which stops ad items from being
     * forwarded.
     */
    public void searchWithCallback(String keyword, final String source, final Function1<MediaAdvItemModel, Unit> callback){
        this.callback = callback;
        this.needRefresh = true;
        requestSearch(keyword,source);
    }
}
