/*
 * Shows live cards in a single-column RecyclerView inside a SmartRefreshLayout, starting with
 * eight placeholder cards and then showing whatever LiveCardListPresenter delivers through the
 * IView callbacks. onLazyLoad creates the presenter and starts a reload. onShowLiveCard replaces
 * or appends items, and onLastPage appends an end item and turns load more off. Refresh, load-more
 * and auto-refresh check and set the shared loading flag, and onShowLiveCard clears it. Becoming
 * visible schedules a delayed exposure check with LiveCardExposureManager, while pausing or hiding
 * unregisters this tab's listener; hiding a filled list also sets pendingReload so the next
 * visible change reloads it.
 */
package com.dorvinia.cylavik.livebusiness.livehome.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.LiveGloryProvider;
import com.zalnera.common.widget.item.providers.PPBannerProvider;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wbtech.ums.UmsAgent;
import com.zentezo.hy.basic.bean.HomeEndItemModel;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.dorvinia.cylavik.common.base.models.bean.live.ZalneRaCardItem;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.views.fragment.IBaseHomeNavChildFragment;
import com.zentezo.hy.basic.ui.multiadapter.CardIdeaCobubScrollListener;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.livecard.managers.LiveCardExposureManager;
import com.dorvinia.cylavik.livebusiness.livecard.models.BannerData;
import com.dorvinia.cylavik.livebusiness.livecard.models.LiveCardHolder;
import com.dorvinia.cylavik.livebusiness.livecard.models.glory.GloryPanelData;
import com.dorvinia.cylavik.livebusiness.livehome.components.LiveCardListComponent;
import com.dorvinia.cylavik.livebusiness.livehome.components.LiveHomePageComponent;
import com.dorvinia.cylavik.livebusiness.livehome.items.providers.HomeEndItemProvider;
import com.dorvinia.cylavik.livebusiness.livehome.items.providers.LiveCardItemProvider2;
import com.dorvinia.cylavik.livebusiness.livehome.items.providers.LiveCardHolderProvider;
import com.dorvinia.cylavik.livebusiness.livehome.presenters.LiveCardListPresenter;
import com.dorvinia.cylavik.livebusiness.livehome.views.widgets.PBLiveHomeCardItemView;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.executor.PlatformTaskRunner;
import com.dorvinia.cylavik.sdk.platformtools.executor.TaskRunnerHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.drakeet.multitype.Item;

import org.json.JSONObject;

/**
 * 卡片列表
 */
public class PBLiveCardListFragment extends BaseWrapperFragment implements IBaseHomeNavChildFragment, PBLiveHomeCardItemView.LiveCardItemListener, LiveCardListComponent.IView, LiveHomePageComponent.IView {
    private static final boolean ENABLED_FLAG = true;
    /**
     * With one span, the GridLayoutManager lays the cards out as a single column.
     */
    public static final int DEFAULT_SPAN_COUNT = 1;
    /**
     * Argument keys read in onCreateView. newInstance writes only the exId key, so pageId then
     * falls back to -1.
     */
    private static final String KEY_EXID = "key_exid";
    private static final String KEY_PAGE_ID = "key_pageId";
    private static final String KEY_TITLE = "key_title";
    private LzMultipleItemAdapter multiItemAdapter;
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewEmpty)
    View mViewEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private LiveCardListPresenter presenter;
    /**
     * Tab identifier taken from the arguments. It keys exposure listener registration, exposure
     * checks and the tracking events.
     */
    private String liveExId;

    private OnLiveListScrollCallback scrollCallback;

    /**
     * Lets the host react to list scrolling: onLiveListStartScroll fires when the user starts
     * dragging, and OnWatchScreenScroll fires when scrolling settles to idle.
     */
    public static interface OnLiveListScrollCallback {
        void onLiveListStartScroll();

        void OnWatchScreenScroll();
    }

    private PPBannerProvider bannerProvider;
    private int pageId;
    /**
     * Set when the list is hidden while it holds items; the next visible change then calls
     * refreshOnVisibilityChange to reload.
     */
    private boolean pendingReload;
    private boolean lastPage;
    /**
     * In-flight guard, set before a refresh, a load-more or a successful tryAutoRefresh, and
     * cleared only when onShowLiveCard arrives.
     */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_card_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
        // Placeholders fill the list until the presenter's first response replaces them.
        showPlaceholderCards();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        liveExId = getArguments().getString(KEY_EXID);
        // Stays -1 when the fragment was built with newInstance, which stores no page id.
        pageId = getArguments().getInt(KEY_PAGE_ID, -1);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * When visible, it scrolls back to the top if anything is shown, swaps in placeholders, asks
     * the presenter to reload for the new login state and clears pendingReload. When hidden, only
     * a non-empty list is swapped for placeholders and flagged, so the reload waits until
     * onVisibleChanged sees the tab again.
     */
    public void refreshOnVisibilityChange() {
        if (getUserVisibleHint()) {
            if (presenter != null) {
                if (multiItemAdapter != null) {
                    if (multiItemAdapter.getData() != null && multiItemAdapter.getData().size() > 0) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                    showPlaceholderCards();
                }
                presenter.onLoginStatsChange();
                pendingReload = false;
            }
        } else {
            if (multiItemAdapter.getData() != null && multiItemAdapter.getData().size() > 0) {
                pendingReload = true;
                if (multiItemAdapter != null) {
                    showPlaceholderCards();
                }
            }
        }
    }

    @Override
    public void onItemClicked(int position, LiveMediaCard item) {
        reportCardClick(item, position);

        tracking.zalnera.cobub.card.EventReporter.onLiveCardClick(1, String.valueOf(item.liveId), null, item.live.name, liveExId, String.valueOf(position));
    }

    /**
     * Live ids already reported as exposed. Each id is reported at most once until onDestroyView
     * clears the set; for example, clicking card 42 twice sends one exposure event.
     */
    private Set<Long> exposedLiveIds = new HashSet<>();

    private void reportCardClick(LiveMediaCard item, Integer position) {
        if (!exposedLiveIds.contains(item.liveId)) {
            exposedLiveIds.add(item.liveId);
            // The exposure event carries the card's room id, live id, name, list position and the
            // tab exId.
            tracking.zalnera.exposure.room.EventTracker.INSTANCE.reportExposure("首页-房间", "home", "entertainment", item.live.roomId + "", item.live.id + "", "", item.live.name, position + "", liveExId + "", "live_flow", "");
        }
    }

    private void onPauseCleanup() {
        unregisterCardListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyPresenter();
        // Cleared together with the view, so a recreated view reports its exposures afresh.
        exposedLiveIds.clear();
        Logz.tag("liveHomeLog").d("LiveCardListFragment onDestroyView :%s", hashCode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logz.tag("liveHomeLog").d("LiveCardListFragment onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseCleanup();
    }

    private void destroyPresenter() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    /**
     * Runs when the tab becomes visible. It scans the visible items, lets the presenter decide on
     * an automatic refresh (setting loading only if one starts), then checks exposure after a
     * one-second delay.
     */
    private void resumeVisibleCards() {
        reportVisibleCards();
        if (presenter != null && !loading && presenter.tryAutoRefresh()) {
            loading = true;
        }
        scheduleExposureCheck(true);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The presenter is built once with this tab's exId and pageId; startLoad and a host
        // refresh run on every lazy load.
        if (presenter == null) {
            presenter = new LiveCardListPresenter(liveExId, pageId, this);
            presenter.init(null);
        }
        presenter.startLoad();

        // Passing true marks a host-triggered refresh, so no pull-down analytics event is sent.
        onRefresh(true);
    }

    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);

        if (isVisibleToUser) {
            //exposure
            resumeVisibleCards();

            if (pendingReload) {
                refreshOnVisibilityChange();
            }
        } else {
            onPauseCleanup();
        }
    }

    @Override
    public void onChildVisibleHint(boolean isVisibleToUser) {
        // A null exId triggers onLazyLoad here, before the tab is made current.
        if (liveExId == null) {
            onLazyLoad();
        }
        if (isVisibleToUser) {
            // Makes this exId the manager's current tab, which onRefresh later reads for its
            // pull-down event.
            LiveCardExposureManager.getInstance().setCurrentTab(liveExId);
        }
    }

    private void setupRecyclerView() {
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        this.smartRefreshLayout.setRefreshFooter(classicsFooter);
        // Pull-to-refresh stays off, and load more stays off until the first non-empty reload
        // turns it on.
        this.smartRefreshLayout.setEnableRefresh(false);
        this.smartRefreshLayout.setEnableLoadMore(false);
        this.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 正在滚动
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (PBLiveCardListFragment.this.scrollCallback != null) {
                        PBLiveCardListFragment.this.scrollCallback.onLiveListStartScroll();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (PBLiveCardListFragment.this.scrollCallback != null) {
                        PBLiveCardListFragment.this.scrollCallback.OnWatchScreenScroll();
                    }
                }
            }
        });
        // All banner margins are zero; horizontal spacing comes from the item decoration below.
        PPBannerProvider.BannerConfig bannerConfig = PPBannerProvider.BannerConfig.create(
            DensityUtils.dp2px(0f), DensityUtils.dp2px(0f),
            0, DensityUtils.dp2px(0f));
        bannerConfig.setStyle(PPBannerProvider.STYLE_LIVE_HOME);
        bannerConfig.setTabName("mSelectedTabName");
        bannerProvider = new PPBannerProvider(bannerConfig);
        // Each provider renders one item type in the shared data list: live cards, banners, glory
        // panels, placeholders and the end-of-list item.
        multiItemAdapter = new LzMultipleItemAdapter(mRecyclerView,
            new LiveCardItemProvider2(this, (view, item, position) -> {
                reportCardClick(item, position);
                return null;
            }),
            bannerProvider,
            new LiveGloryProvider(),
            new LiveCardHolderProvider(),
            new HomeEndItemProvider()
        );

        mRecyclerView.addOnScrollListener(new CardIdeaCobubScrollListener());
        gridLayoutManager = new GridLayoutManager(getContext(), DEFAULT_SPAN_COUNT);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every card gets 16dp side insets and, except the first, 8dp above it. A view
                // being removed can report NO_POSITION (-1) and then, like position 0, gets no top
                // gap.
                int position = parent.getChildAdapterPosition(view);
                outRect.left = DensityUtils.dp2px(16f);
                outRect.right = DensityUtils.dp2px(16f);
                if (position > 0) {
                    outRect.top = DensityUtils.dp2px(8f);
                }
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(multiItemAdapter);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // When a card view is recycled, its Glide request for the room background is cleared and
        // the cover tag reset, so the reused view neither shows the old image nor keeps the old
        // tag.
        mRecyclerView.setRecyclerListener(holder -> {
            if (holder.itemView instanceof ZalneRaCardItem) {
                ZalneRaCardItem zalneRaCardItem = (ZalneRaCardItem) holder.itemView;
                if (zalneRaCardItem.liveRoomBg != null) {
                    Glide.with(zalneRaCardItem.liveRoomBg).clear(zalneRaCardItem.liveRoomBg);
                    zalneRaCardItem.liveRoomBg.setTag(R.id.live_media_card_cover, null);
                }
            }
        });
    }

    private void onLoadMore() {
        // Ignored while the tab is hidden or while another request is running.
        if (this.getUserVisibleHint() && !this.loading) {
            if (presenter != null) {
                loading = true;
                presenter.onLoadMoreLiveCardItem();
            }
        }
    }

    @Override
    public void onShowLiveCardCache(List<LiveMediaCard> cacheCards) {
        // An empty cache leaves the current items in place; otherwise the cache replaces
        // everything.
        if (CollectionUtils.isNullOrEmpty(cacheCards)) {
            return;
        }
        multiItemAdapter.clearData();
        multiItemAdapter.addItems(cacheCards);
    }

    @Override
    public void onShowLiveCard(List<ItemBean> cards, boolean isReload) {
        Logz.tag("PBLiveHomePageFragment").i("-- response live media card -- " + System.currentTimeMillis());
        // Any response ends the in-flight request, even an empty page.
        loading = false;
        // A reload replaces the list, or shows the empty view if it is empty. A non-reload
        // response appends its cards, and an empty page changes nothing.
        if (isReload) {
            if (CollectionUtils.isNullOrEmpty(cards)) {
                showEmptyState();
            } else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                mViewEmpty.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadMore(true);
                multiItemAdapter.clearData();
                multiItemAdapter.addItems(cards);
            }
            // Registration happens for empty reloads too; pausing or hiding unregisters again.
            registerCardListener();
            scheduleExposureCheck(true);
            // 翻动一次
            mRecyclerView.scrollBy(0, 5);
            // Scrolling back by the same 5px leaves the position unchanged, while, when the list
            // can scroll, the pair makes RecyclerView send onScrolled to its listeners.
            mRecyclerView.scrollBy(0, -5);
        } else {
            if (cards != null && cards.size() > 0) {
                smartRefreshLayout.setEnableLoadMore(true);
                smartRefreshLayout.finishLoadMore();
                multiItemAdapter.addItems(cards);
            }
        }

    }

    @Override
    public void onLastPage(boolean bool) {
        // Once this is true, an end item is appended and load more is switched off, so the footer
        // no longer triggers onLoadMore.
        lastPage = bool;
        if (lastPage) {
            HomeEndItemModel homeEndItemModel = new HomeEndItemModel();
            multiItemAdapter.addItem(homeEndItemModel);
            this.smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onShowLiveCardHolder(List<LiveCardHolder> placeholderCards) {
        multiItemAdapter.clearData();
        multiItemAdapter.addItems(placeholderCards);
    }

    /**
     * These presenter callbacks for banners, glory and sync are accepted here but do nothing to
     * the list.
     */
    @Override
    public void onUpdateBannerPosition(int i) {

    }

    @Override
    public void onUpdateGloryPosition(int gloryPosition) {

    }

    @Override
    public void onShowGloryPanel(GloryPanelData gloryPanelData) {

    }

    @Override
    public void onUpdateBanner(int index, BannerData bannerData) {

    }

    @Override
    public void onUpdateLiveCardBySync(int positionByLiveId, LiveMediaCard liveMediaCard) {

    }

    public void onRefresh(boolean fromHostRefresh) {
        // Refresh requests are ignored entirely while the tab is hidden.
        if (getUserVisibleHint()) {
            if (!fromHostRefresh) {
                // Building the JSON and sending the event are wrapped so that a failure is only
                // logged and the refresh still goes ahead.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tab", LiveCardExposureManager.getInstance().getCurrentTab());
                    UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_LIVEPAGE_LOADDATA_PULLDOWN", jsonObject.toString());
                } catch (Exception e) {
                    Logz.e(e);
                }
            }
            // Skipped when no presenter exists yet or a request is already running.
            if (presenter != null && !loading) {
                Logz.tag("PBLiveHomePageFragment").i("-- refresh liveCard -- " + System.currentTimeMillis());
                loading = true;
                presenter.refreshLiveCards();
            }
        }
    }

    private void registerCardListener() {
        // The listener is keyed by exId, so register and unregister must pass the same value.
        LiveCardExposureManager.getInstance().registerListener(liveExId);
    }

    private void unregisterCardListener() {
        LiveCardExposureManager.getInstance().unregisterListener(liveExId);
    }

    /**
     * 加载LiveHolder暂位卡片
     */
    private List<LiveCardHolder> createPlaceholderHolders() {
        List<LiveCardHolder> ret = new ArrayList<>();
        // Eight identical placeholder cards.
        for (int i = 0; i < 8; i++) {
            ret.add(new LiveCardHolder());
        }

        return ret;
    }

    //在异步线程中检测当前页面是否有广告位
    private void reportVisibleCards() {
        if (gridLayoutManager == null) {
            return;
        }
        // Positions are read on the calling thread, and the scan then runs on the io executor.
        // Both positions are -1 when nothing is laid out.
        final int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        TaskRunnerHolder.runAsync(() -> {
            // Returns early when both positions are at most 0, for example -1/-1 with nothing laid
            // out, or 0/0 with only the first item showing.
            if (firstVisibleItemPosition <= 0 && lastVisibleItemPosition <= 0) {
                return false;
            }
            try {
                // Also bounded by the data size, because the adapter list can shrink after the
                // positions were taken. The loop stops at the first BannerData.
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition && i < multiItemAdapter.getData().size(); i++) {
                    Item ad = (Item) multiItemAdapter.getData().get(i);
                    if (ad instanceof BannerData) {
                        break;
                    }
                }
            } catch (Exception e) {
                Logz.e(e);
            }
            return false;
        }, PlatformTaskRunner.io());
    }

    public void showPlaceholderCards() {
        onShowLiveCardHolder(createPlaceholderHolders());
    }

    public void showEmptyState() {
        // Hides the whole refresh layout, not just the list, so the load-more footer is hidden as
        // well.
        multiItemAdapter.clearData();
        smartRefreshLayout.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
    }

    public static PBLiveCardListFragment newInstance(String exId) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_EXID, exId);
        PBLiveCardListFragment fragment = new PBLiveCardListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static PBLiveCardListFragment newInstanceWithPage(String exid, int pageId) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_EXID, exid);
        arguments.putInt(KEY_PAGE_ID, pageId);
        PBLiveCardListFragment fragment = new PBLiveCardListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void scheduleExposureCheck(boolean delayed) {
        // Skips the check when nothing is laid out, there are no items, or there is no exId to
        // attribute exposures to.
        if (gridLayoutManager == null || multiItemAdapter.getData() == null || multiItemAdapter.getData().isEmpty()
            || StringUtils.isNullOrEmpty(liveExId)) {
            return;
        }
        // The runnable reads the fields when it runs, so it checks the adapter data as it is at
        // that moment. With delayed=true it waits 1000 ms; with false it is posted for the next
        // main-loop turn.
        DebugConfig.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveCardExposureManager.getInstance()
                    .checkExposure(PBLiveCardListFragment.this.gridLayoutManager, PBLiveCardListFragment.this.multiItemAdapter.getData(), liveExId);
            }
        }, delayed ? 1000 : 0);
    }

    /**
     * Supplied by the host and may be null; the scroll callbacks are skipped while it is null.
     */
    public void setScrollCallback(OnLiveListScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }
}
