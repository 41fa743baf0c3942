/*
 * Shows live-room search results, fetched through HomeSearchItemPresenter, and receives pages back
 * through the IView callbacks showSearchListData, onLastPage, showEmptyView and hidnEmptyView. The
 * cards and sources lists are shared by reference with LiveHomeSearchLiveAdapter and kept aligned
 * by index, so in-place changes followed by notifyDataSetChanged update the screen. A
 * readyToSearch flag lets one request through per armed search: search clears it, and
 * searchWithCallback and resetWithKeyword set it again. A scroll listener reports each live room
 * as exposed once per result set, and a refresh clears that record.
 */
package com.zentezo.zalnera.ui.home.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zentezo.heiye.R;
import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.heiye.home.mvvm.component.HomeSearchItemComponent;
import com.zentezo.heiye.home.mvvm.presenter.HomeSearchItemPresenter;
import com.zentezo.zalnera.ui.base.AbstractZalneRaFragment;
import com.zentezo.zalnera.ui.home.adapters.LiveHomeSearchLiveAdapter;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.listeners.RvExposureScrollListener;
import com.zentezo.hy.basic.temp.live.bean.SimpleLiveCard;
import com.dorvinia.cylavik.common.base.utils.FeatureSwitchUtils;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.zentezo.heiye.home.utils.SearchReporter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class LiveHomeSearchLiveFragment extends AbstractZalneRaFragment implements HomeSearchItemComponent.IView<SimpleLiveCard> {

    /**
     * The presenter this fragment drives; createPresenter returns null, and every request goes
     * through this field.
     */
    private HomeSearchItemPresenter presenter2;
    private static final int PAGE_SIZE = 20;
    private LiveHomeSearchLiveAdapter adapter;
    private ViewStub emptyViewStub;
    private View emptyView;
    /**
     * Read by the list layout through isLastPage; set by onLastPage.
     */
    private boolean lastPage;
    /**
     * True from onLoadMore until the next page arrives in showSearchListData.
     */
    private boolean loading;
    private String keyword;//搜索初始词
    private String searchKeyword;//真实的搜索词
    /**
     * Starts true. Once a request is sent it stays false until searchWithCallback or
     * resetWithKeyword sets it again, so repeated visibility changes do not refetch.
     */
    private boolean readyToSearch = true;
    /**
     * Handed to the adapter by reference; only cleared and appended to, never reassigned, so the
     * adapter always sees the current list.
     */
    private List<SimpleLiveCard> cards = new ArrayList<>();
    private String source;
    private List<String> sources = new ArrayList<>();
    /**
     * Live IDs already reported as exposed in the current result set; as a List, each lookup is
     * linear in its size.
     */
    private List<Long> exposedLiveIds = new ArrayList<>();
    /**
     * Receives the result's MediaAdvItemModel when one comes with a page; searchWithSource sets it
     * to null.
     */
    private Function1<MediaAdvItemModel, Unit> resultCallback;

    @BindView(R.id.list_result_search_home)
    RefreshLoadRecyclerLayout mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_live_home;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Keyword and source come from the fragment arguments; without arguments both stay null
        // and the first search returns at once.
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString("keyword");
            source = arguments.getString("source");
        }
        Logz.d("init keyword :%s", keyword);
        // Order matters: the adapter must exist before results arrive, and presenter2 must exist
        // before search, because search sends a request and clears readyToSearch only when
        // presenter2 is set.
        initList();
        presenter2 = new HomeSearchItemPresenter(this, 1);
        search(keyword, source);
    }

    private void initList() {
        adapter = new LiveHomeSearchLiveAdapter(cards, sources, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.getSwipeRecyclerView().setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPageSize(PAGE_SIZE);
        // Paging is driven only by load-more; pull-to-refresh is off and new results come from
        // search.
        mRecyclerView.setCanLoadMore(true);
        mRecyclerView.setCanRefresh(false);
        mRecyclerView.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh(boolean showLoadingAction) {
            }

            @Override
            public void showResult() {
            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public void onLoadMore() {
                // Stays true until showSearchListData clears it, so the layout sees a load in
                // progress through isLoading.
                loading = true;
                presenter2.toLoadMore();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });
        // The callback gets a row position and a flag; only flagged positions inside cards are
        // reported, once per liveId, with the source at the same index or an empty one.
        mRecyclerView.getSwipeRecyclerView().addOnScrollListener(new RvExposureScrollListener(linearLayoutManager, 0.8f, 0, new Function2<Integer, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer integer, Boolean aBoolean) {
                if (aBoolean && integer < cards.size()) {
                    long liveId = cards.get(integer).liveId;
                    if(!exposedLiveIds.contains(liveId)) {//房间 & 唯一
                        exposedLiveIds.add(liveId);//唯一过滤
                        String source = sources.size() > integer ? sources.get(integer) : "";
                        SearchReporter.reportSearchResult(1, "房间", liveId +"", "0", integer + "", source);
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
    public void onLastPage(boolean isLast) {
        // The field follows every value, but the layout is told only when isLast is true, so a
        // later false leaves the layout's own last-page state unchanged.
        lastPage = isLast;
        if (isLast) {
            mRecyclerView.setIsLastPage(isLast);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, search is tried again, but it fires only if
        // readyToSearch is set and the keyword is non-empty; before initView, presenter2 is null,
        // so the call only records the keyword.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            search(keyword, source);
        }
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public void showEmptyView() {
        // The ViewStub is inflated only once; after that, the stored emptyView is shown again.
        if (emptyViewStub == null) {
            //默认空view
            View viewStub = getRootView();
            emptyViewStub = viewStub.findViewById(R.id.list_result_search_empty);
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

    private void initPresenter() {
    }

    @Override
    public void showSearchListData(boolean isRefresh, List<SimpleLiveCard> data, List<String> source, MediaAdvItemModel mediaAdvItemModel) {
        Logz.d("isRefresh：%s,source length: %d", isRefresh, data == null ? 0 : data.size());
        loading = false;
        // A refresh empties sources, cards and the exposure record together, so positions and
        // exposure restart from zero.
        if(isRefresh) {
            sources.clear();
            exposedLiveIds.clear();
            cards.clear();
            initPresenter();
        }
        // The callback runs before the new rows are added.
        if (resultCallback != null && mediaAdvItemModel != null) {
            resultCallback.invoke(mediaAdvItemModel);
        }
        // Sources and cards are appended in the same call so that index n in one matches index n
        // in the other.
        sources.addAll(source);
        cards.addAll(data);
        adapter.notifyDataSetChanged();
        if(isRefresh) {
            // Scrolling down and back by 5 pixels sends scroll events, so the exposure listener
            // sees the rows visible after a refresh without the user scrolling.
            mRecyclerView.getSwipeRecyclerView().scrollBy(0, 5);
            mRecyclerView.getSwipeRecyclerView().scrollBy(0, -5);
        }
    }

    private void search(String keyword, String source) {
        Logz.d("ready searching keyword:%s", keyword);
        // Returns without a request when no search is armed or the keyword is null or empty.
        if (!readyToSearch || TextUtils.isEmpty(keyword)) return;
        searchKeyword = keyword;
        // Logs the keyword with its source and the room label only when the "btn_key_2" switch is
        // on.
        if(FeatureSwitchUtils.isEnabled("btn_key_2")) {
            CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubSearchUserKeyWork(getActivity(),searchKeyword, source, "房间", searchKeyword);
        }
        this.keyword = keyword;
        // Without a presenter the keyword is kept and readyToSearch stays true, so a later call
        // can still send the request.
        if (presenter2 != null) {
            readyToSearch = false;
            presenter2.toRefresh(keyword);
        }
    }

    public void searchWithSource(String keywordn, String source) {
        // Passing null removes any callback left by an earlier searchWithCallback.
        searchWithCallback(keywordn, source, null);
    }

    public void searchWithCallback(String keywordn, String source, Function1<MediaAdvItemModel, Unit> resultCallback) {
        this.resultCallback = resultCallback;
        this.readyToSearch = true;
        search(keywordn, source);
    }

    /**
     * Empties the shown results and sets readyToSearch without sending a request; the next
     * visibility change or searchWith call runs the search.
     */
    public void resetWithKeyword(String keyword) {
        this.keyword = keyword;
        this.readyToSearch = true;
        sources.clear();
        exposedLiveIds.clear();
        cards.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        hidnEmptyView();
    }
}
