/*
 * Shows a two-column grid of live-room cards inside a pull-to-refresh layout, with a top-area view
 * as the list header. onCreateView reads the tab arguments; onViewCreated registers for EventBus,
 * creates the presenter and builds the refresh layout and grid, fills it with placeholder cards,
 * then replays the pager visibility. The presenter answers through the IView callbacks
 * (onShowLiveCard, onShowLiveCardCache, onShowLiveCardHolder, onLastPage), and loadingMore gates
 * each request until onShowLiveCard clears it. Card and rank exposures are de-duplicated through
 * the exposed* sets, and a Handler-driven scrollCheckTask keeps polling visible cards while any of
 * them still shows a mic or mark.
 */
package com.zentezo.heiye.home.livehome.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager;
import com.zentezo.heiye.home.livehome.components.LiveCardListComponent;
import com.zentezo.heiye.home.livehome.mvp.model.LiveCardHolder;
import com.zentezo.heiye.home.livehome.mvp.presenter.LiveCardListPresenter;
import com.zentezo.heiye.home.livehome.mvvm.ui.LiveHomeTopAreaItemView;
import com.zentezo.heiye.home.livehome.providers.CpContentProvider;
import com.zentezo.heiye.home.livehome.providers.CpEmptyStatusProvider;
import com.zentezo.heiye.home.livehome.providers.DatingCardProvider;
import com.zentezo.heiye.home.livehome.providers.FlowCardProvider;
import com.zentezo.heiye.home.livehome.providers.GuessYouLikeProvider;
import com.zentezo.heiye.home.livehome.providers.HeadContainerProvider;
import com.zentezo.heiye.home.livehome.providers.LoadingFooterProvider;
import com.zentezo.heiye.home.livehome.providers.PBLiveHomeHolderItemProvider;
import com.zentezo.heiye.home.livehome.providers.PBLiveHomeRankTopItemProvider;
import com.zentezo.heiye.home.livehome.providers.PersonalCardExposureProvider;
import com.zentezo.heiye.home.livehome.providers.PersonalCardShownProvider;
import com.zentezo.heiye.home.livehome.providers.PlaceholderProvider;
import com.zentezo.heiye.home.livehome.providers.ShortCardProvider;
import com.zentezo.heiye.home.livehome.providers.SpaceProvider;
import com.zentezo.heiye.home.livehome.providers.holder.PBLiveHomeCardItemHolder;
import com.zentezo.heiye.home.livehome.views.LiveGuessYouLikeView;
import com.zentezo.heiye.home.livehome.views.dialog.HomeCPRoomNewUserWelfareDialog;
import com.zentezo.heiye.home.livehome.views.widgets.HomeLiveFlowActivityResourceCardItemView;
import com.zentezo.heiye.home.livehome.views.widgets.LiveHomeDatingCardItemView;
import com.zentezo.heiye.home.livehome.views.widgets.LiveHomePersonalCardItemView;
import com.zentezo.heiye.home.livehome.views.widgets.PBLiveHomeCardItemView;
import com.zentezo.heiye.home.livehome.views.widgets.PBLiveHomeShortCardItemView;
import com.zentezo.hy.basic.bean.HomeEndItemModel;
import com.zentezo.hy.basic.buried.utils.BasicBuriendPointUtils;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.BasicHomeLiveMarkBean;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment;
import com.zentezo.hy.basic.ui.multiadapter.CardIdeaCobubScrollListener;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager;
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment;
import com.zalnera.common.widget.item.providers.PPBannerProvider;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

import me.drakeet.multitype.Item;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import threadutils.AsyncExecutor;
import threadutils.ThreadPools;

import app.common.AppContextHolder;
import commonutils.HashUtils;
import commonutils.ListUtils;
import commonutils.MainHandlerHolder;
import common.StringUtils;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import event.report.EventReporter;
import livecardreport.LiveCardParamUtils;
import livehomemodel.CpContentItem;
import livehomemodel.RankTopData;
import livehomemodel.TopAreaParam;
import livehomemodel.WelfareBean;
import livehomestats.LiveRoomStatsTracker;
import hometab.HomeTabClickEvent;

/**
 * 首页直播卡片列表tab页
 */
public class PBLiveCardListFragment extends BaseWrapperFragment implements IBaseHomeNavChildFragment, PBLiveHomeCardItemView.LiveCardItemListener,
        LiveCardListComponent.IView {
    /**
     * Tab id from the "key_exid" argument; it keys the presenter, the stats tracker calls and the
     * end-of-list rule in onLastPage, and a null value stops refreshOnFirstShow.
     */
    public String exId;
    public int pageId;
    public String tabName;
    public boolean tabIsDefault = false;
    public String childTabId;
    public RecyclerView recyclerView;
    public LiveCardListPresenter presenter;
    public LzMultipleItemAdapter cardAdapter;
    public GridLayoutManager gridLayoutManager;
    public SmartRefreshLayout refreshLayout;
    /**
     * Last pager visibility passed to onChildVisibleHint; it can be set before the view exists,
     * and refreshCards does nothing but stop the refresh animation while it is false.
     */
    public boolean visible;
    /**
     * Set only in refreshCards when a request is sent; until then each visibility change tries the
     * first-show refresh instead of toggling the top area.
     */
    public boolean dataRequested;
    /**
     * Exposure keys already reported since the last refresh: card keys are "1" or "2" plus liveId
     * (see reportCardExposure), while CP items use the bare liveId, so both share one set.
     */
    public Set<String> exposedCardIds = new HashSet<>();
    public Set<String> exposedRankIds = new HashSet<>();
    public OnLiveListScrollCallback scrollCallback;
    public PPBannerProvider bannerProvider;
    public GuessYouLikeProvider guessYouLikeProvider;
    /**
     * Set when a login change arrives while the tab is hidden and already has data;
     * onVisibilityChanged replays refreshOnLoginChange when the tab shows again.
     */
    public boolean pendingLoginRefresh;
    public CpContentProvider cpContentProvider;
    public CpEmptyStatusProvider cpEmptyStatusProvider;
    /**
     * True while a refresh or page request is in flight; it is set by refreshCards,
     * refreshCardsWithCheck and loadMoreCards and cleared only in onShowLiveCard, so overlapping
     * requests are dropped.
     */
    public boolean loadingMore;
    /**
     * Delay in milliseconds for scrollCheckTask; after a scroll stops or the tab shows, half of it
     * (1250 ms) is used.
     */
    public final long scrollDelay = 2500;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; it is used only for scrollCheckTask.
     */
    public Handler handler = new Handler();


    public LiveHomeTopAreaItemView topAreaView = null;

    /**
     * Fed by onUpdateShowCPEmptyStatus, read by cpEmptyStatusProvider and checked in onLastPage.
     */
    public int cpEmptyStatus = -1; // -1 表示未更新
    /**
     * Half-width cards get half of this (6 dp) on their inner side and the full value as bottom
     * spacing.
     */
    public int itemSpacing = DensityUtils.dpToPx(12.0F);
    /**
     * Outer margin for half-width cards and both side margins for full-width rows.
     */
    public int edgeSpacing = DensityUtils.dpToPx(16.0F);

    public interface OnLiveListScrollCallback {
        void onLiveListStartScroll(); //当列表开始滚动的时候

        void OnWatchScreenScroll(); //当列表停止滚动的时候
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_card_list;
    }

    public boolean screenReported = false;
    public boolean firstShow = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        exId = getArguments().getString("key_exid");
        pageId = getArguments().getInt("key_pageId", -1);
        tabName = getArguments().getString("key_tab_name", "");
        tabIsDefault = getArguments().getBoolean("KEY_TAB_IS_DEFAULT_SELECTED_PARENT_TAB");
        childTabId = getArguments().getString("KEY_TAB_DEFAULT_SELECTED_CHILD_TAB_ID", "");
        // Pre-marks the screen as already reported unless this is the default parent tab whose
        // child tab is empty or equals exId; e.g. tabIsDefault true and childTabId "" keeps it
        // false, so the first reportScreenView passes false.
        screenReported |= !tabIsDefault || (!Objects.equals(childTabId, exId) && !StringUtils.isEmpty(childTabId));
        // visible can already be true here when onChildVisibleHint ran before the view was
        // created.
        if (firstShow && visible) {
            reportScreenView(tabName); //首次可见时上报页面浏览
            firstShow = false;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with the unregister in onDestroyView; the check avoids a double registration when
        // the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        // Order matters: the presenter must exist and setupRecyclerView must create cardAdapter
        // before schedulePreload, because that call clears and refills the adapter with
        // placeholders.
        initPresenter();
        setupRefreshLayout();
        setupRecyclerView();
        schedulePreload();
        // Replays the visibility recorded before the view existed, which can start the first data
        // load.
        if (presenter != null) {
            onChildVisibleHint(visible);
        }
    }

    /**
     * Creates the presenter once; later calls keep the existing instance.
     */
    public final void initPresenter() {
        if (presenter == null) {
            presenter = new LiveCardListPresenter(exId, pageId, this);
            presenter.init(null);
        }
    }

    public final void setupRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off until onShowLiveCard receives a non-empty page, and onLastPage turns
        // it off again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefreshAction);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreAction);
    }

    private void onRefreshAction(@NonNull RefreshLayout refreshLayout) {
        // A user pull passes false so the pull-down event is reported; the first-show load passes
        // true.
        refreshCards(false);
    }

    private void onLoadMoreAction(@NonNull RefreshLayout refreshLayout) {
        loadMoreCards();
    }

    /**
     * Ignored while the fragment is not the user-visible page or a request is pending; loadingMore
     * is released in onShowLiveCard.
     */
    public final void loadMoreCards() {
        if (getUserVisibleHint() && !loadingMore) {
            if (presenter != null) {
                loadingMore = true;
                presenter.onLoadMoreLiveCardItem();
            }
        }
    }

    private GridLayoutManager getGridLayoutManager() {
        return this.gridLayoutManager;
    }

    private LiveHomeTopAreaItemView getTopAreaView() {
        return this.topAreaView;
    }

    private LzMultipleItemAdapter getCardAdapter() {
        return this.cardAdapter;
    }

    private Handler getHandler() {
        return this.handler;
    }

    private Runnable getScrollCheckTask() {
        return this.scrollCheckTask;
    }

    private OnLiveListScrollCallback getScrollCallback() {
        return this.scrollCallback;
    }

    public void refreshOnLoginChange() {
        // While hidden, the refresh is only remembered (and placeholders shown) when cards are
        // already loaded; an empty list needs nothing because the first-show load will fetch fresh
        // data.
        if (!getUserVisibleHint()) {
            // 如果没有出现并且已经有值了。需要缓存被刷新的状态
            if (cardAdapter.getData() != null && cardAdapter.getData().size() > 0) {
                pendingLoginRefresh = true;
                if (cardAdapter != null) {
                    schedulePreload();
                }
            }
            return;
        }
        // Visible case: jump back to the top, swap in placeholders, ask the presenter to reload
        // for the new login state and drop any pending flag.
        if (presenter != null) {
            if (cardAdapter != null) {
                if (cardAdapter.getData() != null && cardAdapter.getData().size() > 0) {
                    recyclerView.smoothScrollToPosition(0);
                }
                schedulePreload();
            }
            presenter.onLoginStatsChange();
            pendingLoginRefresh = false;
        }
    }


    public final void refreshCardsWithCheck() {
        // Runs on every time the tab is shown: reads the visible range, asks the presenter to
        // reload only if its data is stale, and reports exposure of the current cards after 1000
        // ms.
        prefetchVisibleCards();
        if (presenter != null && !loadingMore) {
            Logz.tag(logTag).d("PBLiveCardListFragment 加载数据 checkRefreshV2，tabName=%s", tabName);
            Logz.tag(logTag).d("=======================================");
            // loadingMore is set only when the presenter says it started a request; e.g. on first
            // show refreshCards has already set loadingMore, so this block is skipped and no
            // second request goes out.
            if (presenter.refreshIfStale()) {
                loadingMore = true;
            }
        }
        schedulePreload(true);
    }

    public void refreshCards(boolean fromCache) {
        // Cached cards are shown first so the grid is filled while the network request runs.
        if (visible) {
            presenter.loadCardsFromCache();
            if (!fromCache) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("tab", LiveRoomStatsTracker.getInstance().getCurrentTab());
                    EventReporter.reportEvent(AppContextHolder.getContext(), "EVENT_LIVEPAGE_LOADDATA_PULLDOWN", json.toString());
                } catch (Exception e) {
                    Logz.e(e);
                }
            }
            // The exposure sets are cleared so every card in the fresh list can be reported once
            // again.
            if (presenter != null && !loadingMore) {
                Logz.tag(logTag).i("-- refresh liveCard -- " + System.currentTimeMillis());
                exposedCardIds.clear();
                exposedRankIds.clear();
                loadingMore = true;
                Logz.tag(logTag).d("PBLiveCardListFragment 刷新数据onRefresh，tabName = %s", tabName);
                Logz.tag(logTag).d("=======================================");
                if (cpContentProvider != null) {
                    cpContentProvider.reset();
                }
                dataRequested = true;
                presenter.refreshCards();
            }
            if (topAreaView != null) {
                topAreaView.fetchData();
                topAreaView.setTabActive(true);
            }
        } else {
            // Hidden tab: only stop the header animation so a pull does not spin forever.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Despite its name it replaces the list with eight placeholder cards via onShowLiveCardHolder;
     * the boolean overload below schedules exposure reporting instead.
     */
    public void schedulePreload() {
        onShowLiveCardHolder(createPlaceholderCards());
    }

    public void clearCards() {
        cardAdapter.clearData();
    }

    public final void showEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_layout_list_person_emptry, null);
        // -1 is MATCH_PARENT width; the empty view is a fixed 300 dp tall.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtils.dpToPx(300.0F)));
        cardAdapter.setEmptyView(view);
    }

    public final void setupRecyclerView() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging notifies the host that scrolling started and idle notifies that it
                // stopped; a settling state gives no callback.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (getScrollCallback() != null) {
                        getScrollCallback().onLiveListStartScroll();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (getScrollCallback() != null) {
                        getScrollCallback().OnWatchScreenScroll();
                    }
                }
                // Only the idle state schedules a mark check (1250 ms later); dragging or settling
                // cancels any pending check so it never runs during motion.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleScrollCheck(true);
                } else {
                    getHandler().removeCallbacks(getScrollCheckTask());
                }
            }
        });
        // Zero padding on all sides for the home banner.
        PPBannerProvider.BannerConfig bannerConfig = PPBannerProvider.BannerConfig.create(DensityUtils.dpToPx(0.0F), DensityUtils.dpToPx(0.0F), 0, DensityUtils.dpToPx(0.0F));
        bannerConfig.setBannerType(PPBannerProvider.BANNER_TYPE_HOME);
        bannerConfig.setTabName(tabName);
        bannerConfig.setPageTitle("首页-房间");

        bannerProvider = new PPBannerProvider(bannerConfig);
        guessYouLikeProvider = new GuessYouLikeProvider(new LiveGuessYouLikeView.IProvider() {
            @NonNull
            @Override
            public String getTabName() {
                return PBLiveCardListFragment.this.tabName;
            }

            @Override
            public boolean isOfficialRecommendNotEmpty() {
                return getTopAreaView() != null && getTopAreaView().isOfficialRecoReady();
            }
        });
        cpContentProvider = new CpContentProvider(this::onCpItemExposedAt,
                this::reportCpExposure);
        cpEmptyStatusProvider = new CpEmptyStatusProvider(this::getCpEmptyStatus);
        // The adapter picks a provider per item type; the exposure callbacks passed to the card
        // providers all end in reportCardExposure.
        cardAdapter = new LzMultipleItemAdapter(recyclerView,
                new HeadContainerProvider(),
                new DatingCardProvider(this, this::onDatingCardExposed),
                new FlowCardProvider(this, this::onFlowCardExposed),
                new ShortCardProvider(this, this::onShortCardExposed),
                new PersonalCardShownProvider(this, this::onPersonalCardShown),
                new PBLiveHomeRankTopItemProvider(tabName, this::onRankTopExposed),
                bannerProvider,
                new SpaceProvider(),
                new PBLiveHomeHolderItemProvider(),
                new PlaceholderProvider(),
                new PersonalCardExposureProvider(this, this::onPersonalCardExposed),
                guessYouLikeProvider,
                cpContentProvider,
                new LoadingFooterProvider(),
                cpEmptyStatusProvider);
        recyclerView.addOnScrollListener(new CardIdeaCobubScrollListener());
        // Two spans: getCardSpanSize gives half-width cards one span and every other row both.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        cardAdapter.setSpanSizeLookup(this::getCardSpanSize);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adapter position including headers; header and CP head rows get no offsets.
                int position = parent.getChildAdapterPosition(view);
                // 273 为 header view 的类型
                if (getCardAdapter().getItemViewType(position) == 273) {
                    return;
                }
                if (getCardAdapter().getItemViewType(position) == R.layout.home_view_cp_room_head_container) {
                    return;
                }
                int viewType = getCardAdapter().getItemViewType(position);
                // The same four layouts that take one span in getCardSpanSize; keep both lists in
                // sync or spacing and spans will disagree.
                boolean needTwoGrid = (viewType == R.layout.home_live_short_card_item)
                        || (viewType == R.layout.home_live_item_card_personal)
                        || (viewType == R.layout.home_live_item_card_dating)
                        || (viewType == R.layout.home_item_live_flow_activity_resource_card);
                if (needTwoGrid) {
                    try {
                        // 减去 header 数量得到数据下标
                        int bodyPosition = position - getCardAdapter().getHeaderLayoutCount();
                        LiveMediaCard data = (LiveMediaCard) getCardAdapter().getItem(bodyPosition);
                        if (data != null) {
                            // Parity is counted from lastSingleLinePosition once past it, so items
                            // after full-width rows restart the left/right alternation; e.g.
                            // lastSingleLinePosition 3 and bodyPosition 5 give 2, an even index,
                            // so left 6 dp and right 16 dp.
                            int footerStartIndex = data.lastSingleLinePosition;
                            bodyPosition = bodyPosition > footerStartIndex ? bodyPosition - footerStartIndex : bodyPosition;
                            if (bodyPosition % 2 == 0) {
                                outRect.left = itemSpacing / 2;
                                outRect.right = edgeSpacing;
                            } else {
                                outRect.left = edgeSpacing;
                                outRect.right = itemSpacing / 2;
                            }
                            outRect.bottom = itemSpacing;
                        }
                    } catch (Exception e) {
                        outRect.left = itemSpacing / 2;
                        outRect.right = itemSpacing / 2;
                        outRect.bottom = itemSpacing;
                    }
                } else if (getCardAdapter().getItemViewType(position) == R.layout.home_guess_you_like_layout_item) {
                    outRect.bottom = DensityUtils.dpToPx(24.0F);
                } else {
                    outRect.left = outRect.right = edgeSpacing;
                    outRect.bottom = DensityUtils.dpToPx(12.0F);
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(cardAdapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setRecyclerListener(PBLiveCardListFragment::onViewRecycled);
        // The top-area header is created and added only when none exists yet, with the tab's exId
        // and name.
        if (this.topAreaView == null) {
            this.topAreaView = new LiveHomeTopAreaItemView(getActivity(), null);
            this.topAreaView.bindData(new TopAreaParam(exId, tabName));
            cardAdapter.addHeaderView(this.topAreaView);
        }
        showEmptyView();
    }

    public static void onViewRecycled(RecyclerView.ViewHolder holder) {
        // 回收时无需处理
    }

    /**
     * Exposure callbacks return null as the Kotlin Unit their lambdas expect.
     */
    private Unit onFlowCardExposed(View view, LiveMediaCard liveMediaCard, Integer position) {
        reportCardExposure(liveMediaCard, position);
        return null;
    }

    /**
     * i is treated as a data index, so the header count is added to get the adapter position whose
     * view type is checked; the result is 1 for half-width cards, else 2.
     */
    private int getCardSpanSize(GridLayoutManager gridLayoutManager, int i) {
        int type = cardAdapter.getItemViewType(i + cardAdapter.getHeaderLayoutCount());
        boolean result = type == R.layout.home_live_short_card_item ||
                type == R.layout.home_live_item_card_personal ||
                type == R.layout.home_live_item_card_dating ||
                type == R.layout.home_item_live_flow_activity_resource_card;
        return result ? 1 : 2;
    }

    private Unit onShortCardExposed(View view, LiveMediaCard liveMediaCard, Integer position) {
        reportCardExposure(liveMediaCard, position);
        return null;
    }

    private Unit onPersonalCardShown(View view, LiveMediaCard liveMediaCard, Integer position) {
        // 首页卡片曝光埋点
        reportCardExposure(liveMediaCard, position);
        return null;
    }

    private Unit onPersonalCardExposed(View view, LiveMediaCard liveMediaCard, Integer position) {
        // 首页卡片曝光埋点
        reportCardExposure(liveMediaCard, position);
        return null;
    }

    private Unit onRankTopExposed(RankTopData data) {
        reportRankTopExposure(data);
        return null;
    }

    private int getCpEmptyStatus() {
        return cpEmptyStatus;
    }

    /**
     * Hooked as the CP provider's first callback but handled as a click; the provider's position
     * is lowered by one, e.g. 3 becomes 2.
     */
    private Unit onCpItemExposedAt(Integer position, CpContentItem item) {
        reportCpClick(position - 1, item);
        return null;
    }

    private Unit onDatingCardExposed(View view, LiveMediaCard liveMediaCard, Integer position) {
        reportCardExposure(liveMediaCard, position);
        return null;
    }

    private Unit reportCpExposure(View view, CpContentItem item, Integer position) {
        // Reports CP exposure on every call, without the exposedCardIds check, at the provider
        // position minus one.
        HomeLanvoTixServiceManager.getInstance().getRoomPageContract().reportCPabContentExposure(item.getLiveId() + "", tabName, item.getReportInfo(), position - 1);
        return null;
    }

    /**
     * Starts the room-entry check, records an exposure first if this liveId has none yet, then
     * always reports the click at the given position.
     */
    public void reportCpClick(int position, CpContentItem item) {
        CommonLockRoomPreEnterCheckManager.checkAndEnterRoom(requireContext(), item.getLiveId(), true, PBLiveCardListFragment::onCpRoomLoginResult);
        String id = String.valueOf(item.getLiveId());
        if (!exposedCardIds.contains(id)) {
            exposedCardIds.add(id);
            HomeLanvoTixServiceManager.getInstance().getRoomPageContract().reportCPabContentExposure(item.getLiveId() + "", tabName, item.getReportInfo(), position);
        }
        HomeLanvoTixServiceManager.getInstance().getRoomPageContract().reportCPabContentClick(item.getLiveId() + "", tabName, item.getReportInfo(), position);
    }


    /**
     * Invoked with the result of the room-entry check; only a false result resets the "CP"
     * live-home report.
     */
    public static Unit onCpRoomLoginResult(Boolean aBoolean) {
        if (!aBoolean) {
            ILiveCommonModuleService liveCommonModuleService = ModuleServiceUtil.LiveService.liveCommonModuleService;
            if (liveCommonModuleService != null) {
                liveCommonModuleService.resetLiveHomeReport("CP",
                        LiveHomeExposureSource.ComeServerSource.get(1));
            }
        }
        return null;
    }


    /**
     * Eight empty holders fill the grid while real data loads.
     */
    public final List<LiveCardHolder> createPlaceholderCards() {
        List<LiveCardHolder> cardHolders = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            cardHolders.add(new LiveCardHolder());
        }
        return cardHolders;
    }

    @Override
    public void onChildVisibleHint(boolean isShowOnPager) {
        visible = isShowOnPager;

        // The first visibility with a known exId starts the initial load; later calls only switch
        // the top area's active state.
        if (!dataRequested) {
            if (exId != null) {
                refreshOnFirstShow();
            }
        } else {
            updateTopAreaVisibility(isShowOnPager);
        }
        onVisibilityChanged(isShowOnPager);
    }

    public final void updateTopAreaVisibility(Boolean isVisible) {
        if (recyclerView == null) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so this cast holds for the grid set up
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();

            // No visible rows gives -1 for both, which skips the loop.
            if (first >= 0 && first <= last) {
                for (int i = first; i <= last; i++) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                    // Only LinearLayout item views are searched, as those can wrap the top-area
                    // header.
                    if (holder != null && holder.itemView instanceof LinearLayout) {
                        LinearLayout layout = (LinearLayout) holder.itemView;
                        for (int j = 0; j < layout.getChildCount(); j++) {
                            if (layout.getChildAt(j) instanceof LiveHomeTopAreaItemView) {
                                ((LiveHomeTopAreaItemView) layout.getChildAt(j)).setTabActive(isVisible);
                            }
                        }
                    }
                }
            }
        }
    }

    public void refreshOnFirstShow() {
        // Loads with fromCache true (no pull-down event) and starts mark checks after the full
        // 2500 ms.
        refreshCards(true);
        getHandler().removeCallbacks(scrollCheckTask);
        getHandler().postDelayed(scrollCheckTask, scrollDelay);
    }

    /**
     * Removing first keeps at most one pending check; false only cancels.
     */
    public final void scheduleScrollCheck(boolean delayed) {
        getHandler().removeCallbacks(scrollCheckTask);
        if (delayed) {
            getHandler().postDelayed(scrollCheckTask, scrollDelay / 2);
        }
    }

    public final void onVisibilityChanged(boolean isShowOnPager) {
        // Shown: check staleness, replay any pending login refresh and report the screen view when
        // the tab has a name. Hidden: report the tab hidden and release the guess-you-like and CP
        // providers.
        if (isShowOnPager) {
            refreshCardsWithCheck();
            if (pendingLoginRefresh) {
                refreshOnLoginChange();
            }
            if (!StringUtils.isEmpty(tabName)) {
                reportScreenView(tabName);
            }
        } else {
            stopExposureReport();
            if (guessYouLikeProvider != null) {
                guessYouLikeProvider.release();
            }
            if (cpContentProvider != null) {
                cpContentProvider.reset();
            }
        }
        scheduleScrollCheck(isShowOnPager);
    }

    public final void stopExposureReport() {
        stopPreload();
    }

    /**
     * Reposts itself every scrollDelay while any visible card shows a mic or a mark, or the top
     * header at position 0 has its official recommendations loaded; it stops once none do, or when
     * a scroll, hide or onDestroyView cancels it.
     */
    public final Runnable scrollCheckTask = new Runnable() {
        @Override
        public void run() {
            if (recyclerView != null) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    boolean isHoldersFullyVisible = true;
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    // 遍历可见项，只要有一项仍需检查，就在延迟后再次检查
                    if (first >= 0 && first <= last) {
                        for (int i = first; i <= last; i++) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                            // Position 0 holding a DevViewHolder is the header row; its first
                            // child is checked only when it is the top-area view.
                            if (holder instanceof DevViewHolder && i == 0) {
                                View head = holder.itemView;
                                if (!(head instanceof LinearLayout)) {
                                    continue;
                                }
                                View child = ((LinearLayout) head).getChildAt(0);
                                if (!(child instanceof LiveHomeTopAreaItemView)
                                        || !((LiveHomeTopAreaItemView) child).isOfficialRecoLoaded()) {
                                    continue;
                                }
                                isHoldersFullyVisible = false;
                                continue;
                            }

                            // Other holder types, such as placeholders or banners, are never
                            // checked.
                            if (!(holder instanceof PBLiveHomeCardItemHolder)) {
                                continue;
                            }
                            View itemView = ((PBLiveHomeCardItemHolder) holder).itemView;
                            if (itemView instanceof PBLiveHomeCardItemView) {
                                PBLiveHomeCardItemView cardView = (PBLiveHomeCardItemView) itemView;
                                if (cardView.isMicShowing()) {
                                    isHoldersFullyVisible = false;
                                }
                                if (cardView.isMarkShowing()) {
                                    isHoldersFullyVisible = false;
                                }
                            } else if (itemView instanceof HomeLiveFlowActivityResourceCardItemView) {
                                if (((HomeLiveFlowActivityResourceCardItemView) itemView).isMarkShowing()) {
                                    isHoldersFullyVisible = false;
                                }
                            } else if (itemView instanceof LiveHomePersonalCardItemView) {
                                if (((LiveHomePersonalCardItemView) itemView).isMarkShowing()) {
                                    isHoldersFullyVisible = false;
                                }
                            } else if (itemView instanceof LiveHomeDatingCardItemView) {
                                if (((LiveHomeDatingCardItemView) itemView).isMarkShowing()) {
                                    isHoldersFullyVisible = false;
                                }
                            } else if (itemView instanceof PBLiveHomeShortCardItemView) {
                                if (((PBLiveHomeShortCardItemView) itemView).isMarkShowing()) {
                                    isHoldersFullyVisible = false;
                                }
                            }
                        }
                    }
                    // removeCallbacks drops any duplicate post before this task is queued again.
                    if (!isHoldersFullyVisible) {
                        getHandler().removeCallbacks(scrollCheckTask);
                        getHandler().postDelayed(this, scrollDelay);
                    }
                }
            }
        }
    };


    public final void stopPreload() {
        LiveRoomStatsTracker.getInstance().reportTabHidden(exId);
    }

    public final void reportTabShown() {
        LiveRoomStatsTracker.getInstance().reportTabShown(exId);
    }

    public final void reportScreenView(String tabName) {
        HomeLanvoTixServiceManager.getInstance().getRoomPageContract().reportHomeRoomAppViewScreen(tabName, screenReported);
        screenReported = true;
    }

    public final void schedulePreload(boolean delayed) {
        // Skips the report when the grid is not built, the list is empty or exId is blank; it
        // posts to the shared main handler, not this fragment's handler, so onDestroyView does not
        // cancel it.
        if (gridLayoutManager != null && cardAdapter.getData() != null && !cardAdapter.getData().isEmpty() && !StringUtils.isBlank(exId)) {
            MainHandlerHolder.mainHandler.postDelayed(() -> {
                LiveRoomStatsTracker.getInstance().reportCardsExposure(getGridLayoutManager(), getCardAdapter().getData(), exId);
            }, delayed ? 1000L : 0L);
        }
    }

    public final void prefetchVisibleCards() {
        if (gridLayoutManager == null) {
            return;
        }
        // The range is read on the calling thread; only the item loop runs on the io pool.
        int first = gridLayoutManager.findFirstVisibleItemPosition();
        int last = gridLayoutManager.findLastVisibleItemPosition();
        AsyncExecutor.execute(() -> prefetchItems(first, last), ThreadPools.io());
    }

    private boolean prefetchItems(int first, int last) {
        // Returns early when both ends are at most 0, e.g. -1 and -1 for an empty layout or 0 and
        // 0 for a single row.
        if (first <= 0 && last <= 0) {
            return false;
        }
        try {
            // Bounded by the data size because the visible range is in adapter positions and can
            // run past the data list.
            for (int index = first; index <= last && index < cardAdapter.getData().size(); index++) {
                Item item = (Item) cardAdapter.getData().get(index);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen counts as the tab being hidden for the stats tracker.
        stopExposureReport();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logz.tag("liveHomeLog").d("LiveCardListFragment onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down presenter, pending checks, exposure memory and the EventBus registration made
        // in onViewCreated.
        destroyPresenter();
        getHandler().removeCallbacks(scrollCheckTask);
        exposedCardIds.clear();
        exposedRankIds.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void destroyPresenter() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public final void reportCardExposure(LiveMediaCard liveMediaCard, Integer position) {
        // Cards without a live object are never reported.
        if (liveMediaCard == null) {
            return;
        }
        if (liveMediaCard.live == null) {
            return;
        }
        try {
            String isActivitiesBanner = liveMediaCard.isActivityResourceLiveCard() ? "1" : "2";
            // Activity-resource cards use prefix "1" and others "2", e.g. liveId 123 gives "1123"
            // or "2123", so the two kinds are de-duplicated separately.
            String liveId = isActivitiesBanner + liveMediaCard.liveId;
            String markResult = getMarkFlag(liveMediaCard);
            if (!exposedCardIds.contains(liveId)) {
                exposedCardIds.add(liveId);
                HomeLanvoTixServiceManager.getInstance().getRoomPageContract().reportLiveCardFlowContentExposure(liveMediaCard.live.roomId + "",
                        liveMediaCard.live.id + "",
                        liveMediaCard.live.name, position, tabName,
                        LiveCardParamUtils.getCardTypeTag(liveMediaCard),
                        LiveCardParamUtils.getCardSourceTag(liveMediaCard),
                        liveMediaCard.live.liveMark != null ? liveMediaCard.live.liveMark.getText() : "",
                        markResult,
                        liveMediaCard.reportData,
                        StringUtils.isEmpty(liveMediaCard.live.roomBorderURL) ? "0" : "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "1" when any mark in the list has type 2, and "0" otherwise, including for a null
     * card, live or mark list.
     */
    public final String getMarkFlag(LiveMediaCard liveMediaCard) {
        if (liveMediaCard != null && liveMediaCard.live != null && liveMediaCard.live.homeLiveMarkBeanList != null && !liveMediaCard.live.homeLiveMarkBeanList.isEmpty()) {
            String result = "0";
            // 存在type=2的mark时结果为1
            for (BasicHomeLiveMarkBean bean : liveMediaCard.live.homeLiveMarkBeanList) {
                if (bean.getType() == 2) {
                    result = "1";
                    break;
                }
            }
            return result;
        }
        return "0";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTabClickNotifyEvent(HomeTabClickEvent event) {
        // Acts only on the page the user sees; autoRefresh shows the header and fires the refresh
        // listener, so the reload goes through refreshCards(false) like a pull.
        if (this.isVisibleToUser) {
            recyclerView.scrollToPosition(0);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.autoRefresh();
        }
    }

    public final void reportRankTopExposure(RankTopData rankTopData) {
        if (rankTopData == null) return;
        // The key is a hash of toString, so two rank objects with equal string forms are reported
        // once.
        String key = HashUtils.hash(rankTopData.toString());
        if (!exposedRankIds.contains(key)) {
            exposedRankIds.add(key);
            HomeLanvoTixServiceManager.getInstance().getRoomPageContract().homePageRankTopElementExposure(rankTopData.getElementName(), tabName);
        }
    }

    @Override
    public void onShowCPRoomNewUserWelfare(WelfareBean data) {
        HomeCPRoomNewUserWelfareDialog.show(getActivity(), data);
    }

    @Override
    public void onLastPage(boolean lastPage) {
        // Ignored when the list is empty, so an empty tab gets no end item.
        if (lastPage && !cardAdapter.getData().isEmpty()) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
            // With exId "10015" and cpEmptyStatus 0 no end item is added.
            if ("10015".equals(exId) && cpEmptyStatus == 0) {
                // CP房没有数据，不展示"已经到底部了"的item
            } else {
                HomeEndItemModel homeEndItemModel = new HomeEndItemModel();
                cardAdapter.addItem(homeEndItemModel);
            }
        }
    }

    @Override
    public void onShowLiveCard(List<ItemBean> list, boolean first) {
        Logz.tag("PBLiveHomeSecondPageFragment").i("-- response live media card -- " + System.currentTimeMillis());
        // Releases the request gate for both a refresh and a page response.
        loadingMore = false;
        if (first) {
            refreshLayout.finishRefresh();
            // An empty first page clears the grid, leaving the empty view, and keeps load-more as
            // it was.
            if (ListUtils.isEmpty(list)) {
                clearCards();
            } else {
                refreshLayout.setEnableLoadMore(true);
                cardAdapter.clearData();
                cardAdapter.addData(list);
            }
            reportTabShown();
            schedulePreload(true); //数据刷新完毕
            // The two scrolls cancel out but still give scroll listeners onScrolled calls for the
            // new layout.
            recyclerView.scrollBy(0, 5);
            recyclerView.scrollBy(0, -5);
            scheduleScrollCheck(true);
        } else {
            // An empty or null later page changes nothing here.
            if (list != null && list.size() > 0) {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.finishLoadMore();
                cardAdapter.addData(list);
            }
        }
    }

    @Override
    public void onShowLiveCardHolder(List<LiveCardHolder> list) {
        // Replaces all current data, including real cards, with the holders.
        cardAdapter.clearData();
        cardAdapter.addData(list);
    }

    @Override
    public void onShowLiveCardCache(List<LiveMediaCard> cardList) {
        // An empty cache keeps whatever is shown, normally the placeholders.
        if (!ListUtils.isEmpty(cardList)) {
            cardAdapter.clearData();
            cardAdapter.addData(cardList);
        }
    }

    @Override
    public void onUpdateShowCPEmptyStatus(int status) {
        cpEmptyStatus = status;
        // -1 (not yet updated) is reported as "1"; any other status as its number, e.g. 0 gives
        // "0".
        HomeLanvoTixServiceManager.getInstance().getRoomPageContract().homeCPRoomListStatusResultBack(cpEmptyStatus == -1 ? "1" : cpEmptyStatus + "");
    }

    @Override
    public void onItemClicked(int cardPosition, LiveMediaCard data) {
        // The entry check gets no callback here, unlike the CP click.
        CommonLockRoomPreEnterCheckManager.checkAndEnterRoom(requireContext(), data.liveId, true, null);
        //刷新过程中拿exposedCardIds,cardPosition可能发生变化
        int newCardPosition = cardPosition + ((this.topAreaView != null && this.topAreaView.isOfficialRecoReady()) ? 1 : 0);
        // Reporting first records an exposure for a card clicked before its exposure was seen; the
        // position is raised by one when official recommendations are ready, e.g. 4 becomes 5.
        reportCardExposure(data, newCardPosition);

        // Holds getMarkFlag's "0" or "1", passed in the click report's mark-flag slot.
        String isActivitiesBanner = getMarkFlag(data);
        BasicBuriendPointUtils.reportHomeCardClick(1,
                String.valueOf(data.liveId),
                null,
                data.live.name, tabName, String.valueOf(newCardPosition),
                LiveCardParamUtils.getCardTypeTag(data),
                LiveCardParamUtils.getCardSourceTag(data),
                data.live.liveMark != null ? data.live.liveMark.getText() : null,
                isActivitiesBanner, data.reportData,
                StringUtils.isEmpty(data.live.roomBorderURL) ? "0" : "1");
    }
}
