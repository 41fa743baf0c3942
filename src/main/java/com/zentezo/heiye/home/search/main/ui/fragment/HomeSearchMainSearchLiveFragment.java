/*
 * Shows live-room search results in a paged list backed by HomeSearchMainViewModel. The fragment
 * gets the view model in onCreate and observes it from onViewCreated. setupData reads keyword and
 * source from the arguments, marks the fragment active, builds the list and makes the first
 * request; before that, resetSearch and requestSearch return at once. needRefresh lets one refresh
 * per keyword reach the view model, and resetSearch or search re-arm it. Results go into liveList
 * and reportJsonList, which share positions. Each room's exposure is reported once until a refresh
 * clears reportedRoomIds.
 */
package com.zentezo.heiye.home.search.main.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.databinding.HomeSearchMainSearchLiveFragmentBinding;
import com.zentezo.heiye.home.search.main.bean.HomeSearchMainSearchLiveBean;
import com.zentezo.heiye.home.search.main.mvvm.viewModel.HomeSearchMainViewModel;
import com.zentezo.heiye.home.search.main.ui.adapter.HomeSearchMainSearchLiveAdapter;
import com.zentezo.hy.basic.listeners.RvExposureScrollListener;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.temp.live.bean.SimpleLiveCard;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.utils.ButtonPermissionChecker;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.fragment.AbstractZalneRaFragment;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

import com.zentezo.heiye.home.utils.SearchReporter;
import kotlin.Unit;

public class HomeSearchMainSearchLiveFragment extends AbstractZalneRaFragment {
    public View emptyView;
    public HomeSearchMainSearchLiveFragmentBinding binding;
    public HomeSearchMainViewModel viewModel;

    public HomeSearchMainSearchLiveAdapter adapter;

    /**
     * Only changed in place with clear and addAll, never reassigned; each change is followed by
     * notifyDataSetChanged.
     */
    public List<SimpleLiveCard> liveList = new ArrayList<>();
    public String keyword;
    public String source; // 搜索来源
    /**
     * When true, the next requestSearch with a non-empty keyword calls viewModel.refresh;
     * requestSearch sets it false, and resetSearch and search set it true.
     */
    public boolean needRefresh = true;
    public boolean lastPage;
    /**
     * Set when load-more starts and cleared when any result reaches appendResults; the list layout
     * reads it through isLoading.
     */
    public boolean loading;

    /**
     * Indexed like liveList: entry i holds the report data for room i and is looked up by position
     * in onRoomExposed.
     */
    public final List<String> reportJsonList = new ArrayList<>();
    public final List<Long> reportedRoomIds = new ArrayList<>(); // 上报过的房间id
    /**
     * Stays false until setupData, so resetSearch and requestSearch calls made before then return
     * without doing anything.
     */
    public Boolean searchActive = false;

    @Override
    public int getLayoutId() {
        return R.layout.home_search_main_search_live_fragment;
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public View createCustomView() {
        MethodTracer.i(33479);
        binding = HomeSearchMainSearchLiveFragmentBinding.inflate(LayoutInflater.from(getContext()));
        View rootView = binding.getRoot();
        MethodTracer.o(33479);
        return rootView;
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        MethodTracer.i(33480);
        // Without arguments, keyword and source keep their current values; requestSearch skips an
        // empty keyword.
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString("keyword");
            source = arguments.getString("source");
        }
        searchActive = true;
        Logz.d("init keyword :%s", keyword);
        setupList();
        // needRefresh starts true, so this first request goes through whenever the argument
        // keyword is non-empty.
        requestSearch(keyword, source);
        MethodTracer.o(33480);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.i(33478);
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before onViewCreated registers the observers on this
        // instance.
        viewModel = ViewModelProviders.of(this).get(HomeSearchMainViewModel.class);
        MethodTracer.o(33478);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(33483);
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        MethodTracer.o(33483);
    }

    private void observeViewModel() {
        MethodTracer.i(33484);
        viewModel.getHomeSearchLiveLastPage().observe(getViewLifecycleOwner(), this::setLastPage);
        viewModel.getHomeSearchLiveMutableLiveData().observe(getViewLifecycleOwner(), this::onSearchResult);
        viewModel.getHomeSearchLiveShowEmpty().observe(getViewLifecycleOwner(), this::onEmptyChanged);
        MethodTracer.o(33484);
    }

    public final void setupList() {
        MethodTracer.i(33481);
        adapter = new HomeSearchMainSearchLiveAdapter(liveList, reportJsonList, getActivity(), this::onRoomClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.listResultSearchHome.getSwipeRecyclerView().setLayoutManager(layoutManager);
        binding.listResultSearchHome.setAdapter(adapter);
        // 设置分页大小
        binding.listResultSearchHome.setPageSize(20);
        // 是否可分页加载更多
        binding.listResultSearchHome.setCanLoadMore(true);
        // 是否可以刷新
        binding.listResultSearchHome.setCanRefresh(false);
        binding.listResultSearchHome.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh(boolean isRefresh) {
            }

            @Override
            public void onLoadMore() {
                // loading makes isLoading report true until appendResults receives the next page.
                MethodTracer.i(33477);
                loading = true;
                viewModel.loadMore(1);
                MethodTracer.o(33477);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public void showResult() {}
        });
        // Exposure callbacks go to onRoomExposed with a row position and a shown flag.
        binding.listResultSearchHome.getSwipeRecyclerView().addOnScrollListener(new RvExposureScrollListener(layoutManager, 0.8f, 0, this::onRoomExposed));
        MethodTracer.o(33481);
    }

    public final void dismissFooter() {
    }

    public final void onRoomClick(SimpleLiveCard simpleLiveCard) {
        MethodTracer.i(33482);
        // Opening a room is handed to the pre-enter check, keyed by the card's liveId.
        CommonLockRoomPreEnterCheckManager.checkPreEnterLive(requireContext(), simpleLiveCard.liveId, true, null);
        MethodTracer.o(33482);
    }

    public void setLastPage(boolean isLastPage) {
        MethodTracer.i(33488);
        this.lastPage = isLastPage;
        // Only true is pushed to the layout; false updates the field that isLastPage reads but
        // leaves the layout's own flag as it was.
        if (isLastPage) {
            binding.listResultSearchHome.setIsLastPage(true);
        }
        MethodTracer.o(33488);
    }

    /**
     * Clears the results and exposure state and shows the list, but sends no request. Because
     * needRefresh is re-armed, the next requestSearch (for example from setUserVisibleHint)
     * refreshes with the new keyword.
     */
    public void resetSearch(String newKeyWork) {
        MethodTracer.i(33490);
        if (!searchActive) {
            MethodTracer.o(33490);
            return;
        }
        keyword = newKeyWork;
        needRefresh = true;
        reportJsonList.clear();
        reportedRoomIds.clear();
        liveList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showList();
        MethodTracer.o(33490);
    }

    /**
     * Forces a new refresh even when the keyword matches the last one.
     */
    public void search(String keyword, String source) {
        MethodTracer.i(33489);
        needRefresh = true;
        requestSearch(keyword, source);
        MethodTracer.o(33489);
    }

    public final void requestSearch(String keyword, String source) {
        MethodTracer.i(33491);
        if (!searchActive) {
            MethodTracer.o(33491);
            return;
        }
        // For example, with needRefresh true and keyword "abc", the keyword is stored, needRefresh
        // is cleared and refresh(1, "abc") is called. A repeat call does nothing until resetSearch
        // or search. An empty or null keyword leaves needRefresh true.
        if (needRefresh && !TextUtils.isEmpty(keyword)) {
            // Only the analytics event depends on this permission check; the refresh below runs
            // either way.
            if (ButtonPermissionChecker.check("btn_key_2")) {
                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService()
                        .cobubSearchUserKeyWork(getActivity(), keyword, source, "房间", keyword);
            }
            this.keyword = keyword;
            needRefresh = false;
            viewModel.refresh(1, keyword);
        }
        MethodTracer.o(33491);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodTracer.i(33492);
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible in the pager retries any pending request with the stored keyword and
        // source.
        if (isVisibleToUser) {
            requestSearch(keyword, source);
        }
        MethodTracer.o(33492);
    }

    public final void onEmptyChanged(Boolean empty) {
        MethodTracer.i(33493);
        // true shows the empty view and hides the list; false hides the empty view and shows the
        // list.
        if (empty) {
            showLoading();
        } else {
            showList();
        }
        MethodTracer.o(33493);
    }

    public final void onSearchResult(HomeSearchMainSearchLiveBean result) {
        MethodTracer.i(33494);
        // isRefresh from the bean decides whether earlier results are replaced or added to.
        appendResults(result.isRefresh(), result.getRoomList(), result.getReportJsonList(), result.getBanner());
        MethodTracer.o(33494);
    }

    /**
     * For example, row 3 becomes visible with five rooms loaded. If its liveId is not in
     * reportedRoomIds, the id is recorded and reported with reportJsonList.get(3), or with "" when
     * that list has four or fewer entries. A position past the end of liveList is ignored.
     */
    public final Unit onRoomExposed(Integer pos, Boolean show) {
        MethodTracer.i(33495);
        if (show && pos < liveList.size()) {
            SimpleLiveCard room = liveList.get(pos);
            long liveId = room.liveId;
            if (!reportedRoomIds.contains(liveId)) {
                reportedRoomIds.add(liveId);
                String json = "";
                if (reportJsonList.size() > pos) {
                    json = reportJsonList.get(pos);
                }
                SearchReporter.reportExposure(1, "房间", String.valueOf(liveId), "0", String.valueOf(pos), json);
            }
        }
        MethodTracer.o(33495);
        // Returns null as the result of the Unit-returning function type the exposure listener
        // takes.
        return null;
    }

    public void showLoading() {
        MethodTracer.i(33486);
        // The stub is inflated once and cached; later calls only toggle visibility.
        if (emptyView == null) {
            emptyView = binding.listResultSearchEmpty.inflate();
        }
        emptyView.setVisibility(View.VISIBLE);
        binding.listResultSearchHome.setVisibility(View.GONE);
        dismissFooter();
        MethodTracer.o(33486);
    }

    public void showList() {
        MethodTracer.i(33487);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        binding.listResultSearchHome.setVisibility(View.VISIBLE);
        MethodTracer.o(33487);
    }

    public void appendResults(boolean isRefresh, List<SimpleLiveCard> newLiveList, List<String> newReportJsonList, MediaAdvItemModel mediaAdvItemModel) {
        MethodTracer.i(33485);
        // Used only in the log line.
        int sourceLength = newLiveList == null ? 0 : newLiveList.size();
        Logz.d("isRefresh：%s,source length: %d", isRefresh, sourceLength);
        loading = false;
        // A refresh drops old rooms, report data and reported ids, so positions restart at 0 and
        // every room can be reported again.
        if (isRefresh) {
            reportJsonList.clear();
            reportedRoomIds.clear();
            liveList.clear();
            dismissFooter();
        }
        reportJsonList.addAll(newReportJsonList);
        liveList.addAll(newLiveList);
        adapter.notifyDataSetChanged();
        if (isRefresh) {
            // A net-zero scroll after a refresh; if the list can move, scroll listeners such as
            // the exposure listener get callbacks for the new rows without the list staying moved.
            binding.listResultSearchHome.getSwipeRecyclerView().scrollBy(0, 5);
            binding.listResultSearchHome.getSwipeRecyclerView().scrollBy(0, -5);
        }
        MethodTracer.o(33485);
    }
}
