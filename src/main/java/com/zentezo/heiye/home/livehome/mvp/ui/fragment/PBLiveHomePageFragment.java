/*
 * Shows the live home page as a row of parent tabs bound to a ViewPager. Each page is a feed card
 * fragment when its parent tab has no child tabs, and a second-level page fragment when it does.
 * Tab data comes from the tab data view model: onTabDataChanged filters it, rebuilds mParentTabs,
 * mBgUrls and mFragments in the same order so index i means the same tab in each, and then calls
 * setupPagerAdapter. Tab choice by external id can come from EventBus events, login or logout
 * notifications and the market tab cache, and all of these go through selectTabByExId, which falls
 * back to the cached default ids. Visibility is passed down through onChildVisibleHint, which
 * gives true only to the page at the pager's current item.
 */
package com.zentezo.heiye.home.livehome.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager;
import com.zentezo.heiye.home.liveFlow.util.HomeLiveFlowLogUtil;
import com.zentezo.heiye.home.livehome.mvp.presenter.LiveHomeRefreshManager;
import com.zentezo.heiye.home.livehome.mvvm.vm.LiveHomeFollowUpViewModel;
import com.zentezo.heiye.home.livehome.views.adapter.LiveHomeTabPagerAdapter;
import com.zentezo.heiye.home.manager.LiveHomePageCacheManager;
import com.zentezo.heiye.home.room.main.lanvoTix.HomeRoomMainLanvoTixService;
import com.zentezo.heiye.home.room.main.ui.fragment.HomeRoomMainFeedCardLazyFragment;
import com.zentezo.heiye.home.room.main.ui.widget.HomeRoomMainHomePageBackgroundFramework;
import com.zentezo.heiye.home.room.tabBar.mvvm.viewModel.HomeRoomMainTabDataViewModel;
import com.zentezo.heiye.home.room.tabBar.network.model.HomeRoomMainParentTabBizModel;
import com.zentezo.heiye.home.room.tabBar.network.model.HomeRoomMainTabDataBizModel;
import com.zentezo.heiye.home.room.tabBar.ui.adapter.HomePageTabLayoutAdapter;
import com.zentezo.hy.basic.ext.StringExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment;
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderAbsTabLayoutAdapter;
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabScrollListener;
import com.zentezo.hy.basic.ui.widget.tab.ui.widget.SpiderPageTabLayout;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.common.bean.CommonTopAreaIconBean;
import com.zentezo.hy.common.glide.GlideImageLoader;
import com.zentezo.hy.common.ui.widget.DoingFloatView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

import app.notification.NotificationCenter;

import app.navhome.NavHomeSelectedTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.StringUtils;
import app.common.AppContextHolder;
import app.stat.home.HomeTabEventReporter;
import hometab.HomeTabClickEvent;
import com.zalnera.common.events.NavHomePageEvent;

/**
 * Serves as a home nav child that receives visibility hints, an observer of named
 * NotificationCenter messages, the receiver of refresh-finished callbacks from
 * LiveHomeRefreshManager, and the provider of one RecycledViewPool that child feed lists can
 * share.
 */
public class PBLiveHomePageFragment extends BaseLazyFragment implements IBaseHomeNavChildFragment, NotificationObserver, LiveHomeRefreshManager.ILiveHomeRefreshRequestStatus, HomeRoomMainFeedRecycledViewPoolProvider {

    public LinearLayoutCompat llTitle;

    public SpiderPageTabLayout tabLayoutLiveData;
    public ImageView topIcon;

    public FrameLayout layoutSearch;
    public IconFontTextView ftHomeSearchDark;
    public IconFontTextView ftHomeSearchWhite;
    public ViewPager viewpager;
    /**
     * Created on first request by getFeedRecycledViewPool, then cleared and set to null in
     * onDestroyView, so a recreated view gets a fresh pool.
     */
    public RecyclerView.RecycledViewPool mFeedRecycledViewPool;
    public DoingFloatView homePageDoingsFloatView;
    /**
     * Written only by propagateVisibility. onHomeTabClickNotifyEvent reloads tab data only while
     * this is true.
     */
    public boolean isUserVisible; // 记录可见性

    /**
     * Set in the tab layout's onSelected. getCurrentParentTabId prefers it over the pager
     * position, and onEnter compares its style type with the tab being scrolled to.
     */
    public HomeRoomMainParentTabBizModel mSelectedParentTab;

    public int mSelectedTabIndex;
    /**
     * Holds one page per kept parent tab, in the same order as mParentTabs, and is the list given
     * to the pager adapter.
     */
    public List mFragments = new ArrayList<>();
    public List mParentTabs = new ArrayList<>();
    /**
     * Holds the background URL of each kept parent tab at the same index. It is handed to the
     * background framework in setupPagerAdapter.
     */
    public List mBgUrls = new ArrayList<>();
    public HomeRoomMainHomePageBackgroundFramework viewHomeBackgroundFramework;

    public HomeRoomMainTabDataBizModel homeRoomMainTabDataBizModel;
    public HomeRoomMainTabDataViewModel homeRoomMainTabDataViewModel;
    public CommonTopAreaIconBean topAreaIconBean;
    /**
     * Set back to true by restoreCachedTab after login or logout, and cleared by the first
     * refresh-finished callback after that.
     */
    public boolean mIsFirstRefreshRequest = true;
    /**
     * Holds the page at the default index (or index 0). getCurrentSecondTabId reads it when the
     * pager position does not resolve to a page.
     */
    public Fragment fallbackFragment;
    /**
     * A value of -1 means no default was found. onTabDataChanged sets it to the index of the first
     * kept tab whose id equals the default parent id.
     */
    public int defaultTabIndex = -1;

    /**
     * Holds the last visibility this fragment received. It is applied again to the pages whenever
     * the selected page or the adapter changes.
     */
    public boolean childVisible = false;
    public LiveHomeTabPagerAdapter pagerAdapter;
    public String cachedParentTabId = null;
    public String cachedSecondTabId = null;
    /**
     * Becomes true once an adapter is attached to the pager. matchParentTab refuses to select
     * anything before that, and onTabDataChanged reads the current selection only after it.
     */
    public boolean viewReady = false;
    public LiveHomeFollowUpViewModel mFollowUpViewModel;//关注数据管理类

    /**
     * 获取一个PBLiveHomePageFragment的实例
     */
    public static PBLiveHomePageFragment newInstance() {
        // Every method is wrapped in a MethodTracer i/o pair with the same id, and each early
        // return calls o first, so the pairs stay balanced.
        MethodTracer.i(33305);
        PBLiveHomePageFragment fragment = new PBLiveHomePageFragment();
        MethodTracer.o(33305);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(33310);
        super.onViewCreated(view, savedInstanceState);
        Logz.tag("liveHomeLog").i("LiveCardListFragment onViewCreated");
        // initViews relies on the fields found in onCreateView. The title bar is then moved below
        // the status bar by setting its top margin to the status bar height.
        initViews();
        ((ViewGroup.MarginLayoutParams) llTitle.getLayoutParams()).topMargin = StatusBarUtils.getSystemStatusBarHeight(AppContextHolder.getContext());
        MethodTracer.o(33310);
    }

    @Override
    public void onChildVisibleHint(boolean isVisibleToUser) {
        // When shown, each page that implements IBaseHomeNavChildFragment gets true only if its
        // index equals the pager's current item. When hidden, every such page gets false. For
        // example, if the fragment is visible with current item 1 of 3 pages, pages 0 and 2 get
        // false and page 1 gets true. The state is recorded before the pager check, so a hint that
        // arrives before the view exists is applied later by setupPagerAdapter.
        MethodTracer.i(33319);
        childVisible = isVisibleToUser;
        if (viewpager == null) {
            MethodTracer.o(33319);
            return;
        }
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = (Fragment) mFragments.get(i);
            if (isVisibleToUser) {
                boolean isChildVisible = i == viewpager.getCurrentItem();
                if (fragment instanceof IBaseHomeNavChildFragment) {
                    ((IBaseHomeNavChildFragment) fragment).onChildVisibleHint(isChildVisible);
                }
            } else {
                if (fragment instanceof IBaseHomeNavChildFragment) {
                    ((IBaseHomeNavChildFragment) fragment).onChildVisibleHint(false);
                }
            }
        }
        MethodTracer.o(33319);
    }

    @Override
    public void onRefreshRequestsFinish() {
        // This callback only clears the first-request flag, and it does so on the first call after
        // the flag was set.
        MethodTracer.i(33327);
        Logz.tag("liveHomeLog").i("onRefreshRequestsFinish");
        if (mIsFirstRefreshRequest) {
            mIsFirstRefreshRequest = false;
        }
        MethodTracer.o(33327);
    }

    @Override
    public Context getObserverContext() {
        // Returns null while the fragment is not attached to a context.
        MethodTracer.i(33324);
        Context context = getContext();
        MethodTracer.o(33324);
        return context;
    }

    public final void initViews() {
        // Listeners are registered before tab data is observed, so notifications are handled from
        // the moment the view exists. observeTabData must run after onCreateView, because it uses
        // the view lifecycle owner.
        MethodTracer.i(33311);
        registerListeners();

        initTabListeners();
        setupRefreshHeader();

        initExtra();
        observeTabData();
        onViewsReady();
        MethodTracer.o(33311);
    }


    @Override
    public void lazyLoad() {
        MethodTracer.i(33320);
        super.lazyLoad();
        MethodTracer.o(33320);
    }

    @Override
    public RecyclerView.RecycledViewPool getFeedRecycledViewPool() {
        MethodTracer.i(33306);
        if (mFeedRecycledViewPool == null) {
            mFeedRecycledViewPool = new RecyclerView.RecycledViewPool();
        }
        RecyclerView.RecycledViewPool recycledViewPool = mFeedRecycledViewPool;
        MethodTracer.o(33306);
        return recycledViewPool;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopAreaIconConfigEvent(CommonTopAreaIconBean commonTopAreaIconBean) {
        MethodTracer.i(33331);

        HomeLanvoTixServiceManager.get().getRoomPageContract().onRankItemElementExposure();
        topAreaIconBean = commonTopAreaIconBean;
        if (getContext() != null && topAreaIconBean.getRankIconUrl() != null) {
            GlideImageLoader.INSTANCE.loadWithErrorPlaceholder(getContext(), topAreaIconBean.getRankIconUrl(), topIcon, R.drawable.home_room_main_icon_rank);
        }
        MethodTracer.o(33331);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTabClickNotifyEvent(HomeTabClickEvent event) {
        MethodTracer.i(33328);
        if (isUserVisible) {
            if (!isAdded()) {
                MethodTracer.o(33328);
                return;
            }
            if (homeRoomMainTabDataViewModel == null) {
                MethodTracer.o(33328);
                return;
            }
            homeRoomMainTabDataViewModel.getTabDataList();
        }
        MethodTracer.o(33328);
    }

    @Override
    public void onNotify(String s, Object objects) {
        MethodTracer.i(33321);
        // Login and logout restore the cached tab selection. The timeline, message and user info
        // names fall into empty branches, and follow_user and cancel_follow_user match no branch,
        // so those messages have no effect here.
        if ("notifiLoginOk".equals(s) || "notifiLogOutOk".equals(s)) {
            restoreCachedTab();
        } else if ("trend_timeline_update".equals(s) || "trend_message_update".equals(s) || "updateMessageState".equals(s)) {
        } else if ("my_userinfo_update".equals(s)) {
        }
        MethodTracer.o(33321);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNavHomePageEvent(NavHomePageEvent event) {
        MethodTracer.i(33329);

        if (defaultTabIndex >= 0 && defaultTabIndex < mFragments.size()) {
            viewpager.setCurrentItem(defaultTabIndex);
        }
        MethodTracer.o(33329);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processNavHomeSelectedTabEvent(NavHomeSelectedTabEvent event) {
        MethodTracer.i(33330);
        // The tab click is reported before any source-based handling, so it is logged even when
        // source 1 only caches the ids.
        String parentTabId = event.getParentTabId();
        String secondTabId = event.getTabItemIndex();
        int comeSource = event.getComeSource();
        HomeTabEventReporter.INSTANCE.reportTabClick(parentTabId, secondTabId, comeSource);
        Logz.tag("PBLiveHomePageFragment")
                .i(String.format("push to home page——parentTabId：%s，secondTabId：%s，comeSource：%d", parentTabId, secondTabId, comeSource));
        // 来源为1时只缓存目标Tab，来源为2时优先使用已缓存的Tab
        if (comeSource == 1) {
            // For source 1, the ids are stored both in the fields and in the cache manager, and
            // nothing is selected now. A later source 2 event or a refresh applies them.
            cachedParentTabId = parentTabId;
            cachedSecondTabId = secondTabId;
            LiveHomePageCacheManager.get().setParentMarketTabId(parentTabId);
            LiveHomePageCacheManager.get().setSecondMarketTabId(secondTabId, parentTabId);
            MethodTracer.o(33330);
            return;
        }
        // For source 2 with a non-empty cached market parent id, the event's ids are replaced by
        // the cached pair. For any other source, or when the cache is empty, the event's own ids
        // are selected.
        if (comeSource == 2 && !LiveHomePageCacheManager.get().getParentMarketTabId().isEmpty()) {
            parentTabId = LiveHomePageCacheManager.get().getParentMarketTabId();
            secondTabId = LiveHomePageCacheManager.get().getSecondMarketTabId(parentTabId);
            cachedParentTabId = parentTabId;
            cachedSecondTabId = secondTabId;
        }
        selectTabByExId(parentTabId, secondTabId);
        MethodTracer.o(33330);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(33307);
        // Registers with EventBus once, guarded by isRegistered, and onDestroy undoes it. Both
        // view models are scoped to this fragment. The first tab data request is made here, before
        // any view exists, and observeTabData subscribes to the result later in initViews.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mFollowUpViewModel == null) {
            mFollowUpViewModel = ViewModelProviders.of(PBLiveHomePageFragment.this).get(LiveHomeFollowUpViewModel.class);
        }
        if (homeRoomMainTabDataViewModel == null) {
            homeRoomMainTabDataViewModel = ViewModelProviders.of(this).get(HomeRoomMainTabDataViewModel.class);
        }
        homeRoomMainTabDataViewModel.getTabDataList();
        MethodTracer.o(33307);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(33308);
        // Inflates the page layout and keeps references to every view that the listeners and the
        // tab logic use later.
        View view = inflater.inflate(R.layout.home_fragment_pblive_home_page, container, false);
        topIcon = view.findViewById(R.id.imgTopIcon);
        layoutSearch = view.findViewById(R.id.layoutSearch);
        ftHomeSearchDark = view.findViewById(R.id.ftHomeSearchDark);
        ftHomeSearchWhite = view.findViewById(R.id.ftHomeSearchWhite);
        tabLayoutLiveData = view.findViewById(R.id.tabLayoutLiveData);
        viewpager = view.findViewById(R.id.viewpager_live_home);
        llTitle = view.findViewById(R.id.llTitle);
        homePageDoingsFloatView = view.findViewById(R.id.homePageDoingsFloatView);
        viewHomeBackgroundFramework = view.findViewById(R.id.homeBackgroundFramework);
        MethodTracer.o(33308);
        return view;
    }

    public final void setupRefreshHeader() {
        // Needs a non-null context, because ContextCompat reads the accent color from it.
        MethodTracer.i(33313);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        mClassicsHeader.setAccentColor(ContextCompat.getColor(getContext(), R.color.black));
        MethodTracer.o(33313);
    }

    public final void clearState() {
    }

    public final void onViewsReady() {
    }

    public final void initExtra() {
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisibleToUser) {
        MethodTracer.i(33318);
        // Records the visibility, asks the float view to check its exposure only when the page
        // becomes shown, and then passes the new state down to the pages.
        super.onUserVisibilityChanged(isVisibleToUser);
        childVisible = isVisibleToUser;
        if (isVisibleToUser) {
            homePageDoingsFloatView.checkExposure();
        }
        onChildVisibleHint(isVisibleToUser);
        MethodTracer.o(33318);
    }

    @Override
    public void propagateVisibility(boolean isVisibleToUser) {
        MethodTracer.i(33317);
        // This flag is kept apart from childVisible. Only it controls whether a home tab click
        // reloads data.
        super.propagateVisibility(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        MethodTracer.o(33317);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(33336);
        // Unregisters from EventBus here rather than in onDestroyView, so events are still
        // received while the view is recreated.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.o(33336);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(33309);
        // Tears down everything tied to the view, such as observers, lists, adapter, pager and tab
        // listeners, so a recreated view starts empty. The view models and the EventBus
        // registration stay until onDestroy.
        super.onDestroyView();
        unregisterListeners();
        clearState();
        if (mFeedRecycledViewPool != null) {
            mFeedRecycledViewPool.clear();
            mFeedRecycledViewPool = null;
        }
        if (mFragments != null) {
            mFragments.clear();
        }
        if (mParentTabs != null) {
            mParentTabs.clear();
        }
        if (mBgUrls != null) {
            mBgUrls.clear();
        }
        fallbackFragment = null;
        pagerAdapter = null;
        if (viewpager != null) {
            viewpager.setOnPageChangeListener(null);
            viewpager.setAdapter(null);
        }
        if (tabLayoutLiveData != null) {
            tabLayoutLiveData.setPageTabScrollListener(null);
        }
        MethodTracer.o(33309);
    }

    /**
     * 注册必要的消息通知，用于在广播传达
     */
    private void registerListeners() {
        // Makes this fragment the refresh manager's status receiver and subscribes to each named
        // notification. unregisterListeners removes the same set of names.
        MethodTracer.i(33315);
        LiveHomeRefreshManager.getInstance().setRequestStatus(this);
        NotificationCenter.getInstance().addObserver("notifiLogOutOk", this);
        NotificationCenter.getInstance().addObserver("notifiLoginOk", this);
        NotificationCenter.getInstance().addObserver("follow_user", this);
        NotificationCenter.getInstance().addObserver("cancel_follow_user", this);
        NotificationCenter.getInstance().addObserver("trend_timeline_update", this);
        NotificationCenter.getInstance().addObserver("trend_message_update", this);
        NotificationCenter.getInstance().addObserver("updateMessageState", this);
        NotificationCenter.getInstance().addObserver("my_userinfo_update", this);
        MethodTracer.o(33315);
    }

    /**
     * 解除注册的广播
     */
    private void unregisterListeners() {
        // Resets the refresh manager and removes each observer added in registerListeners.
        MethodTracer.i(33316);
        LiveHomeRefreshManager.getInstance().reset();
        NotificationCenter.getInstance().removeObserver("notifiLogOutOk", this);
        NotificationCenter.getInstance().removeObserver("notifiLoginOk", this);
        NotificationCenter.getInstance().removeObserver("follow_user", this);
        NotificationCenter.getInstance().removeObserver("cancel_follow_user", this);
        NotificationCenter.getInstance().removeObserver("trend_timeline_update", this);
        NotificationCenter.getInstance().removeObserver("trend_message_update", this);
        NotificationCenter.getInstance().removeObserver("updateMessageState", this);
        NotificationCenter.getInstance().removeObserver("my_userinfo_update", this);
        MethodTracer.o(33316);
    }

    private void initTabListeners() {
        MethodTracer.i(33312);

        homePageDoingsFloatView.setExclusiveIds("首页-房间", "EE2023050802", "AC2023050802");

        tabLayoutLiveData.setPageTabScrollListener(new SpiderIPageTabScrollListener() {
            @Override
            public void onSelected(int index, int nextPageIndex) {
                MethodTracer.i(33301);
                mSelectedTabIndex = index;
                mSelectedParentTab = (HomeRoomMainParentTabBizModel) mParentTabs.get(index); // 更新选中的一级Tab
                if (mSelectedParentTab != null) {
                    if (mSelectedParentTab.isWhiteTheme()) {
                        ftHomeSearchDark.setAlpha(0);
                        ftHomeSearchDark.setVisibility(View.GONE);
                        ftHomeSearchWhite.setAlpha(1);
                        ftHomeSearchWhite.setVisibility(View.VISIBLE);
                    } else if (mSelectedParentTab.isDarkTheme()) {
                        ftHomeSearchWhite.setAlpha(0);
                        ftHomeSearchWhite.setVisibility(View.GONE);
                        ftHomeSearchDark.setAlpha(1);
                        ftHomeSearchDark.setVisibility(View.VISIBLE);
                    }
                }

                viewHomeBackgroundFramework.onSelected(index, nextPageIndex);
                MethodTracer.o(33301);
            }

            @Override
            public void onUnSelected(int index, int nextPageIndex) {
                MethodTracer.i(33302);

                viewHomeBackgroundFramework.onUnSelected(index, nextPageIndex);
                MethodTracer.o(33302);
            }

            @Override
            public void onEnter(int currentIndex, int nextPageIndex, float positionOffset, boolean isSwitchFragment) {
                MethodTracer.i(33299);
                if (currentIndex != mSelectedTabIndex) {
                    if (mSelectedParentTab != null
                            && ((HomeRoomMainParentTabBizModel) mParentTabs.get(currentIndex)).getStyleType() != mSelectedParentTab.getStyleType()) {
                        ftHomeSearchDark.setVisibility(View.VISIBLE);
                        ftHomeSearchWhite.setVisibility(View.VISIBLE);

                        ftHomeSearchDark.setAlpha(((HomeRoomMainParentTabBizModel) mParentTabs.get(currentIndex)).isDarkTheme() ? positionOffset : 1 - positionOffset);
                        ftHomeSearchWhite.setAlpha(((HomeRoomMainParentTabBizModel) mParentTabs.get(currentIndex)).isDarkTheme() ? 1 - positionOffset : positionOffset);
                    }
                } else {
                    if (mSelectedParentTab != null
                            && ((HomeRoomMainParentTabBizModel) mParentTabs.get(currentIndex)).getStyleType() != mSelectedParentTab.getStyleType()) {
                        if (mSelectedParentTab.isDarkTheme()) {
                            ftHomeSearchDark.setAlpha(positionOffset);
                            ftHomeSearchWhite.setAlpha(1 - positionOffset);
                        } else {
                            ftHomeSearchWhite.setAlpha(positionOffset);
                            ftHomeSearchDark.setAlpha(1 - positionOffset);
                        }
                    }
                }


                viewHomeBackgroundFramework.onEnter(currentIndex, nextPageIndex, positionOffset, isSwitchFragment);


                MethodTracer.o(33299);
            }

            @Override
            public void onLeave(int index, int nextPageIndex, float positionOffset, boolean isSwitchFragment) {
                MethodTracer.i(33300);

                viewHomeBackgroundFramework.onLeave(index, nextPageIndex, positionOffset, isSwitchFragment);
                MethodTracer.o(33300);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                MethodTracer.i(33303);

                viewHomeBackgroundFramework.onPageScrollStateChanged(state);
                MethodTracer.o(33303);
            }
        });
        // The rank and search clicks go through the private handlers, which wrap each action in a
        // click trace.
        topIcon.setOnClickListener(view -> onRankClick(view));
        layoutSearch.setOnClickListener(view -> onSearchClick(view));
        MethodTracer.o(33312);
    }

    private void onSearchClick(View view) {
        // The click trace is started before the action and reported after it, even when no
        // activity is available and the search page is not opened.
        MethodTracer.i(33338);
        CobraClickReport.startTrace(view);
        // 搜索
        if (getBaseActivity2() != null) {
            ModuleServiceUtil.HostService.service.toHomeSearchActivity(getBaseActivity2());
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33338);
    }

    private void onRankClick(View view) {
        // Does nothing until an icon config event has stored topAreaIconBean. After that, it
        // reports the click and runs the bean's rank action.
        MethodTracer.i(33339);
        CobraClickReport.startTrace(view);
        if (topAreaIconBean != null) {
            HomeLanvoTixServiceManager.get().getRoomPageContract().onRankItemElementAppClick();
            StringExtKt.goAction(topAreaIconBean.getRankAction(), getContext());
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33339);
    }

    private void observeTabData() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again by the next initViews.
        MethodTracer.i(33314);
        if (homeRoomMainTabDataViewModel != null) {
            homeRoomMainTabDataViewModel.getHomeRoomMainTabDataBizModelLiveData().observe(getViewLifecycleOwner(), this::onTabDataChanged);
        }
        MethodTracer.o(33314);
    }

    private void bindTabLayout() {
        // Always binds the pager to the tab layout, but sets a tab adapter only when there are
        // parent tabs to show.
        MethodTracer.i(33325);
        if (tabLayoutLiveData != null && viewpager != null) {
            tabLayoutLiveData.bindViewPager(viewpager);
            //绑定adapter
            if (!mParentTabs.isEmpty()) {
                SpiderAbsTabLayoutAdapter homePageTabLayoutAdapter = new HomePageTabLayoutAdapter();
                homePageTabLayoutAdapter.setData(mParentTabs);
                tabLayoutLiveData.setTabAdapter(homePageTabLayoutAdapter);
            }
        }
        MethodTracer.o(33325);
    }

    private void restoreCachedTab() {
        // After login or logout, the cached market tab is applied only if no parent id is cached
        // yet, the adapter already has pages and the cache manager holds a non-empty parent id.
        // Otherwise only the flag is reset.
        MethodTracer.i(33322);
        mIsFirstRefreshRequest = true;
        if (cachedParentTabId == null) {
            if (pagerAdapter != null && pagerAdapter.getCount() > 0
                    && !LiveHomePageCacheManager.get().getParentMarketTabId().isEmpty()) {
                cachedParentTabId = LiveHomePageCacheManager.get().getParentMarketTabId();
                cachedSecondTabId = LiveHomePageCacheManager.get().getSecondMarketTabId(cachedParentTabId);
                selectTabByExId(cachedParentTabId, cachedSecondTabId);
            }
        }
        onViewsReady();
        MethodTracer.o(33322);
    }


    public final void setupPagerAdapter(String parentTabId, String secondTabId) {
        // The adapter gets mFragments and a callback that calls refreshChildVisible. The offscreen
        // limit equals the page count, so with 4 tabs all 4 pages stay alive when the user
        // switches tabs.
        MethodTracer.i(33323);
        pagerAdapter = new LiveHomeTabPagerAdapter(getChildFragmentManager(), mFragments, () -> refreshChildVisible());
        if (viewpager != null) {
            viewpager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    MethodTracer.i(33304);
                    onChildVisibleHint(childVisible);
                    if (mParentTabs.size() > position) {
                        HomeRoomMainLanvoTixService.Companion.get().onMainFirstTabItemAppClickEvent(((HomeRoomMainParentTabBizModel) mParentTabs.get(position)).getTabTitle());
                    }
                    MethodTracer.o(33304);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            viewReady = true;
        }

        // Selection order: first the default index, then an explicit parent id if one is given
        // (the tab that was selected before a refresh), otherwise the cached market tab when its
        // parent id is non-empty.
        viewHomeBackgroundFramework.setBackgroundUrlList(mBgUrls);
        bindTabLayout();
        if (viewpager != null && mFragments.size() > defaultTabIndex) {
            viewpager.setCurrentItem(defaultTabIndex);
        }
        if (!StringUtils.isEmpty(parentTabId)) {
            selectTabByExId(parentTabId, secondTabId);
        } else if (!LiveHomePageCacheManager.get().getParentMarketTabId().isEmpty()) {
            cachedParentTabId = LiveHomePageCacheManager.get().getParentMarketTabId();
            cachedSecondTabId = LiveHomePageCacheManager.get().getSecondMarketTabId(cachedParentTabId);
            selectTabByExId(cachedParentTabId, cachedSecondTabId);
        }
        // Applies visibility last, once the final page has been chosen.
        onChildVisibleHint(childVisible);
        MethodTracer.o(33323);
    }

    public final void refreshChildVisible() {
        // Called back by the pager adapter, so the pages receive the current visibility again.
        MethodTracer.i(33337);
        onChildVisibleHint(childVisible);
        MethodTracer.o(33337);
    }

    public final boolean matchParentTab(String parentTabId, String secondTabId) {
        // Returns false if the parent id is null or the adapter is not attached yet. Otherwise it
        // selects the first parent tab whose id matches and whose index has a page, and forwards
        // the second id to that page if it is a second-level page. For example, with parent ids
        // [a, b] and parentTabId b, it selects page 1 and returns true.
        MethodTracer.i(33335);
        if (parentTabId != null && viewReady) {
            for (int i = 0; i < mParentTabs.size(); i++) {
                HomeRoomMainParentTabBizModel parentTab = (HomeRoomMainParentTabBizModel) mParentTabs.get(i);
                if (parentTab.getTabId() != null && parentTab.getTabId().equals(parentTabId)) {
                    if (i < mFragments.size()) {
                        HomeLiveFlowLogUtil.INSTANCE.getLogProvider().log("PBLiveHomePageFragment", "matchFromTabExId",
                                "选中一级 TAB index = %s", i);
                        viewpager.setCurrentItem(i);
                        Fragment fragment = (Fragment) mFragments.get(i);
                        if (fragment instanceof PBLiveHomeSecondPageFragment) {
                            ((PBLiveHomeSecondPageFragment) fragment).selectChildTabByExId(secondTabId);
                        }
                        MethodTracer.o(33335);
                        return true;
                    }
                }
            }
        }
        MethodTracer.o(33335);
        return false;
    }

    public final void selectTabByExId(String parentTabId, String secondTabId) {
        // If the requested pair does not match any tab, the cached default parent and second ids
        // are stored as the cached pair and matched instead. The result of that second match is
        // not checked, so nothing is selected when the default does not match either.
        MethodTracer.i(33334);
        Logz.tag("PBLiveHomePageFragment")
                .i(String.format("setCurrentItemFromTabExId——parentTabId：%s，secondTabId：%s", parentTabId, secondTabId));
        if (!matchParentTab(parentTabId, secondTabId)) {
            String defaultParent = LiveHomePageCacheManager.get().getParentDefaultTabId();
            String defaultSecond = LiveHomePageCacheManager.get().getSecondDefaultTabId(defaultParent);
            HomeLiveFlowLogUtil.INSTANCE.getLogProvider().log("PBLiveHomePageFragment", "setCurrentItemFromTabExId",
                    "选中一二级 TAB parentTabId = %s, secondTabId = %s", defaultParent, defaultSecond);
            cachedParentTabId = defaultParent;
            cachedSecondTabId = defaultSecond;
            matchParentTab(defaultParent, defaultSecond);
        }
        MethodTracer.o(33334);
    }

    public void onTabDataChanged(HomeRoomMainTabDataBizModel homeRoomMainTabDataBizModel) {
        // Reads the current parent and second tab ids before the lists are cleared, so the same
        // tab can be selected again after a refresh. This happens only after the first adapter
        // setup.
        MethodTracer.i(33326);
        if (homeRoomMainTabDataBizModel.getParentTabList().isEmpty()) {
            MethodTracer.o(33326);
            return;
        }
        String currentParentTabId = null;
        String currentSecondTabId = null;
        boolean valuesReady = viewReady;
        if (valuesReady) {
            currentParentTabId = getCurrentParentTabId();
            currentSecondTabId = getCurrentSecondTabId();
        }
        this.homeRoomMainTabDataBizModel = homeRoomMainTabDataBizModel;
        mBgUrls.clear();
        mFragments.clear();
        mParentTabs.clear();
        defaultTabIndex = -1;
        for (int i = 0; i < homeRoomMainTabDataBizModel.getParentTabList().size(); i++) {
            HomeRoomMainParentTabBizModel parentTab = homeRoomMainTabDataBizModel.getParentTabList().get(i);
            // Tabs with an empty id or title are skipped, so kept indexes can differ from the
            // server list. For example, with A (no title), B and C, and default id C, the kept
            // tabs are B and C and defaultTabIndex becomes 1.
            if (StringUtils.isEmpty(parentTab.getTabId()) || StringUtils.isEmpty(parentTab.getTabTitle())) {
                continue;
            }
            mParentTabs.add(parentTab);
            mBgUrls.add(parentTab.getBackgroundURL());
            int currentIndex = mParentTabs.size() - 1;
            if (defaultTabIndex == -1) {
                if (java.util.Objects.equals(parentTab.getTabId(), homeRoomMainTabDataBizModel.getDefaultParentTabId())) {
                    defaultTabIndex = currentIndex;
                }
            }
        }

        // On this return, mParentTabs and mBgUrls already hold the new tabs while mFragments stays
        // empty.
        if (mParentTabs.isEmpty() || tabLayoutLiveData == null) {
            MethodTracer.o(33326);
            return;
        }

        for (int i = 0; i < mParentTabs.size(); i++) {
            HomeRoomMainParentTabBizModel parentTabBizModel = (HomeRoomMainParentTabBizModel) mParentTabs.get(i);
            if (parentTabBizModel != null) {
                // A tab with no child tabs becomes a feed page, which is flagged as default when
                // its index equals defaultTabIndex. A tab with child tabs becomes a second-level
                // page that receives the tab and the default parent id.
                if (parentTabBizModel.getChildTabList().isEmpty()) {
                    HomeRoomMainFeedCardLazyFragment feedFragment =
                            HomeRoomMainFeedCardLazyFragment.Companion.newInstance(
                                    String.valueOf(parentTabBizModel.getTabId()),
                                    String.valueOf(parentTabBizModel.getTabTitle()),
                                    defaultTabIndex == i,
                                    parentTabBizModel.getTabId());
                    mFragments.add(feedFragment);
                } else {
                    PBLiveHomeSecondPageFragment secondFragment = PBLiveHomeSecondPageFragment.Companion.newInstance(
                            parentTabBizModel,
                            homeRoomMainTabDataBizModel.getDefaultParentTabId()
                    );
                    mFragments.add(secondFragment);
                }
            }
        }
        // Without a matching default, index 0 becomes the default only when there are at least two
        // pages. With one page it stays -1, and effectIndex then uses 0.
        if (defaultTabIndex == -1 && mFragments.size() >= 2) {
            defaultTabIndex = 0;
        }
        int effectIndex = (defaultTabIndex >= 0 && mFragments.size() > defaultTabIndex) ? defaultTabIndex : 0;
        if (!mFragments.isEmpty()) {
            fallbackFragment = (Fragment) mFragments.get(effectIndex);
            setupPagerAdapter(currentParentTabId, currentSecondTabId);
        }
        MethodTracer.o(33326);
    }

    public final String getCurrentParentTabId() {
        // Prefers the tab recorded by the last onSelected. Otherwise it uses the tab at the
        // pager's current item, or returns null if there is neither.
        MethodTracer.i(33332);
        if (mSelectedParentTab != null && !StringUtils.isEmpty(mSelectedParentTab.getTabId())) {
            String tabId = mSelectedParentTab.getTabId();
            MethodTracer.o(33332);
            return tabId;
        }
        if (viewpager != null) {
            int currentPosition = viewpager.getCurrentItem();
            if (currentPosition >= 0 && currentPosition < mParentTabs.size() && mParentTabs.get(currentPosition) != null) {
                String tabId = ((HomeRoomMainParentTabBizModel) mParentTabs.get(currentPosition)).getTabId();
                MethodTracer.o(33332);
                return tabId;
            }
        }
        MethodTracer.o(33332);
        return null;
    }

    private String getCurrentSecondTabId() {
        // Uses the page at the pager's current item, or fallbackFragment when the position has no
        // page. A child tab id is returned only when that page is a second-level page, and null
        // otherwise.
        MethodTracer.i(33333);
        Fragment currentParentFragment = null;
        if (viewpager != null) {
            int currentPosition = viewpager.getCurrentItem();
            if (currentPosition >= 0 && currentPosition < mFragments.size()) {
                currentParentFragment = (Fragment) mFragments.get(currentPosition);
            }
        }
        if (currentParentFragment == null) {
            currentParentFragment = fallbackFragment;
        }
        if (currentParentFragment instanceof PBLiveHomeSecondPageFragment) {
            String secondTabId = ((PBLiveHomeSecondPageFragment) currentParentFragment).getCurrentChildTabId();
            MethodTracer.o(33333);
            return secondTabId;
        }
        MethodTracer.o(33333);
        return null;
    }

}
