/*
 * Shows live-room search results for one keyword as a paged list and reports each card once when
 * it is shown. setupData reads keyword and source from the arguments, builds the list, creates
 * HomeSearchItemPresenter and starts the first search. The presenter then answers through
 * showSearchListData, showEmptyView and onLastPage. The canSearch flag lets one request through
 * per keyword until resetWithKeyword or searchWithCallback sets it again, so visibility changes do
 * not re-query. cards and pageSources go to the adapter once, and this class afterwards only
 * clears and appends them; entry i of each describes row i.
 */
package com.zentezo.heiye.home.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.mvvm.component.HomeSearchItemComponent;
import com.zentezo.heiye.home.mvvm.presenter.HomeSearchItemPresenter;
import com.zentezo.heiye.home.ui.adapter.LiveHomeSearchLiveAdapter;
import com.zentezo.heiye.home.utils.SearchReporter;
import com.zentezo.hy.basic.listeners.RvExposureScrollListener;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.temp.live.bean.SimpleLiveCard;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.common.base.utils.FeatureSwitchUtils;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.fragment.AbstractZalneRaFragment;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LiveHomeSearchLiveFragment extends AbstractZalneRaFragment implements HomeSearchItemComponent.IView<SimpleLiveCard> {

    public RefreshLoadRecyclerLayout refreshLayout;
    public ViewStub emptyViewStub;
    public View emptyView;
    public LiveHomeSearchLiveAdapter adapter;
    /**
     * Set by onLastPage and read by the load-more listener's isLastPage.
     */
    public boolean lastPage;
    /**
     * True from onLoadMore until the next page arrives in showSearchListData, and reported through
     * the listener's isLoading.
     */
    public boolean loading;
    public HomeSearchItemPresenter presenter;

    public String keyword;
    public String source;
    public Function1<MediaAdvItemModel, Unit> resultCallback;

    /**
     * Row data for the adapter; index i lines up with pageSources index i and with the exposure
     * listener's index.
     */
    public List<SimpleLiveCard> cards = new ArrayList<>();
    /**
     * While true, searchKeyword may send a request; it is cleared when a request goes to the
     * presenter.
     */
    public boolean canSearch = true;
    public List<String> pageSources = new ArrayList<>();
    /**
     * Live ids already reported since the last first page, so each live is counted once even if it
     * appears at two positions.
     */
    public List<Long> exposedLiveIds = new ArrayList<>();

    /**
     * The presenter this fragment uses is created in setupData instead of here.
     */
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

    /**
     * Relies on refreshLayout already being set by initViews, since setupRecyclerView uses it
     * without a null check.
     */
    @Override
    public void setupData(@Nullable Bundle bundle) {
        MethodTracer.enter(108130);
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString("keyword");
            source = arguments.getString("source");
        }
        Logz.d("init keyword :%s", keyword);

        setupRecyclerView();

        presenter = new HomeSearchItemPresenter(this, 1);
        // Runs after the presenter exists, because searchKeyword only sends when presenter is
        // non-null; a missing or empty keyword argument sends nothing and leaves canSearch true.
        searchKeyword(keyword, source);
        MethodTracer.exit(108130);
    }

    @Override
    public void initViews(@Nullable View view) {
        MethodTracer.enter(108131);
        refreshLayout = view.findViewById(R.id.list_result_search_home);
        MethodTracer.exit(108131);
    }

    public final void setupRecyclerView() {
        MethodTracer.enter(108132);
        // Card clicks are routed to enterLiveRoom.
        adapter = new LiveHomeSearchLiveAdapter(cards, pageSources, getActivity(), card -> enterLiveRoom(card));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        refreshLayout.getSwipeRecyclerView().setLayoutManager(linearLayoutManager);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setPageSize(20);
        refreshLayout.setCanLoadMore(true);
        // Pull-to-refresh is off, so further pages come only through onLoadMore; onRefresh and
        // showResult have nothing to do.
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
                MethodTracer.enter(108127);
                // Raised before the request so isLoading reports true until showSearchListData
                // clears it.
                loading = true;
                presenter.toLoadMore();
                MethodTracer.exit(108127);
            }
        });

        // reports each live card once when it becomes visible
        refreshLayout.getSwipeRecyclerView().addOnScrollListener(
                new RvExposureScrollListener(linearLayoutManager, 0.8f, 0, (index, visible) -> {
                    MethodTracer.enter(108128);
                    if (visible) {
                        // Skips callbacks for positions past the current rows, for example right
                        // after the lists were cleared.
                        if (index < cards.size()) {
                            SimpleLiveCard card = cards.get(index);
                            long targetId = card.liveId;
                            if (!exposedLiveIds.contains(targetId)) {
                                exposedLiveIds.add(targetId);
                                // Falls back to an empty page source when pageSources is shorter
                                // than cards.
                                String pageSource = "";
                                if (pageSources.size() > index) {
                                    pageSource = pageSources.get(index);
                                }
                                // The live id goes in the third slot and "0" in the fourth; the
                                // user fragment puts its id in the fourth instead.
                                SearchReporter.reportExposure(1, "房间", targetId + "", "0", index + "", pageSource);
                            }
                        }
                    }
                    MethodTracer.exit(108128);
                    return null;
                })
        );
        MethodTracer.exit(108132);
    }

    /**
     * A first or refreshed page replaces all rows and forgets past exposures; a load-more page is
     * appended, so two pages of 20 give 40 rows. pageSource and searchData must be non-null
     * because addAll is called on them.
     */
    @Override
    public void showSearchListData(boolean isRefreshOrFirst, List<SimpleLiveCard> searchData, List<String> pageSource, MediaAdvItemModel mediaAdvItemModel) {
        MethodTracer.enter(108134);
        Logz.d("isRefresh：%s,source length: %d", isRefreshOrFirst, searchData == null ? 0 : searchData.size());
        loading = false;
        if (isRefreshOrFirst) {
            pageSources.clear();
            exposedLiveIds.clear();
            cards.clear();
            clearState();
        }
        // Runs only when both a callback and an advert model are present, before the rows are
        // added.
        if (resultCallback != null && mediaAdvItemModel != null) {
            resultCallback.invoke(mediaAdvItemModel);
        }
        pageSources.addAll(pageSource);
        cards.addAll(searchData);
        adapter.notifyDataSetChanged();
        if (isRefreshOrFirst) {
            // A down-and-back nudge with no net movement that makes scroll listeners run, so the
            // exposure listener sees the rows already on screen after a new first page.
            refreshLayout.getSwipeRecyclerView().scrollBy(0, 5);
            refreshLayout.getSwipeRecyclerView().scrollBy(0, -5);
        }
        MethodTracer.exit(108134);
    }

    @Override
    public void showEmptyView() {
        MethodTracer.enter(108135);
        // The stub is inflated only once; after that the stored emptyViewStub skips this branch
        // and the same emptyView is reused.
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
        MethodTracer.exit(108135);
    }

    @Override
    public void hidnEmptyView() {
        MethodTracer.enter(108136);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        MethodTracer.exit(108136);
    }

    /**
     * Source is only passed to the keyword report and is not stored here. Example: after setupData
     * has sent a request, setUserVisibleHint(true) finds canSearch false and sends nothing.
     */
    public final void searchKeyword(String textFiledInput, String source) {
        MethodTracer.enter(108142);
        Logz.d("ready searching keyword:%s", textFiledInput);
        if (canSearch && !TextUtils.isEmpty(textFiledInput)) {
            // The keyword analytics report is sent only while this switch is enabled.
            if (FeatureSwitchUtils.isEnabled("btn_key_2")) {
                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubSearchUserKeyWork(getActivity(), textFiledInput, source, "房间", textFiledInput);
            }
            keyword = textFiledInput;
            // Without a presenter the keyword is still stored but canSearch stays true, so a later
            // call can send it.
            if (presenter != null) {
                canSearch = false;
                presenter.toRefresh(textFiledInput);
            }
        }
        MethodTracer.exit(108142);
    }

    public final void clearState() {

    }

    @Override
    public void onLastPage(boolean lastPage) {
        MethodTracer.enter(108137);
        this.lastPage = lastPage;
        // Only a true value is pushed to the layout; false updates just the field.
        if (lastPage) {
            refreshLayout.setIsLastPage(lastPage);
        }
        MethodTracer.exit(108137);
    }

    public final void enterLiveRoom(SimpleLiveCard simpleLiveCard) {
        MethodTracer.enter(108133);
        boolean isFrom = true;
        CommonLockRoomPreEnterCheckManager.checkPreEnterLive(requireContext(), simpleLiveCard.liveId, isFrom, null);
        MethodTracer.exit(108133);
    }

    /**
     * Empties the list and re-enables searching without sending a request; the next searchKeyword
     * call or visible hint does that.
     */
    public void resetWithKeyword(String searchText) {
        MethodTracer.enter(108141);
        keyword = searchText;
        canSearch = true;
        pageSources.clear();
        exposedLiveIds.clear();
        cards.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        hidnEmptyView();
        MethodTracer.exit(108141);
    }

    /**
     * Forces canSearch so the search runs even if one already ran, and the callback replaces any
     * earlier one for all later pages.
     */
    public void searchWithCallback(String keyword, String source, Function1<MediaAdvItemModel, Unit> callback) {
        MethodTracer.enter(108139);
        resultCallback = callback;
        canSearch = true;
        searchKeyword(keyword, source);
        MethodTracer.exit(108139);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodTracer.enter(108143);
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before setupData; with no presenter yet, nothing is sent and canSearch
        // stays true.
        if (isVisibleToUser) {
            searchKeyword(keyword, source);
        }
        MethodTracer.exit(108143);
    }
}
