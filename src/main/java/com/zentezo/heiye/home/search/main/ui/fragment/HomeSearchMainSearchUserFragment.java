/*
 * Shows user search results for a keyword in a paged list, fed by a view model scoped to this
 * fragment. setupData reads the arguments, sets initialized and builds the list, choosing one of
 * two adapters that share userList and reportJsonList. A query is sent by doSearch only after
 * setupData has run, when pendingSearch is true and the keyword is non-empty; this happens when
 * the page becomes visible or through refreshSearch. Results come back through LiveData into
 * updateResults, which either replaces or appends rows. Each user's exposure is reported once per
 * result set, and that record is cleared on every refresh.
 */
package com.zentezo.heiye.home.search.main.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.databinding.HomeSearchMainSearchLiveFragmentBinding;
import com.zentezo.heiye.home.search.main.bean.HomeSearchMainSearchUserBean;
import com.zentezo.heiye.home.search.main.mvvm.viewModel.HomeSearchMainViewModel;
import com.zentezo.heiye.home.search.main.ui.adapter.HomeRoomSearchMainAdapter;
import com.zentezo.heiye.home.search.main.ui.adapter.HomeSearchMainSearchUserAdapter;
import com.zentezo.hy.basic.listeners.RvExposureScrollListener;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.utils.ButtonPermissionChecker;
import com.zentezo.hy.basic.utils.ObjectUtils;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.fragment.AbstractZalneRaFragment;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import com.zentezo.heiye.home.utils.SearchReporter;

public class HomeSearchMainSearchUserFragment extends AbstractZalneRaFragment {

    /**
     * Assigned in createCustomView; views are reached only through it.
     */
    public HomeSearchMainSearchLiveFragmentBinding binding;
    /**
     * Either adapter gets userList and reportJsonList in its constructor, and this class only
     * changes those lists in place, then calls notifyDataSetChanged.
     */
    public RecyclerView.Adapter adapter;

    public HomeSearchMainViewModel viewModel;
    public View emptyView;
    /**
     * Set only by setLastPage from the view model's LiveData, and reported to the list layout
     * through isLastPage.
     */
    public boolean lastPage;
    /**
     * Set true when a page load starts and cleared when any result arrives in updateResults, so
     * isLoading blocks a second load while one is running.
     */
    public boolean loading;
    public List<PPUserPlus> userList = new ArrayList<>();
    public String keyword;
    public String source;
    public String fromSource;
    /**
     * Starts true so the first visibility triggers a search; cleared once a query is sent, and set
     * again by resetSearch and refreshSearch.
     */
    public boolean pendingSearch = true;

    /**
     * A value of 2 selects HomeSearchMainSearchUserAdapter; any other value, including the default
     * 1, selects HomeRoomSearchMainAdapter.
     */
    public int adapterType = 1;
    /**
     * Indexed in parallel with userList: onItemExposed reads the entry at the same position and
     * falls back to "" when this list is shorter.
     */
    public List<String> reportJsonList = new ArrayList<>();
    /**
     * User ids already reported as exposed, so scrolling back over a row does not report it again.
     */
    public List<Long> exposedUserIds = new ArrayList<>();

    /**
     * doSearch and resetSearch do nothing until setupData sets this, because the list and
     * arguments are not ready before then.
     */
    public boolean initialized = false;

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_search_main_search_live_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.i(33497);
        super.onCreate(savedInstanceState);
        // of(this) scopes the view model to this fragment, so loadMore, refresh and the observed
        // LiveData all belong to this instance.
        viewModel = ViewModelProviders.of(this).get(HomeSearchMainViewModel.class);
        MethodTracer.o(33497);
    }

    @Override
    public View createCustomView() {
        MethodTracer.i(33498);
        binding = HomeSearchMainSearchLiveFragmentBinding.inflate(LayoutInflater.from(getContext()));
        FrameLayout rootView = binding.getRoot();
        MethodTracer.o(33498);
        return rootView;
    }

    @Override
    public void initViews(View rootView) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(33499);
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        MethodTracer.o(33499);
    }

    private void observeViewModel() {
        MethodTracer.i(33500);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed; they
        // are registered in onViewCreated, after binding exists.
        viewModel.getHomeSearchUserMutableLiveData().observe(getViewLifecycleOwner(),
                this::onDataLoaded
        );
        viewModel.getHomeSearchUserLastPage().observe(getViewLifecycleOwner(), this::setLastPage);
        viewModel.getHomeSearchUserShowEmpty().observe(getViewLifecycleOwner(), this::onShowEmptyChanged);
        MethodTracer.o(33500);
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        MethodTracer.i(33501);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
            source = bundle.getString("source");
            fromSource = bundle.getString("fromSource");
            // containsKey keeps the default of 1 when the key is absent, since getInt would
            // otherwise return 0.
            if (bundle.containsKey("adapter_type")) {
                adapterType = bundle.getInt("adapter_type");
            }
        }
        initialized = true;
        Logz.d("init keyword :%s", keyword);
        initRecyclerView();
        MethodTracer.o(33501);
    }

    private void initRecyclerView() {
        MethodTracer.i(33502);

        if(adapterType==2){
            adapter = new HomeSearchMainSearchUserAdapter(getActivity(), userList, reportJsonList);
            //设置页面来源
            ((HomeSearchMainSearchUserAdapter)adapter).setSearchFrom(fromSource);
        }else{
            adapter = new HomeRoomSearchMainAdapter(getActivity(), userList, reportJsonList);
            ((HomeRoomSearchMainAdapter)adapter).setSource(fromSource);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        //需要添加到 recyclerView 中
        RvExposureScrollListener scrollListener = new RvExposureScrollListener(layoutManager, 0.8f, 0, this::onItemExposed);
        binding.listResultSearchHome.getSwipeRecyclerView().setLayoutManager(layoutManager);
        binding.listResultSearchHome.setAdapter(adapter);
        // Pages hold 20 rows, load-more is on and pull-to-refresh is off, so new searches come
        // only through doSearch.
        binding.listResultSearchHome.setPageSize(20);
        binding.listResultSearchHome.setCanLoadMore(true);
        binding.listResultSearchHome.setCanRefresh(false);
        binding.listResultSearchHome.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void onLoadMore() {
                MethodTracer.i(33496);
                // Set before the request so isLoading stops the layout from firing another load
                // until the results arrive.
                loading = true;
                viewModel.loadMore(2);
                MethodTracer.o(33496);
            }

            // Left empty because refresh is disabled on the layout.
            @Override
            public void onRefresh(boolean fromUser) {

            }

            @Override
            public void showResult() {

            }
        });
        binding.listResultSearchHome.getSwipeRecyclerView().addOnScrollListener(scrollListener);
        MethodTracer.o(33502);
    }
    
    /**
     * Example: position 3 becomes visible while userList has 10 rows; if that user's id is new, it
     * is recorded and reported with position "3" and reportJsonList entry 3. The size check skips
     * callbacks for positions beyond the list, such as after a clear. Returns null because the
     * callback's type is Kotlin Unit.
     */
    public final Unit onItemExposed(Integer integer, Boolean visible) {
        MethodTracer.i(33511);
        if(visible && integer<userList.size()){
            SimpleUser user = userList.get(integer).user;
            if(!exposedUserIds.contains(user.userId)){
                exposedUserIds.add(user.userId);
                //更新找人埋点
                final String json = reportJsonList.size() > integer ? reportJsonList.get(integer) : "";
                SearchReporter.reportExposure(1,"用户","0",user.userId+"",integer+"",json);
            }
        }
        MethodTracer.o(33511);
        return null;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodTracer.i(33510);
        super.setUserVisibleHint(isVisibleToUser);
        // doSearch runs on every visibility change to true, but the pendingSearch gate stops a
        // repeat query for a search that was already sent.
        if (isVisibleToUser) {
            doSearch(keyword, source);
        }
        MethodTracer.o(33510);
    }

    public final void onDataLoaded(HomeSearchMainSearchUserBean listBean) {
        MethodTracer.i(33513);
        updateResults(listBean.isRefresh(),
                listBean.getUserList(),
                listBean.getReportJsonList(),
                listBean.getBanner()
        );
        MethodTracer.o(33513);
    }

    /**
     * A refresh clears the rows, report data and exposed ids, so positions restart at 0 and users
     * can be reported again. Example: a refresh with 20 users leaves 20 rows, and the next page of
     * 20 makes 40.
     */
    public void updateResults(boolean isRefresh, List<PPUserPlus> add, List<String> reportJsonAdd, MediaAdvItemModel banner) {
        MethodTracer.i(33505);
        loading = false;
        if (isRefresh) {
            reportJsonList.clear();
            exposedUserIds.clear();
            userList.clear();
            resetState();
            // A refresh with no users sends one report with user id "0" and empty position and
            // json fields.
            if(ObjectUtils.isEmpty2(add)){
                SearchReporter.reportExposure(0,"用户","0","0","","");

            }
        }

        reportJsonList.addAll(reportJsonAdd);
        userList.addAll(add);
        adapter.notifyDataSetChanged();

        if (isRefresh) {
            // Scrolling down 5 pixels and back makes RecyclerView send scroll events, so the
            // exposure listener reports the rows already on screen without the user scrolling.
            binding.listResultSearchHome.getSwipeRecyclerView().scrollBy(0, 5);
            binding.listResultSearchHome.getSwipeRecyclerView().scrollBy(0, -5);
        }
        MethodTracer.o(33505);
    }


    /**
     * Stores the keyword and clears the list but sends no query; the next visibility change or
     * refreshSearch runs the search.
     */
    public void resetSearch(String keyword) {
        MethodTracer.i(33507);
        if (!initialized) {
            MethodTracer.o(33507);
            return;
        }
        this.keyword = keyword;
        pendingSearch = true;

        reportJsonList.clear();
        exposedUserIds.clear();
        userList.clear();
        // The adapter exists only once initRecyclerView has run during setupData.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }

        showContent();
        MethodTracer.o(33507);
    }

    public void showContent() {
        MethodTracer.i(33504);
        // emptyView stays null until showEmptyView first inflates it.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        binding.listResultSearchHome.setVisibility(View.VISIBLE);
        MethodTracer.o(33504);
    }

    /**
     * Driven by the view model's show-empty LiveData.
     */
    public final void onShowEmptyChanged(Boolean show) {
        MethodTracer.i(33512);
        if (show) {
            showEmptyView();
        } else {
            showContent();
        }
        MethodTracer.o(33512);
    }

    public void showEmptyView() {
        MethodTracer.i(33503);
        // Inflated once and cached; later calls only change visibility.
        if (emptyView == null) {
            emptyView = binding.listResultSearchEmpty.inflate();
        }
        emptyView.setVisibility(View.VISIBLE);
        binding.listResultSearchHome.setVisibility(View.GONE);
        resetState();
        MethodTracer.o(33503);
    }

    public void setLastPage(boolean lastPage) {
        MethodTracer.i(33506);
        this.lastPage = lastPage;
        // Only true is passed to the layout. A false value updates the field read by isLastPage
        // but does not call setIsLastPage(false).
        if (this.lastPage) {
            binding.listResultSearchHome.setIsLastPage(true);
        }
        MethodTracer.o(33506);
    }

    /**
     * Setting pendingSearch first forces a new query even when the keyword is unchanged.
     */
    public void refreshSearch(final String keyword, final String source) {
        MethodTracer.i(33508);
        pendingSearch = true;
        doSearch(keyword, source);
        MethodTracer.o(33508);
    }


    /**
     * Called from updateResults and showEmptyView but does nothing.
     */
    private void resetState() {

    }

    private void doSearch(final String keyword, final String source) {
        MethodTracer.i(33509);
        if (!initialized) {
            MethodTracer.o(33509);
            return;
        }
        // With an empty keyword nothing is sent and pendingSearch stays true, so a later call can
        // still search.
        if (pendingSearch && !TextUtils.isEmpty(keyword)) {
            //打桩 找人结果页搜索
            if (ButtonPermissionChecker.check("btn_key_3")) {
                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubSearchUserKeyWork(getActivity(), keyword, source, "用户", keyword);
            }
            //重置
            this.keyword = keyword;
            pendingSearch = false;
            // The results return through the observed LiveData to onDataLoaded.
            viewModel.refresh(2, keyword);
        }
        MethodTracer.o(33509);
    }
}
